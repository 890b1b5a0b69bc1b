/*
 * Obtains the CameraX provider asynchronously and republishes it as a flow: after setupCamera is
 * called, the future resolves on the main thread and the provider is emitted for collectors.
 */
package com.torritia.camera

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CameraViewModel : ViewModel() {

    /**
     * A replay of one lets collectors that subscribe after emission still receive the provider.
     */
    private val _cameraProvider = MutableSharedFlow<ProcessCameraProvider>(1)
    val cameraProvider: SharedFlow<ProcessCameraProvider> = _cameraProvider.asSharedFlow()

    fun setupCamera(context: Context) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            val provider = cameraProviderFuture.get()
            viewModelScope.launch {
                _cameraProvider.emit(provider)
            }
        }, ContextCompat.getMainExecutor(context))
    }
}
