/*
 * Tests of broadcasts shown as news. One test opens a broadcast from its Home card and then from
 * the full news list; the other checks which broadcasts count as running today. openHome waits
 * until a given text is shown, clickText taps a shown text, and every check reads
 * host.visibleTexts().
 */
package com.torritia.parangphapros.ui.news

import android.view.View
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.clickText
import com.torritia.parangphapros.ui.dashboard.openHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** News: the broadcasts loaded with the master data, on Home's cards and in the news list, and their detail. */
@RunWith(RobolectricTestRunner::class)
class NewsActivityTest {

    private val host = AppHost()
    private val server = AppHost.server

    @After
    fun tearDown() = AppHost.closeLast()

    @Test
    fun aBroadcastOpensFromHomesCardAndFromTheNewsList() {
        val main = host.openHome(until = "Promo Vitamin C")
        host.clickText("Promo Vitamin C")
        host.followStarts { "Diskon 10% untuk pembelian Vitamin C 1000 mg minggu ini." in host.visibleTexts() }
        assertTrue(host.visibleTexts().containsAll(listOf("Detail Siaran", "Promo Vitamin C")))
        assertTrue(host.visibleTexts().any { it.startsWith("Diposting ") })

        // Back from the detail returns to the home screen, where the see-more link then opens
        // NewsActivity.
        main.findViewById<View>(R.id.ivBack).performClick()
        host.followStarts { main.findViewById<View>(R.id.tvNewsSeeMore)?.isShown == true }
        main.findViewById<View>(R.id.tvNewsSeeMore).performClick()
        host.followStarts { it is NewsActivity && "Jadwal Sinkronisasi" in host.visibleTexts() }
        assertTrue(host.visibleTexts().containsAll(listOf("Berita", "Promo Vitamin C")))

        host.clickText("Jadwal Sinkronisasi")
        host.followStarts { "Lakukan sinkronisasi data sebelum pukul 17.00 setiap hari." in host.visibleTexts() }
        assertTrue(host.visibleTexts().any { it.startsWith("Diposting ") })
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun onlyBroadcastsRunningTodayAreShown() {
        // These four straddle today's bounds: one ended yesterday, one ends today, one starts
        // today and one starts tomorrow. Only the middle two, along with the two seeded
        // broadcasts, are expected to show.
        server.addBroadcast("Berakhir Kemarin", "-", "@today-5T08:00", "@today-1T23:59")
        server.addBroadcast("Berakhir Hari Ini", "-", "@today-5T09:00", "@todayT23:59")
        server.addBroadcast("Mulai Hari Ini", "-", "@todayT00:00", "@today+5T23:59")
        server.addBroadcast("Mulai Besok", "-", "@today+1T00:00", "@today+5T23:59")
        val all = listOf("Berakhir Kemarin", "Berakhir Hari Ini", "Mulai Hari Ini", "Mulai Besok", "Promo Vitamin C", "Jadwal Sinkronisasi")
        val running = listOf("Berakhir Hari Ini", "Mulai Hari Ini", "Promo Vitamin C", "Jadwal Sinkronisasi")
        // Filters in the order of all, so the asserts check which titles are shown, not the order
        // they appear in on screen.
        fun shown() = all.filter { it in host.visibleTexts() }

        val main = host.openHome(until = "Mulai Hari Ini")
        assertEquals(running, shown())

        main.findViewById<View>(R.id.tvNewsSeeMore).performClick()
        host.followStarts { it is NewsActivity && "Mulai Hari Ini" in host.visibleTexts() }
        assertEquals(running, shown())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
