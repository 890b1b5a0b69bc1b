/*
 * Only touch dispatch is overridden. Each event first updates whether the parent may intercept,
 * then goes on to the normal MapView handling.
 */
package com.torritia.parangphapros.customView.mapView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import org.osmdroid.views.MapView

/**
 * A map that keeps its gestures when it sits inside a scrolling or draggable parent, such as the
 * visit detail bottom sheet: while a finger is on the map the parent may not take the touch.
 */
class CustomMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MapView(context, attrs) {

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                parent?.requestDisallowInterceptTouchEvent(true)
            // Up or cancel hands later gestures back to the parent. Other actions, such as a
            // second pointer, leave the current setting as it is.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(event)
    }
}
