/*
 * Keeps the local survey tables in step with the remote survey service and serves surveys,
 * questions, responses and completion flags to the domain layer. Downloads fetch each survey's
 * questions with getSurveyQuestionWithOptions and pass them to saveResult, which stores the
 * survey, its questions and their options and turns the ApiResponse into a Resource. Reads map
 * local entities to domain models through the mappers, and the flow-based reads emit Resource
 * states. Completion status is built per visit: the date's surveys are filtered for a customer,
 * and each is then checked for stored responses to its questions.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalCustomerDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalSurveyDataSource
import com.torritia.parangphapros.data.source.local.entitiy.SurveyCompletedEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyQuestionEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyResponseEntity
import com.torritia.parangphapros.data.source.local.entitiy.VisitSurveyHistoryEntity
import com.torritia.parangphapros.data.source.remote.datasource.RemoteSurveyDataSource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.response.LatestSurveyResponseApiResponse
import com.torritia.parangphapros.data.source.remote.response.SurveyApiResponse
import com.torritia.parangphapros.data.utils.SurveyUtils
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.data.utils.dataMapper.SurveyCompletedDataMapper
import com.torritia.parangphapros.data.utils.dataMapper.SurveyDataMapper
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.survey.SurveyCompletedDomain
import com.torritia.parangphapros.domain.model.survey.SurveyDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseOptionDomain
import com.torritia.parangphapros.domain.model.survey.SurveyWithQuestionDomain
import com.torritia.parangphapros.domain.repository.ISurveyRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import timber.log.Timber

/**
 * Injected as a singleton that holds the remote survey source, the local survey store and the
 * local customer store; the two survey sources are public properties.
 */
