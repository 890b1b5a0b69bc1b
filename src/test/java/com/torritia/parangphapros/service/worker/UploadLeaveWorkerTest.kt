/*
 * Runs the leave upload worker through UploadFixture in three rounds on leave plan 501: offline,
 * online, and after AppHost.server deletes the plan. Each round queues the leave and waits with
 * awaitWork. It then checks the queue rows, the leave's own status and sync flag, and what the
 * server received. The rounds share one database, so each starts from the state the previous one
 * left.
 */
package com.torritia.parangphapros.service.worker

import com.torritia.parangphapros.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UploadLeaveWorkerTest {

    private val server = AppHost.server
    private val host = AppHost().apply { startWorkManager() }

    @After
    fun tearDown() = AppHost.closeLast()

    /**
     * A finished leave goes up, then its signature and document under the leave's server id;
     * without internet it stays failed, and a leave the server no longer has is recorded as
     * deleted and leaves the queue.
     */
    @Test
    fun finishedLeaveIsUploadedWithItsSignatureAndDocument() {
        host.launchLoggedIn()
        val fixture = UploadFixture(host)

        host.setInternet(false)
        fixture.upload(fixture.finishLeave(501))
        host.awaitWork()
        host.setInternet(true)
        assertEquals(listOf("failed"), fixture.queuedLeave(501).map { it.statusUpload })
        assertEquals("failed", fixture.leave(501).statusUpload)

        // The retry re-reads the failed leave and queues it again. The assertion below expects a
        // single uploaded row for 501, so the failed row from the first round must not remain
        // beside it.
        fixture.upload(fixture.leave(501))
        host.awaitWork()
        val body = server.uploadedLeavePlans().single()
        assertEquals(501L, body.get("id").asLong)
        assertEquals(1, server.files("leave-signature").size)
        // The document goes to a path built from the leave's server id, which is 501 here.
        assertEquals("/api/android/leave-plans/501/document", server.files("leave-document").single().uri)
        assertEquals(listOf("uploaded"), fixture.queuedLeave(501).map { it.statusUpload })
        assertTrue(fixture.leave(501).isSynchronize)

        server.deleteLeavePlan(501)
        fixture.upload(fixture.finishLeave(501))
        host.awaitWork()
        assertTrue(fixture.queuedLeave(501).isEmpty())
        // After deletion the leave's queue rows are gone and it appears in employee 101's deleted
        // list, while the leave itself stays unsynchronized.
        assertEquals(listOf(501L), fixture.db.uploadDeletedDao().getUploadDeletedItem(101).map { it.leaveId })
        assertFalse(fixture.leave(501).isSynchronize)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
