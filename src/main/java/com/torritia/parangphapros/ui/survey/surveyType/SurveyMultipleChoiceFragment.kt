/*
 * Shows one multiple-choice survey question, lets the user tick options in a list that a search
 * box can filter, and keeps the next button disabled on required questions until an option is
 * chosen. Once the view exists the fragment asks for the stored response, and then onGetResponse
 * or onGetResponseAlreadyExecuted builds the view and starts the button watcher. Selection state
 * lives on the option objects of surveyItem. The adapter click handler and the button watcher both
 * read it, and keyword carries the current filter into each adapter refresh.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.databinding.FragmentSurveyMultipleChoiceBinding
import com.torritia.parangphapros.domain.model.survey.SurveyQuestionOptionDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain
import com.torritia.parangphapros.ui.survey.SurveyActivity
import com.torritia.parangphapros.ui.survey.surveyType.adapter.OnSurveyAnswerClickListener
import com.torritia.parangphapros.ui.survey.surveyType.adapter.SurveyAnswerAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SurveyMultipleChoiceFragment : Hilt_SurveyMultipleChoiceFragment() {

    /**
     * Nullable so that callbacks running after the view is gone can skip UI work through
     * binding?.let.
     */
    var binding: FragmentSurveyMultipleChoiceBinding? = null

    /**
     * Filter text after trimming and lowercasing, so "  Ya " becomes "ya". It is passed with the
     * options on every adapter refresh.
     */
    private var keyword: String = ""
    /**
     * Built once by setView and reused whenever setView runs again, so the click listener is set
     * only once.
     */
    private var answerAdapter: SurveyAnswerAdapter? = null
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Each edit refreshes the list straight away with the new keyword.
        override fun afterTextChanged(s: Editable?) {
            keyword = s.toString().trim().lowercase()
            setDataToAdapter()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSurveyMultipleChoiceBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The response is only requested once an activity is attached, and the cast below throws
        // if the host is not SurveyActivity.
        if (activity != null) {
            surveyActivity = activity as SurveyActivity

            getResponse()
        }
    }

    /**
     * Only the first response is used. Every option's flag is cleared, that response's optionTitle
     * goes into surveyAnswerText, and each option whose optionId matches an id in its options is
     * marked. For example, options 1, 2 and 3 with response ids 2 and 3 leave 2 and 3 selected.
     * Errors and empty lists leave the selections as they were.
     */
    override suspend fun onGetResponse(resource: Resource<List<SurveyResponseDomain>>) {
        when (resource) {
            is Resource.Success -> {
                val options = resource.data
                if (!options.isNullOrEmpty()) {
                    surveyItem?.surveyQuestionOptions?.forEach { it.isSelected = false }
                    surveyItem?.surveyAnswerText = options[0].optionTitle
                    options[0].options.forEach { opt ->
                        surveyItem?.surveyQuestionOptions?.filter { it.optionId == opt.id }?.let { item ->
                            if (item.isNotEmpty()) {
                                item[0].isSelected = true
                            }
                        }
                    }
                }
            }
            else -> {}
        }

        // View work is moved to the main thread because this suspend function may resume on
        // another dispatcher.
        withContext(Dispatchers.Main) {
            setView()
            setButtonListener()
        }
    }

    /**
     * Runs the same setup directly, with no dispatcher switch, so it must be called on the main
     * thread.
     */
    override fun onGetResponseAlreadyExecuted() {
        setView()
        setButtonListener()
    }

    private fun setView() {
        if (answerAdapter == null) {
            answerAdapter = SurveyAnswerAdapter(requireContext(), false).apply {
                setOnClickListener(object : OnSurveyAnswerClickListener {
                    override fun onClick(answer: SurveyQuestionOptionDomain) {
                        // Toggling changes the shared option object that the button watcher polls.
                        answer.isSelected = !answer.isSelected
                        setDataToAdapter()
                    }
                })
            }
        }

        binding?.let { binding ->

            setProgress()

            binding.tvTitle.text = "Isi Survey"

            // currentProgress counts from zero, so the first question is numbered 1.
            val sequence = viewModel.currentProgress + 1

            if (surveyItem?.surveyQuestionDomain?.required == true) {
                binding.tvQuestion.text = setMandatoryQuestion(
                    "$sequence. ${surveyItem?.surveyQuestionDomain?.title ?: ""}",
                    ContextCompat.getColor(requireContext(), R.color.red_snackbar)
                )
            } else {
                binding.tvQuestion.text =
                    "$sequence. ${surveyItem?.surveyQuestionDomain?.title ?: ""}"
            }

            binding.rvAnswer.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                adapter = answerAdapter
            }

            binding.edSearch.addTextChangedListener(textWatcher)

            // Search field is only shown for longer option lists
            surveyItem?.let {
                // Fewer than six options hides the field: five options hide it and six show it.
                binding.tlSearch.visibility =
                    if (it.surveyQuestionOptions.size < 6) View.GONE else View.VISIBLE
            }

            setDataToAdapter()

            // On the last question, the button shows the done label and icon instead of next.
            if (viewModel.currentProgress == viewModel.surveyItemSize - 1) {
                // With surveyItemSize 10, the done label appears when currentProgress is 9.
                binding.tvButton.text = context?.getString(R.string.survey_done)
                binding.ivButton.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_survey_done
                    )
                )
            } else {
                binding.tvButton.text = context?.getString(R.string.next)
                binding.ivButton.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_survey_next
                    )
                )
            }

            binding.btnNext.setOnClickListener {
                // The filter is cleared before moving on so the next question starts unfiltered.
                clearSearch()
                onNextQuestion()
            }

            binding.ivBack.setOnClickListener {
                surveyActivity?.onBackPressed()
            }

        }
    }

    private fun setDataToAdapter() {
        surveyItem?.let { surveyItem ->
            answerAdapter?.setListAnswer(surveyItem.surveyQuestionOptions, keyword)
        }
    }

    private fun clearSearch() {
        binding?.let { binding ->
            binding.edSearch.removeTextChangedListener(textWatcher)
            // The watcher is detached first so this reset does not fire afterTextChanged. keyword
            // is reset here directly instead, and the watcher comes back when setView adds it
            // again.
            binding.edSearch.setText("")
            keyword = ""
        }
    }

    private fun setProgress() {
        // Converted to Double so the division keeps its fraction. Question 3 of 8 (currentProgress
        // 2) gives 0.375, which shows as 37 after truncation.
        val currentProgress = (((viewModel.currentProgress + 1).toDouble() / viewModel.surveyItemSize) * 100).toInt()
        binding?.progressBar?.progress = currentProgress
    }

    private fun setButtonListener() {
        // Keeps the next button enabled only while a required question has a selected option
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Keeps looping until viewLifecycleOwner's scope is cancelled along with the view.
            // isActive is the only exit.
            while (isActive) {

                if (surveyItem?.surveyQuestionDomain?.required == true) {
                    // options is null when surveyItem or its option list is null, and
                    // isNullOrEmpty treats that the same as no selection.
                    surveyItem?.surveyQuestionOptions?.filter { it.isSelected }.let { options ->

                        if (options.isNullOrEmpty()) {
                            withContext(Dispatchers.Main) {
                                binding?.let {
                                    // The button is unclickable and dimmed to 0.7 while nothing is
                                    // selected.
                                    it.btnNext.isClickable = false
                                    it.btnNext.alpha = 0.7f
                                    it.tvButton.alpha = 0.7f
                                    it.ivButton.alpha = 0.7f
                                }
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                binding?.let {
                                    // Full opacity returns once at least one option is selected.
                                    // Optional questions never change the button state here.
                                    it.btnNext.isClickable = true
                                    it.btnNext.alpha = 1f
                                    it.tvButton.alpha = 1f
                                    it.ivButton.alpha = 1f
                                }
                            }
                        }
                    }
                }

            }
        }

    }
}
