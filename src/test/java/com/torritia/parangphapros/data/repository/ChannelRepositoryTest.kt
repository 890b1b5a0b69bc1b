/*
 * Runs ChannelRepository over an in-memory Room database and a ChannelApi object that counts its
 * calls. load collects the repository's flow until its first Success and returns its data. The
 * three loads depend on each other: the stored list starts empty, a forced load fills it from the
 * API, and the last unforced load must read back what that fetch stored.
 */
package com.torritia.parangphapros.data.repository

import android.content.Context
import androidx.room.Room
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalChannelDataSource
import com.torritia.parangphapros.data.source.local.room.PhaprosRoomDatabase
import com.torritia.parangphapros.data.source.remote.datasource.RemoteChannelDataSource
import com.torritia.parangphapros.data.source.remote.network.ChannelApi
import com.torritia.parangphapros.data.source.remote.response.Channel
import com.torritia.parangphapros.data.utils.AppExecutors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Headers.Companion.headersOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/**
 * Master data is served from the device and fetched from the server only when the caller forces
 * a refresh; a fetched list replaces the stored one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChannelRepositoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed because load blocks the test thread with runBlocking.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, PhaprosRoomDatabase::class.java)
        .allowMainThreadQueries().build()
    private var calls = 0
    private val api = object : ChannelApi {
        override suspend fun getChannel(token: String, page: Int, size: Int): Response<List<Channel>> {
            calls++
            return Response.success(listOf(Channel("Apotek", 7, null)), headersOf("x-total-count", "1"))
        }
    }
    private val repository = ChannelRepository(
        RemoteChannelDataSource(context, api), LocalChannelDataSource(database.channelDao()), AppExecutors()
    )

    @After
    fun close() = database.close()

    private fun load(force: Boolean) = runBlocking {
        // Waiting for Success skips any earlier states the flow emits.
        repository.getAllChannel("Bearer t", force).first { it is Resource.Success }.data!!
    }

    @Test
    fun fetchesOnlyWhenForced() {
        assertEquals(emptyList<Any>(), load(force = false))
        assertEquals(0, calls)

        assertEquals(listOf("Apotek"), load(force = true).map { it.name })
        assertEquals(1, calls)

        // channelId 7 with calls still at 1 shows that the unforced load read the row the forced
        // fetch stored.
        assertEquals(listOf(7L), load(force = false).map { it.channelId })
        assertEquals(1, calls)
    }
}
