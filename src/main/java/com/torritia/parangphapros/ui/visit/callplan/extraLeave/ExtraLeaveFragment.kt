/*
 * Fragment form that records an extra leave for the current date. On view creation it shows a
 * loader and asks the view model for leaves. A collector tied to the view lifecycle receives the
 * leave list, hides the loader, stamps the date and fills the spinner. Save builds a
 * LeavePlanDomain from the date, chosen leave and remarks, and inserts it off the main thread. The
 * stored plan is then sent as JSON to VisitActivity. Both the system back press and the back icon
 * open a confirmation dialog that can pop this fragment.
 */
package com.torritia.parangphapros.ui.visit.callplan.extraLeave

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.databinding.FragmentExtraLeaveBinding
import com.torritia.parangphapros.domain.model.LeaveDomain
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.ui.visit.VisitActivity
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class ExtraLeaveFragment : Hilt_ExtraLeaveFragment() {

    private val viewModel: ExtraLeaveViewModel by viewModels()
    /**
     * Stays null until onCreateView and is only read through safe calls, so those calls do nothing
     * while it is null.
     */
    private var binding: FragmentExtraLeaveBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExtraLeaveBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        subscribeToObserver()
        // Leaves are requested on every view creation, since after a process restart the view
        // model is new and holds no leaves yet.
        getLeavesData()
    }

    override fun onPause() {
        super.onPause()
        // The spinner position is kept in the view model so that setDataToView can restore it when
        // the list arrives again.
        viewModel.setSelectedLeavePosition(binding?.spinnerLeave?.selectedItemPosition)
    }

    private fun initView() {
        // Registering with viewLifecycleOwner removes the callback with the view, and the enabled
        // flag makes it take the back press instead of the default pop.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            })
        binding?.btnSave?.setOnClickListener {
            // The form is read on the main thread before switching to IO, because views must not
            // be touched from a background thread.
            val leavePlan = getDataFromForm()
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                leavePlan?.apply {
                    // The id returned by the insert is written back before serialization, so the
                    // result screen gets the stored plan's id.
                    id = viewModel.insertLeavePlan(this)
                    toLeaveResultFragment(this)
                }
            }
        }
        binding?.ivBack?.setOnClickListener { onBackPressed() }
    }

    private fun getDataFromForm(): LeavePlanDomain? {
        binding?.apply {
            viewModel.getDate().apply {
                // When the view model holds no date yet, the current time in the system zone is
                // used. Both branches produce the same yyyy-MM-dd text.
                val date = if (this == null) {
                    DateUtils.setZoneOfZoneDateTime(ZoneId.systemDefault(), DateUtils.currentDateTime)
                        .toString("yyyy-MM-dd")
                } else this.toString("yyyy-MM-dd")
                // The cast relies on the spinner adapter holding LeaveDomain items, as set in
                // setDataToView.
                val leave = spinnerLeave.selectedItem as LeaveDomain
                val remarks = edRemarkValue.text.toString().trim()
                // Being inside inline apply blocks, this return leaves getDataFromForm, so the
                // null below is reached only when binding is null.
                return getLeavePlan(date, leave, remarks)
            }
        }
        return null
    }

    private fun getLeavePlan(date: String, leave: LeaveDomain, remarks: String): LeavePlanDomain {
        return LeavePlanDomain(
            leaveId = leave.id,
            employeeId = viewModel.getUser()?.employeeId ?: 0,
            leaveDate = date,
            name = leave.name,
            category = leave.category,
            remarks = remarks,
            status = "NOT_DONE",
            isSynchronize = false,
            type = "EXTRA_LEAVE",
        )
    }

    private suspend fun toLeaveResultFragment(leavePlan: LeavePlanDomain) {
        // The JSON goes under the EXTRA_LEAVE_ITEM key, which the receiving screen must read with
        // the same key.
        val gsonLeavePlan = GsonUtils.gsonParser.toJson(leavePlan)
        val bundle = Bundle()
        bundle.putString("EXTRA_LEAVE_ITEM", gsonLeavePlan)
        // The caller runs on Dispatchers.IO, so navigation is switched back to the main thread.
        withContext(Dispatchers.Main) {
            val visitActivity = activity as VisitActivity?
            visitActivity?.toLeaveResultFragment(bundle)
        }
    }

    private fun getLeavesData() {
        setLoadingState(true)
        viewModel.getLeaves()
    }

    private fun setLoadingState(isLoading: Boolean) {
        binding?.apply {
            progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            // INVISIBLE keeps the form's layout space while the loader shows.
            svForm.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun setDataToView(leaves: List<LeaveDomain>) {
        // The date is recomputed on each emission and stored in the view model, so a save uses the
        // date shown.
        val date = DateUtils.setZoneOfZoneDateTime(ZoneId.systemDefault(), DateUtils.currentDateTime)
        viewModel.setDate(date)

        val spinnerAdapter =
            ArrayAdapter(requireContext(), R.layout.item_spinner, leaves)
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)

        binding?.apply {
            tvDateValue.text = date.toString("dd MMMM yyyy")
            // An empty list only disables save. The spinner gets no adapter and the event label is
            // left unchanged.
            if (leaves.isEmpty()) {
                setSaveButtonState(false)
            } else {
                setSaveButtonState(true)
                tvCanCreateEventValue.text =
                    if (viewModel.canVisitEvent()) "Yes"
                    else "No"
                spinnerLeave.adapter = spinnerAdapter
                viewModel.getSelectedLeavePosition()?.let { spinnerLeave.setSelection(it) }
            }
        }
    }

    private fun setSaveButtonState(isBtnEnable: Boolean) {
        // A disabled button is dimmed to 0.7 alpha as well as made unclickable.
        val alphaValue = if (isBtnEnable) 1f else 0.7f
        binding?.btnSave?.apply {
            alpha = alphaValue
            isClickable = isBtnEnable
            isEnabled = isBtnEnable
        }
    }

    private fun onBackPressed() {
        openDialog(
            "Keluar",
            "Perubahan tidak akan disimpan jika anda meninggalkan halaman ini."
            , "Tetap di halaman ini"
        )
    }

    private fun openDialog(
        btnNegativeText: String,
        warningText: String,
        btnPositive: String
    ) {
        // The dialog is null when the fragment has no activity, and then every later dialog call
        // is skipped.
        val alertDialog = activity?.let { AlertDialog.Builder(it).create() }
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_cancel_current_visit, null)
        dialogLayout.findViewById<TextView>(R.id.btnNegative).apply {
            text = StringBuilder(btnNegativeText)
            setOnClickListener {
                // Pops the back stack through extraLeaveFragment itself, discarding the unsaved
                // form.
                val visitActivity = activity as VisitActivity?
                visitActivity?.popBackStack(
                    fragmentId = R.id.extraLeaveFragment,
                    inclusive = true
                )
                alertDialog?.dismiss()
            }
        }
        dialogLayout.findViewById<Button>(R.id.btnPositive).apply {
            text = btnPositive
            setOnClickListener { alertDialog?.dismiss() }
        }
        dialogLayout.findViewById<TextView>(R.id.tvWarning).text = StringBuilder(warningText)
        // A transparent window lets the custom layout's own background show.
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.setView(dialogLayout)
        alertDialog?.show()
    }

    private fun subscribeToObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on return.
            // collectLatest cancels handling of an older list when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.leaves.collectLatest {
                    setLoadingState(false)
                    setDataToView(it)
                }
            }
        }
    }

}
