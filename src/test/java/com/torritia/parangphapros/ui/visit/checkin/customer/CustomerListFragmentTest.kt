/*
 * Checks that the customer data screen, opened from a visit's check-in, shows the customer's code,
 * name, contact person, email and address, plus an attachment name added on the server.
 */
package com.torritia.parangphapros.ui.visit.checkin.customer

import android.view.View
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.visit.checkin.checkIn
import com.torritia.parangphapros.ui.visit.checkin.navTop
import com.torritia.parangphapros.ui.visit.checkin.openVisit
import com.torritia.parangphapros.ui.visit.checkin.waitFor
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomerListFragmentTest {

    /**
     * A new host for each test, since JUnit builds a new instance of the class for each test.
     */
    private val host = AppHost()

    @After
    fun tearDown() = AppHost.closeLast()

    @Test
    fun duringAVisitTheCustomerDataShowsTheOutletsDetailsAndAttachments() {
        // The attachment name added here is one of the texts expected below.
        AppHost.server.addCustomerImage("CUST-0001", "KTP Pemilik")
        val visit = host.openVisit()
        visit.checkIn.requireView().findViewById<View>(R.id.rlCustomerData).performClick()
        // A phone number on screen shows that the customer data has loaded, not just the fragment.
        waitFor { visit.navTop() is CustomerListFragment && "0248311111" in host.visibleTexts() }
        val texts = host.visibleTexts()
        listOf("CUST-0001", "Apotek Sehat Pandanaran", "Ibu Rina", "sehat@example.com",
            "Jl. Pandanaran No. 45, Semarang", "KTP Pemilik").forEach { assertTrue("$it in $texts", it in texts) }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
