/*
 * Shared base for the survey question screens. It reads the current question from the
 * activity-scoped SurveyViewModel and streams any stored responses for it, on the IO dispatcher,
 * into the onGetResponse hook. It then moves to the next question screen by question type, or to
 * the save screen when the survey ends. The ViewModel's currentProgress is the shared cursor, and
 * onNextQuestion advances it before looking up the next item.
 */
package com.torritia.parangphapros.ui.survey

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.survey.SurveyQuestionDomain
import com.torritia.parangphapros.domain.model.survey.SurveyQuestionWithOptionDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain
import com.torritia.parangphapros.ui.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseSurveyFragment : BaseFragment() {
    val viewModel: SurveyViewModel by activityViewModels()
    protected var surveyItem: SurveyQuestionWithOptionDomain? = null
    protected var surveyActivity: SurveyActivity? = null
    /**
     * Guards getResponse so the lookup and collection start once per fragment instance; later
     * calls go to onGetResponseAlreadyExecuted instead.
     */
    var isGetResponseExecuted = false

    open fun getResponse() {
        if (!isGetResponseExecuted) {
            isGetResponseExecuted = true
            val item = viewModel.getSurveyItem(viewModel.currentProgress)
            surveyItem = item
            if (item != null) {
                // Collection runs on the IO dispatcher and is tied to the view lifecycle, so it is
                // cancelled when the view is destroyed, and onGetResponse overrides run off the
                // main thread.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    viewModel.getResponsesByVisitIdAndQuestionId(
                        viewModel.visitId,
                        surveyItem?.surveyQuestionDomain?.questionId ?: 0
                    ).collect {
                        onGetResponse(it)
                    }
                }
            } else surveyActivity?.restartActivity()
        } else {
            onGetResponseAlreadyExecuted()
        }
    }

    open suspend fun onGetResponse(it: Resource<List<SurveyResponseDomain>>) {}

    open fun onGetResponseAlreadyExecuted() {}

    protected fun navigateToSurvey(question: SurveyQuestionDomain) {
        // Type strings not in this list fall through without navigating.
        when (question.type) {
            "OPEN_ENDED_TEXT" -> {
                surveyActivity?.toTextSurveyFragment()
            }
            "SINGLE_ANSWER" -> {
                surveyActivity?.toRadioSurveyFragment()
            }
            "IMAGE" -> {
                surveyActivity?.toImageSurveyFragment()
            }
            "MULTIPLE_ANSWER" -> {
                surveyActivity?.toCheckboxSurveyFragment()
            }
        }
    }

    // Appends an asterisk to the question and colors it with targetColor
    protected fun setMandatoryQuestion(questionText: String, targetColor: Int): SpannableStringBuilder {
        val nextQuestionText = "$questionText *"
        val str = SpannableStringBuilder(nextQuestionText)
        str.setSpan(
            ForegroundColorSpan(targetColor), nextQuestionText.indexOf("*"),
            nextQuestionText.indexOf("*") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return str
    }

    protected fun onNextQuestion(conditionIndex: Int? = null) {
        // Advances only while another question exists and conditionIndex is not -1. For example,
        // with 5 items and currentProgress 3 it advances, while at 4 it ends; an index of -1 ends
        // the survey early.
        if (viewModel.currentProgress + 1 < viewModel.surveyItemSize && (conditionIndex == null || conditionIndex != -1)) {
            viewModel.updateCurrentProgress(conditionIndex)
            val nextItem = viewModel.getSurveyItem(viewModel.currentProgress)!!
            navigateToSurvey(nextItem.surveyQuestionDomain)
        } else {
            viewModel.removeAnswerOnForceEndSurvey()
            surveyActivity?.toSaveSurveyFragment()
        }
    }
}
