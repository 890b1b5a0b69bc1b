/*
 * Provides two camera helpers. One binds a preview plus one caller-supplied use case to a
 * lifecycle for the chosen lens and reports the outcome as a Resource. The other creates an empty,
 * uniquely named JPEG file in the app's private files directory. Both catch failures instead of
 * throwing, returning Resource.Error or null respectively.
 */
package com.torritia.camera

import android.content.Context
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

object CameraUtils {

    private const val TAG = "StartCameraXTag"

    fun startCamera(
        cameraProvider: ProcessCameraProvider,
        lifecycleOwner: LifecycleOwner,
        surfaceProvider: Preview.SurfaceProvider,
        useCase: UseCase,
        cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
    ): Resource<CameraControl> {

        // A new Preview is built on every call, since the previous one is released by unbindAll.
        val preview = Preview.Builder().build()

        return try {
            // Before starting and make this activity bind the CameraLifecycle,
            // It's probably a good idea to reset (unbind) all use cases first.
            cameraProvider.unbindAll()
            // Bind use cases to camera lifecycle.
            val camera =
                cameraProvider.bindToLifecycle(
                    lifecycleOwner,
                    cameraSelector,
                    preview,
                    useCase,
                )

            // Now set the surfaceProvider
            preview.setSurfaceProvider(surfaceProvider)

            // Returns the bound camera's control so callers can adjust zoom or focus.
            // CameraActivity only checks for Error.
            Resource.Success(camera.cameraControl)
        } catch (e: Exception) {
            // Any failure is caught here, including the library's exception when no camera matches
            // the selector.
            Timber.tag(TAG).e("startCamera: $e")
            // Falls back to toString when the exception carries no message, so the error text is
            // never null.
            Resource.Error(e.message ?: e.toString())
        }
    }

    fun createImageFile(context: Context): File? {
        return runCatching {
            // The pattern yields eight date digits, an underscore, then six time digits.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val storageDir = context.filesDir
            // createTempFile adds random digits before the suffix, so two calls within the same
            // second still get distinct files.
            File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
        }.getOrNull()
    }
}
