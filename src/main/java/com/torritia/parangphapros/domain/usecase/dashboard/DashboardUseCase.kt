/*
 * Declares the dashboard operations of the domain layer; both take a token and return a Flow of
 * Resource values.
 */
package com.torritia.parangphapros.domain.usecase.dashboard

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.DashboardDomain
import com.torritia.parangphapros.domain.model.MetabaseUrlDomain
import kotlinx.coroutines.flow.Flow

interface DashboardUseCase {
    /**
     * from and to are plain Strings, so the caller must give them in the form the repository
     * expects.
     */
    suspend fun getDashboardData(
        token: String,
        employeeId: Long,
        from: String,
        to: String
    ): Flow<Resource<DashboardDomain>>
    /**
     * Gives a list of Metabase URL entries rather than one entry.
     */
    suspend fun getMetabaseUrl(token: String): Flow<Resource<List<MetabaseUrlDomain>>>
}
