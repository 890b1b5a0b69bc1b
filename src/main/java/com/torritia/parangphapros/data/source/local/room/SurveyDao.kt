/*
 * Room DAO for surveys, their questions and options, per-visit answers, completion flags, visit
 * survey histories and answer images. Most members are generated queries, and a few default
 * methods add the write logic. insert(SurveyEntity) reads by id before it inserts or updates.
 * insertResponses decides for each answer whether to update, insert or delete it, and deleted
 * answers pass their images through deleteResponseAnswerImage and deleteResponseImage.
 * insertSurveyImages reuses the local id of a stored image with the same server id. The
 * date-window queries turn the start and end millisecond columns into UTC 'YYYY-MM-DD' strings and
 * compare the date argument with them as text.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torritia.parangphapros.data.source.local.entitiy.SurveyCompletedEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyQuestionEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyQuestionOptionEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyResponseEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyResponseImageEntity
import com.torritia.parangphapros.data.source.local.entitiy.VisitSurveyHistoryEntity
import com.torritia.parangphapros.data.source.local.relation.SurveyWithQuestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

@Dao
interface SurveyDao {

    /**
     * Upsert by survey id: a missing row goes through insertSurvey, while an existing one is
     * overwritten by updateSurvey. The lookup is a plain synchronous query.
     */
    suspend fun insert(survey: SurveyEntity){
        val data = getSurveyById(survey.surveyId)

        if(data==null) insertSurvey(survey)
        else updateSurvey(survey)
    }

    /**
     * Joins each survey to its question rows and groups the result into a map from survey to its
     * questions. Only surveys whose window contains the given date are kept. Both ends are cut to
     * whole UTC days and BETWEEN is inclusive, so a survey matches on every day from its start day
     * to its end day. The argument must be a zero-padded 'YYYY-MM-DD' string, because the
     * comparison is textual.
     */
    @Query("SELECT * FROM ${SurveyEntity.TABLE_NAME} JOIN ${SurveyQuestionEntity.TABLE_NAME} ON ${SurveyEntity.TABLE_NAME}.${SurveyEntity.COL_SURVEY_ID} = ${SurveyQuestionEntity.TABLE_NAME}.surveyId WHERE :date BETWEEN strftime('%Y-%m-%d', ${SurveyEntity.COL_STARD_DATE}/1000,'unixepoch')  and strftime('%Y-%m-%d', ${SurveyEntity.COL_END_DATE}/1000,'unixepoch')  ")
    fun getSurveyWithQuestions(date: String): Map<SurveyEntity, List<SurveyQuestionEntity>>

    /**
     * Same date window as getSurveyWithQuestions, but returned as a Flow, so Room emits the list
     * again when the observed tables change.
     */
    @Query("SELECT * FROM ${SurveyEntity.TABLE_NAME} WHERE :date BETWEEN strftime('%Y-%m-%d', ${SurveyEntity.COL_STARD_DATE}/1000,'unixepoch')   and strftime('%Y-%m-%d', ${SurveyEntity.COL_END_DATE}/1000,'unixepoch')  ")
    fun getSurveyWithQuestionAndOption(date: String): Flow<List<SurveyWithQuestion>>


    /**
     * An empty id list matches no survey and emits an empty list.
     */
    @Query("SELECT * FROM ${SurveyEntity.TABLE_NAME} WHERE ${SurveyEntity.COL_SURVEY_ID} IN (:surveyIds) ")
    fun getSurveyWithQuestionAndOptionBySurveyIds(surveyIds: List<Long>): Flow<List<SurveyWithQuestion>>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSurvey(survey: SurveyEntity)

    /**
     * Returns null when no survey has the id, and insert relies on that to choose between insert
     * and update.
     */
    @Query("SELECT * FROM ${SurveyEntity.TABLE_NAME} WHERE ${SurveyEntity.COL_SURVEY_ID}=:id LIMIT 1")
    fun getSurveyById(id:Long):SurveyEntity?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateSurvey(survey: SurveyEntity)

    /**
     * Clears every survey row at once, whatever its dates.
     */
    @Query("DELETE FROM ${SurveyEntity.TABLE_NAME} ")
    fun deleteAllSurvey()


    @Query("DELETE FROM ${SurveyEntity.TABLE_NAME} WHERE ${SurveyEntity.COL_SURVEY_ID} IN (:surveyIds) ")
    suspend fun deleteSurveysByIds(surveyIds: List<Long>)

    @Query("SELECT * FROM ${SurveyEntity.TABLE_NAME} ")
    fun getAllSurveys(): List<SurveyEntity>

    @Query("SELECT * FROM ${SurveyEntity.TABLE_NAME} WHERE ${SurveyEntity.COL_SURVEY_ID} IN (:surveyIds) ")
    fun getSurveyByIds(surveyIds: List<Long>): List<SurveyEntity>

    /**
     * date('now') is the current UTC date, so the days are cut the same way as in the
     * date-argument queries.
     */
    @Query("SELECT * FROM ${SurveyEntity.TABLE_NAME} WHERE date('now') BETWEEN strftime('%Y-%m-%d', ${SurveyEntity.COL_STARD_DATE}/1000,'unixepoch')   and strftime('%Y-%m-%d', ${SurveyEntity.COL_END_DATE}/1000,'unixepoch')  ")
    fun getActiveSurveys(): List<SurveyEntity>

    /**
     * On a key conflict the stored question is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuestion(questions: List<SurveyQuestionEntity>)


    @Query("DELETE FROM ${SurveyEntity.TABLE_NAME} WHERE ${SurveyEntity.COL_SURVEY_ID} IN (:surveyIds) ")
    suspend fun deleteSurveyQuestionsByIds(surveyIds: List<Long>)

    /**
     * Deletes the questions of one survey; their options go with them through the foreign key.
     */
    @Query("DELETE FROM ${SurveyQuestionEntity.TABLE_NAME} WHERE surveyId = :surveyId")
    suspend fun deleteQuestionsBySurveyId(surveyId: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOption(options: List<SurveyQuestionOptionEntity>)

    /**
     * Options of one question except the listed option ids. SQLite accepts an empty NOT IN list,
     * so an empty exclude list returns every option of the question.
     */
    @Query("SELECT * FROM `${SurveyQuestionOptionEntity.TABLE_NAME}` WHERE `${SurveyQuestionOptionEntity.COL_QUESTION_ID}` =:questionId AND `${SurveyQuestionOptionEntity.COL_OPTION_ID}` NOT IN (:excludeOptionIds)")
    fun getSurveyOptionsByQuestionIdExcludeSome(questionId: Long, excludeOptionIds: List<Long>): List<SurveyQuestionOptionEntity>

    @Query("SELECT * FROM `${SurveyQuestionOptionEntity.TABLE_NAME}` WHERE `${SurveyQuestionOptionEntity.COL_OPTION_ID}` =:optionId LIMIT 1")
    fun getSurveyOptionById(optionId: Long): SurveyQuestionOptionEntity

    /**
     * Used by insertResponses both for new answers and to write back an edited stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(responses:SurveyResponseEntity)

    // Updates an existing answer, or removes it (with its images) when the new answer is empty or deleted
    suspend fun insertResponses(responses: List<SurveyResponseEntity>){
        // Each answer is handled on its own against what is already stored for its visit and
        // question.
        responses.forEach {
            // Finds the answers already stored for this visit and question, and only the first of
            // them is edited below.
            val data = getResponseByVisitIdAndQuestionId(it.visitId, it.questionId)
            if(data.isNotEmpty()){
                // An answer counts as empty when it has no options, a blank title and imageSize <=
                // 0, or when it is flagged as deleted. The stored answer is then removed, and its
                // images are handled by deleteResponseAnswerImage.
                if((it.options.isEmpty() && it.optionTitle.isBlank() && it.imageSize <= 0) || it.isAnswerDeleted){
                    deleteResponseByVisitIdAndQuestionId(it.visitId, it.questionId)
                    deleteResponseAnswerImage(it)
                }else{
                    // Only options and title are copied onto the stored row, which keeps its other
                    // fields before it is written back.
                    data[0].options = it.options
                    data[0].optionTitle = it.optionTitle
                    insert(data[0])
                }
            }else if(!((it.options.isEmpty() && it.optionTitle.isBlank() && it.imageSize <= 0) || it.isAnswerDeleted)){
                insert(it)
            }
        }
    }


    @Query("SELECT * FROM ${SurveyResponseEntity.TABLE_NAME} WHERE ${SurveyResponseEntity.COL_VISIT_ID}=:visitId")
    fun getSurveyResponseByVisitId(visitId: Long): Flow<List<SurveyResponseEntity>>


    @Query("SELECT * FROM ${SurveyResponseEntity.TABLE_NAME} WHERE ${SurveyResponseEntity.COL_VISIT_ID}=:visitId and ${SurveyResponseEntity.COL_QUESTION_ID}=:questionId")
    fun getSurveyResponseByQuestionId(visitId: Long,questionId: Long): Flow<List<SurveyResponseEntity>>

    /**
     * Removes every answer row for the pair, but does not touch images.
     */
    @Query("DELETE FROM ${SurveyResponseEntity.TABLE_NAME} WHERE ${SurveyResponseEntity.COL_QUESTION_ID}=:questionId and ${SurveyResponseEntity.COL_VISIT_ID}=:visitId")
    fun deleteResponseByVisitIdAndQuestionId(visitId: Long,questionId: Long)

    @Query("DELETE FROM ${SurveyResponseEntity.TABLE_NAME} WHERE ${SurveyResponseEntity.COL_QUESTION_ID} IN(:questionIds) and ${SurveyResponseEntity.COL_VISIT_ID}=:visitId")
    fun deleteResponseByVisitIdAndQuestionIds(visitId: Long, questionIds: List<Long>)

    /**
     * With the single visitId bound, the IN acts as an equality test, and an empty questionIds
     * list matches nothing.
     */
    @Query("SELECT * FROM ${SurveyResponseEntity.TABLE_NAME} WHERE ${SurveyResponseEntity.COL_VISIT_ID} IN (:visitId) and ${SurveyResponseEntity.COL_QUESTION_ID} IN(:questionIds)")
    fun getSurveyResponseByVisitIdAndQuestionIds(visitId: Long, questionIds: List<Long>): Flow<List<SurveyResponseEntity>>

    /**
     * Plain list instead of a Flow, so insertResponses can check it right away.
     */
    @Query("SELECT * FROM ${SurveyResponseEntity.TABLE_NAME} WHERE ${SurveyResponseEntity.COL_VISIT_ID} IN (:visitId) and ${SurveyResponseEntity.COL_QUESTION_ID} =:questionId")
    fun getResponseByVisitIdAndQuestionId(visitId: Long, questionId: Long): List<SurveyResponseEntity>

    @Query("DELETE FROM ${SurveyResponseEntity.TABLE_NAME} WHERE ${SurveyResponseEntity.COL_VISIT_ID} IN (:visitId) and ${SurveyResponseEntity.COL_SURVEY_ID} =:surveyId")
    suspend fun deleteSurveyResponseByVisitIdAndSurveyId(visitId: Long, surveyId: Long)

    /**
     * On a key conflict the stored completion row is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSurveyCompleted(item: SurveyCompletedEntity)

    @Query("DELETE FROM ${SurveyCompletedEntity.TABLE_NAME} WHERE ${SurveyCompletedEntity.COL_VISIT_ID} IN (:visitId) and ${SurveyCompletedEntity.COL_SURVEY_ID} = :surveyId")
    suspend fun deleteSurveyCompletedByVisitIdAndSurveyId(visitId: Long, surveyId: Long)


    /**
     * Changes only existing rows for the visit and survey. When no completion row exists, nothing
     * is written.
     */
    @Query("UPDATE ${SurveyCompletedEntity.TABLE_NAME} SET ${SurveyCompletedEntity.COL_IS_COMPLETED}=:isCompleted WHERE ${SurveyCompletedEntity.COL_VISIT_ID} IN (:visitId) and ${SurveyCompletedEntity.COL_SURVEY_ID} = :surveyId ")
    suspend fun updateSurveyCompleted(isCompleted: Boolean, visitId: Long, surveyId: Long)

    @Query("SELECT * FROM ${SurveyCompletedEntity.TABLE_NAME} WHERE ${SurveyCompletedEntity.COL_VISIT_ID}=:visitId")
    fun getSurveyCompletedByVisitId(visitId: Long): List<SurveyCompletedEntity>

    /**
     * Counts mandatory surveys with no row marked completed for this visit. For example, with
     * three mandatory surveys, one marked completed and another stored with isCompleted 0, the
     * count is 2. No date window is applied.
     */
    @Query("SELECT count(*) FROM ${SurveyEntity.TABLE_NAME} WHERE ${SurveyEntity.COL_SURVEY_ID} NOT IN (SELECT ${SurveyCompletedEntity.COL_SURVEY_ID} FROM ${SurveyCompletedEntity.TABLE_NAME} WHERE ${SurveyCompletedEntity.COL_VISIT_ID}=:visitId and ${SurveyCompletedEntity.COL_IS_COMPLETED}=1) and ${SurveyEntity.COL_IS_MANDATORY}=1 ")
    fun getSurveyNotCompletedByVisitId(visitId: Long): Int


    /**
     * These delete-all queries each clear one table and don't touch the others.
     */
    @Query("DELETE FROM ${SurveyResponseEntity.TABLE_NAME}")
    fun deleteAllResponse()

    @Query("DELETE FROM ${SurveyQuestionOptionEntity.TABLE_NAME}")
    fun deleteAllOption()

    @Query("DELETE FROM ${SurveyQuestionEntity.TABLE_NAME}")
    fun deleteAllQuestion()

    @Query("DELETE FROM ${SurveyCompletedEntity.TABLE_NAME}")
    suspend fun deleteAllSurveyCompleted()

    @Query("DELETE FROM ${VisitSurveyHistoryEntity.TABLE_NAME}")
    suspend fun deleteVisitSurveyHistories()

    /**
     * On a key conflict each stored history row is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVisitSurveyHistory(surveyHistories: List<VisitSurveyHistoryEntity>)

    @Query("SELECT * FROM ${VisitSurveyHistoryEntity.TABLE_NAME}  WHERE ${VisitSurveyHistoryEntity.COL_VISIT_ID}=:visitId")
    fun getVisitSurveyHistoriesByVisitId(visitId: Long): List<VisitSurveyHistoryEntity>


    /**
     * For an image with a server id, a stored row with the same server id passes its imageId to
     * the incoming image, so the REPLACE insert overwrites that row. For example, an image
     * arriving with serverId 7 takes the imageId of the stored row with serverId 7, and no second
     * row is added. Images without a server id, or with no match, are inserted as given.
     */
    fun insertSurveyImages(images: List<SurveyResponseImageEntity>){
        images.forEach {
            if(it.serverId!=null){
                val data =it.serverId?.let{ serverId -> getSurveyImagesByServerId(serverId) }?: emptyList()
                if(data.isNotEmpty()) it.imageId = data[0].imageId
            }

            insertSurveyImage(it)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSurveyImage(image: SurveyResponseImageEntity)

    @Query("SELECT * FROM ${SurveyResponseImageEntity.TABLE_NAME} WHERE ${SurveyResponseImageEntity.COL_SERVER_ID}=:serverId ")
    fun getSurveyImagesByServerId(serverId: Long): List<SurveyResponseImageEntity>

    @Query("DELETE FROM ${SurveyResponseImageEntity.TABLE_NAME}")
    fun deleteAllSurveyResponseImage()

    /**
     * Emits the images of one visit and question, again whenever Room sees the table change.
     */
    @Query("select * from ${SurveyResponseImageEntity.TABLE_NAME} where ${SurveyResponseImageEntity.COL_VISIT_ID}=:visitId and ${SurveyQuestionEntity.COL_QUESTION_ID}=:questionId")
    fun getSurveyResponseImageByVisitId(visitId: Long,questionId:Long): Flow<List<SurveyResponseImageEntity>>

    /**
     * Emits only the images of the visit that are flagged deleted.
     */
    @Query("select * from ${SurveyResponseImageEntity.TABLE_NAME} where ${SurveyResponseImageEntity.COL_VISIT_ID}=:visitId and ${SurveyResponseImageEntity.COL_IS_DELETED}=1")
    fun getSurveyResponseImageDeletedByVisitId(visitId: Long,): Flow<List<SurveyResponseImageEntity>>

    /**
     * Each column is set from its argument. Defaulted arguments bind NULL, so a call with only
     * isSynchronized and id also clears the server id, the error and the upload status.
     */
    @Query("UPDATE ${SurveyResponseImageEntity.TABLE_NAME} SET ${SurveyResponseImageEntity.COL_IS_SYNCHRONIZED}=:isSynchronized,${SurveyResponseImageEntity.COL_SERVER_ID}=:serverId,${SurveyResponseImageEntity.COL_ERROR}=:errorMsg ,${SurveyResponseImageEntity.COL_STATUS_UPLOAD}=:statusUpload WHERE ${SurveyResponseImageEntity.COL_IMAGE_ID}=:id")
    fun updateSurveyImage(isSynchronized: Boolean, id: Long, serverId: Long?=null, errorMsg: String?=null, statusUpload: String?=null)

    @Query("select * from ${SurveyResponseImageEntity.TABLE_NAME} where ${SurveyResponseImageEntity.COL_VISIT_ID}=:visitId and ${SurveyQuestionEntity.COL_QUESTION_ID}=:questionId")
    fun getSurveyResponseImagesByVisitIdAndQuestionId(visitId: Long,questionId:Long): Flow<List<SurveyResponseImageEntity>>

    /**
     * Takes the first emission of the image Flow as a snapshot of the current images. If the Flow
     * emits nothing, nothing is deleted.
     */
    suspend fun deleteResponseAnswerImage(response: SurveyResponseEntity){
        val images = getSurveyResponseImagesByVisitIdAndQuestionId(response.visitId,response.questionId).firstOrNull()?: emptyList()
        if(images.isNotEmpty()){
            images.forEach {
                // The flag is set before the hand-off, so a synchronized image is written back
                // already marked deleted.
                it.isDeleted = true
                deleteResponseImage(it)
            }
        }
    }

    // Synchronized images are kept with their deleted flag; unsynchronized ones are removed
    fun deleteResponseImage(image:SurveyResponseImageEntity){
        // The REPLACE insert writes the deleted flag onto the stored row, which
        // getSurveyResponseImageDeletedByVisitId then returns.
        if(image.isSynchronize){
            insertSurveyImage(image)
        }else deleteSurveyImage(image)
    }

    /**
     * Removes by server id instead of the local key used by deleteSurveyImage.
     */
    @Query("DELETE FROM ${SurveyResponseImageEntity.TABLE_NAME} where ${SurveyResponseImageEntity.COL_SERVER_ID}=:serverId")
    fun deleteSurveyImageByServerId(serverId:Long)

    @Delete
    fun deleteSurveyImage(image:SurveyResponseImageEntity)

}
