/*
 * Converts visit, customer, user, image, product and reference data between three shapes: remote
 * API responses, local database entities and relations, and domain models. It also builds the
 * request bodies used to upload visits, customers and profile changes. Most functions copy fields
 * one to one, and each list variant maps every element through its single-item function. Responses
 * become entities for storage, entities become domain models for the app, and domain models turn
 * back into entities or upload requests. Location, product, position and branch fields are handed
 * to their own mappers, and the object holds no state, so calls can come in any order.
 */
package com.torritia.parangphapros.data.utils.dataMapper

import com.torritia.parangphapros.data.source.local.entitiy.AbsentReasonEntity
import com.torritia.parangphapros.data.source.local.entitiy.AttachmentFieldEntity
import com.torritia.parangphapros.data.source.local.entitiy.AttachmentImageEntity
import com.torritia.parangphapros.data.source.local.entitiy.BroadcastEntity
import com.torritia.parangphapros.data.source.local.entitiy.ChannelEntity
import com.torritia.parangphapros.data.source.local.entitiy.CustomerCategoryEntity
import com.torritia.parangphapros.data.source.local.entitiy.CustomerEntity
import com.torritia.parangphapros.data.source.local.entitiy.GeofenceEntity
import com.torritia.parangphapros.data.source.local.entitiy.HistoryEntity
import com.torritia.parangphapros.data.source.local.entitiy.ImageEntity
import com.torritia.parangphapros.data.source.local.entitiy.NooRestrictionEntity
import com.torritia.parangphapros.data.source.local.entitiy.ProductEntity
import com.torritia.parangphapros.data.source.local.entitiy.UserEntity
import com.torritia.parangphapros.data.source.local.entitiy.VisitEntity
import com.torritia.parangphapros.data.source.local.model.DivisionItem
import com.torritia.parangphapros.data.source.local.model.EntityUnitItem
import com.torritia.parangphapros.data.source.local.relation.CustomerWithLocations
import com.torritia.parangphapros.data.source.local.relation.VisitAndCustomer
import com.torritia.parangphapros.data.source.remote.request.BodyChangeProfile
import com.torritia.parangphapros.data.source.remote.request.BodyEmployee
import com.torritia.parangphapros.data.source.remote.request.CallPlan
import com.torritia.parangphapros.data.source.remote.request.CallPlanCheckInOutHistories
import com.torritia.parangphapros.data.source.remote.request.CustomerUpload
import com.torritia.parangphapros.data.source.remote.request.ProductOffered
import com.torritia.parangphapros.data.source.remote.request.SurveyAnswer
import com.torritia.parangphapros.data.source.remote.request.SurveyOption
import com.torritia.parangphapros.data.source.remote.request.SurveyQuestion
import com.torritia.parangphapros.data.source.remote.request.SurveyResponseUpload
import com.torritia.parangphapros.data.source.remote.response.AbsentReasonResponse
import com.torritia.parangphapros.data.source.remote.response.BroadcastResponse
import com.torritia.parangphapros.data.source.remote.response.CallPlanStatus
import com.torritia.parangphapros.data.source.remote.response.CallPlanSummary
import com.torritia.parangphapros.data.source.remote.response.Channel
import com.torritia.parangphapros.data.source.remote.response.CustomerCategory
import com.torritia.parangphapros.data.source.remote.response.CustomerResponseItem
import com.torritia.parangphapros.data.source.remote.response.DashboardResponse
import com.torritia.parangphapros.data.source.remote.response.GeofenceResponse
import com.torritia.parangphapros.data.source.remote.response.ImagesItem
import com.torritia.parangphapros.data.source.remote.response.MetabaseDashboardUrlResponse
import com.torritia.parangphapros.data.source.remote.response.NooAttachmentFieldResponseItem
import com.torritia.parangphapros.data.source.remote.response.NooRestrictionResponseItem
import com.torritia.parangphapros.data.source.remote.response.ProductRecommendationResponse
import com.torritia.parangphapros.data.source.remote.response.ProductResponseItem
import com.torritia.parangphapros.data.source.remote.response.TopCustomersItem
import com.torritia.parangphapros.data.source.remote.response.TopProductsItem
import com.torritia.parangphapros.data.source.remote.response.UnitItem
import com.torritia.parangphapros.data.source.remote.response.UserResponse
import com.torritia.parangphapros.data.source.remote.response.VisitHistoryResponse
import com.torritia.parangphapros.data.source.remote.response.VisitResponseItem
import com.torritia.parangphapros.data.source.remote.response.Visited
import com.torritia.parangphapros.data.utils.ImageUtils
import com.torritia.parangphapros.domain.model.AbsentReasonDomain
import com.torritia.parangphapros.domain.model.BroadcastDomain
import com.torritia.parangphapros.domain.model.CallPlanStatusDomain
import com.torritia.parangphapros.domain.model.CallPlanSummaryDomain
import com.torritia.parangphapros.domain.model.ChannelDomain
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.CustomerCategoryDomain
import com.torritia.parangphapros.domain.model.DashboardDomain
import com.torritia.parangphapros.domain.model.DivisionDomain
import com.torritia.parangphapros.domain.model.GeofenceDomain
import com.torritia.parangphapros.domain.model.History
import com.torritia.parangphapros.domain.model.ImageDomain
import com.torritia.parangphapros.domain.model.MetabaseUrlDomain
import com.torritia.parangphapros.domain.model.NooRestrictionDomain
import com.torritia.parangphapros.domain.model.ProductDomain
import com.torritia.parangphapros.domain.model.ProductRecommendationDomain
import com.torritia.parangphapros.domain.model.TopCustomersItemDomain
import com.torritia.parangphapros.domain.model.TopProductsItemDomain
import com.torritia.parangphapros.domain.model.UserDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.VisitedDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain

