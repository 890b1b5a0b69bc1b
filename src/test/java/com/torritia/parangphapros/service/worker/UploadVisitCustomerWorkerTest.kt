/*
 * Tests the visit upload worker end to end through UploadFixture: one full successful upload with
 * its files, and three failure cases. The first test notes how many requests the server had
 * already logged and compares only later ones against the expected call order. The second test
 * changes the server's minimum version and the internet switch in turn, then removes the DataStore
 * keys those cases write in finally. This keeps a version block or adjustment notice from carrying
 * into later tests. assertFailed and stored are the shared checks on the queue row, the visit and
 * the DataStore.
 */
package com.torritia.parangphapros.service.worker

import androidx.datastore.preferences.core.Preferences
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.extension.datastore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UploadVisitCustomerWorkerTest {

    private val server = AppHost.server
    private val host = AppHost().apply { startWorkManager() }

    @After
    fun tearDown() = AppHost.closeLast()

    /**
     * A checked-out visit goes up with its customer, then its customer photos (the removed one
     * deleted first), signature, documentation photo (the replaced one deleted first) and survey
     * photos, in that order; the queue row ends uploaded.
     */
    @Test
    fun finishedVisitIsUploadedWithItsFilesInOrder() {
        host.launchLoggedIn()
        val fixture = UploadFixture(host)
        val visit = fixture.checkOut(1001)
        fixture.addDocuments(visit)
        val before = server.requests().size

        fixture.upload(visit)
        host.awaitWork()

        // Each logged request reads as a method and path, then " -> " and the code. Cutting at ?
        // and at " ->" leaves only the method and path for prefix matching.
        val sent = server.requests().drop(before).map { it.substringBefore("?").substringBefore(" ->") }
        // Each expected step maps to the index of its first matching request. The list must
        // contain no -1, meaning every step was sent, and must already be sorted; a DELETE sent
        // after its POST would break the sort.
        val order = listOf(
            "POST /api/android/visit-list",
            "DELETE /api/android/customers/CUST-0001/images/IMG-OLD",
            "POST /api/android/customers/CUST-0001/images/",
            "POST /api/android/customer-signatures",
            "DELETE /api/android/call-plan-documentations/77",
            "POST /api/android/call-plan-documentations",
            "DELETE /api/android/customers/CUST-0001/survey-response-files/88",
            "POST /api/android/customers/CUST-0001/survey-response-files",
        ).map { step -> sent.indexOfFirst { it.startsWith(step) } }
        assertTrue("sent: $sent", order.none { it < 0 } && order == order.sorted())

        val body = server.uploadedVisits().last()
        assertEquals(1001L, body.getAsJsonObject("callPlan").get("id").asLong)
        assertEquals("VISITED", body.getAsJsonObject("callPlan").get("status").asString)
        // Exactly one file must arrive for each kind, so the removed and replaced photos were
        // deleted rather than sent again.
        listOf("customer-image", "customerSignature", "documentation", "survey-image").forEach {
            assertEquals(it, 1, server.files(it).size)
        }
        val row = fixture.queued(1001)!!
        assertEquals("uploaded", row.statusUpload)
        assertTrue(row.isSynchronize)
        assertEquals("uploaded", fixture.visit(1001).statusUpload)
        // No deleted documentation photo may remain for the visit once the upload has finished.
        assertNull(runBlocking { fixture.db.documentationDao().getDeletedPhoto(1001).first() })
    }

    /**
     * A version error or no internet leaves the upload failed with its reason, to be retried; a
     * call plan the server no longer has takes the visit out of the queue into the deleted list
     * and raises the visit-adjustment notice. None of them sends the visit's files.
     */
    @Test
    fun failedUploadsStayFailedAndDeletedCallPlansLeaveTheQueue() {
        host.launchLoggedIn()
        val fixture = UploadFixture(host)
        try {
            // A minimum client version of 300 makes the upload fail with the version reason. The
            // server is set to 250 right after the work, and the app must have stored 300 under
            // MIN_VERSION_KEY.
            server.minClientVersion = 300
            fixture.upload(fixture.checkOut(1002))
            host.awaitWork()
            server.minClientVersion = 250
            assertFailed(fixture, 1002, "Versi aplikasi bermasalah")
            assertEquals("300", stored(host, DataStoreUtils.MIN_VERSION_KEY))

            host.setInternet(false)
            val before = server.requests().size
            fixture.upload(fixture.checkOut(1003))
            host.awaitWork()
            host.setInternet(true)
            assertFailed(fixture, 1003, "Waktu habis")
            // Offline, the worker must not reach the server at all, so the request count stays
            // where it was.
            assertEquals(before, server.requests().size)

            // With call plan 1001 deleted on the server, its upload lands in employee 101's
            // deleted list and sets VISIT_ADJUSTMENT_KEY. Neither the visit body nor its
            // documentation file is stored.
            server.deleteCallPlan(1001)
            val visit = fixture.checkOut(1001)
            fixture.addDocuments(visit)
            fixture.upload(visit)
            host.awaitWork()
            assertNull(fixture.queued(1001))
            assertTrue(fixture.visit(1001).isDeleted)
            assertEquals(listOf(1001L), fixture.db.uploadDeletedDao().getUploadDeletedItem(101).map { it.visitId })
            assertEquals("true", stored(host, DataStoreUtils.VISIT_ADJUSTMENT_KEY))
            assertTrue(server.uploadedVisits().isEmpty() && server.files("documentation").isEmpty())
        } finally {
            runBlocking {
                DataStoreUtils.remove(host.app, DataStoreUtils.MIN_VERSION_KEY)
                DataStoreUtils.remove(host.app, DataStoreUtils.VISIT_ADJUSTMENT_KEY)
            }
        }
    }

    /**
     * A failed upload leaves the queue row failed and unsynchronized, marks the visit failed, and
     * copies the reason into the visit's errorMsg.
     */
    private fun assertFailed(fixture: UploadFixture, visitId: Long, reason: String) {
        val row = fixture.queued(visitId)!!
        assertEquals("failed", row.statusUpload)
        assertFalse(row.isSynchronize)
        assertEquals("failed", fixture.visit(visitId).statusUpload)
        assertEquals(reason, fixture.visit(visitId).errorMsg)
    }

    /**
     * Reads one string key from the app's DataStore and returns null when the key was never
     * written.
     */
    private fun stored(host: AppHost, key: Preferences.Key<String>): String? =
        runBlocking { host.app.datastore.data.first()[key] }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
