/*
 * Drives the existing-customer path for adding an extra call through Robolectric, from the call
 * plan screen to the server upload. The test seeds the fake server with a copied call plan, then
 * uses VisitScreens to tap, type and wait on visible texts, and AppHost.server to check the
 * upload. Cleanup in a finally block removes the copied plan and every EXTRA_CALL visit for today,
 * so a rerun starts from the same data.
 */
package com.torritia.parangphapros.ui.visit.callplan.existingCustomer

import android.view.View
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.visit.VisitScreens
import com.torritia.parangphapros.ui.visit.callplan.newCustomer.result.ResultFragment
import com.torritia.parangphapros.ui.visit.changePosition.bottomSheet.ChangeLocationBottomSheetAddCallPlanFragment
import java.time.DayOfWeek
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExistingCustomerFragmentTest {

    /**
     * Runs after each test, so the screens that test opened do not carry over into the next one.
     */
    @After
    fun tearDown() = AppHost.closeLast()

    /**
     * J32: the one customer of the week without a visit today is found, filtered and searched, gets
     * an extra call at its location, and the added visit reaches the server; it is not offered again.
     */
    @Test
    fun anExtraCallIsAddedForAnExistingCustomerOnceAWeek() {
        // A customer is known to the app through the week's call plan; its other visit falls in this week.
        val today = AppHost.server.today
        // The copied plan needs a day in this week other than today. On a Monday yesterday would
        // be in the previous week, so the copy goes to Tuesday; on a Thursday it goes to
        // Wednesday.
        val plan = AppHost.server.copyCallPlan(1004, if (today.dayOfWeek == DayOfWeek.MONDAY) today.plusDays(1) else today.minusDays(1))
        // Any failed wait below still reaches the cleanup in finally.
        try {
            val screens = VisitScreens().openCallPlan()
            screens.tap(R.id.ivAdd)
            screens.waitFor("the add visit sheet") { screens.texts().contains("Pelanggan Lama") }
            screens.tap("Pelanggan Lama")
            screens.waitFor("the existing customers") { screens.shown<ExistingCustomerFragment>() != null && "CUST-0004" in screens.texts() }
            // With a fix, each customer is measured to the nearest of its locations.
            screens.moveTo(-6.99318, 110.42391)
            // With the fix set above, this customer's nearest location shows as 110.50 m.
            screens.waitFor("the customer's distance") { "110.50 m" in screens.texts() }

            screens.tap("Lihat Info")
            screens.waitFor("the info sheet") { screens.shown<BottomSheetInfoFragment>() != null }
            screens.tap("Mengerti")
            screens.waitFor("the info sheet closed") { screens.shown<ExistingCustomerFragment>() != null }

            val name = "Apotek Kimia Simpang Lima"
            screens.type(R.id.edSearch, "zzz")
            // A search with no match shows the empty-list text and hides the customer.
            screens.waitFor("no match") { screens.texts().let { "Data Tidak Ditemukan" in it && name !in it } }
            screens.type(R.id.edSearch, "kimia")
            // The lowercase "kimia" still finds "Apotek Kimia Simpang Lima", so the search ignores
            // case.
            screens.waitFor("the match") { screens.texts().let { name in it && "Data Tidak Ditemukan" !in it } }

            screens.tap("Filter")
            screens.waitFor("the filter sheet") { screens.texts().contains("Wajib Dikunjungi") }
            screens.tap("Wajib Dikunjungi")
            // The mandatory filter hides this customer, and "Seluruhnya" brings it back.
            screens.waitFor("the mandatory customers only") { screens.shown<ExistingCustomerFragment>() != null && name !in screens.texts() }
            screens.tap("Filter")
            screens.waitFor("the filter sheet") { screens.texts().contains("Seluruhnya") }
            screens.tap("Seluruhnya")
            screens.waitFor("the whole list") { screens.shown<ExistingCustomerFragment>() != null && name in screens.texts() }

            screens.tap("Urutkan")
            screens.waitFor("the sort sheet") { screens.texts().contains("Nama Terawal") }
            screens.tap("Nama Terawal")
            screens.waitFor("the sorted list") { screens.shown<ExistingCustomerFragment>() != null }
            // After a sort is picked, the sort badge must be visible.
            assertEquals(View.VISIBLE, screens.topView().findViewById<View>(R.id.ivSortBadge).visibility)

            screens.tap("Apotek Kimia Simpang Lima")
            screens.waitFor("the customer's locations") { screens.shown<ChangeLocationBottomSheetAddCallPlanFragment>() != null && screens.texts().size > 1 }
            // The second tap on the name picks the location row that carries it, inside the
            // locations sheet.
            screens.tap("Apotek Kimia Simpang Lima")
            screens.waitFor("the result screen") { screens.shown<ResultFragment>() != null }
            // The result screen must show exactly these texts, in this order.
            assertEquals(listOf("Kunjungan berhasil ditambahkan", "Apotek Kimia Simpang Lima", "Tutup", "Mulai Kunjungan"), screens.texts())

            screens.tap("Tutup")
            screens.waitFor("the call plan") { screens.topView().findViewById<View>(R.id.ivAdd)?.isShown == true }
            // The upload runs in the background, so this wait allows up to 30 seconds.
            screens.waitFor("the upload", seconds = 30) {
                AppHost.server.uploadedVisits().any { it.toString().contains("CUST-0004") && it.toString().contains("EXTRA_CALL") }
            }

            screens.tap(R.id.ivAdd)
            screens.waitFor("the add visit sheet") { screens.texts().contains("Pelanggan Lama") }
            screens.tap("Pelanggan Lama")
            // Once the extra call is added, the same customer no longer appears in the list.
            screens.waitFor("the existing customers") { screens.shown<ExistingCustomerFragment>() != null && "Data Tidak Ditemukan" in screens.texts() }
        } finally {
            AppHost.server.deleteCallPlan(plan)
            // Extra calls are removed through deleteCallPlan as well, by the id of each visit.
            AppHost.server.visitList(101, today).filter { it.get("type")?.asString == "EXTRA_CALL" }
                .forEach { AppHost.server.deleteCallPlan(it.get("id").asLong) }
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Touching the server before any test starts it once for the whole class.
            AppHost.server
        }
    }
}
