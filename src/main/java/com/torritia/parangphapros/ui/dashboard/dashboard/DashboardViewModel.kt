/*
 * Gives the screen dashboard data and a Metabase URL by handing each call straight to the injected
 * use case; both are suspend, so callers need a coroutine.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard

import androidx.lifecycle.ViewModel
import com.torritia.parangphapros.domain.usecase.dashboard.DashboardUseCase
import javax.inject.Inject

class DashboardViewModel @Inject constructor(private val dashboardUseCase: DashboardUseCase) : ViewModel() {

    suspend fun getDashboardData(
        token: String,
        employeeId: Long,
        from: String,
        to: String
    ) = dashboardUseCase.getDashboardData(token, employeeId, from, to)

    suspend fun getMetabaseUrl(token: String) = dashboardUseCase.getMetabaseUrl(token)
}
