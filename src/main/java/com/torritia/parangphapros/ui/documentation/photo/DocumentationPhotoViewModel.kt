/*
 * Holds the file from the latest camera capture.
 */
package com.torritia.parangphapros.ui.documentation.photo

import androidx.lifecycle.ViewModel
import java.io.File

class DocumentationPhotoViewModel : ViewModel() {

    var currentPhotoFile: File? = null

}
