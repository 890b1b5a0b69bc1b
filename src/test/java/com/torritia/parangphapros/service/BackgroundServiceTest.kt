/*
 * Runs the app's background services inside AppHost with WorkManager started and checks two of
 * them end to end. The upload test toggles internet and foreground state. It shows that
 * InAppPeriodicUpload is registered only while the app is in front, and that a failed visit upload
 * is sent only once the connection returns. The location test pushes simulated fixes through the
 * shadow LocationManager and follows activity starts until the screen's location updates or the
 * block screen opens. tearDown clears the mocked-location flag and closes the host after each
 * test.
 */
package com.torritia.parangphapros.service

import android.location.Location
import android.location.LocationManager
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.giveFix
import com.torritia.parangphapros.service.worker.UploadFixture
import com.torritia.parangphapros.ui.BaseActivity
import com.torritia.parangphapros.ui.blockApplication.BlockActivity
import com.torritia.parangphapros.ui.dashboard.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackgroundServiceTest {

    private val server = AppHost.server
    private val host = AppHost().apply { startWorkManager() }

    @After
    fun tearDown() {
        runBlocking { DataStoreUtils.remove(host.app, DataStoreUtils.IS_LOCATION_MOCKED) }
        AppHost.closeLast()
    }

    /**
     * J47: the app runs its upload service while it is in the foreground and stops it in the
     * background; the service retries a failed upload only when the connectivity probe finds the
     * internet: offline it sends nothing, online the visit goes up.
     */
    @Test
    fun inAppUploadRetriesFailedUploadOnlyWhenOnline() {
        // The assertions treat host.services as the set of running services, keyed by class name.
        val service = InAppPeriodicUpload::class.java.name
        host.giveFix()
        host.launchLoggedIn()
        assertTrue(host.services.keys.toString(), service in host.services)
        val fixture = UploadFixture(host)
        host.setInternet(false)
        // With internet off, awaitWork lets the check-out upload worker fail, leaving visit 1001
        // queued as failed for the service to retry.
        fixture.upload(fixture.checkOut(1001))
        host.awaitWork()
        host.background()
        assertTrue(host.services.keys.toString(), host.services.isEmpty())

        host.foreground()
        assertTrue(service in host.services)
        // Coming back to the foreground while still offline must leave the row failed, since no
        // retry may go out without internet.
        assertEquals("failed", fixture.queued(1001)!!.statusUpload)
        host.background()

        host.setInternet(true)
        host.foreground()
        // followStarts advances for up to 60 seconds until the row reads uploaded. The server must
        // then hold exactly one uploaded visit, for call plan 1001.
        host.followStarts(seconds = 60, until = { fixture.queued(1001)?.statusUpload == "uploaded" })
        assertEquals("uploaded", fixture.queued(1001)!!.statusUpload)
        assertEquals(listOf(1001L), server.uploadedVisits().map { it.getAsJsonObject("callPlan").get("id").asLong })
    }

    /**
     * The location service feeds each screen's location from the device's fixes; a fix from a
     * fake-GPS provider sends the user to the block screen.
     */
    @Test
    fun locationFeedsTheScreenAndFakeGpsBlocksTheApp() {
        host.launchLoggedIn()
        val main = host.launch(MainActivity::class.java) as BaseActivity
        val gps = shadowOf(host.app.getSystemService(LocationManager::class.java))
        // Each fix carries its own elapsed-realtime value in nanoseconds (10 seconds becomes
        // 10_000_000_000), so the second fix is newer than the first. isMock marks whether the fix
        // is reported as mocked.
        fun fix(lat: Double, seconds: Long, mock: Boolean) = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = 110.41812; time = System.currentTimeMillis(); isMock = mock
            elapsedRealtimeNanos = seconds * 1_000_000_000L
        }

        gps.simulateLocation(fix(-6.98752, 10, mock = false))
        host.followStarts(until = { main.location.value != null })
        assertEquals(-6.98752, main.location.value!!.latitude, 1e-6)

        // A later fix flagged as mock must end at BlockActivity. The failure message prints the
        // last location and the static mocked flag.
        gps.simulateLocation(fix(-6.9, 20, mock = true))
        val screen = host.followStarts(until = { it is BlockActivity })
        assertTrue("$screen ${main.location.value} ${BaseActivity.isLocationCurrentlyMocked}", screen is BlockActivity)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