/**
 * A stateless singleton, so every mapper can be called directly without an instance.
 */
object DataMapper {

    /**
     * Keeps input order and size; an empty list gives an empty list.
     */
    fun mapVisitEntitiesToDomain(input: List<VisitAndCustomer>): List<Visit> {
        return input.map { mapVisitEntityToDomain(input = it) }
    }

    /**
     * Reads the visit row and its location through visitWithLocation, and the customer through the
     * separate customerWithLocations side of the relation. Check-in histories always start as an
     * empty mutable list here, so callers that need them must load and attach them separately. The
     * domain statusUpload comes from the entity's itemStatusUpload, not from a raw column.
     */
    fun mapVisitEntityToDomain(input: VisitAndCustomer): Visit {
        return Visit(
            histories = mutableListOf(),
            visitId = input.visitWithLocation.visit.visitId,
            employeeId = input.visitWithLocation.visit.employeeId,
            sequence = input.visitWithLocation.visit.sequence,
            visitDate = input.visitWithLocation.visit.visitDate,
            customer = mapCustomerEntityToCustomerDomain(input.customerWithLocations),
            status = input.visitWithLocation.visit.status,
            startVisitTime = input.visitWithLocation.visit.startVisitTime,
            endVisitTime = input.visitWithLocation.visit.endVisitTime,
            visitType = input.visitWithLocation.visit.visitType,
            isSynchronize = input.visitWithLocation.visit.isSynchronize,
            okCheckInRadius = input.visitWithLocation.visit.okCheckInRadius,
            location = LocationDataMapper.mapLocationEntityToLocationDomain(
                input.visitWithLocation.location
            ),
            products = ProductDataMapper.mapProductOfferedItemsToProductDomains(input.visitWithLocation.visit.products),
            errorMsg = input.visitWithLocation.visit.errorMsg,
            statusUpload = input.visitWithLocation.visit.itemStatusUpload,
            visitResume = input.visitWithLocation.visit.visitResume,
            customerDiscussion = input.visitWithLocation.visit.customerDiscussion,
            isDeleted = input.visitWithLocation.visit.isDeleted
        )
    }

    /**
     * The reverse of mapVisitEntityToDomain, but lossy: the customer is reduced to its
     * customerCode and the location to its code, so neither object is stored here. A visit without
     * a location gets a null locationCode. The sync flag comes from the isSynchronize argument and
     * not from the visit, which lets the caller mark a row synced or pending as it saves it.
     * Histories and survey responses are not part of the entity and are dropped.
     */
    fun mapVisitDomainToVisitEntity(input: Visit, isSynchronize: Boolean): VisitEntity {
        return VisitEntity(
            visitId = input.visitId,
            employeeId = input.employeeId,
            sequence = input.sequence,
            visitDate = input.visitDate,
            code = input.customer.customerCode,
            status = input.status,
            startVisitTime = input.startVisitTime,
            endVisitTime = input.endVisitTime,
            visitType = input.visitType,
            isSynchronize = isSynchronize,
            errorMsg = input.errorMsg,
            statusUpload = input.statusUpload,
            okCheckInRadius = input.okCheckInRadius,
            locationCode = input.location?.code,
            products = ProductDataMapper.mapProductDomainsToProductOfferedItems(input.products),
            isDeleted = input.isDeleted,
            visitResume = input.visitResume,
            customerDiscussion = input.customerDiscussion
        )
    }

    /**
     * One Customer per relation row, in the same order.
     */
    fun mapCustomerEntitiesToCustomerDomains(input: List<CustomerWithLocations>): List<Customer> {
        return input.map { mapCustomerEntityToCustomerDomain(it) }

    }

    /**
     * Locations come from the relation's location list, while images always start empty, so image
     * rows must be loaded and attached separately. The upload status is read through
     * getItemStatusUpload() on the entity.
     */
    fun mapCustomerEntityToCustomerDomain(customerWithLocations: CustomerWithLocations): Customer {
        return Customer(
            customerId = customerWithLocations.customer.customerId,
            employeeId = customerWithLocations.customer.employeeId,
            customerCode = customerWithLocations.customer.code,
            name = customerWithLocations.customer.name,
            locations = LocationDataMapper.mapLocationEntitiesToLocationDomains(customerWithLocations.locations),
            phone = customerWithLocations.customer.phone,
            channelId = customerWithLocations.customer.channelId,
            categoryId = customerWithLocations.customer.categoryId,
            email = customerWithLocations.customer.email,
            lastVisitTime = customerWithLocations.customer.lastVisitTime,
            isSynchronize = customerWithLocations.customer.isSynchronize,
            errorMsg = customerWithLocations.customer.errorMsg,
            statusUpload = customerWithLocations.customer.getItemStatusUpload(),
            active = customerWithLocations.customer.active,
            images = mutableListOf(),
            orderLimit = customerWithLocations.customer.orderLimit,
            isNoo = customerWithLocations.customer.isNoo,
            pic = customerWithLocations.customer.pic,
            isDoctor = customerWithLocations.customer.isDoctor,
            mandatory = customerWithLocations.customer.mandatory

            )
    }

