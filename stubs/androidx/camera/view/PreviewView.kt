// Stand-in for CameraX's PreviewView (androidx.camera:camera-view), which no registry serves here:
// a frame whose surface provider turns it black once a preview is bound, as a closed lens would look.
package androidx.camera.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

/** Shows the camera preview. */
class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The provider to pass to Preview.setSurfaceProvider. */
    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider {
        // The preview passed in is ignored; CameraX's PreviewView draws its frames.
        post { setBackgroundColor(Color.BLACK) }
    }
}
