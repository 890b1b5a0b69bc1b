/*
 * Recreates the state the visit and leave check-out screens leave behind, so the upload workers
 * can be run and inspected without driving those screens. It opens its own Room handle on the
 * app's PhaprosDatabase.db with the app's migrations and writes visits, histories, photos and
 * queue rows through it. It also draws JPEG files into filesDir. Typical use is checkOut,
 * optionally addDocuments, then upload, after which queued and visit read back what the worker
 * did; finishLeave and upload(plan) form the same path for leave plans.
 */
package com.torritia.parangphapros.service.worker

import androidx.room.Room
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.data.source.local.entitiy.DocumentationPhotoEntity
import com.torritia.parangphapros.data.source.local.entitiy.DocumentationPhotoLeaveEntity
import com.torritia.parangphapros.data.source.local.entitiy.DocumentationSignatureLeaveEntity
import com.torritia.parangphapros.data.source.local.entitiy.LeavePlanEntity
import com.torritia.parangphapros.data.source.local.entitiy.DocumentationSignatureEntity
import com.torritia.parangphapros.data.source.local.entitiy.HistoryEntity
import com.torritia.parangphapros.data.source.local.entitiy.ImageEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyResponseEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyResponseImageEntity
import com.torritia.parangphapros.data.source.local.entitiy.UploadEntity
import com.torritia.parangphapros.data.source.local.entitiy.VisitEntity
import com.torritia.parangphapros.data.source.local.room.PhaprosRoomDatabase
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.service.model.LeaveWorkerData
import com.torritia.parangphapros.service.model.VisitCustomerWorkerData
import com.torritia.parangphapros.utils.DBMigration
import java.awt.image.BufferedImage
import java.io.File
import java.util.UUID
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The device's side of an upload as the visit screens leave it after check-out: rows written
 * through a second handle on the app's database file, and photos on disk.
 */
internal class UploadFixture(private val host: AppHost) {

    /**
     * Uses the same file name and migration list as the app, so rows written here are seen by the
     * app's workers. allowMainThreadQueries lets tests read synchronously.
     */
    val db: PhaprosRoomDatabase = Room.databaseBuilder(host.app, PhaprosRoomDatabase::class.java, "PhaprosDatabase.db")
        .addMigrations(*DBMigration.migrations).allowMainThreadQueries().build()

    /**
     * Read fresh from the DataStore on every access, so it follows the current session. A missing
     * token becomes an empty string rather than null.
     */
    val token: String get() = runBlocking { host.app.datastore.data.first()[DataStoreUtils.TOKEN].orEmpty() }

