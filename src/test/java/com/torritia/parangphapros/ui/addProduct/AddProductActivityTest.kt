/*
 * Checks the product list of a visit. From the check-in's product section it opens the add-product
 * screen and adds two catalogue products, the second through a search. It then removes one and
 * returns to the visit, where the product detail list and its own search must show only what is
 * left. Each screen change is awaited with waitFor because the nav host's top fragment swaps
 * asynchronously.
 */
package com.torritia.parangphapros.ui.addProduct

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.addProduct.addVisitProduct.AddVisitProductFragment
import com.torritia.parangphapros.ui.addProduct.visitProduct.VisitProductFragment
import com.torritia.parangphapros.ui.visit.checkin.checkIn
import com.torritia.parangphapros.ui.visit.checkin.child
import com.torritia.parangphapros.ui.visit.checkin.clickText
import com.torritia.parangphapros.ui.visit.checkin.find
import com.torritia.parangphapros.ui.visit.checkin.navTop
import com.torritia.parangphapros.ui.visit.checkin.openVisit
import com.torritia.parangphapros.ui.visit.checkin.texts
import com.torritia.parangphapros.ui.visit.checkin.type
import com.torritia.parangphapros.ui.visit.checkin.waitFor
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddProductActivityTest {

    private val host = AppHost()

    @After
    fun tearDown() = AppHost.closeLast()

    @Test
    fun productsDiscussedAreAddedFoundAndRemovedDuringAVisit() {
        val visit = host.openVisit()
        val products = visit.checkIn.child(R.id.containerProduct)
        products.find(R.id.btnAddProduct).performClick()
        // followStarts runs the app until the started add-product screen is current; the cast
        // fails the test if anything else opens.
        val screen = host.followStarts(until = { it is AddProductActivity }) as AddProductActivity

        // Adds two products from the catalogue, the second one found by searching.
        for (search in listOf("", "amox")) {
            waitFor { screen.navTop(R.id.addProductNavHost) is VisitProductFragment }
            screen.navTop(R.id.addProductNavHost).find(R.id.cvAddProduct).performClick()
            // Waiting for a product that is never picked shows the catalogue has loaded before
            // anything is typed.
            waitFor { (screen.navTop(R.id.addProductNavHost) as? AddVisitProductFragment)?.texts()?.contains("Sirup Obat Batuk 100 ml") == true }
            val catalogue = screen.navTop(R.id.addProductNavHost)
            catalogue.type(R.id.edSearch, search)
            val pick = if (search.isEmpty()) "Paracetamol 500 mg" else "Amoxicillin 500 mg"
            // An empty search checks nothing here; "amox" must narrow the list to exactly its one
            // match.
            if (search.isNotEmpty()) assertEquals(listOf(pick), catalogue.find(R.id.rvProduct).texts())
            catalogue.find(R.id.rvProduct).clickText(pick)
        }
        // Four texts mean two rows, each a product name followed by its "Hapus" delete label.
        waitFor { screen.navTop(R.id.addProductNavHost).let { it is VisitProductFragment && it.find(R.id.rvProduct).texts().size == 4 } }
        val chosen = screen.navTop(R.id.addProductNavHost).find(R.id.rvProduct)
        assertEquals(listOf("Paracetamol 500 mg", "Hapus", "Amoxicillin 500 mg", "Hapus"), chosen.texts())

        // Removes the first one again, then goes back to the visit.
        (0 until (chosen as RecyclerView).childCount).map { chosen.getChildAt(it) }
            .first { "Paracetamol 500 mg" in it.texts() }.findViewById<View>(R.id.tvDeleteProduct).performClick()
        // The same RecyclerView must shrink to the remaining product's two texts.
        waitFor { chosen.texts() == listOf("Amoxicillin 500 mg", "Hapus") }
        screen.onBackPressed()

        // Back from the add-product screen, the visit's product section must reflect the removal.
        waitFor(state = { products.texts() }) {
            products.find(R.id.rvProductDetail).texts().let { "Amoxicillin 500 mg" in it && "Paracetamol 500 mg" !in it }
        }
        products.type(R.id.edSearch, "para")
        // "para" matches only the removed product, so an empty list shows the search filters the
        // visit's own products.
        waitFor { products.find(R.id.rvProductDetail).texts().isEmpty() }
        // The search ignores case.
        products.type(R.id.edSearch, "Amox")
        waitFor { "Amoxicillin 500 mg" in products.find(R.id.rvProductDetail).texts() }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
