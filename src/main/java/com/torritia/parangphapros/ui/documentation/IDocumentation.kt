/*
 * Declares the navigation and delete actions a documentation screen's host provides, with optional
 * bundle arguments.
 */
package com.torritia.parangphapros.ui.documentation

import android.os.Bundle

interface IDocumentation {
    fun toEditDocumentationPhotoFragment(bundle: Bundle? = null)
    fun toSignatureFragment(bundle: Bundle? = null)
    suspend fun deleteDocSignature()
    suspend fun deleteDocPhoto()
}
