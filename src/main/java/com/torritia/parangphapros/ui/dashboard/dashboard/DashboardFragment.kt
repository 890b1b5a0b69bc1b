/*
 * Shows an embedded Metabase dashboard in a WebView for the signed-in employee. Once the view
 * exists, SessionCollector copies the session onto the fragment and calls getMetabaseUrl. That
 * method collects the view model's URL flow through MetabaseUrlCollector, which either signs and
 * loads the URL or switches to one of the show* layouts. The token and employeeId must be set
 * before a URL is signed.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.data.source.remote.datasource.RemoteDashboardDataSource
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.databinding.FragmentDashboardMetabaseBinding
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.ui.dashboard.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.security.Keys
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DashboardFragment : Hilt_DashboardFragment() {

  @Inject
  lateinit var dashboardDataSource: RemoteDashboardDataSource

  /**
   * Set in onCreateView; the UI methods reach it only through safe calls, so they do nothing while
   * it is null.
   */
  var binding: FragmentDashboardMetabaseBinding? = null
  private var mainActivity: MainActivity? = null
  private val viewModel: DashboardViewModel by viewModels()

  /**
   * SessionCollector fills these from the session store, using an empty string and 0 when a key is
   * absent.
   */
  var token = ""
  var employeeId: Long = 0
  var employeeName = ""

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentDashboardMetabaseBinding.inflate(inflater, container, false)
    return binding?.root!!
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    if (activity != null) {
      // The host must be a MainActivity, otherwise this cast throws.
      mainActivity = activity as MainActivity
      // Touch the view model so it is created before the session is read
      viewModel
      readSession()
    }
  }

  private fun readSession() {
    viewLifecycleOwner.lifecycleScope.launch {
      // This collects for as long as the view lifecycle lasts, so each change to the stored
      // session reloads the dashboard.
      mainActivity?.applicationContext?.datastore?.data?.collect(SessionCollector(this@DashboardFragment))
    }
  }

  suspend fun getMetabaseUrl() {
    withContext(Dispatchers.IO) {
      // The request runs on IO; MetabaseUrlCollector switches back to Main before touching views.
      viewModel.getMetabaseUrl(token).collect(MetabaseUrlCollector(this@DashboardFragment))
    }
  }

  // Builds the Metabase embed URL with the payload signed as an HS256 JWT
  fun getMetabaseEmbeddedUrl(secretKey: String, payload: String, metabaseUrl: String): String {
    // The key is Base64-encoded here and decoded again at signing, so the HMAC key is just the
    // UTF-8 bytes of secretKey; for HS256, hmacShaKeyFor throws on fewer than 32 bytes.
    val secretKeyByteArray = secretKey.toByteArray(Charsets.UTF_8)
    val encodedKey = Base64.encodeToString(secretKeyByteArray, Base64.DEFAULT)
    val metabasePayload = GsonUtils.gsonParser.fromJson(payload, MetabasePayload::class.java)
    // Any employee filter in the server payload is replaced by the session's employee id, for
    // example 0 when none is stored.
    metabasePayload.params.employee_id_filter = employeeId

    return metabaseUrl + "/embed/dashboard/" +
        Jwts
          .builder()
          .setHeaderParam("typ", "JWT")
          .setPayload(GsonUtils.gsonParser.toJson(metabasePayload))
          .signWith(
            Keys.hmacShaKeyFor(Base64.decode(encodedKey, Base64.DEFAULT)),
            SignatureAlgorithm.HS256
          ).compact()
  }

  /**
   * Each show* method makes exactly one of the four views visible and hides the other three.
   */
  fun showProgressBar() {
    binding?.apply {
      pb.visibility = View.VISIBLE
      webView.visibility = View.GONE
      layoutDataProblem.clDataProblem.visibility = View.GONE
      layoutNoInternet.clNetworkDisconnected.visibility = View.GONE
    }
  }

  fun showNoInternetLayout() {
    binding?.apply {
      pb.visibility = View.GONE
      webView.visibility = View.GONE
      layoutDataProblem.clDataProblem.visibility = View.GONE
      layoutNoInternet.clNetworkDisconnected.visibility = View.VISIBLE

      // Retry repeats the request with the token already held, without reading the session again.
      layoutNoInternet.btnTryAgain.setOnClickListener {
        viewLifecycleOwner.lifecycleScope.launch { getMetabaseUrl() }
      }
    }
  }

  fun showDataProblemLayout() {
    binding?.apply {
      pb.visibility = View.GONE
      webView.visibility = View.GONE
      layoutNoInternet.clNetworkDisconnected.visibility = View.GONE
      layoutDataProblem.clDataProblem.visibility = View.VISIBLE

      layoutDataProblem.btnTryAgain.setOnClickListener {
        viewLifecycleOwner.lifecycleScope.launch { getMetabaseUrl() }
      }
    }
  }

  companion object {
    const val TODAY = "Hari ini"
    const val THIS_WEEK = "Minggu ini"
    const val THIS_MONTH = "Bulan ini"
  }
}
