/*
 * Converts survey data between server responses, local entities and domain models. Surveys flow
 * from server to storage through the survey, question and option mappers, then back out as
 * relation objects turned into nested domain trees. Answers go the other way: a domain response
 * splits into one response entity holding only selected options plus separate image entities, and
 * rebuilding from entities leaves images empty so the image mapper can supply them. Survey start
 * and end days are stored as epoch-millisecond strings and exposed as 'yyyy-MM-dd' through the two
 * private date helpers.
 */
package com.torritia.parangphapros.data.utils.dataMapper

import com.torritia.parangphapros.data.source.local.entitiy.SurveyEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyQuestionEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyQuestionOptionEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyResponseEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyResponseImageEntity
import com.torritia.parangphapros.data.source.local.model.SurveyResponseOptionItem
import com.torritia.parangphapros.data.source.local.relation.SurveyQuestionWithOptions
import com.torritia.parangphapros.data.source.local.relation.SurveyWithQuestion
import com.torritia.parangphapros.data.source.remote.response.FileUri
import com.torritia.parangphapros.data.source.remote.response.LatestSurveyResponseApiResponse
import com.torritia.parangphapros.data.source.remote.response.OptionsItem
import com.torritia.parangphapros.data.source.remote.response.QuestionsItem
import com.torritia.parangphapros.data.source.remote.response.SurveyApiResponse
import com.torritia.parangphapros.data.source.remote.response.SurveyResponseItem
import com.torritia.parangphapros.domain.model.survey.SurveyDomain
import com.torritia.parangphapros.domain.model.survey.SurveyImageDomain
import com.torritia.parangphapros.domain.model.survey.SurveyQuestionDomain
import com.torritia.parangphapros.domain.model.survey.SurveyQuestionOptionDomain
import com.torritia.parangphapros.domain.model.survey.SurveyQuestionWithOptionDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseOptionDomain
import com.torritia.parangphapros.domain.model.survey.SurveyWithQuestionDomain
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Holds no state, so any function can be called in any order. Only the date helpers and the
 * non-null assertions on nullable API fields can throw.
 */
object SurveyDataMapper {
    fun mapSurveyWithQuestionsToSurveyWithQuestionDomains(
        input: List<SurveyWithQuestion>,
    ): List<SurveyWithQuestionDomain> {
        // Keeps the input order, one domain object per relation; an empty list gives an empty
        // list.
        return input.map {
            mapSurveyWithQuestionToSurveyWithQuestionDomain(
                it
            )
        }
    }

    fun mapSurveyWithQuestionToSurveyWithQuestionDomain(
        input: SurveyWithQuestion,
    ): SurveyWithQuestionDomain {
        // The survey part and each question are mapped separately, so a survey whose relation has
        // no questions still yields a domain object with an empty question list.
        val surveyDomain = mapSurveyEntityToSurveyDomain(input.surveyEntity)
        return SurveyWithQuestionDomain(
            surveyDomain = surveyDomain,
            surveyQuestionsWithOptions = input.questions.map {
                mapSurveyQuestionsWithOptionsToSurveyQuestionsWithOptionDomains(
                    it
                )
            },
        )
    }

    /**
     * Only identity, name, activity, dates, channels and categories reach the domain;
     * excludedCustomers and customerTypesApplied stay on the entity.
     */
    fun mapSurveyEntityToSurveyDomain(
        input: SurveyEntity,
    ): SurveyDomain {
        // toDay reads the stored string as a Long, so a non-numeric stored date throws
        // NumberFormatException here rather than mapping to a default.
        return SurveyDomain(
            surveyId = input.surveyId,
            name = input.name,
            active = input.active,
            startDate = toDay(input.startDate),
            endDate = toDay(input.endDate),
            channels = DataMapper.mapChannelEntitiesToChannelDomains(input.channels),
            categories = DataMapper.mapCustomerCategoryEntitiesToCustomerCategoryDomains(
                input.categories
            ),
        )
    }

