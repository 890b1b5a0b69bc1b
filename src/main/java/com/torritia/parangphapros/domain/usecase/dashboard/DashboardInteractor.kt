/*
 * Provides dashboard figures and Metabase URLs by passing each request, token included, unchanged
 * to the injected dashboard repository, which builds the Resource flows.
 */
package com.torritia.parangphapros.domain.usecase.dashboard

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.DashboardDomain
import com.torritia.parangphapros.domain.model.MetabaseUrlDomain
import com.torritia.parangphapros.domain.repository.IDashboardRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DashboardInteractor @Inject constructor(
    private val dashboardRepository: IDashboardRepository
) : DashboardUseCase {
    /**
     * from and to are passed on as given, and this layer does not parse them or check their range
     * or order.
     */
    override suspend fun getDashboardData(
        token: String,
        employeeId: Long,
        from: String,
        to: String
    ): Flow<Resource<DashboardDomain>> =
        dashboardRepository.getDashboardData(token, employeeId, from, to)

    override suspend fun getMetabaseUrl(token: String): Flow<Resource<List<MetabaseUrlDomain>>> =
        dashboardRepository.getMetabaseUrl(token)
}
