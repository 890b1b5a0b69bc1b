/*
 * Shows a visit's survey answers without letting them be edited. When the view is created, the
 * question ids of the view model's survey items are used to read stored responses for the visit.
 * If that result is missing, not a success, or empty, the screen falls back to a remote fetch that
 * uses a token from the datastore. Responses are keyed by question id and drawn as one inflated
 * row per answered question, with separate displays for text, choice and image questions. Loading
 * runs on IO and every view change switches to the main dispatcher.
 */
package com.torritia.parangphapros.ui.survey.surveyType

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.databinding.FragmentSurveyReadOnlyBinding
import com.torritia.parangphapros.databinding.ItemSurveyReadBinding
import com.torritia.parangphapros.domain.model.survey.SurveyQuestionWithOptionDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseOptionDomain
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.extension.showErrorSnackBar
import com.torritia.parangphapros.ui.survey.SurveyActivity
import com.torritia.parangphapros.ui.survey.surveyType.adapter.SurveyImageAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull

@AndroidEntryPoint
class SurveyReadOnlyFragment : Hilt_SurveyReadOnlyFragment() {
    /**
     * Set in onCreateView and only reached through safe calls, so updates that arrive after the
     * view is gone do nothing.
     */
    private var binding: FragmentSurveyReadOnlyBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSurveyReadOnlyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no host activity, no loading starts; the cast below throws if the host is not a
        // SurveyActivity.
        if (activity == null) return

