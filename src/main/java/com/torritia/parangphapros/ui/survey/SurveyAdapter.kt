/*
 * Shows surveys as RecyclerView rows. setSurveys swaps in a new list and redraws every row, and
 * each row shows the survey name, a reformatted start–end date range, a question count and a
 * status icon. A tap on a row passes that row's survey to the registered OnSurveyClickListener.
 */
package com.torritia.parangphapros.ui.survey

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.databinding.ItemSurveyBinding
import com.torritia.parangphapros.domain.model.survey.SurveyWithQuestionDomain
import com.torritia.parangphapros.extension.toString

class SurveyAdapter : RecyclerView.Adapter<SurveyAdapter.ViewHolder>() {

    var isReadMode: Boolean = false

    /**
     * addAll copies the given elements into this list, so later changes to the caller's list do
     * not reach the adapter until setSurveys runs again.
     */
    private val listSurvey = ArrayList<SurveyWithQuestionDomain>()
    /**
     * Stays null until setOnClickListener is called, and taps are ignored until then.
     */
    private var onClickListener: OnSurveyClickListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setSurveys(list: List<SurveyWithQuestionDomain>) {
        listSurvey.clear()
        listSurvey.addAll(list)
        // Every row is rebound because the whole list is replaced, which is why the lint warning
        // is suppressed.
        notifyDataSetChanged()
    }

    fun setOnClickListener(onClickListener: OnSurveyClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSurveyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listSurvey[position])
    }

    override fun getItemCount(): Int = listSurvey.size

    inner class ViewHolder(private val binding: ItemSurveyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(survey: SurveyWithQuestionDomain) {
            binding.tvSurveyName.text = survey.surveyDomain.name
            val startDate = getDate(survey.surveyDomain.startDate)
            val endDate = getDate(survey.surveyDomain.endDate)
            binding.tvSurveyDate.text = "$startDate - $endDate"
            // With three question entries, this reads "3 pertanyaan tersedia".
            binding.tvSurveySize.text = "${survey.surveyQuestionsWithOptions.size} pertanyaan tersedia"
            // The listener field is read at click time, so a listener registered after binding
            // still receives taps.
            itemView.setOnClickListener {
                onClickListener?.onClick(survey)
            }

           // Completed surveys always hide the badge; for incomplete ones, the badge appears only
           // when isRequired is true.
           if (survey.isCompleted) {
                binding.ivSurveyCheck.setImageResource(R.drawable.ic_survey_completed)
                binding.ivBadge.visibility = View.GONE
            } else {
                binding.ivSurveyCheck.setImageResource(R.drawable.ic_upload_state_not_upload_big)
                binding.ivBadge.visibility = if (survey.isRequired) View.VISIBLE else View.GONE
            }
        }

        private fun getDate(dateString: String): String? {
            // Input must match yyyy-MM-dd; the parsed date is written back out as day, short month
            // and four-digit year.
            val date = DateUtils.getDateFromString(dateString, "yyyy-MM-dd")
            return date?.toString("dd MMM yyyy")
        }
    }
}
