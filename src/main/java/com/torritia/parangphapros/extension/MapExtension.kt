package com.torritia.parangphapros.extension

import android.content.Context
import java.lang.ref.WeakReference
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.CopyrightOverlay

/**
 * Shows the map data's copyright notice, which OpenStreetMap's tiles require, on the right edge
 * when [showExt] is set and on the bottom edge unless [showTOS] is set.
 */
fun MapView.showCopyright(showExt: Boolean, showTOS: Boolean, mContext: WeakReference<Context?>) {
    val context = mContext.get() ?: return
    overlays.add(CopyrightOverlay(context).apply {
        setAlignRight(showExt)
        setAlignBottom(!showTOS)
    })
}

@JvmName("showCopyrightOn")
fun showCopyright(
    map: MapView,
    isHorizontal: Boolean,
    isVertical: Boolean,
    context: WeakReference<Context?>
) = map.showCopyright(isHorizontal, isVertical, context)
