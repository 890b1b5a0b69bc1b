/*
 * Final survey screen. It blocks back navigation and, when the close button is tapped, stores the
 * collected responses, marks the survey completed and returns to the survey screen.
 */
package com.torritia.parangphapros.ui.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.databinding.FragmentUploadSurveySuccessBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SaveSurveyFragment : Hilt_SaveSurveyFragment() {
    private var binding: FragmentUploadSurveySuccessBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUploadSurveySuccessBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            // The host must be a SurveyActivity; any other activity makes this cast throw.
            surveyActivity = activity as SurveyActivity
            surveyActivity?.isBackBlocked = true
            setView()
        }
    }

    private fun setView() {
        binding?.apply {
            btnClose.setOnClickListener {
                // Steps run in sequence in one coroutine, so the survey is marked completed only
                // after the responses are inserted, and navigation happens after both.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.insertResponse(viewModel.getSurveyResponse())
                    viewModel.updateSurveyCompleted()
                    surveyActivity?.toSurveyFragment()
                }
            }
        }
    }
}
