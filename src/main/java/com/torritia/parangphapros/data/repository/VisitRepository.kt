/*
 * Serves visit data to the domain layer by reading and writing local data sources and mapping
 * their entities to domain models through the mapper objects. Read methods build Flows over local
 * queries: some keep following the query, while others take only its first value with firstOrNull
 * and so return a one-time snapshot. getVisitList and the visit-by-id-and-date lookup pass the
 * repository itself to helper classes, which reach the data sources through its public properties.
 * Write methods map domain models back to entities. revert also restores a customer and a visit's
 * documentation from a retry-upload bundle.
 */
package com.torritia.parangphapros.data.repository

import android.location.Location
import com.torritia.parangphapros.data.NetworkBoundResource
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalAttachmentImageDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalCustomerDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalDocumentationDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalHistoryDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalImageDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalLocationDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalSurveyDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalUploadDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalVisitDataSource
import com.torritia.parangphapros.data.source.local.entitiy.CustomerLocationCrossRef
import com.torritia.parangphapros.data.source.remote.datasource.RemoteVisitDataSource
import com.torritia.parangphapros.data.source.remote.response.CustomerResponseItem
import com.torritia.parangphapros.data.utils.AppExecutors
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.data.utils.dataMapper.DocumentationDataMapper
import com.torritia.parangphapros.data.utils.dataMapper.ProductDataMapper
import com.torritia.parangphapros.data.utils.dataMapper.SurveyDataMapper
import com.torritia.parangphapros.domain.model.ProductDomain
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.VisitCheckModel
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoVisitDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureVisitDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain
import com.torritia.parangphapros.domain.repository.IVisitRepository
import com.torritia.parangphapros.extension.toString

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per injection graph. The data sources are public vals, and VisitListResource and
 * VisitRepositoryVisitByIdMapper are given the repository itself rather than single sources.
 */