    /**
     * Only scalar customer fields are written. Locations and images are not part of
     * CustomerEntity, so they are dropped here and must be stored through their own entities.
     */
    fun mapCustomerDomainToCustomerEntity(customer: Customer): CustomerEntity {
        return CustomerEntity(
            customerId = customer.customerId,
            employeeId = customer.employeeId,
            code = customer.customerCode,
            name = customer.name,
            phone = customer.phone,
            channelId = customer.channelId,
            categoryId = customer.categoryId,
            email = customer.email,
            lastVisitTime = customer.lastVisitTime,
            isSynchronize = customer.isSynchronize,
            errorMsg = customer.errorMsg,
            statusUpload = customer.statusUpload,
            active = customer.active,
            orderLimit = customer.orderLimit,
            isNoo = customer.isNoo,
            pic = customer.pic,
            isDoctor = customer.isDoctor,
            mandatory = customer.mandatory

        )
    }

    /**
     * Builds a row from a server call plan. employeeId is passed in, not read from the item, and
     * the customer is stored only by the nested customer's code. Location is reached without a
     * null check, so the response must carry one. isDeleted is always false, because a visit from
     * the server is treated as live.
     */
    fun mapVisitResponseToVisitEntity(
        item: VisitResponseItem,
        employeeId: Long,
        isSynchronize: Boolean
    ) = VisitEntity(
        visitId = item.id,
        employeeId = employeeId,
        sequence = item.sequence,
        visitDate = item.visitDate,
        code = item.customerResponseItem.code,
        status = item.status,
        startVisitTime = item.startVisitTime,
        endVisitTime = item.endVisitTime,
        visitType = item.type,
        isSynchronize = isSynchronize,
        okCheckInRadius = item.okCheckInRadius,
        locationCode = item.location.code,
        products = ProductDataMapper.mapProductItemsToProductOfferedItems(item.products),
        visitResume = item.visitResume,
        customerDiscussion = item.customerDiscussion,
        isDeleted = false
    )

    /**
     * The bulk path always passes isNoo = false. A customer that is NOO must go through
     * mapCustomerResponseToCustomerEntity with true.
     */
    fun mapCustomerResponsesToCustomerEntities(
        input: List<CustomerResponseItem>,
        employeeId: Long,
        isSynchronize: Boolean
    ) = input.map { mapCustomerResponseToCustomerEntity(it, employeeId, isSynchronize, false) }

    /**
     * employeeId, isSynchronize and isNoo come from the caller rather than the response.
     */
    fun mapCustomerResponseToCustomerEntity(
        input: CustomerResponseItem,
        employeeId: Long,
        isSynchronize: Boolean,
        isNoo : Boolean
    ): CustomerEntity {
        // A missing channel or category object leaves its id null, and a null mandatory flag is
        // stored as false. For example, a response with channel = null and mandatory = null gives
        // channelId = null and mandatory = false. errorMsg and statusUpload are not set here, so
        // the entity's own defaults apply.
        return CustomerEntity(
            customerId = input.id,
            employeeId = employeeId,
            code = input.code,
            name = input.name,
            phone = input.phone,
            channelId = input.channel?.id,
            categoryId = input.category?.id,
            email = input.email,
            lastVisitTime = input.lastVisitTime,
            isSynchronize = isSynchronize,
            active = input.active,
            orderLimit = input.orderLimit,
            isNoo = isNoo,
            pic = input.pic,
            isDoctor = input.isDoctor,
            mandatory = input.mandatory?:false
            )
    }

    /**
     * Each server image becomes a row tied to customerCode. imageId is 0 for every row, and
     * isSynchronize is true because the file already exists on the server. A null uri is stored as
     * a blank string.
     */
    fun mapImagesItemToImagesEntity(
        input: List<ImagesItem>,
        customerCode: String
    ): List<ImageEntity> {
        return input.map {
            ImageEntity(
                imageId = 0,
                customerCode = customerCode,
                imageCode = it.code,
                uri = it.uri ?: "",
                sequence = it.seq,
                isSynchronize = true,
                isDeleted = false
            )
        }
    }

    /**
     * Null in gives null out (the return after the let). Coordinates and addresses are turned into
     * upload form by the location mapper.
     */
    fun mapCustomerDomainToCustomerUpload(customer: Customer?): CustomerUpload? {
        customer?.let {
            return CustomerUpload(
                code = it.customerCode,
                name = it.name,
                phone = it.phone,
                email = it.email,
                channelId = it.channelId,
                categoryId = it.categoryId,
                imageSequences = if (customer.images.isNotEmpty()) ImageUtils.getImageSequenceMap(customer.images) else null,
                pic = it.pic,
                locations = LocationDataMapper.mapLocationDomainsToLocationUploads(
                    customer.locations
                ),
                isDoctor = it.isDoctor
            )
        }

        // Reached only when customer is null.
        return null
    }

    /**
     * Builds the call-plan upload body. Visits typed NOO or EXTRA_CALL are sent with a null id,
     * and any other type sends its visitId. For example, type "EXTRA_CALL" with visitId 42 sends
     * id = null, while "SCHEDULED" with 42 sends 42. location is forced with !!, so the visit must
     * have one before this is called. Products are reduced to bare productId entries.
     */
    fun mapVisitDomainToCallplan(visit: Visit?): CallPlan? {
        visit?.let {
            // Blank or null resume and discussion text are both sent as null. Only survey
            // responses with imageSize 0 or less are included. For example, responses with sizes
            // 0, 2 and 0 yield two entries; the image-bearing one is left out of this body.
            return CallPlan(
                callPlanCheckInOutHistories = mapHistoriesToCallPlanHistories(visit.histories),
                id = if (visit.visitType == "NOO" || visit.visitType == "EXTRA_CALL") null else visit.visitId,
                customerCode = visit.customer.customerCode,
                startVisitTime = visit.startVisitTime,
                status = visit.status,
                endVisitTime = visit.endVisitTime,
                type = visit.visitType,
                visitDate = visit.visitDate,
                location = LocationDataMapper.mapLocationDomainToLocationUpload(visit.location!!),
                productsOffered = visit.products.map { products ->
                    ProductOffered(
                        productId = products.productId
                    )
                },
                visitResume = visit.visitResume.takeIf { !it.isNullOrBlank() } ?: null,
                customerDiscussion = visit.customerDiscussion.takeIf { !it.isNullOrBlank() }
                    ?: null,
                surveyResponses = visit.surveyResponses.filter { it.imageSize <= 0 }
                    .map { mapSurveyResponseDomainToSurveyResponseUpload(it) }
            )
        }

        // Reached only when visit is null.
        return null
    }

