/*
 * Runs a full-screen CameraX screen that previews one lens, takes a single photo into app storage
 * and returns its URI to the caller. The starting lens comes from the CAMERA_MODE extra, and a
 * button flips it, calling setupCamera again each time. While the activity is resumed, camera
 * providers emitted by the view model are collected, and each one triggers hideSystemUI and then
 * initCamera. initCamera builds a fresh ImageCapture and binds it through CameraUtils. Between
 * onStart and onStop, an orientation listener keeps that capture's target rotation in step with
 * how the device is held.
 */
package com.torritia.camera

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.OrientationEventListener
import android.view.Surface
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torritia.camera.databinding.ActivityCameraBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CameraActivity : AppCompatActivity() {

    internal val viewModel: CameraViewModel by viewModels()
    /**
     * Nullable, so every access goes through a safe call and is skipped if the layout is not
     * inflated.
     */
    private var binding: ActivityCameraBinding? = null

    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Holds the last rotation the orientation listener resolved and stays null until its first
     * known reading. It is kept so that an ImageCapture built later in initCamera starts with the
     * current rotation.
     */
    internal var rotation: Int? = null
    /**
     * Replaced on every initCamera call. takePhoto quietly does nothing while this is still null.
     */
    internal var imageCapture: ImageCapture? = null

    private val orientationEventListener by lazy {
        object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                // Readings are skipped when the device is lying flat or the sensor has no value,
                // so the previous rotation stays in force.
                if (orientation == ORIENTATION_UNKNOWN) return

                // Maps device degrees to the opposite Surface rotation. For example, 100 gives
                // ROTATION_270 and 200 gives ROTATION_180. Both 340 and 20 fall to the else
                // branch, giving ROTATION_0.
                val rotate =
                    when (orientation) {
                        in 45 until 135 -> {
                            Surface.ROTATION_270
                        }

                        in 135 until 225 -> {
                            Surface.ROTATION_180
                        }

                        in 225 until 315 -> {
                            Surface.ROTATION_90
                        }

                        else -> {
                            Surface.ROTATION_0
                        }
                    }

                rotation = rotate
                // Also updates the live use case, so a photo taken after turning the device is
                // saved with the new orientation.
                imageCapture?.targetRotation = rotate
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Any value other than the FRONT_LENS name, including a missing extra, selects the back
        // lens.
        val cameraMode = intent?.getStringExtra(CAMERA_MODE) ?: CameraMode.BACK_LENS.name
        cameraSelector =
            if (cameraMode == CameraMode.FRONT_LENS.name) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }

        initView()
        // The collector only runs while the activity is resumed, so initCamera never binds before
        // that state.
        addCameraProviderObserver()

        viewModel.setupCamera(this)
    }

    override fun onStart() {
        super.onStart()
        // Orientation readings arrive only between onStart and onStop, and the sensor is released
        // while the activity is hidden.
        orientationEventListener.enable()
    }

    override fun onStop() {
        super.onStop()
        orientationEventListener.disable()
    }

    private fun initView() {
        with(binding) {
            this?.ivTakePicture?.setOnClickListener { view ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The CONFIRM feedback constant only exists from API 30 (R), hence the version
                    // check.
                    view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                }
                takePhoto()
            }

            this?.ivSwitchLens?.setOnClickListener {
                // Compares by equality with the default back selector; any other selector flips to
                // the back lens.
                cameraSelector =
                    if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                        CameraSelector.DEFAULT_FRONT_CAMERA
                    } else {
                        CameraSelector.DEFAULT_BACK_CAMERA
                    }

                // The flipped selector takes effect only when initCamera next runs and passes it
                // to CameraUtils.
                viewModel.setupCamera(this@CameraActivity)
            }
        }
    }

    internal fun initCamera(cameraProvider: ProcessCameraProvider) {
        binding?.run {
            // A new use case is built on each call so that it can be bound afresh after
            // CameraUtils unbinds everything.
            imageCapture = ImageCapture.Builder().build().also { imageCapture ->
                val rotation = rotation
                if (rotation != null) {
                    imageCapture.targetRotation = rotation
                }
            }

            val startCamera =
                CameraUtils.startCamera(
                    cameraProvider = cameraProvider,
                    lifecycleOwner = this@CameraActivity,
                    surfaceProvider = previewView.surfaceProvider,
                    imageCapture!!,
                    cameraSelector = cameraSelector,
                )

            // A failure is only shown as a short toast; the activity stays open with no preview.
            if (startCamera is Resource.Error) {
                Toast.makeText(
                    this@CameraActivity,
                    "Gagal memunculkan kamera: ${startCamera.message}",
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }

    private fun takePhoto() {
        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return
        // If the file cannot be created, the capture is abandoned without any message.
        val photoFile = CameraUtils.createImageFile(application) ?: return

        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Toast.makeText(
                        this@CameraActivity,
                        "Gagal mengambil gambar: ${exc.message}",
                        Toast.LENGTH_SHORT,
                    ).show()
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    Intent()
                        .apply {
                            putExtra(EXTRA_CAMERAX_IMAGE, output.savedUri.toString())
                            // Callers must check the result code against CAMERAX_RESULT rather
                            // than RESULT_OK, then read the URI back as a string.
                            setResult(CAMERAX_RESULT, this)
                        }
                        .also { finish() }
                }
            }
        )
    }

    internal fun hideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 only the status bars are hidden through the insets controller. Older
            // versions use the legacy fullscreen window flag.
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
            )
        }
        supportActionBar?.hide()
    }

    private fun addCameraProviderObserver() {
        lifecycleScope.launch {
            // Collection is cancelled on pause and restarted on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest cancels an unfinished handler if a newer provider arrives.
                viewModel.cameraProvider.collectLatest { cameraProvider ->
                    hideSystemUI()
                    initCamera(cameraProvider)
                }
            }
        }
    }
    companion object {
        const val EXTRA_CAMERAX_IMAGE = "CameraX Image"
        const val CAMERAX_RESULT = 300
        const val CAMERA_MODE = "CAMERA_MODE"
    }
}
