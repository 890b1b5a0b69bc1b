/*
 * Shared Robolectric steps take the app from a cold start to the leave tab of the visit list, read
 * the names and statuses on that tab, and carry a leave check-in through its photo, description,
 * signature and check-out. openLeaveTab prepares the server and app state, then logs in.
 * showLeaveTab can be reused alone whenever the visit list is already up. Each step waits for a
 * fragment to be shown before touching it, so the calls only work in this order.
 */
package com.torritia.parangphapros.ui.visit.checkin.leave

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torritia.camera.CameraActivity
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.frame
import com.torritia.parangphapros.giveFix
import com.torritia.parangphapros.shownViews
import com.torritia.parangphapros.shownTexts
import com.torritia.parangphapros.view
import com.torritia.parangphapros.click
import com.torritia.parangphapros.type
import com.torritia.parangphapros.waitFor
import com.torritia.parangphapros.fragment
import com.torritia.parangphapros.ui.dashboard.MainActivity
import com.torritia.parangphapros.ui.splash.SplashActivity
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.callplan.leave.LeaveFragment
import com.torritia.parangphapros.ui.visit.callplan.visit.VisitFragment
import com.google.android.material.tabs.TabLayout
import com.torritia.parangphapros.ui.documentation.photo.DocumentationPhotoFragment
import com.torritia.parangphapros.ui.documentation.signature.DocumentationSignatureFragment
import com.torritia.parangphapros.ui.documentationLeave.photo.EditDocumentationPhotoLeaveFragment
import com.torritia.parangphapros.ui.documentationLeave.signature.SignatureLeaveFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Steps a salesman takes on the leave screens, shared by the leave and absence tests. */

/**
 * With no absent days pending, starts the app, logs in, follows the loading run home, opens the
 * visits and their leave tab.
 */
fun AppHost.openLeaveTab(): Activity {
    // The server and app state are set before the splash screen launches, so the app reads them on
    // its first start.
    AppHost.server.clearAbsentDates()
    forgetEarlierRuns()
    giveFix()
    launch(SplashActivity::class.java)
    logIn()
    waitFor("home") { it is MainActivity }
    click(R.id.btnStartVisit)
    return showLeaveTab()
}

/** Waits for the visit list and opens its leave tab. */
fun AppHost.showLeaveTab(): Activity {
    waitFor("the visits") { it is VisitActivity && fragment(VisitFragment::class.java)?.view?.isShown == true }
    (view(R.id.tabs) as TabLayout).getTabAt(1)!!.view.performClick()
    return waitFor("the leave tab") { fragment(LeaveFragment::class.java)?.view?.isShown == true }
}

/** Names on the rows of the leave list, top to bottom. */
fun AppHost.leaveRows(): List<String> {
    // A missing fragment or list gives an empty list instead of a crash, so callers can poll this
    // inside a wait until rows appear.
    val list = fragment(LeaveFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.rvLeave) ?: return emptyList()
    return shownViews(list).filter { it.id == R.id.tvLeaveName }.map { (it as TextView).text.toString() }
}

/** Statuses on the rows of the leave list, top to bottom. */
fun AppHost.leaveStatuses(): List<String> {
    val list = fragment(LeaveFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.rvLeave) ?: return emptyList()
    // This uses the same lookup as leaveRows but picks the status views. The two lists line up by
    // index only when every shown row has both views.
    return shownViews(list).filter { it.id == R.id.tvLeaveStatus }.map { (it as TextView).text.toString() }
}

/**
 * On the leave check-in screen: takes a documentation photo with the camera and describes it,
 * signs, and checks out.
 */
fun AppHost.documentAndCheckOut(description: String) {
    // The visit activity is captured before the camera starts, because the camera's result must be
    // delivered back to it later.
    val visit = current!!
    waitFor("the documentation") { fragment(DocumentationPhotoFragment::class.java)?.view?.isShown == true }
    click(R.id.btnAddPhoto, fragment(DocumentationPhotoFragment::class.java)!!.requireView())
    // This pops the start-for-result request recorded on the visit's shadow. Its intent both
    // builds the camera and routes the result back.
    val request = shadowOf(visit).nextStartedActivityForResult
    assertNotNull("the camera opens", request)
    // The start is answered here, so it is not followed as a screen of its own.
    if (shadowOf(app).peekNextStartedActivity()?.component?.className == CameraActivity::class.java.name) {
        shadowOf(app).nextStartedActivity
    }
    // Robolectric does not launch started activities itself, so the camera is built from the
    // request's intent and resumed with setup().
    val camera = Robolectric.buildActivity(CameraActivity::class.java, request.intent).setup().get()
    frame()
    camera.findViewById<View>(R.id.ivTakePicture).performClick()
    frame()
    // The camera must finish with the code the test expects. receiveResult then gives that code
    // and the result intent to the visit as a real return would.
    assertEquals(300, shadowOf(camera).resultCode)
    shadowOf(visit).receiveResult(request.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
    waitFor("the photo description") { fragment(EditDocumentationPhotoLeaveFragment::class.java)?.view?.isShown == true }
    type(R.id.edDescriptionValue, description)
    click(R.id.btnSave)
    // Both conditions are needed: the editor fragment must be gone and the photo fragment must
    // show its data layout. Either one alone could pass while the screen is still changing.
    waitFor("the saved photo") {
        fragment(EditDocumentationPhotoLeaveFragment::class.java) == null &&
            fragment(DocumentationPhotoFragment::class.java)?.view?.findViewById<View>(R.id.layoutData)?.isShown == true
    }

    // The click is scoped to the signature fragment's view because the photo fragment has a view
    // with the same id.
    click(R.id.btnAddPhoto, fragment(DocumentationSignatureFragment::class.java)!!.requireView())
    waitFor("the signature pad") { fragment(SignatureLeaveFragment::class.java)?.view?.isShown == true }
    sign(view(R.id.signaturePad))
    click(R.id.btnSave)
    waitFor("the saved signature") {
        fragment(SignatureLeaveFragment::class.java) == null &&
            fragment(DocumentationSignatureFragment::class.java)?.view?.findViewById<View>(R.id.layoutData)?.isShown == true
    }
    // Nothing waits after check-out, so callers must wait for the screen that follows.
    click(R.id.btnCheckOut)
}

/** Draws a stroke across [pad]. */
fun sign(pad: View) {
    // Every event shares the down time start and adds 20 ms per step, so the stroke lasts 180 ms
    // from down (step 0) to up (step 9).
    val start = SystemClock.uptimeMillis()
    val w = pad.width.toFloat()
    val h = pad.height.toFloat()
    fun touch(action: Int, step: Int, x: Float, y: Float) {
        val event = MotionEvent.obtain(start, start + step * 20L, action, x, y, 0)
        pad.dispatchTouchEvent(event)
        event.recycle()
    }
    touch(MotionEvent.ACTION_DOWN, 0, w * 0.2f, h * 0.5f)
    // x moves from 0.27 to 0.76 of the width over steps 1 to 8. y alternates between 0.6 of the
    // height on even steps and 0.4 on odd steps, which makes a zigzag rather than a dot.
    for (i in 1..8) touch(MotionEvent.ACTION_MOVE, i, w * (0.2f + 0.07f * i), h * (0.5f + if (i % 2 == 0) 0.1f else -0.1f))
    touch(MotionEvent.ACTION_UP, 9, w * 0.8f, h * 0.5f)
    frame()
}