    /**
     * A response with no chosen options is sent as a single free-text answer built from
     * optionTitle, with no option reference. Otherwise each option becomes its own answer pointing
     * at the option id. For example, two ticked options yield two SurveyAnswer entries, and a text
     * answer yields one with answerOpted = null.
     */
    private fun mapSurveyResponseDomainToSurveyResponseUpload(
        input: SurveyResponseDomain
    ): SurveyResponseUpload {
        return SurveyResponseUpload(
            questionTitle = input.questionTitle,
            question = SurveyQuestion(id = input.questionId),
            answers = if (input.options.isEmpty()) listOf(
                SurveyAnswer(
                    answerTitle = input.optionTitle,
                    answerOpted = null
                )
            ) else input.options.map {
                // The answer title is the option's title, and the option reference carries only
                // its id.
                SurveyAnswer(answerTitle = it.title, answerOpted = SurveyOption(it.id))
            }
        )
    }

    /**
     * Copies the check-in position, customer position and tolerance radius of each history.
     * historyId, okCheckInRadius, employeeName and the sync flag are not part of the upload entry.
     */
    private fun mapHistoriesToCallPlanHistories(input: List<History>): List<CallPlanCheckInOutHistories> {
        return input.map {
            CallPlanCheckInOutHistories(
                visitId = it.visitId,
                startVisitTime = it.startVisitTime,
                endVisitTime = it.endVisitTime,
                customerLatitude = it.customerLatitude,
                customerLongitude = it.customerLongitude,
                checkInLatitude = it.checkInLatitude,
                checkInLongitude = it.checkInLongitude,
                radiusToleranceInMeters = it.radiusToleranceInMeters
            )
        }
    }

    /**
     * The same username, or null when omitted, is set as employeeName on every history in the
     * list.
     */
    fun mapHistoryEntitiesToHistoryDomains(
        input: List<HistoryEntity>,
        username: String? = null
    ): List<History> {
        return input.map { mapHistoryEntityToHistoryDomain(it, username) }
    }

    /**
     * employeeName is not stored on HistoryEntity, so it comes only from the username argument.
     */
    fun mapHistoryEntityToHistoryDomain(
        input: HistoryEntity,
        username: String? = null
    ): History {
        return History(
            historyId = input.historyId,
            visitId = input.visitId,
            startVisitTime = input.startVisitTime,
            endVisitTime = input.endVisitTime,
            customerLatitude = input.customerLatitude,
            customerLongitude = input.customerLongitude,
            checkInLatitude = input.checkInLatitude,
            checkInLongitude = input.checkInLongitude,
            radiusToleranceInMeters = input.radiusToleranceInMeters,
            okCheckInRadius = input.okCheckInRadius,
            employeeName = username,
            isSynchronize = input.isSynchronize
        )
    }

    /**
     * Maps each history in order; an empty list gives an empty list.
     */
    fun mapHistoryDomainsToHistoryEntities(input: List<History>): List<HistoryEntity> {
        return input.map { mapHistoryDomainToHistoryEntity(it) }
    }

    /**
     * A null historyId is stored as 0. employeeName has no column and is dropped.
     */
    fun mapHistoryDomainToHistoryEntity(input: History): HistoryEntity {
        return HistoryEntity(
            historyId = input.historyId ?: 0,
            visitId = input.visitId,
            startVisitTime = input.startVisitTime,
            endVisitTime = input.endVisitTime,
            customerLatitude = input.customerLatitude,
            customerLongitude = input.customerLongitude,
            checkInLatitude = input.checkInLatitude,
            checkInLongitude = input.checkInLongitude,
            radiusToleranceInMeters = input.radiusToleranceInMeters,
            okCheckInRadius = input.okCheckInRadius,
            isSynchronize = input.isSynchronize
        )
    }

    /**
     * Uses the default isDeleted = false for every image. Callers needing deletion rows must call
     * mapImageDomainToImageEntity with true.
     */
    fun mapImageDomainsToImageEntities(input: List<ImageDomain>): List<ImageEntity> {
        return input.map { mapImageDomainToImageEntity(it) }
    }

    /**
     * A null imageId becomes 0. isDeleted comes from the argument, not from the domain object.
     * Upload status and error text are not written here.
     */
    fun mapImageDomainToImageEntity(input: ImageDomain, isDeleted: Boolean = false): ImageEntity {
        return ImageEntity(
            customerCode = input.customerCode,
            imageCode = input.imageCode,
            imageId = input.imageId ?: 0,
            uri = input.uri,
            sequence = input.sequence,
            isSynchronize = input.isSynchronized,
            isDeleted = isDeleted
        )
    }

    /**
     * Maps each row in order through the private single-image mapper.
     */
    fun mapImageEntitiesToImageDomain(input: List<ImageEntity>): List<ImageDomain> {
        return input.map { mapImageEntityToImageDomain(it) }
    }

