package com.torritia.parangphapros.customView.TextViewRecyclerView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text view of list items whose text is set again each time the row is bound.
 */
class TextViewForRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)
