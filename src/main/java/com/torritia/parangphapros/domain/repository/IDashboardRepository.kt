/*
 * Dashboard access: a list of Metabase URLs fetched with a token, and dashboard figures for one
 * employee over a from and to range given as strings.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.DashboardDomain
import com.torritia.parangphapros.domain.model.MetabaseUrlDomain
import kotlinx.coroutines.flow.Flow

interface IDashboardRepository {

    fun getMetabaseUrl(
        token: String
    ): Flow<Resource<List<MetabaseUrlDomain>>>

    fun getDashboardData(
        token: String,
        employeeId: Long,
        from: String,
        to: String
    ): Flow<Resource<DashboardDomain>>
}
