// Stand-in for CameraX's lifecycle binding (androidx.camera:camera-lifecycle), which no registry
// serves here: binds use cases to a plain camera object (no device is opened) until they are
// unbound or the lifecycle owner is destroyed.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

/** The process-wide provider that binds camera use cases to lifecycles. */
class ProcessCameraProvider private constructor() {

    private val bound = mutableSetOf<UseCase>()

    private class BoundCamera(val cameraSelector: CameraSelector) : Camera {
        override val cameraControl: CameraControl = object : CameraControl {}
    }

    /**
     * Binds [useCases] to a camera for [cameraSelector] until [lifecycleOwner] is destroyed.
     * Throws IllegalStateException for a destroyed owner.
     */
    fun bindToLifecycle(
        lifecycleOwner: LifecycleOwner,
        cameraSelector: CameraSelector,
        vararg useCases: UseCase,
    ): Camera {
        val lifecycle = lifecycleOwner.lifecycle
        check(lifecycle.currentState != Lifecycle.State.DESTROYED) {
            "Trying to bind use cases to a destroyed lifecycle"
        }
        val camera = BoundCamera(cameraSelector)
        // A use case already bound to another lifecycle is simply moved to this camera here, where
        // CameraX throws IllegalStateException; the selector is never matched to a device either,
        // so a missing lens raises nothing.
        for (useCase in useCases) {
            useCase.camera = camera
            bound += useCase
            useCase.onBound()
        }
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                for (useCase in useCases) {
                    if (useCase.camera === camera) {
                        useCase.camera = null
                        bound -= useCase
                    }
                }
            }
        })
        return camera
    }

    /** Unbinds every bound use case. */
    fun unbindAll() {
        for (useCase in bound) useCase.camera = null
        bound.clear()
    }

    companion object {
        private val instance by lazy { ProcessCameraProvider() }

        /** The shared provider, in an already completed future. */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            CallbackToFutureAdapter.getFuture { completer ->
                completer.set(instance)
                "ProcessCameraProvider"
            }
    }
}
