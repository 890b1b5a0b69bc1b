/*
 * Shared base for fragments that show salesman supporting files. It opens a file already on the
 * device, or downloads it through the system DownloadManager and records the download id in the
 * activity-scoped DocumentViewModel. A file whose downloadId is set counts as already downloading.
 * Subclasses supply the token and start downloadJob, whose loop passes a fresh copy of the view
 * model's file list to handleDocumentDownload every second.
 */
package com.torritia.parangphapros.ui.document

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain
import com.torritia.parangphapros.utils.DocumentHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
open class BaseDocumentFragment : Hilt_BaseDocumentFragment() {

    companion object {
        const val DOWNLOAD_TIMEOUT = 60_000
    }

    private var baseUrl = System.getProperty("api.base.url", "https://api.example")
    protected var token = ""
    protected val viewModel: DocumentViewModel by activityViewModels()
    /**
     * Built by downloadManagerJob, then cancelled and cleared in onDestroyView so the next view
     * can build a new one.
     */
    protected var downloadJob: Job? = null

    override fun onDestroyView() {
        super.onDestroyView()
        downloadJob?.cancel()
        downloadJob = null
    }

    protected fun checkPDFFile(data: SalesmanSupportingFileDomain) {
        val file = DocumentHelper.getFile(data)
        // Takes the text after the last dot, so "report.v2.pdf" gives "pdf". A name with no dot
        // yields the whole trimmed name.
        val extension = data.fileName.trim().split(".").let { type -> type[type.size - 1] }
        if (file.exists()) {
            if (file.canRead()) {
                DocumentHelper.openPDFFile(file, extension, context)
            } else {
                // An existing file that cannot be read is offered through the system document
                // picker, which opens at the file's location where the platform supports that.
                val uri = Uri.fromFile(file)
                openFile(uri)
            }
        } else {
            // A null downloadId means no download has been queued for this file yet.
            if (data.downloadId == null) {
                downloadFile(data)
            } else {
                Toast.makeText(context, "Already downloading...", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun openFile(pickerInitialUri: Uri) {
        context?.also { context ->
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "application/pdf"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, pickerInitialUri)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            context.startActivity(intent)
        }

    }

    private fun downloadFile(document: SalesmanSupportingFileDomain) {
        // For a file with id 42, the request goes to baseUrl +
        // "/api/salesman-supporting-files/42/file", carries the subclass's token, and is saved
        // under the file's name in the public Downloads folder.
        val manager: DownloadManager? =
            context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        val request = DownloadManager.Request(
            Uri.parse(baseUrl + "/api/salesman-supporting-files/" + document.id + "/file")
        )
        request.addRequestHeader("Authorization", token)
        request.addRequestHeader("X-Client-Version-Code", "252-android")

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            document.fileName
        )
        request.setAllowedOverMetered(true)
        request.setAllowedOverRoaming(true)

        request.setTitle(document.name)
        request.setDescription("Downloading ${document.fileName}")

        val downloadId = manager?.enqueue(request)
        // Storing the returned id marks the file as downloading, which makes checkPDFFile show a
        // toast instead of queueing the file again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateSalesmanSupportingFile(document.id, downloadId)
        }
    }

    protected fun downloadManagerJob() {
        //to prevent the jobs run twice or more
        if (downloadJob == null) {
            // LAZY start means the loop does not run until something calls start or join on
            // downloadJob.
            downloadJob = viewLifecycleOwner.lifecycleScope.launch(
                Dispatchers.IO,
                start = CoroutineStart.LAZY
            ) {
                val tempSalesmanSupportingFile: MutableList<SalesmanSupportingFileDomain> =
                    mutableListOf()
                while (isActive) {
                    // The same list is cleared and refilled on each pass, so
                    // handleDocumentDownload gets a copy of the current files rather than an
                    // ever-growing list.
                    tempSalesmanSupportingFile.clear()
                    val files = viewModel.supportingFiles.value.orEmpty()
                    tempSalesmanSupportingFile.addAll(files)
                    viewModel.handleDocumentDownload(tempSalesmanSupportingFile)
                    // Polls once a second on the IO dispatcher until the view lifecycle scope
                    // cancels the job.
                    delay(1000L)
                }
            }
        }
    }

}
