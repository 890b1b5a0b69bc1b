package com.torritia.parangphapros.service.worker

import androidx.work.WorkManager
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.data.source.local.entitiy.UploadEntity
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.ui.dashboard.MainActivity
import com.torritia.parangphapros.utils.TotalUploadHolder
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackgroundUploadWorkerTest {

    private val server = AppHost.server
    private val host = AppHost().apply { startWorkManager() }

    @After
    fun tearDown() = AppHost.closeLast()

    /**
     * A visit whose upload failed offline is sent again by the retry worker that the home screen
     * starts, once the device is back online; the finished upload work is then pruned and the
     * upload totals cleared.
     */
    @Test
    fun retryWorkerResendsFailedUploadAndFinishedWorkIsPruned() {
        host.launchLoggedIn()
        val fixture = UploadFixture(host)
        host.setInternet(false)
        fixture.upload(fixture.checkOut(1001))
        host.awaitWork()
        host.setInternet(true)
        assertEquals("failed", fixture.queued(1001)!!.statusUpload)

        host.launch(MainActivity::class.java)
        val workManager = WorkManager.getInstance(host.app)
        host.followStarts(seconds = 60, until = {
            fixture.queued(1001)?.statusUpload == "uploaded" &&
                workManager.getWorkInfosByTag("WORKER_TAG").get().isEmpty()
        })
        assertEquals("uploaded", fixture.queued(1001)!!.statusUpload)
        assertEquals(listOf(1001L), server.uploadedVisits().map { it.getAsJsonObject("callPlan").get("id").asLong })
        assertTrue(workManager.getWorkInfosByTag("WORKER_TAG").get().isEmpty())
        Thread.sleep(600)
        assertNull(TotalUploadHolder.totalUpload)
    }

    /**
     * The clean-up worker started by the home screen removes today's synchronized queue rows and
     * checks out a valid visit left open on an earlier day at the end of that day, then uploads it.
     */
    @Test
    fun cleanWorkerDropsSyncedRowsAndClosesVisitForgottenOpen() {
        host.launchLoggedIn()
        val fixture = UploadFixture(host)
        val today = DateUtils.getCurrentDateTime().toString("yyyy-MM-dd")
        runBlocking {
            fixture.db.uploadDao().insert(UploadEntity(UUID.randomUUID().toString(), 1002, 101, "CUST-0002", true, "", "uploaded", today, null, null), true)
        }
        val open = fixture.checkOut(1001, status = "CURRENT_VISITED")
        fixture.addDocuments(open)
        runBlocking { fixture.db.visitDao().updateVisit(open.copy(visitDate = "2026-12-01", endVisitTime = null)) }
        // No customer field is required, so the forgotten visit passes check-out validation.
        fixture.db.openHelper.writableDatabase.apply { execSQL("DELETE FROM restrictions"); execSQL("DELETE FROM attachment_field") }

        host.launch(MainActivity::class.java)
        host.followStarts(seconds = 60, until = { fixture.queued(1001)?.statusUpload == "uploaded" })
        assertNull(fixture.queued(1002))
        val closed = fixture.visit(1001)
        assertEquals("VISITED", closed.status)
        assertTrue(closed.endVisitTime!!, closed.endVisitTime!!.startsWith("2026-12-01"))
        assertEquals(listOf(1001L), server.uploadedVisits().map { it.getAsJsonObject("callPlan").get("id").asLong })
    }

    /**
     * Where the device's day is not UTC's, the clean-up worker takes the device's day: its
     * synchronized rows go and a visit open since this morning stays open.
     */
    @Test
    fun cleanWorkerTakesTheDevicesDay() {
        host.launchLoggedIn()
        val fixture = UploadFixture(host)
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone(if (LocalTime.now(ZoneOffset.UTC).hour < 12) "GMT-12:00" else "GMT+14:00"))
        try {
            val deviceDay = LocalDate.now().toString()
            runBlocking {
                fixture.db.uploadDao().insert(UploadEntity(UUID.randomUUID().toString(), 1002, 101, "CUST-0002", true, "", "uploaded", deviceDay, null, null), true)
                fixture.db.visitDao().updateVisit(fixture.checkOut(1003, status = "CURRENT_VISITED").copy(visitDate = deviceDay, endVisitTime = null))
            }
            host.launch(MainActivity::class.java)
            host.followStarts(seconds = 60, until = { fixture.queued(1002) == null })
            assertNull(fixture.queued(1002))
            assertEquals("CURRENT_VISITED", fixture.visit(1003).status)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
