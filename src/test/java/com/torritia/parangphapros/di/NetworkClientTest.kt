/*
 * Builds the app's injected Retrofit client by creating SplashActivity under Robolectric. It logs
 * in to get a bearer token, then uses that token both for a one-day visit-list read and for a
 * multipart database upload against AppHost.server. The companion's BeforeClass method reads
 * AppHost.server once before any test runs, so whatever its first access sets up happens before
 * the activity's client sends a request.
 */
package com.torritia.parangphapros.di

import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.data.source.remote.network.LoginApi
import com.torritia.parangphapros.data.source.remote.network.UploadApi
import com.torritia.parangphapros.data.source.remote.network.VisitApi
import com.torritia.parangphapros.data.source.remote.request.BodyLogin
import com.torritia.parangphapros.ui.splash.SplashActivity
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's own Retrofit client, as the graph injects it, against the sales server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkClientTest {

    @Test
    fun readsTheCallPlanAndUploadsAFile() = runBlocking {
        AppHost()
        // The client comes from the created activity rather than being built here, so the test
        // exercises the configuration the screens receive. The token is the login body's idToken
        // with a Bearer prefix, the form the other APIs take in their token argument.
        val retrofit = Robolectric.buildActivity(SplashActivity::class.java).create().get().retrofit
        val token = "Bearer " + retrofit.create(LoginApi::class.java)
            .login(BodyLogin("salesman", "salesman123", true)).body()!!.idToken

        val today = LocalDate.now().toString()
        val visits = retrofit.create(VisitApi::class.java).getVisitList(token, 101, today, today)
        // Both date bounds are today's ISO date, so the count AppHost.server reports for employee
        // 101 on that day must match what the client decodes. The next assertion keeps this from
        // passing with two empty lists.
        assertEquals(AppHost.server.visitList(101, LocalDate.now()).size, visits.body()!!.size)
        assertTrue(visits.body()!!.isNotEmpty())

        // A temp file with known text lets the server side be checked by content: it must come
        // back as the single file stored under mobile-database, after a 201 response.
        val db = File.createTempFile("PhaprosDatabase", ".db").apply { writeText("sqlite") }
        val upload = retrofit.create(UploadApi::class.java).uploadDatabase(
            token,
            MultipartBody.Part.createFormData("file", db.name, db.readBytes().toRequestBody()),
            """{"fileName":"${db.name}"}""".toRequestBody("application/json".toMediaType()),
        )
        assertEquals(201, upload.code())
        assertEquals("sqlite", AppHost.server.files("mobile-database").single().text())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
