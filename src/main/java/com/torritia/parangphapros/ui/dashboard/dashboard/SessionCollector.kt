/*
 * Copies the token, employee id and name from each session value onto the fragment, using an empty
 * string or 0 as defaults, then reloads the dashboard. The next session value waits until
 * getMetabaseUrl returns.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard

import androidx.datastore.preferences.core.Preferences
import com.torritia.parangphapros.data.utils.DataStoreUtils
import kotlinx.coroutines.flow.FlowCollector

class SessionCollector(private val fragment: DashboardFragment) : FlowCollector<Preferences> {
  override suspend fun emit(preferences: Preferences) {
    fragment.apply {
      token = preferences[DataStoreUtils.TOKEN] ?: ""
      employeeId = preferences[DataStoreUtils.EMPLOYEE_ID]?.toLong() ?: 0L
      employeeName = preferences[DataStoreUtils.EMPLOYEE_NAME] ?: ""
      getMetabaseUrl()
    }
  }
}
