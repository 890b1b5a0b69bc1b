// Stand-in for CameraX's core (androidx.camera:camera-core), which no registry serves here. No
// camera device is opened: use cases are bound to a plain Camera object, the preview only tells
// its surface provider that it started, and ImageCapture.takePicture writes a small solid-grey
// JPEG to the requested file, so callers get a real image file back.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.Surface
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executor

/** Chooses the front or back lens. */
class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1

        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector(LENS_FACING_BACK)

        @JvmField
        val DEFAULT_FRONT_CAMERA = CameraSelector(LENS_FACING_FRONT)
    }
}

/** Controls of a bound camera; the stand-in camera has none. */
interface CameraControl

/** A camera that use cases are bound to. */
interface Camera {
    /**
     * Only the control is offered here; CameraX's Camera also gives a cameraInfo describing the
     * lens's state and abilities.
     */
    val cameraControl: CameraControl
}

/** A task bound to a camera; [camera] is null while unbound. */
abstract class UseCase {
    var camera: Camera? = null
        internal set

    /** Called after the use case is bound to [camera]. */
    internal open fun onBound() {}
}

/** Streams the camera image to a surface provider. */
class Preview private constructor() : UseCase() {

    private var surfaceProvider: SurfaceProvider? = null

    /** Receives the preview once it is bound and has a provider. */
    fun interface SurfaceProvider {
        /**
         * Gets the Preview itself here; in CameraX the provider gets a SurfaceRequest and must
         * answer it with a Surface before frames flow.
         */
        fun onSurfaceRequested(preview: Preview)
    }

    /** Sets the provider that shows the preview; null stops showing it. */
    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
        if (camera != null) provider?.onSurfaceRequested(this)
    }

    override fun onBound() {
        surfaceProvider?.onSurfaceRequested(this)
    }

    class Builder {
        fun build(): Preview = Preview()
    }
}

/** Thrown or reported when a capture fails; [imageCaptureError] is one of ImageCapture's codes. */
class ImageCaptureException(
    val imageCaptureError: Int,
    message: String,
    cause: Throwable?,
) : Exception(message, cause)

/** Takes still pictures and saves them to files. */
class ImageCapture private constructor() : UseCase() {

    /** A Surface.ROTATION_* value; 0 and 180 give a portrait picture, 90 and 270 a landscape one. */
    var targetRotation: Int = Surface.ROTATION_0

    /** Where a picture is saved. */
    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build(): OutputFileOptions = OutputFileOptions(file)
        }
    }

    /** The outcome of a saved picture: [savedUri] is the file's address. */
    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)

        fun onError(exception: ImageCaptureException)
    }

    /**
     * Writes a JPEG to the options' file and reports on [executor]. Fails with ERROR_INVALID_CAMERA
     * while unbound and with ERROR_FILE_IO when the file cannot be written.
     */
    fun takePicture(
        outputFileOptions: OutputFileOptions,
        executor: Executor,
        imageSavedCallback: OnImageSavedCallback,
    ) {
        if (camera == null) {
            val error = ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null)
            executor.execute { imageSavedCallback.onError(error) }
            return
        }
        val file = outputFileOptions.file
        // CameraX sizes the picture from the camera's output; here rotation only picks the shape,
        // so 90 or 270 writes 640×480 and 0 or 180 writes 480×640.
        val landscape = targetRotation == Surface.ROTATION_90 || targetRotation == Surface.ROTATION_270
        val result = runCatching {
            val bitmap = if (landscape) {
                Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)
            }
            bitmap.eraseColor(Color.GRAY)
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            bitmap.recycle()
        }
        result.exceptionOrNull()?.let { e ->
            val error = ImageCaptureException(ERROR_FILE_IO, "Failed to write ${file.path}", e)
            executor.execute { imageSavedCallback.onError(error) }
            return
        }
        executor.execute { imageSavedCallback.onImageSaved(OutputFileResults(Uri.fromFile(file))) }
    }

    class Builder {
        fun build(): ImageCapture = ImageCapture()
    }

    companion object {
        const val ERROR_FILE_IO = 1
        const val ERROR_INVALID_CAMERA = 4
    }
}
