// Stand-in for the CarouselView library (you.thiago.carouselview), which no registry serves here:
// a frame holding one ImageView that shows the current page, filled through the ImageListener.
package you.thiago.carouselview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Shows pages of images. Setting [pageCount] starts again at the first page and asks the
 * listener to fill it; with no pages the image is cleared.
 */
class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView = ImageView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    private var imageListener: ImageListener? = null
    private var currentPage = 0

    /** Number of pages; each page is one call to the listener. */
    var pageCount: Int = 0
        set(value) {
            field = value
            // Only page zero is ever shown here, because nothing moves currentPage past it; the
            // library's carousel instead lets the user swipe through every page.
            currentPage = 0
            showCurrentPage()
        }

    /** Sets the listener that fills pages; null drops the current one. */
    fun setImageListener(listener: ImageListener?) {
        imageListener = listener
    }

    private fun showCurrentPage() {
        if (currentPage < pageCount) {
            imageListener?.setImageForPosition(currentPage, imageView)
        } else {
            imageView.setImageDrawable(null)
        }
    }
}