@Singleton
class VisitRepository @Inject constructor(
    val remoteVisitDataSource: RemoteVisitDataSource,
    val localVisitDataSource: LocalVisitDataSource,
    val localCustomerDataSource: LocalCustomerDataSource,
    val localImageDataSource: LocalImageDataSource,
    val localAttachmentImageDataSource: LocalAttachmentImageDataSource,
    val localUploadDataSource: LocalUploadDataSource,
    val localDocumentationDataSource: LocalDocumentationDataSource,
    val localLocationDataSource: LocalLocationDataSource,
    val localHistoryDataSource: LocalHistoryDataSource,
    val localSurveyDataSource: LocalSurveyDataSource,
    val appExecutors: AppExecutors
) : IVisitRepository {

    /**
     * Not suspend. Each call builds a new VisitListResource and returns its flow. The constructor
     * takes the arguments in a different order from this method's parameters (isHistory first,
     * token near the end), so keep them aligned if either signature changes.
     */
    override fun getVisitList(
        token: String,
        employeeId: Long,
        visitDate: String,
        isForceRefresh: Boolean,
        isHistory: Boolean
    ): Flow<Resource<List<Visit>>> =
        VisitListResource(
            isHistory, visitDate, isForceRefresh, this, employeeId, token, appExecutors
        ).asFlow()

    /**
     * Writes one cross-reference row for each location of the customer, all in a single
     * insertRelation call. For example, customer C1 with locations L1 and L2 gives (C1, L1) and
     * (C1, L2). A customer with no locations still triggers insertRelation, with an empty list.
     */
    suspend fun updateCustomerLocationCrossRef(
        customer: CustomerResponseItem
    ) {
        val customerLocationCrossRefs =
            mutableListOf<CustomerLocationCrossRef>()
        for (location in customer.locations) {
            customerLocationCrossRefs.add(
                CustomerLocationCrossRef(
                    customerCode = customer.code,
                    locationCode = location.code
                )
            )
        }
        localCustomerDataSource.insertRelation(customerLocationCrossRefs)
    }

    /**
     * The visit comes with its customer's images and attachments and its check-in verdict. Any
     * failure while reading or mapping (a missing visit included) is reported as an error that
     * carries the throwable's text, so Success always carries a non-null visit.
     */
    override suspend fun getVisitById(visitId: Long, visitDate: String): Flow<Resource<Visit>> = flow {
        // The handler wraps this outer collector, so errors it handles are emitted into the flow
        // returned to the caller.
        val errorHandler = VisitRepositoryVisitByIdErrorHandler(this)
        // The mapper receives the repository so it can query the other sources. catch routes any
        // upstream failure to the handler, and each mapped visit is passed to the success emitter,
        // which emits into this same flow.
        VisitRepositoryVisitByIdMapper(localVisitDataSource.getVisitById(visitId, visitDate), this@VisitRepository)
            .catch { errorHandler.handle(it) }
            .collect(VisitRepositoryVisitByIdSuccessEmitter(this))
    }.flowOn(Dispatchers.IO)

    /**
     * Follows the local query and maps every emission to a domain visit. Any failure while reading
     * or mapping emits a single null, and then the flow completes.
     */
    override suspend fun getVisitById(visitId: Long): Flow<Visit?> = flow {
        localVisitDataSource.getVisitById(visitId)
            .map {
                withContext(Dispatchers.IO) {
                    val visit = DataMapper.mapVisitEntityToDomain(it)
                    visit
                }
            }
            .catch {
                emit(null)
            }
            .collect {
                emit(it)
            }

    }.flowOn(Dispatchers.IO)

    /**
     * Builds a one-time snapshot from the first value of each local query. A missing visit emits
     * Error("Error") and stops. Images and attachments are keyed by customer code, while
     * documentation and survey data are keyed by visit id.
     */
    override suspend fun getVisitByIdWithDeletedImage(visitId: Long, visitDate: String): Flow<Resource<UploadDomain>> =
        flow {
            val visit = localVisitDataSource.getVisitById(visitId, visitDate).firstOrNull()
            if (visit == null) {
                emit(Resource.Error("Error"))
                return@flow
            }

            val customerCode = visit.customerWithLocations.customer.code
            // Missing image, attachment and survey lists default to empty lists. The documentation
            // photo and signature lookups below get no default and reach their mappers possibly
            // null.
            val images = localImageDataSource.getImageUploadByCustomer(customerCode).firstOrNull() ?: mutableListOf()
            val deletedImages = localImageDataSource.getDeleteImageUploadByCustomer(customerCode).firstOrNull() ?: mutableListOf()
            val attachmentImages = localAttachmentImageDataSource.getAttachmentByCustomer(customerCode).firstOrNull() ?: mutableListOf()
            val deletedAttachmentImages = localAttachmentImageDataSource.getDeleteAttachmentByCustomer(customerCode).firstOrNull() ?: mutableListOf()
            val documentationPhoto =
                localDocumentationDataSource.getPhotoByVisitId(visit.visitWithLocation.visit.visitId)
                    .firstOrNull()
            val deletedDocumentationPhoto =
                localDocumentationDataSource.getDeletedPhoto(visit.visitWithLocation.visit.visitId)
                    .firstOrNull()
            val documentationSignature =
                localDocumentationDataSource.getSignatureByVisitId(visit.visitWithLocation.visit.visitId)
                    .firstOrNull()
            val deletedDocumentationSignature =
                localDocumentationDataSource.getDeletedSignature(visit.visitWithLocation.visit.visitId)
                    .firstOrNull()

            val surveyResponses = localSurveyDataSource.getSurveyResponseByVisitId(visit.visitWithLocation.visit.visitId).firstOrNull() ?: mutableListOf()
            val deletedSurveyAnswerImage = localSurveyDataSource.getSurveyResponseImageDeletedByVisitId(visit.visitWithLocation.visit.visitId).firstOrNull() ?: mutableListOf()

            // Arguments are positional. Current images are the customer images followed by the
            // attachment images, so 2 images and 1 attachment give a list of 3. The deleted images
            // are combined the same way.
            val data = UploadVisitCustomerDomain(
                DataMapper.mapVisitEntityToDomain(visit),
                DataMapper.mapImageEntitiesToImageDomain(images) + DataMapper.mapAttachmentImageEntitiesToImageDomain(attachmentImages),
                DataMapper.mapImageEntitiesToImageDomain(deletedImages) + DataMapper.mapAttachmentImageEntitiesToImageDomain(deletedAttachmentImages),
                DataMapper.mapCustomerEntityToCustomerDomain(visit.customerWithLocations),
                SurveyDataMapper.mapSurveyResponseImageEntitiesToSurveyImageDomains(deletedSurveyAnswerImage),
                DocumentationDataMapper.mapPhotoEntityToPhotoDomain(documentationPhoto),
                DocumentationDataMapper.mapPhotoEntityToPhotoDomain(deletedDocumentationPhoto),
                DocumentationDataMapper.mapSignatureEntityToSignatureDomain(documentationSignature),
                DocumentationDataMapper.mapSignatureEntityToSignatureDomain(deletedDocumentationSignature)
            )

            // Unlabelled images are customer photos, labelled ones are attachments
            data.visit?.customer?.images = data.images.filter { it.label.isNullOrBlank() }
            // The split reads the combined list, so a customer image that carries a label is
            // treated as an attachment. A blank label counts as unlabelled: labels null, "  " and
            // "invoice" give two images and one attachment. If data.visit is null, nothing is
            // assigned.
            data.visit?.customer?.attachment = data.images.filter { !it.label.isNullOrBlank() }
            // Survey responses are attached to the visit here, whereas deleted survey answer
            // images travel through the constructor.
            data.visit?.surveyResponses = SurveyDataMapper.mapSurveyResponseEntitiesToSurveyResponseDomains(surveyResponses)

            emit(Resource.Success(data))
        }

    /**
     * Keeps following the local recent-visit query. A null or empty list emits Error("Error")
     * instead of an empty Success, so callers must treat that Error as "nothing recent". A failure
     * in the query or in mapping emits Error("Error") and ends the flow.
     */
    override fun getRecentVisitList(
        visitDate: String,
        employeeId: Long
    ): Flow<Resource<List<Visit>>> = flow {
        localVisitDataSource.getRecentVisit(visitDate, employeeId)
            .map {
               withContext(Dispatchers.IO) {
                   val visit = DataMapper.mapVisitEntitiesToDomain(it)
                   visit
               }
            }
            .catch {
                emit(Resource.Error("Error"))
            }
            .collect {
                if (it.isNullOrEmpty()) {
                    emit(Resource.Error("Error"))
                } else {
                    emit(Resource.Success(it))
                }
            }

    }

    /**
     * Always passes false as the mapper's second argument, whatever the visit's isSynchronize.
     * revert passes visit.isSynchronize instead.
     */
    override suspend fun update(visit: Visit) {
        return withContext(Dispatchers.IO) {
            localVisitDataSource.update(
                DataMapper.mapVisitDomainToVisitEntity(
                    visit,
                    false
                )
            )
        }
    }

    /**
     * Writes the visit back with its own isSynchronize value and passes true as the update's
     * second argument. With a null upload, only the visit is written. The upload's documentation
     * items must be the visit variants, because any other type makes the casts below throw.
     */
    override suspend fun revert(visit: Visit, upload: RetryUploadVisitCustomerDomain?) {
        localVisitDataSource.update(DataMapper.mapVisitDomainToVisitEntity(visit, visit.isSynchronize), true)
        if (upload != null) {
            upload.customer?.let { customer ->
                localCustomerDataSource.update(DataMapper.mapCustomerDomainToCustomerEntity(customer))
            }
        }
        if (upload != null) {
            // Clearing comes before the inserts, so afterwards the visit holds only the photos and
            // signatures carried by the upload. If the upload carries none, the visit is left with
            // none.
            localDocumentationDataSource.deleteAllPhotoByVisitId(visit.visitId)
            localDocumentationDataSource.deleteAllSignatureByVisitId(visit.visitId)

            upload.documentationPhoto?.let { documentationPhoto ->
                localDocumentationDataSource.insertPhoto(DocumentationDataMapper.mapPhotoDomainToPhotoEntity(documentationPhoto as DocumentationPhotoVisitDomain))
            }

            upload.documentationSignature?.let { documentationSignature ->
                localDocumentationDataSource.insertSignature(DocumentationDataMapper.mapSignatureDomainToSignatureEntity(documentationSignature as DocumentationSignatureVisitDomain))
            }

            // Deleted items go through the same insertPhoto and insertSignature calls as current
            // ones, so anything that distinguishes them must be carried inside the mapped entity.
            upload.deleteDocumentationPhoto?.let { deletedPhoto ->
                localDocumentationDataSource.insertPhoto(DocumentationDataMapper.mapPhotoDomainToPhotoEntity(deletedPhoto as DocumentationPhotoVisitDomain))
            }

            upload.deleteDocumentationSignature?.let { deletedSignature ->
                localDocumentationDataSource.insertSignature(DocumentationDataMapper.mapSignatureDomainToSignatureEntity(deletedSignature as DocumentationSignatureVisitDomain))
            }
        }
    }

    /**
     * The id is not taken from insertVisit. Instead it is read back by customer code, employee and
     * today's date formatted as yyyy-MM-dd. The flow emits the first value found, or 0 when the
     * lookup returns nothing.
     */
    override suspend fun insert(visit: Visit): Flow<Long> = flow {
        localVisitDataSource.insertVisit(
            DataMapper.mapVisitDomainToVisitEntity(
                visit,
                false
            )
        )
        localVisitDataSource.getVisitByCustomerCode(visit.customer.customerCode, visit.employeeId, DateUtils.getCurrentDateTime().toString(
            "yyyy-MM-dd")
        ).firstOrNull()?.let {
            emit(it)
        } ?: emit(0)
    }

    /**
     * A one-time snapshot of the employee's visits for today's date. A null or empty result emits
     * an empty list rather than an error.
     */
    override suspend fun getVisits(employeeId: Long): Flow<List<Visit>> = flow {
        val list = localVisitDataSource.getVisits(employeeId, DateUtils.getCurrentDateTime().toString(
            "yyyy-MM-dd")).firstOrNull()

        if (list.isNullOrEmpty()) {
            emit(listOf())
        } else {
            emit(DataMapper.mapVisitEntitiesToDomain(list))
        }
    }

    /**
     * Products are converted to offered items before being stored against the visit.
     */
    override suspend fun updateVisitProducts(visitId: Long, products: List<ProductDomain>) {
        localVisitDataSource.updateVisitProducts(visitId, ProductDataMapper.mapProductDomainsToProductOfferedItems(products))
    }

    override suspend fun getVisitIdsNotCurrentDateAndCurrentVisit(date: String): List<Long> =
        localVisitDataSource.getVisitIdsNotCurrentDateAndCurrentVisit(date)

    override suspend fun updateVisitResume(visitResume: String, visitId: Long) {
        localVisitDataSource.updateVisitResume(visitResume, visitId)
    }

    override suspend fun updateCustomerDiscussion(customerDiscussion: String, visitId: Long) {
        localVisitDataSource.updateCustomerDiscussion(customerDiscussion, visitId)
    }

    /**
     * Returns one page selected by limit and offset. For every row it makes two more lookups: the
     * check-in verdict and the customer's images. These run one row at a time inside the list map.
     * Only customer images are attached here, not attachments.
     */
    override suspend fun getVisitListByDate(
        employeeId: Long,
        date: String,
        limit: Int,
        offset: Int,
        search: String,
        location: Location?,
        filter: String,
        sort: String
    ): List<Visit> {
        return localVisitDataSource.getVisitListByDate(employeeId, date, limit, offset, search, location, filter, sort).map {
            val item = localVisitDataSource.isCanCheckIn(it.visitWithLocation.visit.visitId)
            val images = localImageDataSource.getImageUploadByCustomer(it.customerWithLocations.customer.code).firstOrNull()
            DataMapper.mapVisitEntityToDomain(it).apply {
                customer.images = DataMapper.mapImageEntitiesToImageDomain(images ?: mutableListOf() )
                // lastVisit is parsed as yyyy-MM-dd and re-formatted as day, full month name and
                // year. A null lastVisit, or a date that fails to parse to a value, leaves it
                // null.
                visitCheckModel = VisitCheckModel(
                    canVisit = item.canVisit,
                    lastVisit = item.lastVisit?.let { DateUtils.getDateFromString(it, "yyyy-MM-dd") }?.toString("dd MMMM yyyy")
                )
            }
        }
    }

    override suspend fun getCountVisitedCallPlan(date: String, employeeId: Long): Int =
        localVisitDataSource.getCountVisitedCallPlan(date, employeeId)

    override suspend fun getCountCallPlan(date: String, employeeId: Long): Int =
        localVisitDataSource.getCountCallPlan(date, employeeId)

    /**
     * Maps each visit plainly, without images or a check-in verdict.
     */
    override suspend fun getCurrentVisitedNotToday(date: String): List<Visit> =
        localVisitDataSource.getCurrentVisitedNotToday(date).map { DataMapper.mapVisitEntityToDomain(it) }
}