    /**
     * A stored statusUpload always wins. Without one, the sync flag is checked before the error,
     * so a synced row reads "uploaded" even with leftover error text. For example, isSynchronize =
     * false with errorMsg "timeout" gives "failed", and with a blank errorMsg gives
     * "not_uploaded".
     */
    private fun mapImageEntityToImageDomain(input: ImageEntity): ImageDomain {
        return ImageDomain(
            imageId = input.imageId,
            uri = input.uri,
            customerCode = input.customerCode,
            sequence = input.sequence,
            // Without a stored status, derive it from the sync flag and error message
            statusUpload = input.statusUpload
                ?: if (input.isSynchronize) "uploaded" else if (input.errorMsg.isNotBlank()) "failed" else "not_uploaded",
            errorMessage = input.errorMsg,
            imageCode = input.imageCode,
            isSynchronized = input.isSynchronize
        )
    }

    /**
     * Builds one retry-upload item. Regular customer images and attachment images are merged into
     * a single list, regular images first, and the same is done for images marked for deletion.
     * The visit is optional, so a customer-only retry yields a null visit. Survey images and
     * documentation are left empty here.
     */
    fun mapUploadEntitiesToUploadVisitDomain(
        uuid: String?,
        visit: VisitAndCustomer?,
        customer: CustomerWithLocations,
        images: List<ImageEntity>,
        imagesDelete: List<ImageEntity>,
        statusUpload: String,
        attachments: List<AttachmentImageEntity>,
        attachmentsDelete: List<AttachmentImageEntity>
    ): RetryUploadVisitCustomerDomain {
        // The itemStatus comes straight from the statusUpload argument and is not derived from the
        // entities.
        return RetryUploadVisitCustomerDomain(
            uuid = uuid,
            visit = visit?.let {
                // The visit's customer is built from the visit relation, while the customer field
                // is built separately from the customer argument. The two are mapped independently
                // even when they describe the same customer.
                mapVisitEntityToDomain(
                    it
                )
            },
            customer = mapCustomerEntityToCustomerDomain(customer),
            images = mapImageEntitiesToImageDomain(images) + mapAttachmentImageEntitiesToImageDomain(attachments),
            imagesDelete = mapImageEntitiesToImageDomain(imagesDelete) + mapAttachmentImageEntitiesToImageDomain(
                attachmentsDelete
            ),
            deleteSurveyImage = emptyList(),
            itemStatus = statusUpload,
            documentationPhoto = null,
            deleteDocumentationPhoto = null,
            documentationSignature = null,
            deleteDocumentationSignature = null
        )
    }

    /**
     * Null input gives null. The optional position is mapped only when present, each division is
     * copied field by field, and each branch goes through the branch mapper.
     */
    fun mapUserEntityToUserDomain(input: UserEntity?): UserDomain? {
        input?.let {
            return UserDomain(
                id = input.id,
                employeeId = input.employeeId,
                employeeCode = input.employeeCode,
                position = it.position?.let { position ->
                    PositionDataMapper.mapPositionEntityToDomain(
                        positionItem = position
                    )
                },
                login = input.login,
                name = input.name,
                phone = input.phone,
                email = input.email,
                address = input.address,
                imageUrl = input.imageUrl,
                userActive = input.userActive,
                employeeActive = input.employeeActive,
                distributorId = input.distributorId,
                distributorEmployeeCode = input.distributorEmployeeCode,
                divisions = input.divisions.map { divisionItem ->
                    DivisionDomain(
                        id = divisionItem.id,
                        name = divisionItem.name,
                        canVisitEvent = divisionItem.canVisitEvent
                    )
                },
                branches = input.employeeBranches.map {
                    EmployeeBranchDataMapper.mapEntityToDomain(it)
                },
                requestCustomerSignature = input.requestCustomerSignature,
                captureActivityPhoto = input.captureActivityPhoto
            )
        }

        // Reached only when the entity is null.
        return null
    }

    /**
     * Flattens the user response and its nested employee into one row. The user's activated flag
     * becomes userActive, and the employee's active flag becomes employeeActive.
     */
    fun mapUserResponseToUserEntity(input: UserResponse?): UserEntity? {
        input?.let {
            // A user without an employee yields null, because employeeId, employeeCode and the
            // other employee fields have no source.
            if (input.employee == null) return null
            return UserEntity(
                id = input.id,
                employeeId = input.employee.id,
                employeeCode = input.employee.code,
                position = input.employee.position?.let { PositionDataMapper.mapPositionToPositionEntity(it) },
                login = input.login,
                name = input.name,
                phone = input.phone,
                email = input.email,
                address = input.address,
                imageUrl = input.imageUrl,
                userActive = input.activated,
                employeeActive = input.employee.active,
                distributorId = input.employee.distributorId,
                distributorEmployeeCode = input.employee.distributorEmployeeCode,
                divisions = input.employee.divisions.map {
                    DivisionItem(
                        id = it.id,
                        name = it.name,
                        canVisitEvent = it.canVisitEvent
                    )
                },
                employeeBranches = input.branches?.map {
                    // A null branches list is stored as an empty list, so the entity's list is
                    // never null from this path.
                    EmployeeBranchDataMapper.mapApiToEntity(it)
                } ?: emptyList(),
                requestCustomerSignature = input.employee.requestCustomerSignature,
                captureActivityPhoto = input.employee.captureActivityPhoto

            )
        }

        // Reached only when the response itself is null.
        return null
    }

    /**
     * Builds the profile update body from the basic account and contact fields plus the employee
     * id, code and active flag. Position, divisions, branches, distributor fields, image URL and
     * the signature and photo settings are not sent.
     */
    fun mapUserDomainToBodyChangeProfile(input: UserDomain): BodyChangeProfile {
        return BodyChangeProfile(
            id = input.id,
            login = input.login,
            employee = BodyEmployee(
                employeeId = input.employeeId,
                employeeCode = input.employeeCode,
                active = input.employeeActive
            ),
            name = input.name,
            phone = input.phone,
            email = input.email,
            address = input.address,
            activated = input.userActive
        )
    }

