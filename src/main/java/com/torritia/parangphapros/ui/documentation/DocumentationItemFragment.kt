/*
 * Base class for documentation item fragments that share the activity-scoped
 * DocumentationViewModel. Once the view exists, it creates a Glide request manager and observes
 * the documentation LiveData. Each non-null value goes to setDataToView, which picks
 * showDataLayout or showDataEmpty through isShowData, and then to setReadModeView. Subclasses
 * override these hooks and deleteItem, which openDialog runs once the user confirms deletion.
 */
package com.torritia.parangphapros.ui.documentation

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.RequestManager
import com.torritia.parangphapros.R
import com.torritia.parangphapros.domain.model.documentation.DocumentationDomain
import com.torritia.parangphapros.ui.BaseFragment
import com.torritia.parangphapros.utils.GlideUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
open class DocumentationItemFragment : Hilt_DocumentationItemFragment() {
    /**
     * Scoped to the activity, so sibling item fragments read and change the same documentation
     * state.
     */
    protected val activityViewModel: DocumentationViewModel by activityViewModels()
    protected val enableDeleteFile = false
    protected var glide: RequestManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the observer is registered, so hooks called from observer updates can
        // already use it.
        glide = GlideUtils.provideGlideInstance(this)
        subscribeToObserver()
    }

    open fun setDataToView(doc: DocumentationDomain) {
        setViewState(doc)
    }

    open fun showDataLayout(doc: DocumentationDomain) {

    }

    open fun showDataEmpty(doc: DocumentationDomain) {

    }

    private fun setViewState(doc: DocumentationDomain) {
        if (isShowData(doc)) {
            showDataLayout(doc)
        } else {
            showDataEmpty(doc)
        }
    }

    open fun isShowData(doc: DocumentationDomain): Boolean {
        // By default the data layout is shown for every document.
        return true
    }

    open fun setOptionMenu(view: View) {

    }

    open fun setReadModeView() {

    }

    open suspend fun deleteItem() {
    }

    protected fun openDialog() {
        val builder: AlertDialog.Builder? = activity?.let {
            AlertDialog.Builder(it)
        }
        // If the fragment has no activity, the dialog is null, and every dialog call below does
        // nothing even though the layout is still inflated.
        val dialog = builder?.create()
        val dialogLayout = layoutInflater.inflate(
            com.torritia.parangphapros.R.layout.dialog_cancel_current_visit,
            null
        )
        val btnNegative = dialogLayout.findViewById<TextView>(R.id.btnNegative)
        btnNegative.text = "Batal"
        btnNegative.setOnClickListener {
            dialog?.dismiss()
        }
        val btnPositive = dialogLayout.findViewById<Button>(R.id.btnPositive)
        btnPositive.text = "Hapus"
        btnPositive.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F4364E"))
        btnPositive.setOnClickListener {
            // Deletion runs on the IO dispatcher inside the view lifecycle scope, so it is
            // cancelled if the view is destroyed. The dialog closes at once without waiting for
            // deletion to finish.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                deleteItem()
            }
            dialog?.dismiss()
        }
        val tvWarning = dialogLayout.findViewById<TextView>(R.id.tvWarning)
        tvWarning.text = "Apakah anda yakin ingin menghapusnya?"

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setView(dialogLayout)
        dialog?.show()
    }

    private fun subscribeToObserver() {
        // Null values are ignored, and for each update setReadModeView runs after setDataToView.
        activityViewModel.documentation.observe(viewLifecycleOwner, { doc ->
            doc?.let {
                setDataToView(it)
                setReadModeView()
            }
        })
    }

}
