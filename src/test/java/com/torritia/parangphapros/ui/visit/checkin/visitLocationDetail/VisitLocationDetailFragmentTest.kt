/*
 * A Robolectric test covers correcting a customer's location. The location screen must center its
 * map on the stored point. The change screen must move the pin to a simulated GPS reading. After
 * saving, the location screen must center on the new point. Centers are compared within a
 * tolerance because coordinates go through floating-point math.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitLocationDetail

import android.location.Location
import android.location.LocationManager
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.visit.changePosition.ChangeCustomerLocationFragment
import com.torritia.parangphapros.ui.visit.checkin.FIRST_CUSTOMER
import com.torritia.parangphapros.ui.visit.checkin.checkIn
import com.torritia.parangphapros.ui.visit.checkin.find
import com.torritia.parangphapros.ui.visit.checkin.navTop
import com.torritia.parangphapros.ui.visit.checkin.openVisit
import com.torritia.parangphapros.ui.visit.checkin.texts
import com.torritia.parangphapros.ui.visit.checkin.waitFor
import kotlin.math.abs
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VisitLocationDetailFragmentTest {

    private val host = AppHost()

    @After
    fun tearDown() = AppHost.closeLast()

    /**
     * A tolerance of 1e-5 degrees is about a metre, so rounding in the map's center passes while a
     * different point fails.
     */
    private fun MapView.isCenteredOn(latitude: Double, longitude: Double) =
        abs(mapCenter.latitude - latitude) < 1e-5 && abs(mapCenter.longitude - longitude) < 1e-5

    @Test
    fun theCustomersCoordinatesAreCorrectedToWhereTheSalesmanStands() {
        val visit = host.openVisit()
        visit.checkIn.find(R.id.rlLocationDetail).performClick()
        waitFor { (visit.navTop() as? VisitLocationDetailFragment)?.view?.let { FIRST_CUSTOMER in it.texts() } == true }
        val detail = visit.navTop()
        waitFor { (detail.find(R.id.map) as MapView).isCenteredOn(-6.98752, 110.41812) }

        detail.find(R.id.btnUpdateLocation).performClick()
        waitFor { visit.navTop() is ChangeCustomerLocationFragment }
        val change = visit.navTop()
        // The salesman now stands at the shop's real entrance; "to my location" puts the pin there.
        val entrance = Location(LocationManager.GPS_PROVIDER).apply {
            // Accuracy and time are filled in as a real GPS reading would carry them.
            latitude = -6.98790; longitude = 110.41860; accuracy = 5f; time = System.currentTimeMillis()
        }
        // simulateLocation on the shadow LocationManager delivers the reading to the app's
        // registered listeners.
        shadowOf(host.app.getSystemService(LocationManager::class.java)).simulateLocation(entrance)
        // The click is inside the wait, so it repeats until the reading has arrived and the map
        // has moved. A single early click could leave the map where it was.
        waitFor {
            change.find(R.id.ivBackgroundToLocation).performClick()
            (change.find(R.id.map) as MapView).isCenteredOn(-6.98790, 110.41860)
        }
        change.find(R.id.btnSaveLocation).performClick()

        // Back on the location screen, the customer's pin stands at the corrected point.
        waitFor { (visit.navTop() as? VisitLocationDetailFragment)?.view?.let {
            (it.findViewById<MapView>(R.id.map)).isCenteredOn(-6.98790, 110.41860) } == true }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