    /**
     * The reverse of mapUserEntityToUserDomain. The position is converted only when present, and
     * divisions and branches are rebuilt as entity items so the whole user can be saved back as
     * one row.
     */
    fun mapUserDomainToUserEntity(input: UserDomain): UserEntity {
        return UserEntity(
            id = input.id,
            employeeId = input.employeeId,
            employeeCode = input.employeeCode,
            position = input.position?.let {
                PositionDataMapper.mapPositionDomainToEntity(
                    it
                )
            },
            login = input.login,
            name = input.name,
            phone = input.phone,
            email = input.email,
            address = input.address,
            imageUrl = input.imageUrl,
            userActive = input.userActive,
            employeeActive = input.employeeActive,
            distributorId = input.distributorId,
            distributorEmployeeCode = input.distributorEmployeeCode,
            divisions = input.divisions.map {
                DivisionItem(
                    id = it.id,
                    name = it.name,
                    canVisitEvent = it.canVisitEvent
                )
            },
            employeeBranches = input.branches.map {
                EmployeeBranchDataMapper.mapDomainToEntity(it)
            },
            requestCustomerSignature = input.requestCustomerSignature,
            captureActivityPhoto = input.captureActivityPhoto
        )
    }

    /**
     * Each of the four dashboard sections goes through its own private mapper below. Each section
     * is passed without a null check, so the response must carry all four.
     */
    fun mapDashboardResponseToDashboardDomain(
        input: DashboardResponse
    ): DashboardDomain {
        return DashboardDomain(
            callPlanSummary = mapCallplanSumarryToCallplanSummaryDomain(input.callPlanSummary),
            callPlanStatus = mapCallplanStatusToCallplanStatusDomain(input.callPlanStatus),
            topProducts = mapTopProductsToTopProductsDomain(input.topProducts),
            topCustomers = mapTopCustomerToTopCustomerDomain(input.topCustomers)
        )
    }

    /**
     * Copies the four call-plan counters as they are.
     */
    private fun mapCallplanSumarryToCallplanSummaryDomain(callPlanSummary: CallPlanSummary): CallPlanSummaryDomain {
        return CallPlanSummaryDomain(
            extraCall = callPlanSummary.extraCall,
            totalAmount = callPlanSummary.totalAmount,
            scheduled = callPlanSummary.scheduled,
            noo = callPlanSummary.noo
        )
    }

    /**
     * The visited count is split further by sales order through mapVisitedToVisitedDomain, while
     * unvisited is copied as is.
     */
    private fun mapCallplanStatusToCallplanStatusDomain(callPlanStatus: CallPlanStatus): CallPlanStatusDomain {
        return CallPlanStatusDomain(
            visited = mapVisitedToVisitedDomain(callPlanStatus.visited),
            unvisited = callPlanStatus.unvisited
        )
    }

    /**
     * Keeps the split between visits with and without a sales order.
     */
    private fun mapVisitedToVisitedDomain(visited: Visited): VisitedDomain {
        return VisitedDomain(
            withSalesOrder = visited.withSalesOrder,
            withoutSalesOrder = visited.withoutSalesOrder
        )
    }

    /**
     * Keeps the server's order of top products; no sorting is done here.
     */
    private fun mapTopProductsToTopProductsDomain(topProducts: List<TopProductsItem>): List<TopProductsItemDomain> {
        return topProducts.map {
            TopProductsItemDomain(
                quantity = it.quantity,
                name = it.name,
                unitName = it.unitName
            )
        }
    }

    /**
     * Keeps the server's order of top customers and copies only amount and name.
     */
    private fun mapTopCustomerToTopCustomerDomain(topCustomers: List<TopCustomersItem>): List<TopCustomersItemDomain> {
        return topCustomers.map {
            TopCustomersItemDomain(
                totalAmount = it.totalAmount,
                name = it.name
            )
        }
    }

    /**
     * Copies each restriction rule one to one, including whether it is an attachment and whether
     * it is required.
     */
    fun mapNooRestrictionEntitiesToNooRestrictionsDomain(input: List<NooRestrictionEntity>): List<NooRestrictionDomain> {
        return input.map {
            NooRestrictionDomain(
                id = it.id,
                field = it.field,
                name = it.name,
                attachment = it.attachment,
                required = it.required
            )
        }
    }

    /**
     * Stores each server restriction one to one, keeping its id.
     */
    fun mapNooRestrictionResponseItemsToNooRestrictionEntities(input: List<NooRestrictionResponseItem>): List<NooRestrictionEntity> {
        return input.map {
            NooRestrictionEntity(
                id = it.id,
                field = it.field,
                name = it.name,
                attachment = it.attachment,
                required = it.required
            )
        }
    }

    /**
     * Attachment fields become restriction rules with attachment always true and their sequence
     * kept, so they can be shown together with the plain NOO restrictions.
     */
    fun mapAttachmentFieldEntitiesToNooRestrictionDomains(input: List<AttachmentFieldEntity>): List<NooRestrictionDomain> {
        return input.map {
            NooRestrictionDomain(
                id = it.id,
                field = it.field,
                name = it.name,
                attachment = true,
                required = it.required,
                sequence = it.sequence
            )
        }
    }

