/*
 * Gathers the local survey operations behind one injected object that delegates to a single DAO.
 * The data falls into layers: surveys, their questions and options, responses and response images
 * for each visit, visit survey history, and completion flags for each visit. Responses and
 * completion rows take a visit id together with a survey or question id, so callers scope their
 * reads and writes to one visit. Each method issues exactly one DAO call, so clearing several
 * layers takes one call per layer from the caller.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.SurveyCompletedEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyQuestionEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyQuestionOptionEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyResponseEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyResponseImageEntity
import com.torritia.parangphapros.data.source.local.entitiy.VisitSurveyHistoryEntity
import com.torritia.parangphapros.data.source.local.room.SurveyDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalSurveyDataSource @Inject constructor(
    private val surveyDao: SurveyDao,
) {

    /**
     * Takes a single survey. Questions and options go in separately through the list inserts
     * below, so saving a survey with its questions and options takes three calls.
     */
    suspend fun insertSurvey(item: SurveyEntity) {
        surveyDao.insert(item)
    }

    fun getActiveSurveys() = surveyDao.getActiveSurveys()

    fun getAllSurveys() = surveyDao.getAllSurveys()

    fun getSurveyByIds(surveyIds: List<Long>) = surveyDao.getSurveyByIds(surveyIds)

    suspend fun insertQuestion(items: List<SurveyQuestionEntity>) {
        surveyDao.insertQuestion(items)
    }

    suspend fun insertOption(items: List<SurveyQuestionOptionEntity>) {
        surveyDao.insertOption(items)
    }

    /**
     * Unlike the other inserts, this is not a suspend function, so it runs on whatever thread
     * calls it. The DAO method it reaches is the plural insertSurveyImages.
     */
    fun insertSurveyImage(items: List<SurveyResponseImageEntity>) {
        surveyDao.insertSurveyImages(items)
    }

    fun deleteAllSurvey() {
        surveyDao.deleteAllSurvey()
    }

    /**
     * Removes survey rows by id only. The question rows for the same surveys go through
     * deleteSurveyQuestionsByIds, which takes the same list of survey ids.
     */
    suspend fun deleteSurveysByIds(surveyIds: List<Long>) {
        surveyDao.deleteSurveysByIds(surveyIds)
    }

    fun deleteAllQuestion() {
        surveyDao.deleteAllQuestion()
    }

    /**
     * Takes survey ids, not question ids, so it can be given the same list as deleteSurveysByIds.
     */
    suspend fun deleteSurveyQuestionsByIds(surveyIds: List<Long>) {
        surveyDao.deleteSurveyQuestionsByIds(surveyIds)
    }

    suspend fun deleteQuestionsBySurveyId(surveyId: Long) {
        surveyDao.deleteQuestionsBySurveyId(surveyId)
    }

    fun deleteAllOption() {
        surveyDao.deleteAllOption()
    }

    fun deleteAllResponse() {
        surveyDao.deleteAllResponse()
    }

    suspend fun deleteSurveyResponseByVisitIdAndSurveyId(visitId: Long, surveyId: Long) {
        surveyDao.deleteSurveyResponseByVisitIdAndSurveyId(visitId, surveyId)
    }

    fun deleteAllResponseImages() {
        surveyDao.deleteAllSurveyResponseImage()
    }

    /**
     * Passes both the visit id and the question ids, so the delete is narrowed by visit as well as
     * by question.
     */
    fun deleteResponseByVisitIdAndQuestionIds(visitId: Long, questionIds: List<Long>) {
        surveyDao.deleteResponseByVisitIdAndQuestionIds(visitId, questionIds)
    }

    /**
     * Takes the whole entity, unlike the id-based deletes around it, so the caller must hold the
     * image row it wants removed.
     */
    fun deleteResponseImage(image: SurveyResponseImageEntity) {
        surveyDao.deleteResponseImage(image)
    }

    suspend fun insertResponses(responses: List<SurveyResponseEntity>) {
        surveyDao.insertResponses(responses)
    }

    /**
     * The date string is passed unchanged, so its format must match what the DAO query compares
     * against. This method calls getSurveyWithQuestionAndOption, while the next method calls
     * getSurveyWithQuestions with the same argument.
     */
    fun getSurvey(date: String) = surveyDao.getSurveyWithQuestionAndOption(date)

    fun getSurveyWithQuestions(date: String) = surveyDao.getSurveyWithQuestions(date)

    fun getSurveyWithQuestionAndOptionBySurveyIds(surveyIds: List<Long>) = surveyDao.getSurveyWithQuestionAndOptionBySurveyIds(surveyIds)

    /**
     * Forwards both ids to the DAO's getSurveyResponseByQuestionId, which receives visitId first
     * even though its name mentions only the question.
     */
    fun getResponsesByVisitIdAndQuestionId(visitId: Long, questionId: Long) =
        surveyDao.getSurveyResponseByQuestionId(visitId, questionId)

    fun getResponseImagesByVisitIdAndQuestionId(visitId: Long, questionId: Long) =
        surveyDao.getSurveyResponseImagesByVisitIdAndQuestionId(visitId, questionId)

    fun getSurveyResponseByVisitIdAndQuestionIds(visitId: Long, questionIds: List<Long>) =
        surveyDao.getSurveyResponseByVisitIdAndQuestionIds(visitId, questionIds)

    fun getSurveyResponseByVisitId(visitId: Long) = surveyDao.getSurveyResponseByVisitId(visitId)

    fun getSurveyResponseImageDeletedByVisitId(visitId: Long) = surveyDao.getSurveyResponseImageDeletedByVisitId(visitId)

    /**
     * Arguments reach the DAO in declared order: sync flag, local id, nullable server id, error
     * message, nullable upload status. errorMsg is non-null, so a caller with no error must still
     * pass a string.
     */
    fun updateSurveyImage(isSynchronized: Boolean, id: Long, serverId: Long?, errorMsg: String, statusUpload: String?) {
        surveyDao.updateSurveyImage(isSynchronized, id, serverId, errorMsg, statusUpload)
    }

    /**
     * Matches on the server id, not on the local id that updateSurveyImage uses.
     */
    fun deleteSurveyImageByServerId(serverId: Long) {
        surveyDao.deleteSurveyImageByServerId(serverId)
    }

    fun getSurveyOptionById(optionId: Long) = surveyDao.getSurveyOptionById(optionId)

    /**
     * Takes a list. The matching delete below has no arguments, so it cannot be narrowed to one
     * visit.
     */
    suspend fun insertVisitSurveyHistory(surveyHistories: List<VisitSurveyHistoryEntity>) {
        surveyDao.insertVisitSurveyHistory(surveyHistories)
    }

    fun getVisitSurveyHistoriesByVisitId(visitId: Long) = surveyDao.getVisitSurveyHistoriesByVisitId(visitId)

    suspend fun deleteVisitSurveyHistories() {
        surveyDao.deleteVisitSurveyHistories()
    }

    /**
     * excludeOptionIds names the options to leave out of the result for that question.
     */
    fun getSurveyOptionsByQuestionIdExcludeSome(questionId: Long, excludeOptionIds: List<Long>) =
        surveyDao.getSurveyOptionsByQuestionIdExcludeSome(questionId, excludeOptionIds)

    fun getSurveyCompletedByVisitId(visitId: Long) = surveyDao.getSurveyCompletedByVisitId(visitId)

    /**
     * Returns the result of the DAO's not-completed query for the visit without transforming it.
     */
    fun getCountSurveyNotCompletedByVisitId(visitId: Long) = surveyDao.getSurveyNotCompletedByVisitId(visitId)

    suspend fun insertSurveyCompleted(item: SurveyCompletedEntity) {
        surveyDao.insertSurveyCompleted(item)
    }

    /**
     * Only isComplete, visitId and surveyId are read from item and passed as separate values, so
     * no other field of the entity reaches the DAO. For example, an item for visit 5 and survey 9
     * with isComplete true sends true, 5 and 9.
     */
    suspend fun updateSurveyCompleted(item: SurveyCompletedEntity) {
        surveyDao.updateSurveyCompleted(item.isComplete, item.visitId, item.surveyId)
    }

    suspend fun deleteAllSurveyCompleted() {
        surveyDao.deleteAllSurveyCompleted()
    }

    /**
     * Takes the same visit and survey pair as deleteSurveyResponseByVisitIdAndSurveyId, so a
     * caller can clear both for one survey on one visit.
     */
    suspend fun deleteSurveyCompletedByVisitIdAndSurveyId(visitId: Long, surveyId: Long) {
        surveyDao.deleteSurveyCompletedByVisitIdAndSurveyId(visitId, surveyId)
    }
}
