/*
 * Checks the Upload tab with two visits. Call plan 1001 is checked out, documented and queued.
 * Call plan 1002 is checked out and uploaded after the server deleted it. Once the work has run,
 * the tab must list both and count one as needing upload. Tapping upload all must send only 1001,
 * end with a toast and throw nothing on the main thread.
 */
package com.torritia.parangphapros.ui.dashboard.upload

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.service.worker.UploadFixture
import com.torritia.parangphapros.ui.dashboard.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UploadFragmentTest {

    private val server = AppHost.server
    private val host = AppHost().apply { startWorkManager() }

    @After
    fun tearDown() = AppHost.closeLast()

    /**
     * The Upload tab lists a visit still waiting to go up and one whose call plan the server
     * deleted, counting only the waiting one as to upload; "upload all" sends the waiting one,
     * with nothing thrown on the main thread, and the tab reports the upload finished.
     */
    @Test
    fun uploadTabListsPendingAndDeletedItemsAndUploadsAll() {
        host.launchLoggedIn()
        val fixture = UploadFixture(host)
        val waiting = fixture.checkOut(1001)
        fixture.addDocuments(waiting)
        fixture.queue(waiting)
        server.deleteCallPlan(1002)
        fixture.upload(fixture.checkOut(1002))
        // Waits for the enqueued work so the deleted plan's upload has its result before the tab
        // opens.
        host.awaitWork()

        val main = host.launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.uploadFragment
        // Both rows and the pending count "1" must be on screen before the assertions.
        host.followStarts(until = { (main.findViewById<RecyclerView>(R.id.rvUploadItem)?.adapter?.itemCount ?: 0) >= 2 && "1" in host.visibleTexts() })
        assertEquals(2, main.findViewById<RecyclerView>(R.id.rvUploadItem).adapter!!.itemCount)
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(listOf("Perlu Diunggah", "Kunjungan", "1")))

        val mainThread = Thread.currentThread()
        val uncaught = mutableListOf<Throwable>()
        val previous = mainThread.uncaughtExceptionHandler
        // Exceptions on the main thread are collected instead of ending the run, so the test can
        // report them; the previous handler is restored in finally.
        mainThread.setUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            main.findViewById<View>(R.id.ivUpload).performClick()
            host.followStarts(seconds = 60, until = { ShadowToast.getTextOfLatestToast() == "Proses unggah selesai" })
        } finally {
            mainThread.uncaughtExceptionHandler = previous
        }
        assertEquals("uncaught on the main thread", emptyList<Throwable>(), uncaught)
        assertEquals("Proses unggah selesai", ShadowToast.getTextOfLatestToast())
        // Only call plan 1001 reaches the server's uploaded visits.
        assertEquals(listOf(1001L), server.uploadedVisits().map { it.getAsJsonObject("callPlan").get("id").asLong })
        // The local queue entry for 1001 is marked uploaded.
        assertEquals("uploaded", fixture.queued(1001)!!.statusUpload)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