    /**
     * Same as mapImageDomainToImageEntity but keeps the label, so the attachment can be matched to
     * its field. A null imageId becomes 0.
     */
    fun mapImageDomainToAttachmentEntity(
        input: ImageDomain,
        isDeleted: Boolean = false
    ): AttachmentImageEntity {
        return AttachmentImageEntity(
            customerCode = input.customerCode,
            imageCode = input.imageCode,
            imageId = input.imageId ?: 0,
            uri = input.uri,
            label = input.label,
            sequence = input.sequence,
            isSynchronize = input.isSynchronized,
            isDeleted = isDeleted
        )
    }

    /**
     * The server item has only a label, so it fills both field and name. seq becomes sequence.
     */
    fun mapAttachmentFieldResponseItemsToAttachmentFieldEntities(input: List<NooAttachmentFieldResponseItem>): List<AttachmentFieldEntity> {
        return input.map {
            AttachmentFieldEntity(
                id = it.id,
                field = it.label,
                name = it.label,
                required = it.required,
                sequence = it.seq
            )
        }
    }

    /**
     * Like mapImagesItemToImagesEntity but keeps each image's label. Every row has imageId 0 and
     * is marked synchronized and not deleted, and a null uri is stored blank.
     */
    fun mapImagesItemToAttachmentImageEntities(
        input: List<ImagesItem>,
        customerCode: String
    ): List<AttachmentImageEntity> {
        return input.map {
            AttachmentImageEntity(
                imageId = 0,
                customerCode = customerCode,
                imageCode = it.code,
                uri = it.uri ?: "",
                label = it.label,
                sequence = it.seq,
                isSynchronize = true,
                isDeleted = false
            )
        }
    }

    /**
     * Maps each attachment row in order through the private single-row mapper.
     */
    fun mapAttachmentImageEntitiesToImageDomain(input: List<AttachmentImageEntity>): List<ImageDomain> {
        return input.map { mapAttachmentImageEntityToImageDomain(it) }
    }

    /**
     * Uses the same status fallback as mapImageEntityToImageDomain, with the stored status first,
     * then the sync flag, then the error text. It also carries the label so attachments can be
     * told apart from regular images once the lists are merged.
     */
    private fun mapAttachmentImageEntityToImageDomain(input: AttachmentImageEntity): ImageDomain {
        return ImageDomain(
            imageId = input.imageId,
            uri = input.uri,
            customerCode = input.customerCode,
            sequence = input.sequence,
            statusUpload = input.statusUpload
                ?: if (input.isSynchronize) "uploaded" else if (input.errorMsg.isNotBlank()) "failed" else "not_uploaded",
            errorMessage = input.errorMsg,
            imageCode = input.imageCode,
            isSynchronized = input.isSynchronize,
            label = input.label
        )
    }

    /**
     * Maps each channel row in order.
     */
    fun mapChannelEntitiesToChannelDomains(input: List<ChannelEntity>): List<ChannelDomain> {
        return input.map { mapChannelEntityToChannelDomain(it) }
    }

    /**
     * parent stays as the stored parent reference, not a nested channel object.
     */
    fun mapChannelEntityToChannelDomain(input: ChannelEntity): ChannelDomain {
        return ChannelDomain(
            channelId = input.channelId,
            name = input.name,
            parent = input.parent
        )
    }

    /**
     * The nested parent channel is reduced to its id, and a missing parent leaves it null.
     */
    fun mapChannelResponseToChannelEntity(input: Channel): ChannelEntity {
        return ChannelEntity(
            channelId = input.id,
            name = input.name,
            parent = input.parent?.id
        )
    }

    /**
     * Maps each category row in order.
     */
    fun mapCustomerCategoryEntitiesToCustomerCategoryDomains(input: List<CustomerCategoryEntity>): List<CustomerCategoryDomain> {
        return input.map { mapCustomerCategoryEntityToCustomerCategoryDomain(it) }
    }

    /**
     * Copies only the id and name.
     */
    fun mapCustomerCategoryEntityToCustomerCategoryDomain(input: CustomerCategoryEntity): CustomerCategoryDomain {
        return CustomerCategoryDomain(
            customerCategoryId = input.customerCategoryId,
            name = input.name
        )
    }

    /**
     * The response id is stored as customerCategoryId.
     */
    fun mapCustomerCategoryResponseToCustomerCategoryEntity(input: CustomerCategory): CustomerCategoryEntity {
        return CustomerCategoryEntity(
            customerCategoryId = input.id,
            name = input.name
        )
    }

    /**
     * Never returns null. A missing geofence row becomes an inactive geofence with a radius of 0,
     * so callers can read active directly without a null check.
     */
    fun mapGeofenceEntityToGeofenceDomain(input: GeofenceEntity?): GeofenceDomain {
        return input?.let {
            GeofenceDomain(
                active = it.active,
                radiusInMeter = it.radiusInMeter
            )
        } ?: GeofenceDomain(
            active = false,
            radiusInMeter = 0
        )
    }

    /**
     * The response field radiusInMeters is stored as radiusInMeter.
     */
    fun mapGeofenceResponseToGeofenceEntity(input: GeofenceResponse): GeofenceEntity {
        return GeofenceEntity(
            active = input.active,
            radiusInMeter = input.radiusInMeters
        )
    }

    /**
     * Maps each absence reason in order.
     */
    fun mapAbsentReasonEntitiesToAbsentReasonDomains(input: List<AbsentReasonEntity>): List<AbsentReasonDomain> {
        return input.map { mapAbsentReasonEntityToAbsentReasonDomain(it) }
    }

    /**
     * Copies id, name and active as they are.
     */
    fun mapAbsentReasonEntityToAbsentReasonDomain(input: AbsentReasonEntity): AbsentReasonDomain {
        return AbsentReasonDomain(
            id = input.id,
            name = input.name,
            active = input.active
        )
    }

