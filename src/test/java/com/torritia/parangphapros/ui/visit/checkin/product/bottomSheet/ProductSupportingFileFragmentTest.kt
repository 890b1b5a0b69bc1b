/*
 * A Robolectric test checks a product's supporting file end to end. The file is reached from the
 * check-in's product section, filtered by search, downloaded through DownloadManager with the
 * session's request headers, and opened with a view intent. The shadow download manager never
 * fetches anything itself. So the test replays the recorded request over HTTP, writes the bytes
 * into the public Downloads folder and marks the request successful before the second tap. The
 * server starts once for the class, and the last screen is closed after the test.
 */
package com.torritia.parangphapros.ui.visit.checkin.product.bottomSheet

import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import androidx.lifecycle.ViewModelProvider
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class ProductSupportingFileFragmentTest {

    private val host = AppHost()

    @After
    fun tearDown() = AppHost.closeLast()

    @Test
    fun aProductsSupportingFileIsFoundDownloadedWithTheSessionAndOpened() {
        // As on a device, the public Downloads folder lies inside the shared storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // The call plan gets exactly one offered product before the visit opens, so the product
        // list has a single row and a single document link.
        AppHost.server.updateCallPlan(1001, "productsOffered" to listOf(mapOf("id" to 1, "name" to "Paracetamol 500 mg")))
        val visit = host.openVisit()
        val products = visit.checkIn.child(R.id.containerProduct)
        waitFor(state = { products.texts() }) { products.find(R.id.rvProductDetail).texts().contains("Paracetamol 500 mg") }
        products.find(R.id.rvProductDetail).findViewById<android.view.View>(R.id.tvSeeDocument).performClick()
        waitFor { (visit.navTop() as? ProductSupportingFileFragment)?.view?.let { "Brosur Paracetamol" in it.texts() } == true }
        val files = visit.navTop() as ProductSupportingFileFragment
        // A query that doesn't match must drop the document before a matching one brings it back.
        // This proves the list is filtered rather than always full.
        files.type(R.id.edSearch, "katalog")
        waitFor(state = { files.texts() }) { "Brosur Paracetamol" !in files.find(R.id.rvDocument).texts() }
        files.type(R.id.edSearch, "brosur")
        waitFor { "Brosur Paracetamol" in files.find(R.id.rvDocument).texts() }

        // Not on the device yet: the download manager fetches it with the session's headers.
        files.find(R.id.rvDocument).clickText("Brosur Paracetamol")
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))
        // ViewModelProvider on the same owner returns the ViewModel already bound to the fragment,
        // so this reads the list the screen itself shows.
        val shown = ViewModelProvider(files)[ProductSupportingFileViewModel::class.java].supportingFiles
        // downloadId is only filled once the tap has enqueued a download, so it signals that there
        // is a recorded request to inspect.
        waitFor { shown.value.firstOrNull()?.downloadId != null }
        val request = shadowOf(manager.getRequest(shown.value.first().downloadId!!))
        val headers = request.requestHeaders.associate { it.first to it.second }
        assertEquals("${AppHost.server.baseUrl}/api/salesman-supporting-files/1/file", request.uri.toString())
        // The recorded URI is fetched with the recorded headers, so the bytes written are what the
        // test server returns for that exact request.
        val download = URL(request.uri.toString()).openConnection() as HttpURLConnection
        headers.forEach { (name, value) -> download.setRequestProperty(name, value) }
        val target = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "brosur-paracetamol.txt")
        target.parentFile!!.mkdirs()
        target.writeBytes(download.inputStream.use { it.readBytes() })
        // Marking the shadow request successful is what the following tap sees as "already
        // downloaded".
        request.status = DownloadManager.STATUS_SUCCESSFUL
        assertEquals("Paracetamol 500 mg: dosis dewasa 1-2 tablet, 3-4 kali sehari.", target.readText())

        // Once downloaded, a tap opens it.
        files.find(R.id.rvDocument).clickText("Brosur Paracetamol")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        // A content scheme shows the file is handed over as a content URI rather than a raw file
        // path.
        assertEquals("content", opened?.data?.scheme)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
