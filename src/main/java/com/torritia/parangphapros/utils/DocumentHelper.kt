/*
 * Finds supporting files in the public Downloads directory and opens a file in another app through
 * an ACTION_VIEW intent.
 */
package com.torritia.parangphapros.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain
import java.io.File

object DocumentHelper {

    /**
     * File(parent, child) resolves the leading "/" against the Downloads directory, so a fileName
     * of "a.pdf" gives Downloads/a.pdf.
     */
    fun getFile(data: SalesmanSupportingFileDomain): File {
        return File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "/" + data.fileName
        )
    }

    fun openPDFFile(file: File, extension: String, context: Context?) {
        if (context != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            var apkURI: Uri? = null

            // USE FILE PROVIDER FOR PLATFORM API 24 AND HIGHER
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkURI = FileProvider.getUriForFile(
                    context,
                    "${context.applicationContext?.packageName}" + ".fileprovider",
                    file
                )
            } // USE THE FILE PATH FOR LOWER API
            else {
                apkURI = Uri.fromFile(file)
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val type = if (extension.lowercase()
                    .contains("pdf")
            ) "application/pdf" else "image/*"
            intent.setDataAndType(apkURI, type)
            // NO_HISTORY keeps the viewer out of the back stack after the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            context.startActivity(intent)
        }
    }
}
