/*
 * Launches the app from its splash activity in Robolectric with native graphics, optionally logs
 * in, then saves the screen and prints the current activity's name with its visible texts. Class
 * setup touches AppHost.server so it exists before the test runs.
 */
package com.torritia.parangphapros

import com.torritia.parangphapros.ui.splash.SplashActivity
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app from its launcher against the sales server stand-in, as the README says, and writes
 * what the screen shows to target/screen.png and target/screen.txt. With -Dapp.login=user:password it
 * also logs in and follows the app to its next screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {

    @Test
    fun start() {
        val host = AppHost()
        host.launch(SplashActivity::class.java)
        // Limit 2 keeps any later colons in the password, so "u:p:q" gives user "u" and password
        // "p:q".
        System.getProperty("app.login")?.split(":", limit = 2)?.let { (user, password) ->
            host.logIn(user, password)
        }
        host.writeScreen(File("target/screen"))
        println(host.current!!.javaClass.simpleName + ":\n" + host.visibleTexts().joinToString("\n"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
