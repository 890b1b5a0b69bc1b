/*
 * Shows survey answer options in a RecyclerView as checkable rows, using radio icons when isRadio
 * is true and checkbox icons otherwise. The caller passes the full option list and a search
 * keyword to setListAnswer, which keeps only the matching options and redraws. Each row's look
 * comes from the option's isSelected flag, and a tap goes to the registered
 * OnSurveyAnswerClickListener. The adapter never changes isSelected itself, so the listener must
 * update the options and call setListAnswer again to show a new selection.
 */
package com.torritia.parangphapros.ui.survey.surveyType.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.R
import com.torritia.parangphapros.databinding.ItemAbsentReasonBinding
import com.torritia.parangphapros.domain.model.survey.SurveyQuestionOptionDomain

class SurveyAnswerAdapter(private val context: Context, private val isRadio: Boolean) :
    RecyclerView.Adapter<SurveyAnswerAdapter.ViewHolder>() {
    /**
     * Holds only the filtered options shown now, not the full list passed in.
     */
    private val listAnswer = arrayListOf<SurveyQuestionOptionDomain>()
    private var onClickListener: OnSurveyAnswerClickListener? = null

    /**
     * Refilters from the given items on every call, so an earlier search never narrows a later
     * one.
     */
    fun setListAnswer(items: List<SurveyQuestionOptionDomain>, keyword: String) {
        val listSearch = arrayListOf<SurveyQuestionOptionDomain>()
        items.forEach {
            // Only the title is trimmed and lowercased; the keyword is matched as given. For
            // example, " Sick Leave " becomes "sick leave", which matches "leave" but not "Leave".
            // An empty keyword matches every option.
            if (it.title.trim().lowercase().contains(keyword))
                listSearch.add(it)
        }
        listAnswer.clear()
        listAnswer.addAll(listSearch)
        // Redraws the whole list, because the filtered set can differ in any position.
        notifyDataSetChanged()
    }

    fun setOnClickListener(onCLickListener: OnSurveyAnswerClickListener) {
        this.onClickListener = onCLickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            ItemAbsentReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: SurveyAnswerAdapter.ViewHolder,
        position: Int
    ) {
        holder.bind(listAnswer[position])
    }

    override fun getItemCount() = listAnswer.size

    inner class ViewHolder(private val binding: ItemAbsentReasonBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(answer: SurveyQuestionOptionDomain) {
            binding.tvReasonTitle.text = answer.title

            // Rows are recycled, so both branches reset every view they style to avoid carrying
            // over the state of an earlier option.
            answer.isSelected.let {
                if (it) setSelectedView() else setNotSelectedView()
            }

            // Passes the bound option as it is; the selection state is left for the listener to
            // decide.
            itemView.setOnClickListener {
                onClickListener?.onClick(answer)
            }
        }


        /**
         * Also hides edReason and clears its text, so a recycled row never shows text typed for
         * another option.
         */
        private fun setNotSelectedView() {
            binding.clAbsentReason.background = AppCompatResources.getDrawable(context, R.drawable.background_absent_reason_not_selected)
            if (isRadio)
                binding.ivCheck.setImageResource(R.drawable.ic_survey_radio_not_selected)
            else
                binding.ivCheck.setImageResource(R.drawable.ic_absent_not_selected)

            binding.tvReasonTitle.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue_dark)))
            binding.edReason.visibility = View.GONE
            binding.edReason.setText("")
        }

        /**
         * edReason's visibility and text are not changed here.
         */
        private fun setSelectedView() {
            binding.clAbsentReason.background = AppCompatResources.getDrawable(context, R.drawable.background_survey_selected)
            if (isRadio)
                binding.ivCheck.setImageResource(R.drawable.ic_survey_radio_selected)
            else
                binding.ivCheck.setImageResource(R.drawable.ic_survey_selected)
            binding.tvReasonTitle.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue_border_survey)))
        }
    }
}
