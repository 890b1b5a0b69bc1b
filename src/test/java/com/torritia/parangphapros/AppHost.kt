/*
 * Lets a test run the app end to end from one thread. The constructor resets process-wide state,
 * registers the location service binder and restarts the process lifecycle. launch and
 * followStarts then open each activity the app starts and run the services it starts or stops.
 * Every activity controller built goes into started in start order, so close and background can
 * end them newest first. The companion keeps the last host and one server per sandbox, which
 * closeLast closes and resets after each test.
 */
package com.torritia.parangphapros

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import java.util.concurrent.TimeUnit
import androidx.datastore.preferences.core.Preferences
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.extension.datastore
import kotlinx.coroutines.flow.first
import com.torritia.parangphapros.service.LocationService
import com.torritia.parangphapros.ui.BaseActivity
import com.torritia.parangphapros.ui.dashboard.MainActivity
import com.torritia.parangphapros.ui.loading.LoadingActivity
import com.torritia.parangphapros.ui.splash.SplashActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import salesserver.SalesServer

/**
 * The host's part under Robolectric: the sales server stand-in on loopback, the location service
 * that BaseActivity binds, granted permissions, App Startup at the start of the app's process, and
 * the activities and services the app starts, run in turn as a device would.
 */
class AppHost {

    val app: MyApplication = RuntimeEnvironment.getApplication() as MyApplication

    /**
     * Set by launch, followStarts and back; runForResult leaves it unchanged, so the caller stays
     * current.
     */
    var current: Activity? = null
        private set

    /**
     * Every activity controller this host built, oldest first; background and close walk it in
     * reverse.
     */
    private val started = mutableListOf<ActivityController<out Activity>>()

    /** Intents the app sent outside itself (no component of its own, e.g. the store), oldest first. */
    val outside = mutableListOf<Intent>()

    /** The services the app has started and not stopped, by class name. */
    val services = mutableMapOf<String, ServiceController<out Service>>()

