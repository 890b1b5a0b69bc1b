/*
 * Shows one single-choice survey question, with an optional search filter over its options and a
 * next/done button. After the view is inflated, getResponse leads to onGetResponse or
 * onGetResponseAlreadyExecuted. Either path ends in setView, which builds the list and labels, and
 * in setButtonListener. The click listener, the text watcher and the response handler share the
 * selectedAnswer and keyword state with the adapter. A background loop keeps enabling or dimming
 * the next button for required questions.
 */
package com.torritia.parangphapros.ui.survey.surveyType

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.databinding.FragmentSurveyRadioBinding
import com.torritia.parangphapros.domain.model.survey.SurveyQuestionOptionDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain
import com.torritia.parangphapros.ui.survey.BaseSurveyFragment
import com.torritia.parangphapros.ui.survey.SurveyActivity
import com.torritia.parangphapros.ui.survey.surveyType.adapter.OnSurveyAnswerClickListener
import com.torritia.parangphapros.ui.survey.surveyType.adapter.SurveyAnswerAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SurveyRadioFragment : Hilt_SurveyRadioFragment() {

    /**
     * Set in onCreateView and read only through safe calls, so code that runs without a view does
     * nothing.
     */
    private var binding: FragmentSurveyRadioBinding? = null

    private var answerAdapter: SurveyAnswerAdapter? = null
    /**
     * Holds the one option currently marked selected, so a new click can unmark it and keep the
     * choice single.
     */
    private var selectedAnswer: SurveyQuestionOptionDomain? = null
    /**
     * Trimmed, lowercased search text passed to the adapter with the options; empty means no
     * filter.
     */
    private var keyword: String = ""

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Each edit recomputes the keyword and redraws the list, so "  Ya " filters as "ya".
        override fun afterTextChanged(s: Editable?) {
            keyword = s.toString().trim().lowercase()
            setDataToAdapter()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSurveyRadioBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity is cast before the response is requested; the back button later goes
        // through surveyActivity.
        if (activity != null) {
            surveyActivity = activity as SurveyActivity
            getResponse()
        }
    }

    /**
     * A successful, non-empty response overrides local state. Every option is unmarked, the first
     * response's optionTitle becomes the answer text, and each option whose optionId matches one
     * of its option ids is marked. If several match, selectedAnswer ends as the last match.
     */
    override suspend fun onGetResponse(resource: Resource<List<SurveyResponseDomain>>) {
            if (resource is Resource.Success && !resource.data.isNullOrEmpty()) {
                surveyItem?.surveyQuestionOptions?.forEach {
                    it.isSelected = false
                }
                surveyItem?.surveyAnswerText =
                        resource.data[0].optionTitle
                for (option in resource.data[0].options) {
                    surveyItem?.surveyQuestionOptions?.filter { it.optionId == option.id }
                            .let { selected ->
                                if (!selected.isNullOrEmpty()) {
                                    selected[0].isSelected = true
                                    selectedAnswer = selected[0]
                                }
                            }
                }
            } else {
                // On failure or an empty response, whatever option was already marked stays the
                // selection.
                surveyItem?.surveyQuestionOptions?.find { it.isSelected }?.let {
                    selectedAnswer = it
                }
            }

        // setView and setButtonListener touch views, so they run on the main thread.
        withContext(Dispatchers.Main){
            setView()
            setButtonListener()
        }
    }

    /**
     * Skips reloading the saved answer and only rebuilds the view and the button state.
     */
    override fun onGetResponseAlreadyExecuted() {
        setView()
        setButtonListener()
    }

    private fun setView() {
        // The adapter and its listener are created once, so later setView calls reuse them.
        if (answerAdapter == null) {
            answerAdapter = SurveyAnswerAdapter(requireContext(), true)
            answerAdapter?.setOnClickListener(object : OnSurveyAnswerClickListener {
                override fun onClick(answer: SurveyQuestionOptionDomain) {
                    // Unmarking the previous choice before marking the new one keeps at most one
                    // option selected: clicking B after A leaves only B marked.
                    if (selectedAnswer!= null) {
                        selectedAnswer?.isSelected = false
                    }
                    answer.isSelected = true
                    selectedAnswer = answer
                    setDataToAdapter()
                }
            })
        }

        binding?.apply {
            setProgress()
            tvTitle.text = StringBuilder("Isi Survey")
            // The question number is 1-based; currentProgress 0 shows "1. <title>".
            val position = viewModel.currentProgress + 1

            if (surveyItem?.surveyQuestionDomain?.required == true) {
                tvQuestion.text = setMandatoryQuestion(
                    "${position}. ${
                        surveyItem?.surveyQuestionDomain?.title.orEmpty()
                    }",
                    ContextCompat.getColor(requireContext(), R.color.red_snackbar)
                )
            } else {
                tvQuestion.text =
                    StringBuilder("${position}. ${surveyItem?.surveyQuestionDomain?.title.orEmpty()}")
            }

            rvAnswer.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                adapter = answerAdapter
            }
            // The watcher is added here and removed in clearSearch before the field is emptied.
            edSearch.addTextChangedListener(textWatcher)
            surveyItem?.let { surveyItem ->
                tlSearch.visibility = if (surveyItem.surveyQuestionOptions.size < 6) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            // Draws the options with whatever keyword is current.
            setDataToAdapter()

            // On the last question the button reads as finishing the survey instead of moving
            // on.
            val drawable: Drawable? = if (viewModel.currentProgress ==
                    viewModel.surveyItemSize - 1
            ) {
                tvButton.text = context?.getString(R.string.survey_done)
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_survey_done)
            } else {
                tvButton.text = context?.getString(R.string.next)
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_survey_next)
            }
            ivButton.setImageDrawable(drawable)
            btnNext.setOnClickListener {
                // Clearing first means the next question starts unfiltered. Because clearSearch
                // removes the watcher before setText(""), the clear does not trigger a redraw.
                clearSearch()
                onNextQuestion()
            }
            ivBack.setOnClickListener {
                surveyActivity?.onBackPressed()
            }
        }
    }

    private fun setDataToAdapter() {
        surveyItem?.let { surveyItem ->
            answerAdapter?.setListAnswer(surveyItem.surveyQuestionOptions, keyword)
        }
    }

    private fun clearSearch(){
        binding?.apply {
            edSearch.removeTextChangedListener(textWatcher)
            edSearch.setText("")
            keyword = ""
        }
    }

    private fun setProgress() {
        // Percentage of questions reached, counting the current one: question 2 of 8 gives 2 / 8 *
        // 100 = 25.
        val progress =
            ((viewModel.currentProgress + 1).toDouble() / viewModel.surveyItemSize.toDouble() * 100).toInt()
        binding?.progressBar?.progress = progress
    }

    // Keeps the next button enabled only while a required question has a selected answer.
    private fun setButtonListener() {
        // Runs on the IO dispatcher until the view lifecycle scope is cancelled, rechecking the
        // selection on every pass. Only required questions change the button. Other questions
        // leave it as it is.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            while (isActive){
                if (surveyItem?.surveyQuestionDomain?.required == true) {
                    val selectedAnswer =
                        surveyItem?.surveyQuestionOptions?.filter { it.isSelected }
                    if (selectedAnswer.isNullOrEmpty()) {
                        withContext(Dispatchers.Main){
                            binding?.apply {
                                // A dimmed button at 0.7 alpha that ignores clicks signals that an
                                // answer is still needed.
                                btnNext.isClickable = false
                                btnNext.alpha = 0.7f
                                tvButton.alpha = 0.7f
                                ivButton.alpha = 0.7f
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main){
                            binding?.apply {
                                // Full alpha and clickable once at least one option is marked.
                                btnNext.isClickable = true
                                btnNext.alpha = 1f
                                tvButton.alpha = 1f
                                ivButton.alpha = 1f
                            }
                        }
                    }
                }
            }
        }
    }
}
