package com.torritia.parangphapros

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torritia.parangphapros.service.LocationService
import com.torritia.parangphapros.ui.loading.LoadingActivity
import com.torritia.parangphapros.ui.splash.SplashActivity
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import salesserver.SalesServer

/**
 * The host's part under Robolectric: the sales server stand-in on loopback, the location service
 * that BaseActivity binds, granted permissions, and the activities the app starts, launched in
 * turn as a device would.
 */
class AppHost {

    val app: MyApplication = RuntimeEnvironment.getApplication() as MyApplication

    var current: Activity? = null
        private set

    init {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
        )
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        val locationService = Robolectric.setupService(LocationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, LocationService::class.java), locationService.onBind(null)
        )
    }

    /** Starts [activity] and then every activity it starts in turn, until none is left to start. */
    fun <T : Activity> launch(activity: Class<T>, intent: Intent = Intent(app, activity)): Activity {
        current = Robolectric.buildActivity(activity, intent).setup().get()
        return followStarts()
    }

    /**
     * Runs what is queued and opens every activity the app starts, until [until] holds for the
     * current one, or else until nothing new has started for a quiet 3 s outside the splash and
     * loading screens; gives up after [seconds].
     */
    fun followStarts(seconds: Int = 30, until: ((Activity) -> Boolean)? = null): Activity {
        val end = System.currentTimeMillis() + seconds * 1000L
        var quietSince = System.currentTimeMillis()
        while (true) {
            ShadowLooper.idleMainLooper()
            val next = shadowOf(app).nextStartedActivity
                ?: current?.let { shadowOf(it).nextStartedActivity }
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                current = Robolectric.buildActivity(type, next).setup().get()
                quietSince = System.currentTimeMillis()
                continue
            }
            val now = System.currentTimeMillis()
            val screen = current!!
            val settled = if (until != null) until(screen) else
                now - quietSince > 3000 && screen !is SplashActivity && screen !is LoadingActivity
            if (settled || now > end) return screen
            Thread.sleep(50)
        }
    }

    /** Types the credentials into the login screen, presses login and follows the app onwards. */
    fun logIn(username: String = "salesman", password: String = "salesman123"): Activity {
        val login = current!!
        login.findViewById<TextView>(R.id.edUsername).text = username
        login.findViewById<TextView>(R.id.edPassword).text = password
        login.findViewById<View>(R.id.btnLogin).performClick()
        return followStarts()
    }

    /** The texts a person sees on the current screen, top to bottom. */
    fun visibleTexts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        current?.window?.decorView?.let { walk(it) }
        return texts
    }

    /** Writes the current screen as [name].png and its visible texts as [name].txt. */
    fun writeScreen(name: File) {
        val root = current!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        name.parentFile?.mkdirs()
        File("$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File("$name.txt").writeText(visibleTexts().joinToString("\n"))
    }

    companion object {
        /** The server the app talks to; started once, before the app's network client exists. */
        val server: SalesServer by lazy {
            SalesServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
        }
    }
}
