/*
 * Lists supporting files with a search box that filters them by name. Once the view exists, a
 * coroutine tied to the view builds the adapter and search watcher, observes
 * viewModel.supportingFiles, requests the files and reads the token from the datastore. A new file
 * list and a changed keyword both go through filterDocument and then setDocumentsState, which
 * marks each file's isExist from disk and passes the list to the adapter or shows the empty
 * message. The keyword lives in allDocumentViewModel so it survives the view being recreated.
 */
package com.torritia.parangphapros.ui.document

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
import com.torritia.parangphapros.databinding.FragmentDocumentBinding
import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain
import com.torritia.parangphapros.extension.getDatastore
import com.torritia.parangphapros.ui.document.allDocument.AllDocumentViewModel
import com.torritia.parangphapros.utils.DocumentHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import java.util.Locale

@AndroidEntryPoint
class DocumentFragment : Hilt_DocumentFragment() {
    private val allDocumentViewModel: AllDocumentViewModel by viewModels()

    /**
     * Valid only between onCreateView and onDestroyView; every use goes through ?. so calls made
     * later do nothing.
     */
    private var binding: FragmentDocumentBinding? = null
    private var documentAdapter: DocumentAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDocumentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so its listener and RecyclerView link are cut here and
        // set again by setContentView for the next view.
        documentAdapter?.onClickListener = null
        binding?.rvDocument?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity != null) {
            // setContentView runs first so the adapter exists before the observer can deliver
            // data.
            viewLifecycleOwner.lifecycleScope.launch {
                setContentView()
                subscribeToObserver()
                viewModel.getAllSupportingFiles()
                readSession()
            }
        }
    }

    /**
     * Takes only the first datastore emission; a missing key gives an empty token, and a null
     * context or datastore leaves token unchanged.
     */
    private suspend fun readSession() {
        activity?.applicationContext?.let { context ->
            getDatastore(context)?.data
                ?.firstOrNull()?.let { preference ->
                    token = preference[DataStoreUtils.TOKEN] ?: ""
                }
        }
    }

    private fun setContentView() {
        // The adapter is kept across view recreation and is only built once. Its listener is set
        // again for each new view.
        initializeAdapter()

        binding?.apply {
            rvDocument.apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                adapter = documentAdapter
            }

            // The keyword is restored before the watcher is added, so this setText does not
            // trigger a filter pass.
            edSearch.setText(allDocumentViewModel.keyword)
            edSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // do nothing
                }

                override fun afterTextChanged(s: Editable?) {
                    allDocumentViewModel.keyword = s?.toString()?.trim() ?: ""
                    // Filters the last loaded list; if nothing has loaded yet, the empty list
                    // shows the empty message.
                    setDocumentsState(filterDocument(viewModel.supportingFiles.value ?: listOf()))
                }
            })
        }
    }

    private fun initializeAdapter() {
        if (documentAdapter == null) documentAdapter = DocumentAdapter()
        documentAdapter?.onClickListener = object : DocumentAdapterCallback {
            override fun onClick(data: SalesmanSupportingFileDomain) {
                checkPDFFile(data)
            }
        }
    }

    private fun showEmptyLayout() {
        binding?.apply {
            rvDocument.visibility = View.GONE
            tvDescriptionEmpty.visibility = View.VISIBLE
        }
    }

    private fun hideEmptyLayout() {
        binding?.apply {
            rvDocument.visibility = View.VISIBLE
            tvDescriptionEmpty.visibility = View.GONE
        }
    }

    private fun subscribeToObserver() {
        viewModel.supportingFiles.observe(viewLifecycleOwner) { data ->
            setDocumentsState(filterDocument(data))
            downloadManagerJob()
            downloadJob?.start()
        }
    }

    private fun filterDocument(data: List<SalesmanSupportingFileDomain>): List<SalesmanSupportingFileDomain> {
        // Case-insensitive substring match: keyword "pdf" keeps "Brosur.PDF", and an empty keyword
        // keeps every item.
        return data.filter {
            it.name.lowercase(Locale.ROOT).contains(allDocumentViewModel.keyword.lowercase(Locale.ROOT))
        }
    }

    private fun setDocumentsState(data: List<SalesmanSupportingFileDomain>) {
        // On an empty result the adapter keeps its old rows; they are only hidden.
        if (data.isEmpty()) {
            showEmptyLayout()
        } else {
            hideEmptyLayout()
            data.forEach {
                // Rechecked on each pass, so the Buka/Unduh label follows files added or removed
                // since the previous pass.
                it.isExist = DocumentHelper.getFile(it).exists()
            }
            documentAdapter?.setSupportingFiles(data)
        }
    }
}