    /**
     * Options are copied field by field; selection state does not exist at this level.
     */
    fun mapSurveyQuestionsWithOptionsToSurveyQuestionsWithOptionDomains(
        input: SurveyQuestionWithOptions,
    ): SurveyQuestionWithOptionDomain {
        val surveyQuestion = mapSurveyQuestionEntityToSurveyQuestionDomain(
            input.surveyQuestionEntity
        )

        return SurveyQuestionWithOptionDomain(
            surveyQuestionDomain = surveyQuestion,
            surveyQuestionOptions = input.options.map {
                SurveyQuestionOptionDomain(
                    optionId = it.optionId,
                    title = it.title,
                    questionId = it.questionId,
                )
            }
        )
    }

    /**
     * A straight field copy; type is passed on unchanged as whatever value storage holds.
     */
    fun mapSurveyQuestionEntityToSurveyQuestionDomain(
        input: SurveyQuestionEntity,
    ): SurveyQuestionDomain {
        return SurveyQuestionDomain(
            questionId = input.questionId,
            title = input.title,
            type = input.type,
            surveyId = input.surveyId,
            sequence = input.sequence,
            required = input.required,
            maxNbOfImage = input.maxNbOfImage,
        )
    }

    /**
     * Only selected options are persisted, so reading the rows back marks every stored option as
     * selected.
     */
    fun mapSurveyResponseDomainsToSurveyResponseEntities(
        input: List<SurveyResponseDomain>,
    ): List<SurveyResponseEntity> {

        // Images are not written here; they go through
        // mapSurveyResponseDomainsToSurveyResponseImageEntities. Unselected options are dropped,
        // so a question with 4 options and 1 ticked stores a single option item.
        return input.map {

            SurveyResponseEntity(
                responseId = it.responseId,
                questionId = it.questionId,
                questionTitle = it.questionTitle,
                options = it.options.filter { option -> option.isSelected }.map { option ->
                    mapSurveyResponseOptionDomainToSurveyResponseOptionItem(option)
                },
                visitId = it.visitId,
                imageSize = it.imageSize,
                optionTitle = it.optionTitle,
                surveyId = it.surveyId,

                ).apply {
                // isAnswerDeleted is assigned after construction because it is not a constructor
                // parameter of SurveyResponseEntity.
                this.isAnswerDeleted = it.isAnswerDeleted
            }
        }
    }

    /**
     * Only id and title are kept; the isSelected flag is lost and restored as true on the way
     * back.
     */
    private fun mapSurveyResponseOptionDomainToSurveyResponseOptionItem(
        option: SurveyResponseOptionDomain,
    ): SurveyResponseOptionItem {
        return SurveyResponseOptionItem(
            id = option.id,
            title = option.title,
        )
    }

    fun mapSurveyResponseDomainsToSurveyResponseImageEntities(
        input: List<SurveyResponseDomain>,
    ): List<SurveyResponseImageEntity> {
        // Flattens every response's images into rows that copy the parent's questionId,
        // questionTitle and visitId. Responses with 2 and 0 images yield 2 rows, both tagged with
        // the first response's question.
        return input.filter { it.images.isNotEmpty() }.flatMap {
            it.images.map { image ->
                SurveyResponseImageEntity(
                    imageId = image.id,
                    questionId = it.questionId,
                    questionTitle = it.questionTitle,
                    visitId = it.visitId,
                    imageUri = image.imageUri,
                    errorMsg = image.errorMsg,
                    isDeleted = image.isDeleted,
                    statusUpload = image.statusUpload,
                    isSynchronize = image.isSynchronized,
                    serverId = image.serverId,
                )
            }
        }
    }

    fun mapSurveyResponseEntitiesToSurveyResponseDomains(
        input: List<SurveyResponseEntity>,
    ): List<SurveyResponseDomain> {
        return input.map {
            // images is always empty and isAnswerDeleted is not carried back; image rows are
            // mapped on their own by mapSurveyResponseImageEntitiesToSurveyImageDomains.
            SurveyResponseDomain(
                responseId = it.responseId,
                questionId = it.questionId,
                options = it.options.map { option ->
                    mapSurveyResponseOptionItemToSurveyResponseDomain(option)
                },
                questionTitle = it.questionTitle,
                visitId = it.visitId,
                imageSize = it.imageSize,
                images = emptyList(),
                optionTitle = it.optionTitle,
                surveyId = it.surveyId,
            )
        }
    }

