/*
 * Keeps the local visit cache in step with the server for one employee, as a NetworkBoundResource
 * of cached Visit lists fed by remote VisitResponseItem lists. shouldFetch decides from the cached
 * list and the constructor flags whether to call the network. createCall picks a one-day or
 * whole-week date range, and saveCallResult writes each returned visit, with its customer,
 * locations, images, survey answers, signature and photo, into the local sources. loadFromDB reads
 * back only the visits of visitDate. Both date checks compare visitDate with today formatted as
 * yyyy-MM-dd in the system default zone, so visitDate must use that same format to ever match.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.NetworkBoundResource
import com.torritia.parangphapros.data.source.remote.response.VisitResponseItem
import com.torritia.parangphapros.data.utils.AppExecutors
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.data.utils.dataMapper.DocumentationDataMapper
import com.torritia.parangphapros.data.utils.dataMapper.LocationDataMapper
import com.torritia.parangphapros.data.utils.dataMapper.SurveyDataMapper
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.extension.toString

import java.time.ZoneId

import kotlinx.coroutines.flow.Flow

/**
 * token and employeeId are passed unchanged to every remote call, and employeeId also scopes the
 * local reads and the customer and visit mapping.
 */
class VisitListResource(
    private val isHistory: Boolean,
    private val visitDate: String,
    private val isForceRefresh: Boolean,
    private val visitRepository: VisitRepository,
    private val employeeId: Long,
    private val token: String,
    executors: AppExecutors
) : NetworkBoundResource<List<Visit>, List<VisitResponseItem>>(executors) {

    override fun shouldFetch(data: List<Visit>?): Boolean {
        // Cek apakah visitDate sama dengan tanggal hari ini
        val currentDateString =
            DateUtils.currentDateTime.withZoneSameInstant(ZoneId.systemDefault())
                .toString("yyyy-MM-dd")

        // Examples: in history mode for today, a cached non-empty list gives false and an empty or
        // null list gives true. For any other date, or outside history mode, only isForceRefresh
        // decides, so an empty cache alone never triggers a fetch there.
        return if (isHistory && currentDateString == visitDate) {
            // Jika visitDate adalah hari ini, hanya fetch ulang jika data kosong
            data.isNullOrEmpty()
        } else {
            // Untuk selain hari ini, cukup gunakan isForceRefresh sebagai kondisi
            isForceRefresh
        }
    }


    /**
     * Reads only visitDate's visits for this employee and maps them through mapVisitsFlow, even
     * when createCall fetched a whole week.
     */
    override fun loadFromDB(): Flow<List<Visit>> =
        visitRepository.localVisitDataSource.getVisit(visitDate, employeeId).mapVisitsFlow(visitRepository)

    override suspend fun createCall(): Any {
        // History mode asks for a single day by passing visitDate as both start and end. Otherwise
        // the range comes from DateUtils' week bounds and ignores visitDate.
        return if (isHistory) {
            // Ambil visit untuk tanggal tertentu
            visitRepository.remoteVisitDataSource.getVisitList(token, employeeId, visitDate, visitDate)
        } else {
            // Ambil visit untuk minggu ini
            val startDate = DateUtils.getStartOfWeek()
            val endDate = DateUtils.getEndOfWeek()
            visitRepository.remoteVisitDataSource.getVisitList(token, employeeId, startDate, endDate)
        }
    }

    override suspend fun saveCallResult(data: List<VisitResponseItem>) {
        // Delete all data when download today's data
        val currentDateString =
            DateUtils.currentDateTime.withZoneSameInstant(ZoneId.systemDefault())
                .toString("yyyy-MM-dd")

        // The wipe runs before the empty check below, so when the non-history view loads today,
        // even an empty server response clears every listed local table.
        if (!isHistory && visitDate == currentDateString) {
            visitRepository.localVisitDataSource.deleteAllVisit()
            visitRepository.localCustomerDataSource.deleteAllCustomer()
            visitRepository.localImageDataSource.deleteAllImage()
            visitRepository.localAttachmentImageDataSource.deleteAllAttachment()
            visitRepository.localDocumentationDataSource.deleteAllPhoto()
            visitRepository.localDocumentationDataSource.deleteAllSignature()
            visitRepository.localHistoryDataSource.deleteAllHistories()
            visitRepository.localSurveyDataSource.deleteAllResponse()
            visitRepository.localSurveyDataSource.deleteAllSurveyCompleted()
            visitRepository.localSurveyDataSource.deleteAllResponseImages()
        }

        // Reached only after the optional wipe, so a null or empty response leaves the tables as
        // the wipe left them.
        if (data.isNullOrEmpty()) return

        data.forEach { response ->
            if (visitRepository.localUploadDataSource.isVisitSynchronized(response.id)) {
                // The linked set puts the visit's own location first and drops later entries equal
                // to one already added. If that location also appears among the customer's
                // locations, it is stored once.
                val locationEntity = linkedSetOf(response.location).apply {
                    addAll(response.customerResponseItem.locations)
                }.toList()

                val locations =
                    LocationDataMapper.mapLocationResponsesToLocationEntities(locationEntity)
                visitRepository.localLocationDataSource.insert(locations)

                // isNoo is true only when type is exactly "NOO", compared case-sensitively.
                val customerEntity =
                    DataMapper.mapCustomerResponseToCustomerEntity(
                        input = response.customerResponseItem,
                        employeeId,
                        isSynchronize = true,
                        isNoo = response.type == "NOO"
                    )
                visitRepository.localCustomerDataSource.insert(customerEntity)
                // Runs after the customer row is inserted, so the cross-reference update can find
                // the customer.
                visitRepository.updateCustomerLocationCrossRef(response.customerResponseItem)

                val visitEntity =
                    DataMapper.mapVisitResponseToVisitEntity(response, employeeId, true)
                visitRepository.localVisitDataSource.insertVisit(visitEntity)

                val customerCode = response.customerResponseItem.code

                // Images with a null label become customer images, and labelled ones become
                // attachments below. The two filters are complementary, so each image goes to
                // exactly one of the two tables.
                val imagesEntity =
                    DataMapper.mapImagesItemToImagesEntity(
                        response.customerResponseItem.images.filter { it.label == null },
                        customerCode
                    )
                visitRepository.localImageDataSource.insertCustomerImages(
                    customerCode,
                    imagesEntity
                )

                val imagesAttachmentEntity =
                    DataMapper.mapImagesItemToAttachmentImageEntities(
                        response.customerResponseItem.images.filter { it.label != null },
                        customerCode
                    )
                visitRepository.localAttachmentImageDataSource.insertCustomerAttachment(
                    customerCode,
                    imagesAttachmentEntity
                )

                // Save Survey Response
                if (response.surveyResponses.isNotEmpty()) {
                    // Answers without a question are dropped before mapping, both here and for the
                    // images below.
                    val surveyResponseEntities =
                        response.surveyResponses
                            .filter { it.question != null }
                            .map {
                                SurveyDataMapper.mapSurveyResponseItemToSurveyResponseEntity(
                                    it,
                                    response.id
                                )
                            }
                    visitRepository.localSurveyDataSource.insertResponses(surveyResponseEntities)

                    // Only answers that have a question and at least one file URI produce images.
                    // flatMap joins the lists the mapper returns for each answer into one list for
                    // a single insert.
                    val surveyResponseImageEntities =
                        response.surveyResponses
                            .filter { it.question != null && (it.fileUri ?: emptyList()).isNotEmpty() }
                            .flatMap { surveyResponseItem ->
                                SurveyDataMapper.mapSurveyResponseItemsToSurveyResponseImageEntities(
                                    surveyResponseItem,
                                    surveyResponseItem.fileUri ?: emptyList(),
                                    response.id
                                )
                            }
                    visitRepository.localSurveyDataSource.insertSurveyImage(
                        surveyResponseImageEntities
                    )
                }

                // Create local signature
                response.customerSignature?.let {
                    // Signature and photo rows are written only when the response carries them. A
                    // null value inserts nothing and deletes nothing.
                    val documentationSignatureEntity =
                        DocumentationDataMapper.mapSignatureResponseToSignatureEntity(
                            it,
                            response.id
                        )
                    visitRepository.localDocumentationDataSource.insertSignature(
                        documentationSignatureEntity
                    )
                }

                // Create local photo documentation
                response.documentation?.let {
                    val documentationPhotoEntity =
                        DocumentationDataMapper.mapDocumentationPhotoResponseToPhotoEntity(
                            it,
                            response.id
                        )
                    visitRepository.localDocumentationDataSource.insertPhoto(
                        documentationPhotoEntity
                    )
                }

                // Re-insert the pending upload for this customer, linked to this visit
                val unSyncUploadEntity = visitRepository.localUploadDataSource
                    .getUploadByCustomerCode(customerCode, employeeId, visitDate)
                    .firstOrNull()
                // Only the first pending upload found for this customer, employee and date is
                // used. That row alone is deleted and re-inserted unsynced with its visitId set to
                // this response's visit, so uploads of other dates or employees stay queued.
                unSyncUploadEntity?.let {
                    visitRepository.localUploadDataSource.deleteUploadItem(it)
                    it.visitId = response.id
                    visitRepository.localUploadDataSource.insert(it, isNewQueue = false)
                }
            }
        }
    }
}
