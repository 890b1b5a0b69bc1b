/*
 * Checks the camera permission for a BaseActivity and creates empty JPEG files in app-internal
 * storage. checkCameraPermission returns true only when the permission is already held. In every
 * other case it starts a prompt and returns false, so the caller has to call it again once the
 * user has answered.
 */
package com.torritia.parangphapros.utils

import android.Manifest
import android.content.Context
import com.torritia.parangphapros.ui.BaseActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CameraUtils {

    private val permissions = arrayOf(
            Manifest.permission.CAMERA,
    )

    /**
     * A null activity returns false with no prompt. When the permission is missing, a permanent
     * denial opens a dialog that points the user to the settings, and any other denial starts a
     * runtime request. Both branches end at the final return false.
     */
    fun checkCameraPermission(baseActivity: BaseActivity?): Boolean{
        if(baseActivity == null) return false
        val permissionsNotGranted = baseActivity.getPermissionNotGranted(this.permissions)
        if (permissionsNotGranted.isEmpty()) return true
        if(baseActivity.checkPermissionIsPermanentlyDisable(permissionsNotGranted)){
            baseActivity.openNavigatePermissionDialog(
                "Akses kamera dibutuhkan",
                "Aplikasi ini membutuhkan akses kamera pada perangkat untuk pengambilan gambar. Pastikan anda telah mengaktifkannya.")
        }
        else{
            baseActivity.askPermissions(permissionsNotGranted)
        }

        return false
    }

    /**
     * Any exception, such as an unwritable filesDir, is turned into null by runCatching.
     * createTempFile adds a random part between the prefix and ".jpg", so two calls in the same
     * second still get different names.
     */
    fun createImageFile(context: Context): File? {
        return runCatching {
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(Date())
            val storageDir: File? = context.filesDir

            File.createTempFile(
                "JPEG_${timeStamp}_",
                ".jpg",
                storageDir
            )
        }.getOrNull()
    }
}
