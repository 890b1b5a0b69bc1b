/*
 * Shows one free-text survey question, pre-filled from a stored response, and writes each edit
 * back into the survey item. After the view is created it stores the hosting SurveyActivity and
 * requests the response. The response handler, or its already-executed counterpart, then builds
 * the view and starts the button watcher, in that order. setView fills in the progress bar, the
 * numbered question, the answer box and the next or done button, while setButtonListener keeps
 * polling the answer.
 */
package com.torritia.parangphapros.ui.survey.surveyType

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.databinding.FragmentSurveyInputTextBinding
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain
import com.torritia.parangphapros.ui.survey.BaseSurveyFragment
import com.torritia.parangphapros.ui.survey.SurveyActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SurveyInputTextFragment : Hilt_SurveyInputTextFragment() {
    /**
     * Set in onCreateView and always read through safe calls, so any access before inflation does
     * nothing.
     */
    private var binding: FragmentSurveyInputTextBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSurveyInputTextBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast comes before getResponse so the back button has an activity to call; with no
        // activity neither runs and the view stays empty.
        if (activity != null) {
            surveyActivity = activity as SurveyActivity
            getResponse()
        }
    }

    /**
     * Only the first response is used: its optionTitle becomes the answer text, and each of its
     * option ids marks the first matching question option as selected. On failure or empty data
     * this is skipped, and the view is built from the item as it already stands.
     */
    override suspend fun onGetResponse(resource: Resource<List<SurveyResponseDomain>>) {
        if (resource is Resource.Success) {
            if (!resource.data.isNullOrEmpty()) {
                surveyItem?.surveyAnswerText = resource.data[0].optionTitle
                for (i in resource.data[0].options) {
                    surveyItem?.surveyQuestionOptions?.filter { answerOption ->
                        answerOption.optionId == i.id
                    }?.let { answerOption ->
                        if (answerOption.isNotEmpty()) {
                            answerOption[0].isSelected = true
                        }
                    }
                }
            }
        }

        // Switches to the main thread because both calls touch views.
        withContext(Dispatchers.Main) {
            setView()
            setButtonListener()
        }
    }

    override fun onGetResponseAlreadyExecuted() {
        setView()
        setButtonListener()
    }

    private fun setView() {
        binding?.run {
            setProgress()
            tvTitle.text = StringBuilder("Isi Survey")
            // currentProgress is zero-based, so the first question is shown as 1.
            val number = viewModel.currentProgress + 1
            if (surveyItem?.surveyQuestionDomain?.required == true) {
                tvQuestion.text = setMandatoryQuestion(
                    "$number. ${surveyItem?.surveyQuestionDomain?.title ?: ""}",
                    ContextCompat.getColor(requireContext(), R.color.red_snackbar)
                )
            } else {
                tvQuestion.text = StringBuilder("$number. ${surveyItem?.surveyQuestionDomain?.title ?: ""}")
            }

            // The stored answer is set before the watcher is attached, so pre-filling does not go
            // through it.
            edAnswer.setText(surveyItem?.surveyAnswerText)
            edAnswer.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Copies each edit into the survey item so the answer is kept after leaving this
                // question.
                override fun afterTextChanged(s: Editable?) {
                    surveyItem?.surveyAnswerText = s.toString()
                }

            })

            // The done label and icon replace next when currentProgress reaches the last question.
            if (viewModel.currentProgress == viewModel.surveyItemSize - 1) {
                // With surveyItemSize 5, index 4 gets the done label and indices 0 to 3 get next.
                tvButton.text = context?.getString(R.string.survey_done)
                ivButton.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_survey_done
                    )
                )
            } else {
                tvButton.text = context?.getString(R.string.next)
                ivButton.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_survey_next
                    )
                )
            }

            btnNext.setOnClickListener {
                onNextQuestion()
            }

            ivBack.setOnClickListener {
                surveyActivity?.onBackPressed()
            }
        }
    }

    private fun setProgress() {
        // Converting to Double avoids integer division: at index 2 of 5 this gives 3 / 5 * 100 =
        // 60, where Int math would give 0.
        val progress =
            ((viewModel.currentProgress + 1).toDouble() / viewModel.surveyItemSize.toDouble()) * 100
        binding?.progressBar?.progress = progress.toInt()
    }

    // Keeps the next button enabled only while a required question has a non-blank answer
    private fun setButtonListener() {
        // Runs on IO and hops to Main for each view change; the loop ends when the view lifecycle
        // scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            while (isActive) {
                surveyItem?.let {
                    // Non-required questions leave the button in whatever state it already has.
                    if (it.surveyQuestionDomain.required == true) {
                        if (!binding?.edAnswer?.text?.toString().isNullOrBlank()) {
                            withContext(Dispatchers.Main) {
                                binding?.btnNext?.isClickable = true
                                binding?.btnNext?.alpha = 1f
                                binding?.tvButton?.alpha = 1f
                                binding?.ivButton?.alpha = 1f
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                binding?.btnNext?.isClickable = false
                                // Dims the button to 70% while it is not clickable.
                                binding?.btnNext?.alpha = .7f
                                binding?.tvButton?.alpha = .7f
                                binding?.ivButton?.alpha = .7f
                            }
                        }
                    }
                }
            }
        }
    }
}
