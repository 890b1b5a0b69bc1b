/*
 * Base fragment for a check-in input row that shows a title, the current value and a change link.
 * Subclasses supply the title, read mode, must-fill state, the link action and their observers.
 * onViewCreated builds the view first and only then subscribes observers. Subclasses push observed
 * values through setValueText.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitDataInput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torritia.parangphapros.databinding.FragmentVisitDataInputBinding
import com.torritia.parangphapros.ui.BaseFragment

abstract class AbstractCheckInDataInputFragment : BaseFragment() {

    /**
     * Nullable so subclasses must go through safe calls.
     */
    protected var binding: FragmentVisitDataInputBinding? = null

    abstract fun setMustFillState()
    abstract fun onChangeClick()
    abstract fun subscribeToObserver()

    abstract fun getTitle(): String
    abstract fun isReadMode(): Boolean

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVisitDataInputBinding.inflate(
            inflater, container, false
        ).apply {
            binding = this
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no host activity, neither the view setup nor the observers run.
        if (activity != null) {
            initView()
            subscribeToObserver()
        }
    }

    /**
     * Title, link and must-fill state are set once here; the value text comes later through
     * setValueText.
     */
    private fun initView() {
        binding?.run {
            val homeTitle = StringBuilder(this@AbstractCheckInDataInputFragment.getTitle())
            tvTitle.text = homeTitle
            tvChange.setOnClickListener {
                onChangeClick()
            }

            // In read mode the change link is removed, so onChangeClick cannot be triggered.
            tvChange.visibility = if (isReadMode()) View.GONE else View.VISIBLE

            setMustFillState()
        }
    }

    protected fun setValueText(text: String?) {
        binding?.run {
            // A null or blank value labels the link "Tambah", any other value "Ubah"; a null text
            // is shown as empty.
            val textChange = if (text.isNullOrBlank()) "Tambah" else "Ubah"
            tvTextValue.text = StringBuilder(text ?: "")
            tvChange.text = StringBuilder(textChange)
        }
    }
}