    /**
     * Maps each absence reason response in order.
     */
    fun mapAbsentReasonResponsesToAbsentReasonEntities(input: List<AbsentReasonResponse>): List<AbsentReasonEntity> {
        return input.map { mapAbsentReasonResponseToAbsentReasonEntity(it) }
    }

    /**
     * One-to-one copy of id, name and active.
     */
    fun mapAbsentReasonResponseToAbsentReasonEntity(input: AbsentReasonResponse): AbsentReasonEntity {
        return AbsentReasonEntity(
            id = input.id,
            name = input.name,
            active = input.active
        )
    }

    /**
     * Turns server check-in history into domain histories with isSynchronize always true, since
     * the data came from the server. The visit id and employee name are read from the nested call
     * plan. The coordinate and radius fields are not passed, so History's own defaults apply to
     * them.
     */
    fun mapVisitHistoryResponseToHistory(input: List<VisitHistoryResponse>): List<History> {
        return input.map {
            History(
                historyId = it.id,
                visitId = it.callPlan.id,
                startVisitTime = it.startVisitTime,
                endVisitTime = it.endVisitTime,
                okCheckInRadius = it.okCheckInRadius,
                employeeName = it.callPlan.employee.name,
                isSynchronize = true
            )
        }
    }

    /**
     * Copies every field of each dashboard link response into the domain model, in the same order.
     */
    fun mapMetabaseUrlResponsesToMetabaseUrlDomains(input: List<MetabaseDashboardUrlResponse>): List<MetabaseUrlDomain> {
        return input.map {
            MetabaseUrlDomain(
                secretKey = it.secretKey,
                id = it.id,
                title = it.title,
                metabasePayload = it.metabasePayload,
                url = it.url
            )
        }
    }

    /**
     * Maps each product row in order through mapProductEntityToProductDomain.
     */
    fun mapProductEntitiesToProductDomains(input: List<ProductEntity>): List<ProductDomain> {
        return input.map { mapProductEntityToProductDomain(it) }
    }

    /**
     * Only productId and name come from the row; the product starts unsynchronized, with no upload
     * status.
     */
    fun mapProductEntityToProductDomain(input: ProductEntity): ProductDomain {
        return ProductDomain(
            productId = input.productId,
            name = input.name,
            isSynchronized = false,
            uploadStatus = null
        )
    }

    /**
     * The same distributorId, or null when omitted, is applied to every product in the list.
     */
    fun mapProductResponsesToProductEntities(
        input: List<ProductResponseItem>,
        distributorId: Long? = null
    ): List<ProductEntity> {
        return input.map { mapProductResponseToProductEntity(it,distributorId) }
    }

    /**
     * baseUnit is forced with !!, so every product response must carry a base unit. The second and
     * third units may be null. Category and group objects are reduced to their ids, and a missing
     * object leaves the id null.
     */
    private fun mapProductResponseToProductEntity(
        input: ProductResponseItem,
        distributorId: Long? = null
    ): ProductEntity {
        return ProductEntity(
            productId = input.id,
            productCode = input.code,
            name = input.name,
            sellingPrice = input.sellingPrice,
            baseUnit = mapUnitToEntityUnitItem(input.baseUnit)!!,
            secondUnit = mapUnitToEntityUnitItem(input.secondUnit),
            secondUnitConversion = input.secondUnitConversion,
            thirdUnit = mapUnitToEntityUnitItem(input.thirdUnit),
            thirdUnitConversion = input.thirdUnitConversion,
            tax = input.tax,
            active = input.active,
            image = input.image,
            stock = input.stock,
            categoryId = input.productCategory?.id,
            productGroupId = input.productGroup?.id
        ).apply {
            // Distributor product codes are attached only when a distributor is given and the
            // response has at least one code. For example, distributorId = 7 with an empty code
            // list leaves the entity without distributor codes.
            if (distributorId != null && !input.distributorProductCodes.isNullOrEmpty()) {
                setProductDistributorCode(input.distributorProductCodes , distributorId)
            }
        }
    }

    /**
     * A null unit gives null, which is how the optional second and third units stay empty.
     */
    private fun mapUnitToEntityUnitItem(input: UnitItem?): EntityUnitItem? {
        if (input != null) {
            return EntityUnitItem(
                id = input.id,
                name = input.name,
                description = input.description
            )
        }

        return null
    }

    /**
     * Carries only the recommended quantity.
     */
    fun mapProductRecommendationResponseToProductRecommendationDomain(input: ProductRecommendationResponse) =
        ProductRecommendationDomain(
            quantity = input.quantity
        )

    /**
     * Maps each broadcast row in order.
     */
    fun mapBroadcastEntitiesToBroadcastDomains(input: List<BroadcastEntity>): List<BroadcastDomain> {
        return input.map { mapBroadcastEntityToBroadcastDomain(it) }
    }

    /**
     * Copies every stored broadcast field, dates included, as they are.
     */
    fun mapBroadcastEntityToBroadcastDomain(input: BroadcastEntity): BroadcastDomain {
        return BroadcastDomain(
            id = input.id,
            endDate = input.endDate,
            name = input.name,
            active = input.active,
            description = input.description,
            startDate = input.startDate,
            createdAt = input.createdAt
        )
    }

    /**
     * Copies each broadcast as is, except that a null createdAt is stored as an empty string,
     * because the entity takes a non-null value.
     */
    fun mapBroadcastResponsesToBroadcastEntities(input: List<BroadcastResponse>): List<BroadcastEntity> {
        return input.map {
            BroadcastEntity(
                id = it.id,
                endDate = it.endDate,
                name = it.name,
                active = it.active,
                description = it.description,
                startDate = it.startDate,
                createdAt = it.createdAt.orEmpty()
            )
        }
    }

}
