// Stand-in for the TouchImageView library (com.ortiz.touchview), which no registry serves here:
// the app only sets images on it, so it is a plain AppCompatImageView without pinch zoom.
package com.ortiz.touchview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view that shows its image like an AppCompatImageView. */
open class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr)
