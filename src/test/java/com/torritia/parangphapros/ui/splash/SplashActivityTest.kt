package com.torritia.parangphapros.ui.splash

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun withoutASessionTheLauncherOpensTheLoginScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.btnLogin).visibility)
        assertEquals(true, splash.isFinishing)
    }
}
