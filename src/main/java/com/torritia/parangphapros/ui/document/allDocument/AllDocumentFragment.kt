/*
 * Shows a searchable list of supporting files from the inherited viewModel. Once the view exists,
 * it builds the RecyclerView and search box, subscribes to viewModel.supportingFiles, asks
 * viewModel to load them, then copies the saved token into the inherited token field. Each list
 * emission and each search edit takes the same path: filter by the keyword held in
 * AllDocumentViewModel, set each item's isExist from its local file, then pass the list to the
 * adapter. List emissions also call downloadManagerJob and start downloadJob.
 */
package com.torritia.parangphapros.ui.document.allDocument

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.databinding.FragmentAllDocumentBinding
import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.ui.document.BaseDocumentFragment
import com.torritia.parangphapros.ui.document.DocumentAdapter
import com.torritia.parangphapros.ui.document.DocumentAdapterCallback
import com.torritia.parangphapros.utils.DocumentHelper
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class AllDocumentFragment : BaseDocumentFragment() {
    private var binding: FragmentAllDocumentBinding? = null
    private val allDocumentViewModel: AllDocumentViewModel by viewModels()
    private var documentAdapter: DocumentAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllDocumentBinding.inflate(inflater, container, false)
        return binding?.root as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                setContentView()
                subscribeToObserver()
                // The observer is registered in the step before this call, so the loaded result
                // reaches the screen.
                viewModel.getAllSupportingFiles()
                readSession()
            }
        }
    }

    private suspend fun readSession() {
        val ctx = this.activity?.applicationContext ?: return
        val ds = ctx.datastore ?: return
        // Only the first preferences snapshot is read, and it returns early if there is none; a
        // missing token is stored as an empty string.
        val pref = ds.data.firstOrNull() ?: return
        val token = pref[DataStoreUtils.TOKEN] ?: ""
        this.token = token

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the listener and the adapter drops their links to this view, which is destroyed
        // while the fragment instance lives on.
        documentAdapter?.onClickListener = null
        binding?.rvDocument?.adapter = null
        binding = null
    }

    private fun setContentView() {
        initializeAdapter()
        binding?.apply {
            rvDocument.apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                adapter = documentAdapter
            }
            ivBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            // The saved keyword is restored before the TextWatcher is attached, so restoring it
            // does not run a filter pass.
            edSearch.setText(allDocumentViewModel.keyword)
            edSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    allDocumentViewModel.keyword = s?.toString()?.trim()?.toString() ?: ""
                    setDocumentsState(filterDocument(viewModel.supportingFiles.value ?: listOf()))
                }
            })
        }
    }

    private fun initializeAdapter() {
        // The adapter is kept across view recreation, but its listener is set again each time
        // because onDestroyView clears it.
        documentAdapter = (documentAdapter ?: DocumentAdapter()).apply {
            onClickListener = (object : DocumentAdapterCallback {
                override fun onClick(data: SalesmanSupportingFileDomain) {
                    checkPDFFile(data)
                }
            })
        }
    }

    private fun filterDocument(list: List<SalesmanSupportingFileDomain>): List<SalesmanSupportingFileDomain> {
        return list.filter {
            // The match ignores case and looks for a substring: keyword "pro" matches "Price
            // PROPOSAL". An empty keyword matches every item.
            it.name.lowercase().contains(allDocumentViewModel.keyword.lowercase())
        }
    }

    private fun setDocumentsState(data: List<SalesmanSupportingFileDomain>) {
        for (item in data) {
            // This changes isExist on the given items themselves, so the adapter sees whether each
            // file is on local storage.
            val file = DocumentHelper.getFile(item)
            item.isExist = file.exists()
        }
        documentAdapter?.setSupportingFiles(data)
    }


    private fun subscribeToObserver() {
        viewModel.supportingFiles.observe(viewLifecycleOwner) {
            val documents = filterDocument(it)
            setDocumentsState(documents)
            downloadManagerJob()
            downloadJob?.start()
        }
    }
}
