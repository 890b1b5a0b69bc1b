/*
 * Shows a product's supporting files in a bottom sheet, filters them by a search keyword, and
 * opens or downloads the file the user taps. The fragment arguments give the document ids and the
 * product name to ProductSupportingFileViewModel. Its filter LiveData triggers a query, and each
 * list emitted by supportingFiles is pushed into the adapter. A tapped file opens if it exists on
 * disk; otherwise a DownloadManager request is queued and its id is saved through
 * DocumentViewModel. A polling job passes the current list to DocumentViewModel every second,
 * starting with the first emitted list and running until the view is destroyed.
 */
package com.torritia.parangphapros.ui.visit.checkin.product.bottomSheet

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.databinding.FragmentProductSupportingFileBinding
import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.ui.document.DocumentViewModel
import com.torritia.parangphapros.ui.visit.checkin.product.bottomSheet.adapter.ProductSupportingFileAdapter
import com.torritia.parangphapros.utils.DocumentHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ProductSupportingFileFragment : Hilt_ProductSupportingFileFragment() {
    /**
     * Set only between onCreateView and onDestroyView, which is why every access uses a safe call.
     */
    private var binding: FragmentProductSupportingFileBinding? = null

    private val supportingFileViewModel: DocumentViewModel by viewModels()
    private val viewModel: ProductSupportingFileViewModel by viewModels()

    private var productSupportingFileAdapter: ProductSupportingFileAdapter? = null

    /**
     * Created once per view by downloadManagerJob and cleared in onDestroyView, so a recreated
     * view gets a new job because of the null check there.
     */
    var downloadJob: Job? = null

    companion object {
        /**
         * Key for a long array of document ids; if the array is missing, the view model gets an
         * empty list.
         */
        const val DOCUMENT_PRODUCT_KEY = "DOCUMENT_PRODUCT_KEY"
        const val PRODUCT_NAME_KEY = "PRODUCT_NAME_KEY"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProductSupportingFileBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blocks the main thread until the datastore emits its first value, so the token is set
        // before any tap can start a download.
        runBlocking {
            val token = context?.datastore?.data?.firstOrNull()?.get(DataStoreUtils.TOKEN) ?: ""
            viewModel.token = token
        }
        (dialog as BottomSheetDialog?)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        viewModel.updateDocumentIds(arguments?.getLongArray(DOCUMENT_PRODUCT_KEY)?.toList() ?: emptyList())
        viewModel.productName = arguments?.getString(PRODUCT_NAME_KEY) ?: ""
        initView()
        subscribeToObserver()
        // Only creates the lazy job; it runs after the first list is collected in
        // subscribeToObserver.
        downloadManagerJob()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        downloadJob?.cancel()
        downloadJob = null
        binding = null
    }

    private fun initView() {
        initSupportingFileAdapter()
        binding?.tvProductName?.text = viewModel.productName
        binding?.rvDocument?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = productSupportingFileAdapter
        }
        binding?.edSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // For example, "  Leaflet " becomes "leaflet" before it reaches the view model.
                val keyword = s.toString().trim().lowercase()
                viewModel.updateKeyword(keyword)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
    }

    private fun initSupportingFileAdapter() {
        // The fragment instance can outlive its view, so the same adapter and click listener are
        // reused when the view is recreated.
        if (productSupportingFileAdapter == null) {
            productSupportingFileAdapter = ProductSupportingFileAdapter()
            productSupportingFileAdapter?.setOnClickListener {
                checkPDFFile(it)
            }
        }
    }

    private fun checkPDFFile(data: SalesmanSupportingFileDomain) {
        val file: File = DocumentHelper.getFile(data)
        // Takes the text after the last dot, so "brochure.v2.pdf" gives "pdf"; a name with no dot
        // gives the whole name.
        val fileExtension = data.fileName.trim().split(".").last()

        if (file.exists()) {
            // A file that exists but can't be read is handed to the system picker, with its
            // location as the starting point.
            if (file.canRead()) {
                DocumentHelper.openPDFFile(file, fileExtension, context)
            } else {
                openFile(Uri.fromFile(file))
            }
        } else {
            // A non-null downloadId means a download is already queued, which prevents a second
            // request for the same document.
            if (data.downloadId == null) {
                downloadFile(data)
            } else {
                Toast.makeText(context, "Already downloading...", Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun openFile(pickerInitialUri: Uri) {
        context?.let { context ->
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                // The picker shows only PDF documents, whatever the tapped file's extension.
                type = "application/pdf"

                // Optionally, specify a URI for the directory that should be opened in
                // the system file picker when it loads.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // EXTRA_INITIAL_URI exists only from API 26, so older devices open the picker
                    // at its default location.
                    putExtra(DocumentsContract.EXTRA_INITIAL_URI, pickerInitialUri)
                }

                // Keeps the picker out of the back stack once the user leaves it.
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            }
            context.startActivity(intent)
        }
    }

    private fun downloadFile(document: SalesmanSupportingFileDomain) {
        // With no context the manager is null, so nothing is queued and a null id is still passed
        // to updateSalesmanSupportingFile.
        val manager =
            context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        val uri =
            Uri.parse("${viewModel.baseUrl}/api/salesman-supporting-files/${document.id}/file")
        val request = DownloadManager.Request(uri).apply {
            addRequestHeader("Authorization", viewModel.token)
            addRequestHeader("X-Client-Version-Code", "252-android")
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, document.fileName)
            setAllowedOverMetered(true)
            setAllowedOverRoaming(true)
            setTitle(document.name)
            setDescription("Downloading ${document.fileName}")
        }
        // enqueue returns the id that DownloadManager uses to track this download.
        val downloadID = manager?.enqueue(request)

        // Saves the id so later taps see a non-null downloadId and the polling job can follow this
        // download.
        viewLifecycleOwner.lifecycleScope.launch {
            supportingFileViewModel.updateSalesmanSupportingFile(document.id, downloadID)
        }
    }

    private fun downloadManagerJob() {
        if (downloadJob == null) {
            // Starts lazily on the IO dispatcher. Each pass switches to Main to read the flow's
            // current value and call handleDocumentDownload, then waits one second off the main
            // thread. The loop ends when onDestroyView cancels the job.
            downloadJob = viewLifecycleOwner.lifecycleScope.launch(
                Dispatchers.IO,
                start = CoroutineStart.LAZY
            ) {
                val filesInTheQuery = mutableListOf<SalesmanSupportingFileDomain>()

                while (isActive) {
                    withContext(Dispatchers.Main) {
                        // The list is cleared and refilled on every pass, so the handler always
                        // gets the latest files and not an earlier snapshot.
                        filesInTheQuery.clear()
                        filesInTheQuery.addAll(viewModel.supportingFiles.value)
                        supportingFileViewModel.handleDocumentDownload(filesInTheQuery)
                    }
                    delay(1000L)
                }
            }
        }

    }

    fun setDataToAdapter(files: List<SalesmanSupportingFileDomain>) {
        productSupportingFileAdapter?.setData(files)

    }

    private fun subscribeToObserver() {
        // Every change to the filter runs the query again.
        viewModel.filter.observe(viewLifecycleOwner) {
            viewModel.getSalesmanSupportingFilesByFilter(it)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses when the view drops below STARTED and resumes afterwards;
            // collectLatest cancels unfinished work for an old list when a new one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.supportingFiles.collectLatest {
                    setDataToAdapter(it)
                    // start() has no effect on a job that is already running, so only the first
                    // emitted list starts the polling.
                    downloadJob?.start()
                }
            }
        }
    }

}