@Singleton
class SurveyRepository @Inject constructor(
    val remoteSurveyDataSource: RemoteSurveyDataSource,
    val localSurveyDataSource: LocalSurveyDataSource,
    private val localCustomerDataSource: LocalCustomerDataSource,
) : ISurveyRepository {

    /**
     * Emits Loading and then exactly one outcome. A Success replaces every local survey through
     * the list overload of getSurveyWithQuestion. An Empty answer also goes through that overload
     * with an empty list, which clears the option, question and survey tables and reports Success,
     * so an empty remote answer leaves no surveys on the device.
     */
    override suspend fun getSurveyFromRemote(
        token: String,
        date: String,
    ): Flow<Resource<String>> = flow {

        emit(Resource.Loading())

        // Only the first emission of the remote flow is used; if that flow completes without
        // emitting, null falls to the else branch.
        when (val response =
            remoteSurveyDataSource.getRemoteSurvey(token, date).firstOrNull()) {
            is ApiResponse.Success -> {
                emit(getSurveyWithQuestion(token, response.data))
            }

            is ApiResponse.Empty -> {
                emit(getSurveyWithQuestion(token, emptyList()))
            }

            is ApiResponse.NoInternet -> {
                emit(Resource.NoInternet(response.errorMessage))
            }

            is ApiResponse.Error -> {
                emit(Resource.Error(response.errorMessage))
            }

            is ApiResponse.NeedUpdate -> {
                emit(Resource.NeedUpdate(response.errorMessage))
            }

            else -> {
                emit(Resource.Error("Data survey tidak ditemukan"))
            }
        }

    }.flowOn(Dispatchers.IO)

    /**
     * Fetches and saves each id in list order, but the emitted outcome reflects only the last
     * response collected. For ids [3, 7], a failure on 3 and a success on 7 emit Success. An empty
     * id list leaves mResponse null and emits the generic failure. Unlike the other remote reads,
     * it emits no Loading state and sets no dispatcher.
     */
    override suspend fun getSurveyRemoteByIds(
        token: String,
        ids: List<Long>
    ): Flow<Resource<String>> = flow {
        var mResponse: ApiResponse<SurveyApiResponse>? = null
        ids.forEach {
            // collectLatest handles every value the source emits: each one is saved, and each
            // overwrites mResponse.
            remoteSurveyDataSource.getSurveyQuestionWithOptions(token, it).collectLatest { response->
                mResponse = response
                saveResult(response)
            }
        }

        when(val response = mResponse) {
            is ApiResponse.Success -> {
                emit(Resource.Success("Success"))
            }
            is ApiResponse.Error -> {
                emit(Resource.Error("Failed to get survey, error ${response.errorMessage}"))
            }
            is ApiResponse.NeedUpdate -> {
                emit(Resource.NeedUpdate(response.errorMessage))
            }
            is ApiResponse.NoInternet -> {
                emit(Resource.NoInternet("Failed to get survey, error ${response.errorMessage}"))
            }
            else -> {
                emit(Resource.Error("Failed to get survey"))
            }
        }
    }

    /**
     * Full replace: it clears options, then questions, then surveys before reading the list, so an
     * empty list still wipes local data and returns Success. It then downloads questions survey by
     * survey and stops at the first non-Success result, returning it. Surveys saved before that
     * point stay stored.
     */
    internal suspend fun getSurveyWithQuestion(
        token: String,
        responseList: List<SurveyApiResponse>,
    ): Resource<String> {
        var result: Resource<String> = Resource.Success("Success")
        localSurveyDataSource.deleteAllOption()
        localSurveyDataSource.deleteAllQuestion()
        localSurveyDataSource.deleteAllSurvey()
        if (responseList.isEmpty()) return result

        // The mapped entities are used here only for their surveyId values, which drive the
        // per-survey question download.
        val entities =
            SurveyDataMapper.mapSurveyResponsesToSurveyEntities(responseList)

        entities.forEach {
            val surveyQuestionResponse =
                remoteSurveyDataSource.getSurveyQuestionWithOptions(token, it.surveyId)
                    .firstOrNull()
            result = saveResult(surveyQuestionResponse)
            if (result !is Resource.Success) return result
        }
        return result
    }

    /**
     * Refreshes one survey without clearing the others. A Success with no questions returns an
     * Error before anything is deleted or saved. A Success with questions first removes this
     * survey's stored questions and then saves the new ones. A non-Success response skips the
     * delete and is only converted to a Resource by saveResult.
     */
    internal suspend fun getSurveyWithQuestion(
        token: String,
        responseList: SurveyApiResponse,
    ): Resource<String> {
        val entity = SurveyDataMapper.mapSurveyResponseToSurveyEntity(responseList)

        val surveyQuestionResponse =
            remoteSurveyDataSource.getSurveyQuestionWithOptions(token, entity.surveyId)
                .firstOrNull()
        if (surveyQuestionResponse is ApiResponse.Success) {
            if (surveyQuestionResponse.data.questions.isEmpty()) {
                return Resource.Error("Questions is empty")
            }
            localSurveyDataSource.deleteQuestionsBySurveyId(responseList.id)
        }
        return saveResult(surveyQuestionResponse)
    }

    /**
     * Writes only on Success: the survey row first, then its questions keyed to the survey id,
     * then every option keyed to its question's id. Null questions and null options are dropped.
     * Error, NeedUpdate and NoInternet keep their messages, while null and any other response type
     * become the fixed not-found Error.
     */
    private suspend fun saveResult(surveyResponse: ApiResponse<SurveyApiResponse>?): Resource<String> {
        Timber.tag("DownloadSurveyTag").d("survey response: $surveyResponse")
        (surveyResponse as? ApiResponse.Success)?.let { success ->
            val surveyEntity =
                SurveyDataMapper.mapSurveyResponseToSurveyEntity(success.data)

            localSurveyDataSource.insertSurvey(surveyEntity)

            val surveyQuestion =
                success.data.questions.filterNotNull().map {
                    SurveyDataMapper.mapSurveyQuestionResponseToSurveyQuestionEntity(it, surveyEntity.surveyId)
                }
            val surveyOption =
                success.data.questions.filterNotNull().flatMap { question ->
                    question.options.filterNotNull().map {
                        SurveyDataMapper.mapSurveyOptionResponseToSurveyOptionEntity(it, question.id)
                    }
                }

            localSurveyDataSource.insertQuestion(surveyQuestion)
            localSurveyDataSource.insertOption(surveyOption)

            // The survey list and ids read here only feed the debug log below; the returned
            // Resource does not depend on them.
            val surveyList = localSurveyDataSource.getAllSurveys()
            val surveyIds = surveyList.map { item -> item.surveyId }

            Timber.tag("DownloadSurveyTag")
                .d("survey questions: ${localSurveyDataSource.getSurveyWithQuestionAndOptionBySurveyIds(surveyIds).firstOrNull()}")
        }

        return when (surveyResponse) {
            is ApiResponse.Success -> Resource.Success("Success")

            is ApiResponse.Error -> Resource.Error(surveyResponse.errorMessage)
            is ApiResponse.NeedUpdate -> Resource.NeedUpdate(surveyResponse.errorMessage)
            is ApiResponse.NoInternet -> Resource.NoInternet(surveyResponse.errorMessage)
            else -> Resource.Error("Data survey tidak ditemukan")
        }
    }

    override suspend fun getActiveSurveys(): List<SurveyDomain> {
        return localSurveyDataSource.getActiveSurveys().map { item ->
            SurveyDataMapper.mapSurveyEntityToSurveyDomain(item)
        }
    }

    override suspend fun getAllSurveys(): List<SurveyDomain> {
        return localSurveyDataSource.getAllSurveys().map { item ->
            SurveyDataMapper.mapSurveyEntityToSurveyDomain(item)
        }
    }

    override suspend fun deleteSurveysByIds(surveyIds: List<Long>) {
        localSurveyDataSource.deleteSurveysByIds(surveyIds)
    }

    override suspend fun deleteSurveyQuestionsByIds(surveyIds: List<Long>) {
        localSurveyDataSource.deleteSurveyQuestionsByIds(surveyIds)
    }

    /**
     * Stores the answer rows, then splits the mapped images by their isDeleted flag. Kept images
     * are inserted in one batch, which may be an empty list. Flagged images are removed one at a
     * time, so a single call can add answers and drop earlier photos together.
     */
    override suspend fun insertResponses(
        responses: List<SurveyResponseDomain>,
    ) {
        localSurveyDataSource.insertResponses(
            SurveyDataMapper.mapSurveyResponseDomainsToSurveyResponseEntities(
                responses,
            ),
        )

        val imageEntities = SurveyDataMapper.mapSurveyResponseDomainsToSurveyResponseImageEntities(
            responses,
        )

        imageEntities.filter {
            !it.isDeleted
        }.also {
            localSurveyDataSource.insertSurveyImage(it)
        }

        imageEntities.filter {
            it.isDeleted
        }.also {
            it.forEach { item -> localSurveyDataSource.deleteResponseImage(item) }
        }
    }

    override suspend fun getSurveyByDate(
        date: String,
        channelId: Long?,
        categoryId: Long?,
        visitId: Long,
        customerCode: String
    ): Flow<Resource<List<SurveyWithQuestionDomain>>> = flow {
        // When no customer matches the code, the pair is null and the filter below receives
        // customer id 0.
        val customerPair =
            localCustomerDataSource.getCustomerByCustomerCodesNonFlow(customerCode)
        val customerId = customerPair?.customer?.customerId ?: 0L
        // Each list the local flow emits for this date is handed to emitSurveyByDate with the
        // channel, category, customer and visit, so the result can emit repeatedly while the local
        // flow stays open.
        localSurveyDataSource.getSurvey(date).collect { list ->
            emitSurveyByDate(list, channelId, categoryId, customerId, customerPair, this@SurveyRepository, visitId)
        }
    }.catch {
        // Any exception in the lookup, collection or emission ends up here and is logged; the
        // collector then gets the fixed failure Error.
        Timber.e(it)
        emit(Resource.Error("Gagal mengambil survey"))
    }.flowOn(Dispatchers.IO)

    /**
     * Resolves which surveys belong to the visit. It takes the distinct survey ids from the visit
     * history, for example [4, 4, 9] becomes [4, 9]. When the history is empty, it falls back to
     * the distinct non-null survey ids of the responses stored for the visit. If both are empty,
     * an empty id list is queried.
     */
    override suspend fun getSurveyByVisitId(visitId: Long): Flow<Resource<List<SurveyWithQuestionDomain>>> = flow {

        val visitSurveyHistoryIds = localSurveyDataSource.getVisitSurveyHistoriesByVisitId(visitId)
            .map {
                it.surveyId
            }.toSet().toList()

        val newHistoryList = visitSurveyHistoryIds.ifEmpty {
            localSurveyDataSource.getSurveyResponseByVisitId(visitId).firstOrNull()?.mapNotNull {
                it.surveyId
            }?.toSet()?.toList() ?: listOf()
        }

        localSurveyDataSource.getSurveyWithQuestionAndOptionBySurveyIds(newHistoryList)
            .collect { list -> emitSurveyByVisitId(list, this@SurveyRepository, visitId) }
    }.catch {
        Timber.e(it)
        emit(Resource.Error("Gagal mengambil survey"))
    }.flowOn(Dispatchers.IO)

    /**
     * Sorts the survey's questions by questionId, assigning the sorted list back onto the passed
     * object, and checks them in that order. It stops at the first required question with no
     * responses, or the first single-answer question whose first response's first option is no
     * longer stored locally. It returns true only when no check failed and at least one response
     * was gathered. For example, required question 1 with two answers plus unanswered optional
     * question 2 gives true, while a survey whose questions are all optional and unanswered gives
     * false.
     */
    internal suspend fun isSurveyCompleted(
        visitId: Long,
        survey: SurveyWithQuestionDomain,
    ): Boolean {
        val result = ArrayList<SurveyResponseEntity>()
        var isValid = true
        survey.surveyQuestionsWithOptions =
            survey.surveyQuestionsWithOptions.sortedBy { it.surveyQuestionDomain.questionId }

        var i = 0
        val len = survey.surveyQuestionsWithOptions.size

        // The counter advances before the responses are added, and a failing question breaks out
        // before its responses reach the result list.
        while (i in 0 until len) {
            val item = survey.surveyQuestionsWithOptions[i].surveyQuestionDomain

            val surveyResponses =
                localSurveyDataSource.getResponsesByVisitIdAndQuestionId(
                    visitId,
                    item.questionId
                ).firstOrNull() ?: emptyList()

            // A required question must be answered
            if (item.required && surveyResponses.isEmpty()) {
                isValid = false
                break
            }
            // A single answer must still point to an existing option
            if (item.type == "SINGLE_ANSWER" && surveyResponses.isNotEmpty() &&
                localSurveyDataSource.getSurveyOptionById(surveyResponses[0].options[0].id) == null
            ) {
                isValid = false
                break
            }
            i++
            result.addAll(surveyResponses)
        }
        return result.isNotEmpty() && isValid
    }

    /**
     * An exception from the local flow is caught by the inner catch, which emits an Error carrying
     * the exception's message, or a generic text when it has none; the flow then ends. Failures
     * raised while mapping or emitting are caught by the outer catch, which emits the fixed
     * message instead. A new Success is emitted for every list the local flow produces.
     */
    override suspend fun getResponsesByVisitIdAndQuestionId(
        visitId: Long,
        questionId: Long
    ): Flow<Resource<List<SurveyResponseDomain>>> = flow {
        localSurveyDataSource.getResponsesByVisitIdAndQuestionId(
            visitId,
            questionId
        ).catch { e ->
            emit(
                Resource.Error(
                    e.localizedMessage ?: "Something went wrong",
                ),
            )
        }.collect { result ->
            val results =
                SurveyDataMapper.mapSurveyResponseEntitiesToSurveyResponseDomains(
                    result,
                )
            emit(Resource.Success(results))
        }
    }.catch {
        Timber.e(it)
        emit(Resource.Error("Gagal mengambil response survey"))
    }.flowOn(Dispatchers.IO)

    /**
     * Behaves like the single-question read for a set of questions, but it has no outer catch and
     * no flowOn, so it runs in the collector's context.
     */
    override suspend fun getResponsesByVisitIdAndQuestionIds(
        visitId: Long,
        questionIds: List<Long>
    ): Flow<Resource<List<SurveyResponseDomain>>> = flow {
        localSurveyDataSource.getSurveyResponseByVisitIdAndQuestionIds(
            visitId,
            questionIds
        ).catch { e ->
            emit(
                Resource.Error(
                    e.localizedMessage ?: "Something went wrong",
                ),
            )
        }.collect { result ->
            val results =
                SurveyDataMapper.mapSurveyResponseEntitiesToSurveyResponseDomains(
                    result,
                )
            emit(Resource.Success(results))
        }
    }

    /**
     * Returns true when none of the given questions is required. Otherwise a single stored
     * response to any of the survey's questions is enough, even one to an optional question,
     * because the lookup spans all question ids.
     */
    private suspend fun isSurveyValid(
        surveyQuestionEntities: List<SurveyQuestionEntity>,
        visitId: Long
    ): Boolean {
        if (surveyQuestionEntities.none { it.required }) {
            return true
        }

        val questionIds = surveyQuestionEntities.map { it.questionId }

        // A local flow that completes without emitting gives null, which counts as no responses.
        val result = localSurveyDataSource.getSurveyResponseByVisitIdAndQuestionIds(visitId, questionIds).firstOrNull().isNullOrEmpty()

        return !result
    }

    /**
     * Deletes the answer rows first, then loads each question's images for the visit, sets
     * isDeleted on each image and hands it to deleteResponseImage one by one.
     */
    override suspend fun deleteResponseByVisitIdAndQuestionIds(
        visitId: Long,
        questionIds: List<Long>,
    ) {
        localSurveyDataSource.deleteResponseByVisitIdAndQuestionIds(
            visitId,
            questionIds,
        )

        questionIds.forEach { questionId ->
            localSurveyDataSource.getResponseImagesByVisitIdAndQuestionId(
                visitId,
                questionId,
            ).firstOrNull()?.also {
                it.forEach { image ->
                    image.isDeleted = true
                    localSurveyDataSource.deleteResponseImage(image)
                }
            }
        }
    }

    /**
     * Rebuilds the links between visits and surveys. It first clears every visit survey history
     * row, then downloads each distinct non-null survey id referenced by the visits' responses and
     * saves whatever arrives, ignoring the returned status. Finally it records which visit used
     * which survey.
     */
    override suspend fun getSurveyWithQuestionByIdAndVisitId(
        token: String,
        visits: List<Visit>
    ) {
        localSurveyDataSource.deleteVisitSurveyHistories()
        //DETAIL SURVEY
        visits.map { visit ->
            visit.surveyResponses.mapNotNull { it.surveyId }
        }.flatten().toSet().toList().forEach { surveyId ->
            val surveyQuestionResponse =
                remoteSurveyDataSource.getSurveyQuestionWithOptions(token, surveyId).firstOrNull() ?: return@forEach
            saveResult(surveyQuestionResponse)
        }

        // RELATION SURVEY WITH VISIT
        visits.forEach { visit ->
            visit.surveyResponses.forEach { response ->
                val surveyId = response.surveyId ?: return@forEach
                // One history row is inserted per response, so a visit with two responses to the
                // same survey gets two rows; getSurveyByVisitId removes such duplicates with
                // toSet.
                localSurveyDataSource.insertVisitSurveyHistory(
                    listOf(
                        VisitSurveyHistoryEntity(
                            visitId = visit.visitId,
                            surveyId = surveyId
                        )
                    )
                )
            }
        }
    }

    /**
     * Emits Loading, then one outcome built from the first remote emission. Response rows are
     * grouped by question id, and each group becomes one domain item through its first row. Each
     * item then gets otherOptions: the locally stored options for that question that were not
     * picked, all marked unselected. For example, rows (q5, opt1), (q5, opt2) and (q8, opt3) give
     * two items, and q5's otherOptions are its local options except 1 and 2.
     */
    override suspend fun getLatestSurveyResponse(
        token: String,
        visitId: Long,
        surveyId: Long
    ): Flow<Resource<List<SurveyResponseDomain>>> = flow {
        emit(Resource.Loading())
        val response = remoteSurveyDataSource.getLatestSurveyResponse(token,visitId,surveyId).firstOrNull()
        when(response) {
            is ApiResponse.Success -> {
                val groupedByQuestion: HashMap<Long, ArrayList<LatestSurveyResponseApiResponse>> = hashMapOf()
                response.data.forEach { item ->
                    groupedByQuestion.getOrPut(item.question.id) { arrayListOf() }.add(item)
                }
                val questionDomains: ArrayList<SurveyResponseDomain> = arrayListOf()
                // The order of the emitted list follows HashMap iteration over the question ids,
                // not the order of the server rows.
                groupedByQuestion.forEach { res ->
                    val responses = res.value
                    // getOrPut creates a group only when it adds a row to it, so every group has a
                    // first row.
                    val firstResponse = res.value.firstOrNull() ?: return@forEach
                    questionDomains.add(SurveyDataMapper.mapLatestSurveyResponseToSurveyDomain(responses,firstResponse, visitId,surveyId))
                }
                questionDomains.forEach { item ->
                    val questionId = item.questionId
                    val options = item.options
                    val optionIds = options.map { it.id }
                    val otherOption = localSurveyDataSource.getSurveyOptionsByQuestionIdExcludeSome(
                        questionId = questionId,
                        excludeOptionIds = optionIds
                    )
                    item.otherOptions = otherOption.map {
                        SurveyResponseOptionDomain(it.optionId, it.title, false)
                    }
                }
                emit(Resource.Success(questionDomains.toList()))
            }
            is ApiResponse.Empty -> {
                emit(Resource.Success(listOf()))
            }
            is ApiResponse.Error -> {
                emit(Resource.Error(response.errorMessage))
            }
            is ApiResponse.NeedUpdate -> {
                emit(Resource.NeedUpdate(response.errorMessage))
            }
            is ApiResponse.NoInternet -> {
                emit(Resource.NoInternet(response.errorMessage))
            }
            is ApiResponse.CallplanDeleted -> {
                emit(Resource.Error(response.errorMessage))
            }
            // The remote flow completed without emitting, so a fixed unknown-error message is
            // sent.
            null -> emit(Resource.Error("Error tidak diketahui"))
        }
    }

    override suspend fun deleteSurveyResponseByVisitIdAndSurveyId(visitId: Long, surveyId: Long) {
        localSurveyDataSource.deleteSurveyResponseByVisitIdAndSurveyId(visitId,surveyId)
    }

    /**
     * Takes only the first snapshot of the visit's stored responses; a local flow that emits
     * nothing yields an empty list.
     */
    override suspend fun getSurveyResponseByVisitId(visitId: Long): List<SurveyResponseDomain> {
        val surveyResponses =
            localSurveyDataSource.getSurveyResponseByVisitId(visitId).firstOrNull()
        return surveyResponses?.let {
            SurveyDataMapper.mapSurveyResponseEntitiesToSurveyResponseDomains(it)
        } ?: emptyList()
    }

    override suspend fun getSurveyByIds(
        surveyIds: List<Long>
    ): List<SurveyDomain> =
        localSurveyDataSource.getSurveyByIds(
            surveyIds
        ).map {
            SurveyDataMapper.mapSurveyEntityToSurveyDomain(it)
        }

    override suspend fun getSurveyCompletedByVisitId(visitId: Long): List<SurveyCompletedDomain> {
        return localSurveyDataSource.getSurveyCompletedByVisitId(visitId).map {
            SurveyCompletedDataMapper.mapEntityToDomain(it)
        }
    }

    override suspend fun getCountSurveyNotCompletedByVisitId(visitId: Long): Int {
        return localSurveyDataSource.getCountSurveyNotCompletedByVisitId(visitId)
    }

    /**
     * Builds completion rows for one visit. It loads the date's surveys with their questions and
     * filters them through SurveyUtils by the customer's channel, category, id and mapped entity;
     * a null customer passes null filters and id 0. It then inserts one row per remaining survey,
     * with isComplete taken from isSurveyValid over that survey's questions.
     */
    override suspend fun generateSurveyCompletedByVisitId(
        visitId: Long,
        customer: Customer?,
        date: String,
    ) {
        val customerEntity = customer?.let { DataMapper.mapCustomerDomainToCustomerEntity(it) }
        val surveyWithQuestions = localSurveyDataSource.getSurveyWithQuestions(date)
        val filteredSurvey = SurveyUtils.getFilteredSurvey(
            surveysWithQuestion = surveyWithQuestions,
            channelId = customer?.channelId,
            categoryId = customer?.categoryId,
            customerId = customer?.customerId ?: 0L,
            customer = customerEntity
        )
        filteredSurvey.forEach { (item, questions) ->
            val isCompleted = isSurveyValid(questions, visitId)
            localSurveyDataSource.insertSurveyCompleted(
                SurveyCompletedEntity(
                    visitId = visitId,
                    surveyId = item.surveyId,
                    isComplete = isCompleted
                )
            )
        }
    }

    /**
     * The domain item is mapped back to an entity, and the local store is asked to update its row.
     */
    override suspend fun updateSurveyCompleted(item: SurveyCompletedDomain) {
        localSurveyDataSource.updateSurveyCompleted(
            SurveyCompletedDataMapper.mapDomainToEntity(
                item
            )
        )
    }

    override suspend fun deleteSurveyCompletedByVisitIdAndSurveyId(
        visitId: Long,
        surveyId: Long,
    ) {
        localSurveyDataSource.deleteSurveyCompletedByVisitIdAndSurveyId(visitId, surveyId)
    }

}