    private fun mapSurveyResponseOptionItemToSurveyResponseDomain(
        option: SurveyResponseOptionItem,
    ): SurveyResponseOptionDomain {
        // Hard-coding true completes the round trip with the selected-only filter applied when
        // writing.
        return SurveyResponseOptionDomain(
            id = option.id,
            title = option.title,
            isSelected = true,
        )
    }

    fun mapSurveyResponseImageEntitiesToSurveyImageDomains(
        input: List<SurveyResponseImageEntity>,
    ): List<SurveyImageDomain> {
        return input.map { entity ->
            SurveyImageDomain(
                id = entity.imageId,
                imageUri = entity.imageUri,
                isSynchronized = entity.isSynchronize,
                errorMsg = entity.errorMsg,
                isDeleted = entity.isDeleted,
                statusUpload = entity.statusUpload ?: when {
                    // Used only when statusUpload is null. Synchronization wins over an error, so
                    // a synchronized row with an error message still reads "uploaded";
                    // unsynchronized with message "timeout" reads "failed"; unsynchronized with a
                    // blank message reads "not_uploaded".
                    entity.isSynchronize -> "uploaded"
                    entity.errorMsg.isNotBlank() -> "failed"
                    else -> "not_uploaded"
                },
                serverId = entity.serverId,
            )
        }
    }

    /** The server's 'yyyy-MM-dd' day as the epoch milliseconds of its UTC start, as the survey table stores it. */
    private fun toStoredDate(day: String): String =
        LocalDate.parse(day).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli().toString()

    /** A stored day (epoch milliseconds) as 'yyyy-MM-dd' again, the form the survey screens read. */
    private fun toDay(stored: String): String =
        Instant.ofEpochMilli(stored.toLong()).atZone(ZoneOffset.UTC).toLocalDate().toString()

    fun mapSurveyResponsesToSurveyEntities(
        input: List<SurveyApiResponse>,
    ): List<SurveyEntity> {
        // Each API survey is converted independently; a malformed date in any one of them throws
        // and aborts the whole list.
        return input.map { mapSurveyResponseToSurveyEntity(it) }
    }

    fun mapSurveyResponseToSurveyEntity(
        input: SurveyApiResponse,
    ): SurveyEntity {
        // toStoredDate throws DateTimeParseException unless the day is ISO 'yyyy-MM-dd'. Null
        // entries are removed from the channel, category and excluded-customer lists; only
        // customerTypesApplieds may itself be null, becoming an empty list.
        return SurveyEntity(
            surveyId = input.id,
            name = input.name,
            active = input.active,
            startDate = toStoredDate(input.startDate),
            endDate = toStoredDate(input.endDate),
            channels = input.customerChannelsApplieds.filterNotNull().map { DataMapper.mapChannelResponseToChannelEntity(it) },
            categories = input.customerCategoriesApplieds.filterNotNull().map {
                DataMapper.mapCustomerCategoryResponseToCustomerCategoryEntity(it)
            },
            excludedCustomers = input.excludedCustomers.filterNotNull(),
            customerTypesApplied = input.customerTypesApplieds?.filterNotNull() ?: emptyList(),
        )
    }

    fun mapSurveyQuestionResponseToSurveyQuestionEntity(
        input: QuestionsItem,
        surveyId: Long,
    ): SurveyQuestionEntity {
        // surveyId comes from the caller, not from the question item, so the question is linked to
        // whatever survey the caller is saving.
        return SurveyQuestionEntity(
            questionId = input.id,
            title = input.title,
            type = input.type,
            surveyId = surveyId,
            sequence = input.sequence,
            required = input.required,
            maxNbOfImage = input.maxNbOfImage,
        )
    }

