/*
 * Turns each Resource from the dashboard URL flow into a screen state on the main thread. On
 * success it signs and loads the first returned entry, and an empty list shows the data-problem
 * layout. Errors and no-network show the retry layout, and loading shows the progress bar. A
 * required update opens the Play Store and closes the activity.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard

import android.view.View
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.ForceUpdateUtils
import com.torritia.parangphapros.domain.model.MetabaseUrlDomain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class MetabaseUrlCollector(
  private val fragment: DashboardFragment
) : FlowCollector<Resource<List<MetabaseUrlDomain>>> {
  override suspend fun emit(resource: Resource<List<MetabaseUrlDomain>>) {
    withContext(Dispatchers.Main) {
      when (resource) {
        is Resource.Success -> {
          fragment.binding?.pb?.visibility = View.GONE

          // A Success with null data only hides the progress bar.
          resource.data?.let { listMetabaseUrl ->
            if (listMetabaseUrl.isNotEmpty()) {
              // Only the first entry is used; any others are ignored.
              val embedUrl = fragment.getMetabaseEmbeddedUrl(listMetabaseUrl[0].secretKey, listMetabaseUrl[0].metabasePayload, listMetabaseUrl[0].url)
              fragment.binding?.layoutNoInternet?.clNetworkDisconnected?.visibility = View.GONE
              fragment.binding?.webView?.apply {
                visibility = View.VISIBLE
                this.settings.javaScriptEnabled = true
                this.settings.domStorageEnabled = true
                loadUrl(embedUrl)
              }
            } else fragment.showDataProblemLayout()
          }
        }
        is Resource.Error -> fragment.showNoInternetLayout()
        is Resource.NoInternet -> fragment.showNoInternetLayout()
        is Resource.Loading -> fragment.showProgressBar()
        is Resource.NeedUpdate -> {
          ForceUpdateUtils.redirectToPlayStore(fragment.context)
          fragment.activity?.finish()
        }
        is Resource.CallPlanDeleted -> {}
      }
    }
  }
}