    /** A small JPEG in the app's files directory; returns its path. */
    fun photo(name: String): String {
        val file = File(host.app.filesDir, "$name.jpg")
        // The 64 by 48 gradient gives every pixel its own colour: red grows by 4 per column and
        // green by 5 per row. At x=63, y=47 that makes red 252 and green 235, both within a byte.
        val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 48) image.setRGB(x, y, (x * 4 shl 16) or (y * 5 shl 8))
        ImageIO.write(image, "jpg", file)
        return file.path
    }

    fun visit(visitId: Long): VisitEntity = db.visitDao().getVisitById(visitId)!!

    /** Checks the visit out as the check-out screen does: times, status, resume and one history. */
    fun checkOut(visitId: Long, status: String = "VISITED"): VisitEntity = runBlocking {
        val date = visit(visitId).visitDate
        // Times are set at 02:00 and 02:30 UTC on the visit's planned date, so the check-out stays
        // on that day whatever today is.
        val visit = visit(visitId).copy(
            status = status, startVisitTime = "${date}T02:00:00.000Z", endVisitTime = "${date}T02:30:00.000Z",
            isSynchronize = false, visitResume = "Stok cukup", customerDiscussion = "Minta brosur",
        )
        db.visitDao().updateVisit(visit)
        // Adds one unsynchronized history row with the same times and a check-in marked inside the
        // radius.
        db.historyDao().insert(
            HistoryEntity(
                visitId = visitId, startVisitTime = visit.startVisitTime, endVisitTime = visit.endVisitTime,
                checkInLatitude = -6.98752, checkInLongitude = 110.41812, okCheckInRadius = true, isSynchronize = false,
            )
        )
        visit
    }

    /** A new customer photo, one removed after an earlier upload, a signature, a photo, a replaced photo and survey photos. */
    fun addDocuments(visit: VisitEntity) = runBlocking {
        val id = visit.visitId
        // A null imageCode marks a customer image never sent. The second image has an existing
        // code and isDeleted true; the visit test expects a DELETE for IMG-OLD before the new
        // image POST.
        db.imageDao().insert(ImageEntity(customerCode = visit.code, imageCode = null, uri = photo("shop"), sequence = 1, isSynchronize = false, isDeleted = false))
        db.imageDao().insert(ImageEntity(customerCode = visit.code, imageCode = "IMG-OLD", uri = photo("old"), sequence = 2, isSynchronize = false, isDeleted = true))
        db.documentationDao().insertSignature(DocumentationSignatureEntity(0, null, photo("sign"), visit.endVisitTime!!, false, isSynchronize = false, visitId = id))
        // Documentation and survey photos come in pairs: an already synchronized one with a server
        // id (77, 88), and a new unsynchronized one without an id. The visit test expects a DELETE
        // of the old id followed by a POST for each pair.
        db.documentationDao().insertPhoto(DocumentationPhotoEntity(0, 77, "Etalase lama", photo("doc-old"), visit.startVisitTime!!, true, isSynchronize = true, visitId = id))
        db.documentationDao().insertPhoto(DocumentationPhotoEntity(0, null, "Etalase", photo("doc"), visit.endVisitTime!!, false, isSynchronize = false, visitId = id))
        db.surveyDao().insert(SurveyResponseEntity(0, 14, "Foto rak display produk", emptyList(), "", id, 1, 1))
        db.surveyDao().insertSurveyImage(SurveyResponseImageEntity(0, 88, 14, "Foto rak display produk", id, photo("rack-old"), true, isSynchronize = true))
        db.surveyDao().insertSurveyImage(SurveyResponseImageEntity(0, null, 14, "Foto rak display produk", id, photo("rack"), false, isSynchronize = false))
    }

    /** Puts the visit in the upload queue as waiting, as check-out does before starting the worker. */
    fun queue(visit: VisitEntity) = runBlocking {
        // Each row is keyed by a random UUID and starts as waiting, with both leave ids null.
        db.uploadDao().insert(
            UploadEntity(UUID.randomUUID().toString(), visit.visitId, visit.employeeId, visit.code, false, "", "waiting", visit.visitDate, null, null),
            true
        )
    }

    /** Queues the visit's upload and starts its worker, as check-out does. */
    fun upload(visit: VisitEntity) {
        queue(visit)
        // The worker input is the Gson JSON of VisitCustomerWorkerData under UPLOAD_DATA. It
        // carries the token read at this moment.
        val input = VisitCustomerWorkerData(visit.visitId, token, visit.code, visit.employeeId)
        UploadVisitCustomerWorker.createWorker(
            WorkManager.getInstance(host.app),
            Data.Builder().putString("UPLOAD_DATA", GsonUtils.gsonParser.toJson(input)).build()
        )
    }

    /** Finishes leave plan [leaveId] as the leave check-out does, with a signature and a document. */
    fun finishLeave(leaveId: Long): LeavePlanEntity = runBlocking {
        // Start and end times are both now, so the leave finishes on the current date.
        // isSynchronize false leaves it pending upload.
        val plan = db.leavePlanDao().getLeavePlanById(leaveId).first().copy(
            status = "DONE", startLeaveTime = DateUtils.getCurrentDateTimeAsString(), endLeaveTime = DateUtils.getCurrentDateTimeAsString(),
            checkInLat = -6.98752, checkInLon = 110.41812, isSynchronize = false,
        )
        db.leavePlanDao().updateLeavePlan(plan)
        db.documentationLeaveDao().insertSignature(DocumentationSignatureLeaveEntity(0, null, photo("leave-sign"), plan.endLeaveTime!!, false, isSynchronize = false, leaveId = leaveId))
        db.documentationLeaveDao().insertPhoto(DocumentationPhotoLeaveEntity(0, null, "Sertifikat", photo("leave-doc"), plan.endLeaveTime!!, false, isSynchronize = false, leaveId = leaveId))
        plan
    }

    /** Queues the leave's upload and starts its worker, as the leave check-out does. */
    fun upload(plan: LeavePlanEntity) = runBlocking {
        db.uploadDao().insert(
            UploadEntity(UUID.randomUUID().toString(), null, plan.employeeId, null, false, "", "waiting", plan.leaveDate, plan.id, plan.serverId),
            true
        )
        val input = LeaveWorkerData(plan.id, token, plan.employeeId)
        // Enqueues under the unique name upload_worker_name with APPEND_OR_REPLACE and the
        // WORKER_TAG tag. Each leave upload therefore chains behind pending work, and a chain left
        // failed is replaced rather than blocking it.
        WorkManager.getInstance(host.app).beginUniqueWork(
            "upload_worker_name", ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequestBuilder<UploadLeaveWorker>().addTag("WORKER_TAG")
                .setInputData(Data.Builder().putString("UPLOAD_DATA", GsonUtils.gsonParser.toJson(input)).build()).build()
        ).enqueue()
    }

    fun leave(leaveId: Long): LeavePlanEntity = runBlocking { db.leavePlanDao().getLeavePlanById(leaveId).first() }

    /** The leave's rows in the upload queue. */
    fun queuedLeave(leaveId: Long): List<UploadEntity> =
        runBlocking { db.uploadDao().getUploadItem(leave(leaveId).employeeId).first() }.filter { it.leaveId == leaveId }

    /** The visit's row in the upload queue. */
    fun queued(visitId: Long): UploadEntity? = db.uploadDao().getUploadByVisitId(visitId).firstOrNull()
}
