/*
 * Implements SurveyUseCase over an injected ISurveyRepository. Most calls pass straight through,
 * so remote fetches, local queries and writes keep the repository's Flow and Resource shapes. Only
 * the two completion checks compute a value here. The survey reset issues two repository deletes
 * in a fixed order.
 */
package com.torritia.parangphapros.domain.usecase.survey

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.survey.SurveyCompletedDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain
import com.torritia.parangphapros.domain.model.survey.SurveyWithQuestionDomain
import com.torritia.parangphapros.domain.repository.ISurveyRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state of its own: every method reaches the repository, so results follow whatever that
 * repository emits or stores.
 */
class SurveyInteractor @Inject constructor(
    private val surveyRepository: ISurveyRepository
) : SurveyUseCase {

    override suspend fun getRemoteSurvey(token: String, date: String): Flow<Resource<String>> {
        return surveyRepository.getSurveyFromRemote(token, date)
    }

    override suspend fun getRemoteSurveyByIds(
        token: String, ids: List<Long>
    ): Flow<Resource<String>> {
        return surveyRepository.getSurveyRemoteByIds(token, ids)
    }

    override suspend fun insertResponses(responses: List<SurveyResponseDomain>) {
        surveyRepository.insertResponses(responses)
    }

    override suspend fun getSurveyByDate(
        date: String,
        channelId: Long?,
        categoryId: Long?,
        visitId: Long,
        customerCode: String
    ): Flow<Resource<List<SurveyWithQuestionDomain>>> {
        return surveyRepository.getSurveyByDate(date, channelId, categoryId, visitId, customerCode)
    }

    override suspend fun getSurveyByVisitId(
        visitId: Long
    ): Flow<Resource<List<SurveyWithQuestionDomain>>> {
        return surveyRepository.getSurveyByVisitId(visitId)
    }

    override suspend fun getResponsesByVisitIdAndQuestionId(
        visitId: Long,
        questionId: Long
    ): Flow<Resource<List<SurveyResponseDomain>>> {
        return surveyRepository.getResponsesByVisitIdAndQuestionId(visitId, questionId)
    }

    override suspend fun getResponsesByVisitIdAndQuestionIds(
        visitId: Long,
        questionIds: List<Long>
    ): Flow<Resource<List<SurveyResponseDomain>>> {
        return surveyRepository.getResponsesByVisitIdAndQuestionIds(visitId, questionIds)
    }

    /**
     * Passes only when every completed record for the visit has isComplete set. Because all() on
     * an empty list returns true, a visit with no records counts as valid. For example, flags
     * [true, false] give false and [] gives true.
     */
    override suspend fun isSurveysValid(visitId: Long): Boolean {
        val listOfSurveyCompleted = surveyRepository.getSurveyCompletedByVisitId(visitId)
        return listOfSurveyCompleted.all { it.isComplete }
    }

    override suspend fun deleteResponseByVisitIdAndQuestionIds(
        visitId: Long,
        questionIds: List<Long>
    ) {
        surveyRepository.deleteResponseByVisitIdAndQuestionIds(visitId, questionIds)
    }

    override suspend fun getLatestSurveyResponse(
        token: String,
        visitId: Long,
        surveyId: Long
    ): Flow<Resource<List<SurveyResponseDomain>>> {
        return surveyRepository.getLatestSurveyResponse(
            token = token,
            visitId = visitId,
            surveyId = surveyId
        )
    }

    /**
     * Reads the repository's count of unfinished surveys instead of loading records: a count of 3
     * gives false and 0 gives true. Unlike isSurveysValid, it never inspects individual isComplete
     * flags.
     */
    override suspend fun isSurveyCompletedByVisitId(visitId: Long): Boolean {
        val countSurvey = surveyRepository.getCountSurveyNotCompletedByVisitId(visitId)
        return countSurvey.toInt() == 0
    }

    override suspend fun generateSurveyCompletedByVisitId(
        visitId: Long,
        customer: Customer?,
        date: String
    ) {
        surveyRepository.generateSurveyCompletedByVisitId(visitId, customer, date)
    }

    override suspend fun updateSurveyCompleted(item: SurveyCompletedDomain) {
        surveyRepository.updateSurveyCompleted(item)
    }

    /**
     * Removes the visit's answers for the survey first and its completed record second, so both
     * lose that survey. The second delete runs only if the first returns without throwing.
     */
    override suspend fun deleteSurveyResponseByVisitIdAndSurveyId(
        visitId: Long,
        surveyId: Long
    ) {
        surveyRepository.deleteSurveyResponseByVisitIdAndSurveyId(visitId, surveyId)
        surveyRepository.deleteSurveyCompletedByVisitIdAndSurveyId(visitId, surveyId)
    }
}
