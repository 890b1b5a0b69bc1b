// Stand-in for the PieChart library (ir.mahozad.android), which no registry serves here: the app
// only places the view in a layout and sets no slices, so it is a plain View.
package ir.mahozad.android

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A pie chart view with no slices set. */
class PieChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