        surveyActivity = (activity as SurveyActivity)
        initView()
        getResponses(viewModel.getSurveyItems().values.map { it.surveyQuestionDomain.questionId })
    }

    /**
     * Initialize View for fragment components
     */
    private fun initView() {
        binding?.ivBack?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun getResponses(questionIds: List<Long>) {
        // Runs in the view lifecycle scope, so the load is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Nothing is loaded when the local flow emits no value at all
            val result =
                viewModel.getResponsesByVisitIdAndQuestionIds(viewModel.visitId, questionIds)
                    .firstOrNull() ?: return@launch
            // Loading, error and any other non-success resource count as having no stored
            // responses.
            val responses = when (result) {
                is Resource.Success -> result.data
                else -> null
            }

            if (responses.isNullOrEmpty()) {
                getResponsesFromRemote()
            } else {
                handleSurveyResponse(responses)
            }
        }
    }

    /**
     * Get Response from remote data source
     */
    private suspend fun getResponsesFromRemote() = withContext(Dispatchers.IO) {
        // Falls back to an empty string when the context, the stored preferences or the token key
        // is absent.
        val token = context?.applicationContext?.datastore?.data?.firstOrNull()
            ?.get(DataStoreUtils.TOKEN).orEmpty()

        // Bound to the fragment's own lifecycle, so the remote flow is collected again each time
        // the fragment reaches STARTED, and this call suspends until the fragment is destroyed.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.getSurveyResponsesFromRemote(
                token, viewModel.visitId, viewModel.getSurveyId()
            ).collect { resource ->
                withContext(Dispatchers.Main) {
                    when (resource) {
                        is Resource.Success -> {
                            binding?.apply {
                                progressBar.visibility = View.GONE
                            }
                            // A success with null data renders as an empty list, which leads to
                            // the empty layout.
                            handleSurveyResponse(resource.data ?: emptyList())
                        }

                        is Resource.Loading -> {
                            binding?.progressBar?.visibility = View.VISIBLE
                        }

                        else -> {
                            binding?.let {
                                // The indefinite snackbar stays until it is dismissed, and the
                                // progress bar is hidden so it does not spin forever.
                                showErrorSnackBar(
                                    this@SurveyReadOnlyFragment, it.root,
                                    "Tidak ada koneksi internet",
                                    Snackbar.LENGTH_INDEFINITE
                                )
                                it.progressBar.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * If two responses share a question id, the later one replaces the earlier, so only the last
     * answer per question is shown.
     */
    private suspend fun handleSurveyResponse(responses: List<SurveyResponseDomain>) {
        val responseMap = HashMap<Long, SurveyResponseDomain>()
        responses.forEach {
            responseMap[it.questionId] = it
        }
        withContext(Dispatchers.Main) {
            // Questions come from the view model's current items, not from the ids used for the
            // query.
            setContentView(ArrayList(viewModel.getSurveyItems().values), responseMap)

        }
    }


    private fun setContentView(
        surveyItems: ArrayList<SurveyQuestionWithOptionDomain>,
        responseMap: Map<Long, SurveyResponseDomain>
    ) {
        // Clearing first stops rows from doubling when the remote flow is collected again.
        binding?.llSurveyItems?.removeAllViews()
        surveyItems.forEach { item ->
            val response = responseMap[item.surveyQuestionDomain.questionId] ?: return@forEach

            val itemBinding =
                ItemSurveyReadBinding.inflate(layoutInflater, binding?.llSurveyItems, false)
            itemBinding.apply {
                // Sequence is zero-based, so sequence 0 is shown as "1.".
                tvQuestionNumber.text =
                    StringBuilder("${item.surveyQuestionDomain.sequence + 1}.")
                tvQuestion.text = item.surveyQuestionDomain.title

                // A type not listed here leaves the answer view with its layout default.
                when (item.surveyQuestionDomain.type) {
                    "OPEN_ENDED_TEXT" -> {
                        tvAnswers.text = response.optionTitle
                    }

                    "SINGLE_ANSWER", "MULTIPLE_ANSWER" -> {
                        val answer = SpannableStringBuilder()
                        // Every option is listed, selected ones in blue and bold and the rest in
                        // gray, so the reader sees the choice among all offered options.
                        response.readOnlyResponseOptions.forEach { option ->
                            generateSpanText(
                                answer,
                                if (option.isSelected)
                                    R.color.primary_blue
                                else
                                    R.color.text_gray,
                                option
                            )
                        }
                        tvAnswers.text = answer
                    }

                    "IMAGE" -> {
                        tvAnswers.visibility = View.GONE
                        rvImage.visibility = View.VISIBLE
                        setSurveyImageView(response, this)
                    }
                }

            }

            binding?.llSurveyItems?.addView(itemBinding.root)
        }
        // The empty layout depends only on the map. If responses exist but none match a question,
        // no rows are drawn and the empty layout stays hidden.
        if (responseMap.isEmpty()) showEmptyLayout() else binding?.layoutEmpty?.root?.visibility = View.GONE
    }

    /**
     * Method to set text span with color for Option Title text view
     * Each option is separated by a new line
     *
     * @param answer Spannable builder variable for option title
     * @param color color resource id
     * @param option option whose title is appended, bold when selected
     *
     */
    private fun generateSpanText(
        answer: SpannableStringBuilder,
        color: Int,
        option: SurveyResponseOptionDomain
    ) {
        // A separator is added only after non-blank text. For example, "Ya" selected then "Tidak"
        // gives "Ya\nTidak", with blue bold on 0–2 and gray on 3–8. A blank first title means the
        // next option gets no newline.
        if (answer.toString().isNotBlank()) answer.append("\n")

        if (option.isSelected) {
            val boldStyle = StyleSpan(Typeface.BOLD)
            val start = answer.length
            val foregroundColorSpan =
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), color))

            answer.append(option.title)
            val end = answer.length

            // INCLUSIVE_EXCLUSIVE means text inserted at the span start takes the style, but text
            // appended after the end does not.
            answer.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            answer.setSpan(boldStyle, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            val foregroundColorSpan =
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), color))
            // Start is read after the separator is appended, so the newline stays unstyled.
            val start = answer.length

            answer.append(option.title)
            val end = answer.length

            answer.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Show empty layout if list is empty
     */
    private fun showEmptyLayout() {
        binding?.layoutEmpty?.let { layout ->
            layout.root.visibility = View.VISIBLE
            layout.tvTitle.text = context?.getText(R.string.survey_empty_title)
            layout.tvSubtitle.text = context?.getText(R.string.stock_outlet_empty_subtitle)
            // INVISIBLE hides the subtitle but keeps its space, unlike GONE.
            layout.tvSubtitle.visibility = View.INVISIBLE
        }
    }

    private fun setSurveyImageView(
        item: SurveyResponseDomain,
        itemBinding: ItemSurveyReadBinding
    ) {
        // Each image question gets its own adapter, using the activity's token or an empty string
        // when none is available.
        val surveyImageAdapter = SurveyImageAdapter(this)
        val token = surveyActivity?.token ?: ""
        surveyImageAdapter.setToken(token)
        surveyImageAdapter.isReadMode = true
        itemBinding.rvImage.apply {
            // Images scroll horizontally within the single row.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = surveyImageAdapter
        }
        // Images are passed in after the adapter is attached, so the list fills the attached view.
        surveyImageAdapter.setListImage(item.images)
    }
}
