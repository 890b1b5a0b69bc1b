// Stand-in for the CarouselView library (you.thiago.carouselview), which no registry serves here:
// the callback that fills a page's image view.
package you.thiago.carouselview

import android.widget.ImageView

/** Fills [imageView] with the image of page [position]. */
fun interface ImageListener {
    fun setImageForPosition(position: Int, imageView: ImageView)
}
