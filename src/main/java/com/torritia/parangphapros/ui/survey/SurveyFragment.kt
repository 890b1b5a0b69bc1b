/*
 * Shows the surveys for the current visit and lets the user pick one to fill in or view. When the
 * view is created, the adapter is built once. Surveys are then loaded by visit id in read mode, or
 * otherwise by today's date and the customer's channel and category, by collecting a flow on the
 * IO dispatcher. Each successful result replaces listSurvey on the main thread, is pushed to the
 * adapter and toggles the empty layout. Picking a survey stores its questions, sorted by sequence,
 * and the survey itself in viewModel before routing onward.
 */
package com.torritia.parangphapros.ui.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.databinding.FragmentSurveyBinding
import com.torritia.parangphapros.domain.model.survey.SurveyWithQuestionDomain
import com.torritia.parangphapros.extension.toString
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class SurveyFragment : Hilt_SurveyFragment() {

    /**
     * Every access goes through ?., so a callback that arrives after the view is gone skips its
     * view updates instead of crashing.
     */
    private var binding: FragmentSurveyBinding? = null
    /**
     * Holds the current load; each load cancels the previous job first, so a reload stops the
     * earlier collector from writing into listSurvey.
     */
    private var surveyJob: Job? = null

    private var surveyAdapter : SurveyAdapter? = null

    /**
     * Written only inside Main-dispatcher blocks, and replaced as a whole on every successful
     * result.
     */
    private val listSurvey = ArrayList<SurveyWithQuestionDomain>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSurveyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // The cast throws ClassCastException if the fragment is hosted by any other activity.
            surveyActivity = it as SurveyActivity
            surveyActivity?.isBackBlocked = false
            initView()

            // touch the view model before loading
            viewModel
            // Clearing the adapter first keeps surveys from an earlier load off screen while the
            // new load runs with the progress bar visible.
            surveyActivity?.lifecycleScope?.launchWhenCreated {
                binding?.progressBar?.visibility = View.VISIBLE
                surveyAdapter?.setSurveys(emptyList())
                if (viewModel.isReadMode) {
                    getSurveyByVisitId()
                } else {
                    getSurveyByDate()
                }
            }
        }

    }

    private fun initView() {
        binding?.let {
            it.tvTitle.text = StringBuilder("Pilih Survey")

            // Built only once per fragment instance and reused if the view is recreated, so
            // isReadMode keeps the value it had at creation.
            if (surveyAdapter == null) {
                surveyAdapter = SurveyAdapter().apply {
                    setOnClickListener(object : OnSurveyClickListener {
                        override fun onClick(survey: SurveyWithQuestionDomain) {
                            // Ascending by sequence: questions with sequences 3, 1, 2 are stored
                            // and navigated in the order 1, 2, 3.
                            val sortedQuestion = survey.surveyQuestionsWithOptions.sortedBy { sortedBy -> sortedBy.surveyQuestionDomain.sequence }

                            viewModel.setListSurveyQuestionWithOptions(sortedQuestion)
                            viewModel.surveyDomain = survey.surveyDomain

                            if (viewModel.isReadMode) {
                                surveyActivity?.toSurveyReadOnlyFragment()
                            } else {
                                // The question at the view model's current progress opens first;
                                // onStart resets that progress, so on a fresh start this is the
                                // lowest-sequence question. An empty question list opens
                                // nothing.
                                sortedQuestion.getOrNull(viewModel.currentProgress)?.let { question ->
                                    navigateToSurvey(question.surveyQuestionDomain)
                                }

                            }
                        }
                    })
                    isReadMode = viewModel.isReadMode
                }
            }

            it.rvSurvey.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = surveyAdapter
            }

            it.ivBack.setOnClickListener {
                surveyActivity?.onBackPressed()
            }
        }


    }

    private fun getSurveyByVisitId() {
        surveyJob?.cancel()
        // Tied to the view lifecycle, so the collector stops when the view is destroyed. With
        // collectLatest, a new emission cancels a setSurvey still in progress. A missing visitId
        // becomes 0.
        surveyJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getSurveyByVisitId(surveyActivity?.viewModel?.visitId ?: 0).collectLatest {
                setSurvey(it)
            }
        }
        surveyJob?.start()
    }

    private fun getSurveyByDate() {
        surveyJob?.cancel()
        // Today's date in the device time zone, formatted like 2024-05-31 by the pattern below.
        val dateString =
            DateUtils.getCurrentDateTime()
                .withZoneSameInstant(ZoneId.systemDefault())
                .toString("yyyy-MM-dd")
        surveyJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Here collect handles every emission in full and in order. A missing customer code is
            // sent as "", while channelId and categoryId may be null.
            viewModel.getSurveyByDate(
                date = dateString,
                channelId = viewModel.customer?.channelId,
                categoryId = viewModel.customer?.categoryId,
                visitId = surveyActivity?.viewModel?.visitId ?: 0,
                customerCode = surveyActivity?.viewModel?.customer?.customerCode ?: ""
            ).collect {
                setSurvey(it)
            }
        }
        surveyJob?.start()
    }

    /**
     * The progress bar is hidden for every resource type, but only Success changes the list; null
     * data counts as an empty list and shows the empty layout.
     */
    private suspend fun setSurvey(resource: Resource<List<SurveyWithQuestionDomain>>) {
        withContext(Dispatchers.Main) {
            binding?.progressBar?.visibility = View.GONE
        }

        when(resource) {
            is Resource.Success -> {
                withContext(Dispatchers.Main) {
                    listSurvey.clear()
                    listSurvey.addAll(resource.data ?: emptyList())
                    setView()
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Runs each time the fragment becomes visible again, including a return from the question
     * screens, so the next survey opened starts from a clean progress state.
     */
    override fun onStart() {
        super.onStart()

        viewModel.resetCurrentProgress()
        viewModel.clearPreviousQuestions()
    }

    private fun setView() {
        binding?.let {
            surveyAdapter?.setSurveys(listSurvey)
            if (listSurvey.isEmpty()) {
                showEmptyLayout()
            } else {
                it.layoutEmpty?.root?.visibility = View.GONE
            }
        }
    }

    private fun showEmptyLayout() {
        binding?.let {
            it.layoutEmpty?.let {
                it.root.visibility = View.VISIBLE
                it.tvTitle.text = context?.getText(R.string.survey_empty_title)
                it.tvSubtitle.text = context?.getText(R.string.stock_outlet_empty_subtitle)
                // The subtitle keeps its layout space but is not shown.
                it.tvSubtitle.visibility = View.INVISIBLE
            }

        }
    }

}