    init {
        // Recorded so closeLast can close this host after the test without the test keeping a
        // reference.
        last = this
        // The process outlives a test's app: no fix and no mock verdict yet, as a fresh start has it.
        (LocationService.location as MutableLiveData<Location?>).value = null
        BaseActivity.isLocationCurrentlyMocked = false
        // Granted on the shadow application, so the app's permission checks pass without a dialog.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
        )
        // Gives the active network the internet capability, the same state setInternet(true) sets,
        // so the app starts online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // Created once per host; binding to LocationService returns this instance's binder, and
        // runServices skips starts of it.
        val locationService = Robolectric.setupService(LocationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, LocationService::class.java), locationService.onBind(null)
        )
        startProcess()
    }

    /**
     * What a device does at the start of the app's process: the manifest's App Startup provider
     * runs its initializers, so that ProcessLifecycleOwner follows this application's activities.
     * The sandbox outlives each test's application, so first the process lifecycle is put back as a
     * new process has it: observed by this application alone (its listener was added last), with
     * no activity counted, and App Startup not yet run.
     */
    private fun startProcess() {
        val owner = ProcessLifecycleOwner.get()
        val registry = owner.lifecycle as LifecycleRegistry
        @Suppress("UNCHECKED_CAST")
        val observers = field(LifecycleRegistry::class.java, "observerMap").get(registry) as Iterable<Map.Entry<LifecycleObserver, *>>
        // Example: with listeners left by three earlier tests plus this one, dropLast(1) removes
        // the three older ones.
        observers.map { it.key }.filterIsInstance<MyApplication.AppLifecycleListener>().dropLast(1).forEach(registry::removeObserver)
        // Private fields are set by reflection; a name that does not exist on
        // ProcessLifecycleOwner makes getDeclaredField throw NoSuchFieldException.
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)
            .forEach { (name, value) -> field(ProcessLifecycleOwner::class.java, name).set(owner, value) }
        // With the singleton cleared, the provider set up below builds a new AppInitializer and
        // runs its initializers again.
        field(AppInitializer::class.java, "sInstance").set(null, null)
        // The authority is the package name plus the suffix under which App Startup's provider is
        // registered.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    /**
     * getDeclaredField finds only fields declared on that exact class, not inherited ones.
     */
    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

    /** Runs the next service the app has started, or ends the next it has stopped; false if none is left. */
    private fun runServices(): Boolean {
        // Started services are handled before stopped ones, one per call, so callers loop until it
        // returns false.
        val start = shadowOf(app).nextStartedService
        if (start != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(start.component!!.className) as Class<Service>
            // BaseActivity binds LocationService, which the host answers with its own (see init).
            if (type == LocationService::class.java) return true
            // One controller per class name: a repeated start reuses it and only delivers the new
            // intent to onStartCommand, with flags 0 and start id 1.
            services.getOrPut(type.name) { Robolectric.buildService(type, start).create() }.withIntent(start).startCommand(0, 1)
            return true
        }
        val stop = shadowOf(app).nextStoppedService ?: return false
        // A stop for a service this host never started removes nothing but is still reported as
        // handled.
        services.remove(stop.component!!.className)?.destroy()
        return true
    }

    /**
     * Stores a session as an earlier login on this device left it: [token] without its "Bearer "
     * prefix, the credentials, and the employee when [employeeId] is given.
     */
    fun storeSession(
        token: String = server.token("salesman"), employeeId: String? = "101",
        username: String = "salesman", password: String = "salesman123",
    ) = runBlocking {
        // The default token is requested from the server at call time for the salesman user.
        DataStoreUtils.write(app, DataStoreUtils.TOKEN, "Bearer $token")
        DataStoreUtils.write(app, DataStoreUtils.USERNAME, username)
        DataStoreUtils.write(app, DataStoreUtils.PASSWORD, password)
        // With employeeId null the stored employee is left as it was, not cleared.
        if (employeeId != null) DataStoreUtils.write(app, DataStoreUtils.EMPLOYEE_ID, employeeId)
    }

    /** The stored value of [key], as the app's DataStore holds it now. */
    fun stored(key: Preferences.Key<String>): String? = runBlocking { app.datastore.data.first()[key] }

    /** Gives the active network internet access, or takes it away, as a device losing signal would. */
    fun setInternet(online: Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Builds a new capability set, so going offline leaves the network with no capabilities at
        // all.
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Empties the preferences DataStore (kept for the whole process), as a fresh install has it. */
    fun forgetSession(): AppHost = apply { runBlocking { app.datastore.edit { it.clear() } } }

    /**
     * Forgets what the app keeps for the whole process rather than per application, as a fresh
     * install has none: the stored session and the work manager bound to an earlier test's
     * application.
     */
    fun forgetEarlierRuns(): AppHost = forgetSession().apply {
        // Clears both static WorkManager instances by reflection, so the next initialization binds
        // to this test's application.
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    /** Starts [activity] and then every activity it starts in turn, until none is left to start. */
    fun <T : Activity> launch(activity: Class<T>, intent: Intent = Intent(app, activity)): Activity {
        // setup runs create, start, post-create, resume and visible, so the activity is showing
        // before its starts are followed.
        current = Robolectric.buildActivity(activity, intent).also { started += it }.setup().get()
        return followStarts()
    }

    /**
     * Runs what is queued and opens every activity the app starts, until [until] holds for the
     * current one, or else until nothing new has started for a quiet 3 s outside the splash and
     * loading screens; gives up after [seconds].
     */
    fun followStarts(seconds: Int = 30, until: ((Activity) -> Boolean)? = null): Activity {
        // Example: seconds 30 sets a deadline 30 000 ms ahead; the quiet timer restarts whenever
        // an activity opens.
        val end = System.currentTimeMillis() + seconds * 1000L
        var quietSince = System.currentTimeMillis()
        while (true) {
            ShadowLooper.idleMainLooper()
            // Starts made through the application are taken first, then those of the current
            // activity.
            val next = shadowOf(app).nextStartedActivity
                ?: current?.let { shadowOf(it).nextStartedActivity }
            // An intent with no component leads outside the app; it is recorded and never opened.
            if (next != null && next.component == null) {
                outside += next
                continue
            }
            // Services run only while no activity start is pending, and each one handled restarts
            // the loop.
            if (next == null && runServices()) continue
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                current = Robolectric.buildActivity(type, next).also { started += it }.setup().get()
                quietSince = System.currentTimeMillis()
                continue
            }
            val now = System.currentTimeMillis()
            val screen = current!!
            val settled = if (until != null) until(screen) else
                now - quietSince > 3000 && screen !is SplashActivity && screen !is LoadingActivity
            if (settled || now > end) return screen
            // Leaves other threads time to run before the main looper is idled again.
            Thread.sleep(50)
        }
    }

    /** Types the credentials into the login screen, presses login and follows the app onwards. */
    fun logIn(username: String = "salesman", password: String = "salesman123"): Activity {
        // Assumes the current screen is the login screen; the lookups below throw if its views are
        // missing.
        val login = current!!
        login.findViewById<TextView>(R.id.edUsername).text = username
        login.findViewById<TextView>(R.id.edPassword).text = password
        login.findViewById<View>(R.id.btnLogin).performClick()
        return followStarts()
    }

    /**
     * Gives this app a WorkManager of its own, built from the app's configuration (its worker
     * factory and executor): the work it enqueues then runs here, and work left by an earlier
     * test does not. Call before anything is launched.
     */
    fun startWorkManager() {
        // PRESERVE_EXECUTORS keeps the executors from the app's configuration instead of running
        // work synchronously.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, app.workManagerConfiguration, WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS
        )
    }

    /**
     * Runs the main looper until the work under the unique [name] has been enqueued and has all
     * finished (or was pruned once finished); gives up after [seconds]. Returns what it saw last.
     */
    fun awaitWork(name: String = "upload_worker_name", seconds: Int = 60): List<WorkInfo> {
        val end = System.currentTimeMillis() + seconds * 1000L
        var seen = emptyList<WorkInfo>()
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // Blocks on the query's future; a name that was never enqueued gives an empty list.
            val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()
            if (infos.isNotEmpty()) seen = infos
            // Needs work seen at least once, so an empty list before enqueueing is not taken as
            // done; if pruning later empties the list, all() is true and the last seen list is
            // returned.
            if (seen.isNotEmpty() && infos.all { it.state.isFinished }) return seen
            Thread.sleep(50)
        }
        return seen
    }

    /**
     * Starts the app from its launcher with no session kept from an earlier test (the app's
     * preferences outlive a test's app), logs in and follows the app to where it settles.
     */
    fun launchLoggedIn(): Activity {
        runBlocking { DataStoreUtils.clear(app) }
        launch(SplashActivity::class.java)
        return logIn()
    }

    /**
     * Ends every activity this host started, newest first, as the system does when the app's task
     * goes away, so that nothing they run (their lifecycle scopes) goes on into the next test.
     */
    fun close() {
        // Work left running would reach the next test's server and the preferences it shares.
        runCatching { WorkManager.getInstance(app).cancelAllWork().result.get(10, TimeUnit.SECONDS) }
        // Pauses and stops first, so screens go through the same steps as on a device before they
        // are destroyed.
        background()
        // Each destroy is wrapped so that one failing controller does not stop the rest.
        started.asReversed().forEach { runCatching { it.destroy() } }
        started.clear()
        services.values.forEach { runCatching { it.destroy() } }
        services.clear()
        // Runs what the destroys posted before the next test begins.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Sends the app to the background, as leaving it does: its screens pause and stop, and once
     * ProcessLifecycleOwner's delay has passed the process lifecycle follows, with what the app
     * then stops.
     */
    fun background() {
        started.asReversed().forEach {
            // A controller whose activity is not a LifecycleOwner counts as resumed, so it is both
            // paused and stopped.
            val state = (it.get() as? LifecycleOwner)?.lifecycle?.currentState ?: Lifecycle.State.RESUMED
            if (state.isAtLeast(Lifecycle.State.RESUMED)) runCatching { it.pause() }
            if (state.isAtLeast(Lifecycle.State.STARTED)) runCatching { it.stop() }
        }
        // 700 ms is ProcessLifecycleOwner's delay before it reports the process paused and
        // stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        // Handles every service start and stop queued once the process has gone to the background.
        while (runServices()) Unit
    }

    /** Brings the app back to the front, as returning to it does: its current screen starts again. */
    fun foreground(): Activity {
        // Finds the controller of the current screen; last throws if this host did not build the
        // current activity.
        started.last { it.get() === current }.restart().resume()
        return followStarts()
    }

    /**
     * Waits until the current screen finishes and then shows [previous] again, as a device goes
     * back, unless the app has opened another screen meanwhile.
     */
    fun back(previous: Activity, seconds: Int = 30): Activity {
        val leaving = current!!
        // Stops waiting once the screen is finishing or another screen has become current.
        followStarts(seconds, until = { leaving.isFinishing || it !== leaving })
        // Only the finishing case moves current back; a newly opened screen stays current.
        if (current === leaving && leaving.isFinishing) current = previous
        return current!!
    }

    /**
     * Starts the app from its launcher signed out (the preferences store outlives a test's app)
     * with no absent days pending on the server, logs in and follows the loading run to the
     * dashboard.
     */
    fun openMain(): MainActivity {
        // Cleared before launching, so the loading run that follows sees no absent dates.
        server.clearAbsentDates()
        launchLoggedIn()
        val screen = followStarts(until = { it is MainActivity })
        // The error names the screen reached and the requests the server saw, to show where the
        // run stopped short of the dashboard.
        return screen as? MainActivity ?: error("Ended on ${screen.javaClass.simpleName}; requests: ${server.requests()}")
    }

    /**
     * Opens the activity [caller] last started for a result, lets [act] work on it, then hands
     * the result it set back to [caller] and runs what that queues; returns the opened activity.
     */
    fun runForResult(caller: Activity, act: (Activity) -> Unit = {}): Activity {
        // Taken here first, so followStarts never opens the same request a second time.
        val started = takeStartedForResult(caller)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.intent.component!!.className) as Class<Activity>
        val callee = Robolectric.buildActivity(type, started.intent).also { this.started += it }.setup().get()
        ShadowLooper.idleMainLooper()
        act(callee)
        ShadowLooper.idleMainLooper()
        // Hands the callee's result code and intent to the caller as if the callee had finished.
        shadowOf(caller).receiveResult(started.intent, shadowOf(callee).resultCode, shadowOf(callee).resultIntent)
        ShadowLooper.idleMainLooper()
        return callee
    }

    /** Takes the last request [caller] started for a result, so that [followStarts] does not open it too. */
    fun takeStartedForResult(caller: Activity): ShadowActivity.IntentForResult {
        val started = shadowOf(caller).nextStartedActivityForResult
            ?: error("${caller.javaClass.simpleName} started no activity for a result")
        // A request for a result also appears as a plain start; when the next plain start has an
        // equal intent it is consumed as well.
        shadowOf(caller).peekNextStartedActivity()?.takeIf { it.filterEquals(started.intent) }
            ?.let { shadowOf(caller).nextStartedActivity }
        return started
    }

    /** The texts a person sees on the current screen, top to bottom. */
    fun visibleTexts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            // isShown is false if the view or any ancestor is hidden, so whole hidden sections are
            // skipped.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            // Depth first in child order: a container's texts come before those of the siblings
            // that follow it.
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        current?.window?.decorView?.let { walk(it) }
        return texts
    }

    /** Writes the current screen as [name].png and its visible texts as [name].txt. */
    fun writeScreen(name: File) {
        val root = current!!.window.decorView
        // coerceAtLeast(1) keeps createBitmap from getting a zero size when the window has not
        // been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        name.parentFile?.mkdirs()
        // The extension is appended to the whole path, so a name of out/login gives out/login.png.
        File("$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File("$name.txt").writeText(visibleTexts().joinToString("\n"))
    }

    companion object {
        private var last: AppHost? = null

        /**
         * Closes the host made last in this test and puts the server back as seeded, so nothing
         * the test started or changed goes on into the next test.
         */
        fun closeLast() {
            // last is null if no host was made since the previous close; the server is reset
            // either way.
            last?.close()
            last = null
            server.reset()
        }

        /**
         * The server the app talks to; started once, before the app's network client exists. Each
         * Robolectric sandbox (e.g. another graphics mode) has its own, so every access (a test
         * class's @BeforeClass) points the app at this sandbox's one again.
         */
        val server: SalesServer get() = running.also { System.setProperty("api.base.url", it.baseUrl) }

        /**
         * lazy starts the server on first access in a sandbox; later reads reuse it while the
         * getter resets the URL property each time.
         */
        private val running: SalesServer by lazy { SalesServer().start() }
    }
}