    fun mapSurveyOptionResponseToSurveyOptionEntity(
        input: OptionsItem,
        questionId: Long,
    ): SurveyQuestionOptionEntity {
        // questionId likewise comes from the caller rather than from the option item.
        return SurveyQuestionOptionEntity(
            optionId = input.id,
            title = input.title,
            questionId = questionId,
        )
    }

    fun mapSurveyResponseItemToSurveyResponseEntity(
        input: SurveyResponseItem,
        visitId: Long,
    ): SurveyResponseEntity {
        // responseId is 0 for every mapped item. Each question!! throws NullPointerException when
        // the item has no question. Options are filled only for SINGLE_ANSWER and MULTIPLE_ANSWER,
        // with answers lacking answerOpted getting id 0. imageSize counts fileUri entries, 0 when
        // absent.
        return SurveyResponseEntity(
            responseId = 0L,
            questionId = input.question!!.id,
            questionTitle = input.questionTitle,
            options = if (input.question!!.type == "SINGLE_ANSWER" || input.question!!.type == "MULTIPLE_ANSWER") input.answer.map { answer ->
                SurveyResponseOptionItem(
                    id = answer.answerOpted?.id ?: 0L,
                    title = answer.answerTitle
                )
            } else emptyList(),
            visitId = visitId,
            optionTitle = if (input.question!!.type == "OPEN_ENDED_TEXT") {
                // For OPEN_ENDED_TEXT, answer titles are trimmed and joined with the default ", "
                // separator: " yes " and "no" become "yes, no". All other types store an empty
                // string.
                input.answer.joinToString { it.answerTitle.trim() }
            } else "",
            imageSize = input.fileUri?.size ?: 0,
            surveyId = input.question!!.survey.id,
        )
    }

    fun mapSurveyResponseItemsToSurveyResponseImageEntities(
        survey: SurveyResponseItem,
        imageUri: List<FileUri>,
        visitId: Long
    ): List<SurveyResponseImageEntity> {
        // One row per file URI; surveyResponseId serves as both imageId and serverId, and rows are
        // marked synchronized and not deleted, leaving errorMsg and statusUpload at the entity
        // defaults.
        return imageUri.map { uri ->
            SurveyResponseImageEntity(
                imageId = uri.surveyResponseId,
                serverId = uri.surveyResponseId,
                isSynchronize = true,
                questionId = survey.question!!.id,
                questionTitle = survey.questionTitle,
                visitId = visitId,
                imageUri = uri.uri,
                isDeleted = false,
            )
        }
    }

    /**
     * items are the API rows for one question, and firstItem supplies responseId, question id,
     * title and answer text. Rows with answerOpted become selected options, and rows with a
     * non-blank fileCode become images served from a path built from their responseId. Three rows,
     * one with an option and two with files, give 1 option, imageSize 2 and 2 images.
     */
    fun mapLatestSurveyResponseToSurveyDomain(
        items: List<LatestSurveyResponseApiResponse>,
        firstItem: LatestSurveyResponseApiResponse,
        visitId: Long,
        surveyId: Long
    ): SurveyResponseDomain {
        return SurveyResponseDomain(
            responseId = firstItem.responseId,
            questionId = firstItem.question.id,
            questionTitle = firstItem.questionTitle,
            options = items.filter { it.answerOpted != null }.map {
                SurveyResponseOptionDomain(
                    id = it.answerOpted!!.id,
                    title = it.answerOpted!!.title,
                    isSelected = true // All options from API response are selected
                )
            },
            optionTitle = firstItem.answerTitle,
            visitId = visitId,
            imageSize = items.filter { !it.fileCode.isNullOrBlank() }.size,
            images = items.filter { !it.fileCode.isNullOrBlank() }.map { item ->
                SurveyImageDomain(
                    id = item.responseId,
                    imageUri = "/api/survey-responses/${item.responseId}/file",
                    isSynchronized = true,
                    isDeleted = false,
                    serverId = item.responseId,

                    )
            },
            surveyId = surveyId,
        )
    }

}
