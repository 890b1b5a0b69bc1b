/*
 * Feeds RemoteChannelDataSource a ChannelApi object that either answers a 400 with chosen error
 * headers or throws, and checks the first ApiResponse emitted. Each case builds a new data source,
 * but all cases share the application's DataStore. The min-version and visit-adjustment values
 * written in the first two cases are read back through context.datastore.
 */
package com.torritia.parangphapros.data.source.remote

import android.content.Context
import com.torritia.parangphapros.data.source.remote.datasource.RemoteChannelDataSource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.ChannelApi
import com.torritia.parangphapros.data.source.remote.response.Channel
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.extension.datastore
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/**
 * How a refused request reaches the app: the server's 400 with its error headers decides between
 * a forced update, a deleted call plan and a plain error; an unreachable server is NoInternet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkResponseResourceTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun badRequest(vararg headers: Pair<String, String>): Response<List<Channel>> {
        // A raw 400 response is built because Retrofit's Response.error accepts only an
        // unsuccessful raw response. The headers are what the data source inspects.
        val raw = okhttp3.Response.Builder()
            .request(Request.Builder().url("https://api.example/api/channels").build())
            .protocol(Protocol.HTTP_1_1).code(400).message("Bad Request")
            .apply { headers.forEach { (name, value) -> header(name, value) } }
            .build()
        // The body is an empty JSON object, so only the status and the headers can decide the
        // outcome.
        return Response.error("{}".toResponseBody(), raw)
    }

    private fun channels(answer: suspend () -> Response<List<Channel>>) =
        RemoteChannelDataSource(context, object : ChannelApi {
            // Every call runs the lambda, so one source answers the same way each time.
            override suspend fun getChannel(token: String, page: Int, size: Int) = answer()
        })

    @Test
    fun refusedRequestsMapToUpdateCallPlanDeletedAndNoInternet() = runBlocking {
        val tooOld = channels {
            badRequest(
                "X-presellerApp-error" to "error.clientversion",
                "X-presellerApp-minClientVersion" to "2.3.0-android;1.9-ios"
            )
        }.getAllChannel("Bearer t").first()
        assertTrue(tooOld is ApiResponse.NeedUpdate)
        // Of "2.3.0-android;1.9-ios", only the android version 2.3.0 is stored.
        assertEquals("2.3.0", context.datastore.data.first()[DataStoreUtils.MIN_VERSION_KEY])

        val deleted = channels {
            badRequest("X-presellerApp-error" to "error.notexists", "X-presellerApp-params" to "callPlan")
        }.getAllChannel("Bearer t").first()
        assertTrue(deleted is ApiResponse.CallplanDeleted)
        assertEquals("true", context.datastore.data.first()[DataStoreUtils.VISIT_ADJUSTMENT_KEY])

        // Without error headers, the same 400 falls through to a plain Error.
        val other = channels { badRequest() }.getAllChannel("Bearer t").first()
        assertTrue(other is ApiResponse.Error)

        // The thrown timeout leaves no response at all and is reported as NoInternet.
        val offline = channels { throw SocketTimeoutException() }.getAllChannel("Bearer t").first()
        assertTrue(offline is ApiResponse.NoInternet)
    }
}
