/*
 * Holds the state of one survey being filled in during a visit and turns the answers into response
 * records. Questions are stored by their sequence number, currentProgress is the sequence being
 * shown, and a stack of earlier positions lets the user step back. Jumping ahead with
 * updateCurrentProgress(index) flags the skipped questions' answers as deleted, and
 * returnToPreviousProgress clears those flags again. getSurveyResponse builds the records from the
 * current answers, insertResponse stores them, and updateSurveyCompleted marks the survey done for
 * visitId. Loading surveys and responses is passed straight through to SurveyUseCase.
 */
package com.torritia.parangphapros.ui.survey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.survey.SurveyCompletedDomain
import com.torritia.parangphapros.domain.model.survey.SurveyDomain
import com.torritia.parangphapros.domain.model.survey.SurveyQuestionWithOptionDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseOptionDomain
import com.torritia.parangphapros.domain.model.survey.SurveyWithQuestionDomain
import com.torritia.parangphapros.domain.usecase.survey.SurveyUseCase
import java.util.ArrayDeque
import java.util.Deque
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class SurveyViewModel
@Inject
constructor(private val surveyUseCase: SurveyUseCase) : ViewModel() {

    var currentProgress: Int = 0
        private set
    var isReadMode: Boolean = false
    var customer: Customer? = null
    var visitId: Long = 0L
    var token: String = ""
    // Keyed by question sequence rather than list position, so two items with the same sequence
    // leave only the later one.
    private val listSurveyQuestionWithOptions = hashMapOf<Int, SurveyQuestionWithOptionDomain>()
    // Positions pushed before every move and popped in last-in, first-out order when going back.
    private val previousQuestions: Deque<Int> = ArrayDeque()
    var surveyDomain: SurveyDomain? = null
    private val _takeImageState: MutableLiveData<String?> = MutableLiveData()
    val takeImageState: LiveData<String?> = _takeImageState

    init {
        // Null means no image state has been set yet.
        _takeImageState.value = null
    }

    suspend fun getSurveyByDate(
        date: String, channelId: Long?, categoryId: Long?, visitId: Long, customerCode: String
    ): Flow<Resource<List<SurveyWithQuestionDomain>>> {
        return surveyUseCase.getSurveyByDate(date, channelId, categoryId, visitId, customerCode)
    }

    suspend fun getSurveyByVisitId(visitId: Long): Flow<Resource<List<SurveyWithQuestionDomain>>> {
        return surveyUseCase.getSurveyByVisitId(visitId)
    }

    fun setListSurveyQuestionWithOptions(items: List<SurveyQuestionWithOptionDomain>) {
        listSurveyQuestionWithOptions.clear()
        items.forEach {
            // A later item with an equal sequence overwrites the earlier one, so surveyItemSize
            // can be smaller than items.size.
            listSurveyQuestionWithOptions[it.surveyQuestionDomain.sequence] = it
        }
    }

    fun getSurveyItems() = listSurveyQuestionWithOptions

    // The index is a sequence number, and the result is null if no question has it.
    fun getSurveyItem(index: Int) = listSurveyQuestionWithOptions[index]

    val surveyItemSize: Int get() = listSurveyQuestionWithOptions.size

    fun resetCurrentProgress() {
        currentProgress = 0
    }

    fun clearPreviousQuestions() {
        previousQuestions.clear()
    }

    fun updateCurrentProgress(index: Int? = null) {
        // The current position is pushed even on a plain step forward, so going back always
        // returns to the exact position left.
        previousQuestions.push(currentProgress)
        index?.let {
            // Must run before currentProgress changes because the range starts from the old value;
            // moving from 2 to 5 flags sequences 3 and 4.
            setQuestionAnswerBetweenToBeDeleted(it)
            currentProgress = it
        } ?: run {
            currentProgress++
        }
    }

    fun removeAnswerOnForceEndSurvey() {
        // Uses the question count as the destination; with 5 questions and currentProgress 2,
        // sequences 3 and 4 are flagged.
        val last = listSurveyQuestionWithOptions.size
        setQuestionAnswerBetweenToBeDeleted(last)
    }

    private fun setQuestionAnswerBetweenToBeDeleted(destIndex: Int) {
        (currentProgress + 1 until destIndex).forEach countLoop@{
            listSurveyQuestionWithOptions[it]?.surveyQuestionDomain?.isAnswerDeleted = true
        }
    }

    fun returnToPreviousProgress() {
        // Peeks first so the flags can be cleared before popping; an empty stack leaves everything
        // unchanged.
        previousQuestions.peek()?.let {
            // Going back from 5 to 2 clears the flags on sequences 4 and 3, undoing the jump.
            setQuestionAnswerBetweenToNotBeDeleted(it)
            currentProgress = previousQuestions.pop()
        }
    }

    private fun setQuestionAnswerBetweenToNotBeDeleted(prevProgress: Int) {
        (currentProgress - 1 downTo prevProgress + 1).forEach countLoop@{
            listSurveyQuestionWithOptions[it]?.surveyQuestionDomain?.isAnswerDeleted = false
        }

    }

    // Falls back to 0 when no survey has been set.
    fun getSurveyId(): Long = surveyDomain?.surveyId ?: 0L

    fun resetImageState() {
        _takeImageState.value = null
    }

    fun setImageState(state: String) {
        _takeImageState.value = state
    }

    fun getSurveyResponse(): List<SurveyResponseDomain> {
        return listSurveyQuestionWithOptions.values.map {
            // Text questions keep the trimmed text, image questions also carry their images, and
            // every other type becomes a list of selected options.
            when (it.surveyQuestionDomain.type) {
                "OPEN_ENDED_TEXT" -> {
                    SurveyResponseDomain(
                        0,
                        it.surveyQuestionDomain.questionId,
                        it.surveyQuestionDomain.title,
                        listOf(),
                        it.surveyAnswerText.trim(),
                        visitId,
                        0,
                        listOf(),
                        it.surveyQuestionDomain.surveyId,
                    )
                }

                "IMAGE" -> {
                    SurveyResponseDomain(
                        0,
                        it.surveyQuestionDomain.questionId,
                        it.surveyQuestionDomain.title,
                        listOf(),
                        it.surveyAnswerText.trim(),
                        visitId,
                        it.surveyImages.filter { s -> !s.isDeleted }.size,
                        it.surveyImages,
                        it.surveyQuestionDomain.surveyId,
                    )
                }

                else -> {
                    SurveyResponseDomain(
                        0,
                        it.surveyQuestionDomain.questionId,
                        it.surveyQuestionDomain.title,
                        it.surveyQuestionOptions.filter { q -> q.isSelected }
                            .map { q -> SurveyResponseOptionDomain(q.optionId, q.title, true) },
                        "",
                        visitId,
                        0,
                        listOf(),
                        it.surveyQuestionDomain.surveyId,
                        )
                }
            }.apply {
                //check question has to be deleted from answer
                this.isAnswerDeleted = it.surveyQuestionDomain.isAnswerDeleted
            }
        }.toList()
    }

    suspend fun insertResponse(responses: List<SurveyResponseDomain>) {
        // Storing runs on the IO dispatcher, so callers can await it from the main thread.
        withContext(Dispatchers.IO) {
            surveyUseCase.insertResponses(responses)
        }
    }

    suspend fun getResponsesByVisitIdAndQuestionId(
        visitId: Long, questionId: Long
    ): Flow<Resource<List<SurveyResponseDomain>>> {
        return surveyUseCase.getResponsesByVisitIdAndQuestionId(
            visitId, questionId
        )
    }

    suspend fun getResponsesByVisitIdAndQuestionIds(
        visitId: Long, questionIds: List<Long>
    ): Flow<Resource<List<SurveyResponseDomain>>> {
        return surveyUseCase.getResponsesByVisitIdAndQuestionIds(
            visitId, questionIds
        )
    }

    suspend fun getSurveyResponsesFromRemote(
        token: String, visitId: Long, surveyId: Long
    ): Flow<Resource<List<SurveyResponseDomain>>> {
        return surveyUseCase.getLatestSurveyResponse(token, visitId, surveyId)
    }

    suspend fun updateSurveyCompleted() {
        withContext(Dispatchers.IO) {
            surveyUseCase.updateSurveyCompleted(
                SurveyCompletedDomain(
                    visitId, getSurveyId(),true
                )
            )
        }
    }
}
