package com.torritia.parangphapros.ui.visit.checkin.product.bottomSheet

import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import android.view.View
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.addProduct.AddProductActivity
import com.torritia.parangphapros.ui.addProduct.addVisitProduct.AddVisitProductFragment
import com.torritia.parangphapros.ui.visit.checkin.checkIn
import com.torritia.parangphapros.ui.visit.checkin.child
import com.torritia.parangphapros.ui.visit.checkin.clickText
import com.torritia.parangphapros.ui.visit.checkin.find
import com.torritia.parangphapros.ui.visit.checkin.navTop
import com.torritia.parangphapros.ui.visit.checkin.openVisit
import com.torritia.parangphapros.ui.visit.checkin.texts
import com.torritia.parangphapros.ui.visit.checkin.type
import com.torritia.parangphapros.ui.visit.checkin.waitFor
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductSupportingFileFragmentTest {

    @Test
    fun aProductsSupportingFileIsFilteredDownloadedWithTheSessionAndOpened() {
        val host = AppHost()
        val visit = host.openVisit()
        val products = visit.checkIn.child(R.id.containerProduct)
        products.find(R.id.btnAddProduct).performClick()
        val adding = host.followStarts(until = { it is AddProductActivity }) as AddProductActivity
        waitFor { adding.navTop(R.id.addProductNavHost).view != null }
        adding.navTop(R.id.addProductNavHost).find(R.id.cvAddProduct).performClick()
        waitFor { (adding.navTop(R.id.addProductNavHost) as? AddVisitProductFragment)?.texts()?.contains("Paracetamol 500 mg") == true }
        adding.navTop(R.id.addProductNavHost).find(R.id.rvProduct).clickText("Paracetamol 500 mg")
        waitFor { adding.navTop(R.id.addProductNavHost).find(R.id.rvProduct).texts().contains("Paracetamol 500 mg") }
        adding.onBackPressed()

        // The product's files: the brochure for it and the catalogue for every product.
        waitFor { "Lihat Dokumen" in products.find(R.id.rvProductDetail).texts() }
        products.find(R.id.rvProductDetail).clickText("Lihat Dokumen")
        waitFor(state = { visit.navTop().let { it.javaClass.simpleName + " " + it.view?.texts() } }) {
            (visit.navTop() as? ProductSupportingFileFragment)?.find(R.id.rvDocument)?.texts()?.size == 2
        }
        val files = visit.navTop()
        assertEquals(listOf("Brosur Paracetamol", "Katalog Produk OTC"), files.find(R.id.rvDocument).texts())
        files.type(R.id.edSearch, "Brosur")
        waitFor { files.find(R.id.rvDocument).texts() == listOf("Brosur Paracetamol") }

        // Downloading goes to DownloadManager, signed with the session.
        files.find(R.id.rvDocument).clickText("Brosur Paracetamol")
        val downloads = shadowOf(host.app.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        // The shadow numbers downloads on across tests of one run; this one is the only one queued.
        val request = shadowOf((1L..1000L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals("${AppHost.server.baseUrl}/api/salesman-supporting-files/1/file", request.uri.toString())
        val headers = request.requestHeaders.associate { it.first to it.second }
        assertTrue(headers.toString(), headers["Authorization"]!!.startsWith("Bearer "))
        assertEquals("252-android", headers["X-Client-Version-Code"])

        // The system fetches the file with those headers into Downloads and reports success.
        val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
        headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "brosur-paracetamol.txt")
        saved.parentFile!!.mkdirs()
        connection.inputStream.use { input -> saved.outputStream().use { input.copyTo(it) } }
        assertTrue(saved.readText().startsWith("Paracetamol 500 mg"))
        request.status = DownloadManager.STATUS_SUCCESSFUL

        // Once the download is done, the file opens in a viewer.
        waitFor {
            val row = files.find(R.id.rvDocument)
            row.findViewById<View>(R.id.pbDownload).visibility != View.VISIBLE && row.findViewById<View>(R.id.ivState).visibility == View.GONE
        }
        shadowOf(host.app).clearNextStartedActivities()
        files.find(R.id.rvDocument).clickText("Brosur Paracetamol")
        val opened = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.data.toString(), opened.data.toString().endsWith("brosur-paracetamol.txt"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
