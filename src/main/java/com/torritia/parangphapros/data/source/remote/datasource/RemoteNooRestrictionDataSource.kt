/*
 * Fetches restriction items and attachment field items from NooRestrictionApi, each with a single
 * request and no paging. Both methods wrap the call in an anonymous NetworkResponseResource:
 * createCall issues the request with the given token, handleSuccessRequest maps the body to an
 * ApiResponse, and the resource's asFlow result is returned to the caller.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.NooRestrictionApi
import com.torritia.parangphapros.data.source.remote.response.NooAttachmentFieldResponseItem
import com.torritia.parangphapros.data.source.remote.response.NooRestrictionResponseItem
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

@Singleton
class RemoteNooRestrictionDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val nooRestrictionApi: NooRestrictionApi
) {
    /**
     * Each call creates a fresh resource bound to the token passed in.
     */
    suspend fun getNooRestrictions(token: String): Flow<ApiResponse<List<NooRestrictionResponseItem>>> {
        return object :
            NetworkResponseResource<List<NooRestrictionResponseItem>, List<NooRestrictionResponseItem>>(context){
            override suspend fun createCall(): Response<List<NooRestrictionResponseItem>> {
                return nooRestrictionApi.getNooRestrictions(
                    token = token
                )
            }

            override suspend fun handleSuccessRequest(response: Response<List<NooRestrictionResponseItem>>): ApiResponse<List<NooRestrictionResponseItem>> {
                val data = response.body()
                // A null body and an empty list both become ApiResponse.Empty, so Success here
                // always carries at least one item; isNullOrEmpty also lets data be passed on as
                // non-null.
                return if (!data.isNullOrEmpty()) ApiResponse.Success(data) else ApiResponse.Empty
            }
        }.asFlow()
    }

    /**
     * Mirrors getNooRestrictions, but calls the getNooAttachment endpoint.
     */
    suspend fun getNooAttachmentFields(token: String): Flow<ApiResponse<List<NooAttachmentFieldResponseItem>>> {
        return object :
            NetworkResponseResource<List<NooAttachmentFieldResponseItem>, List<NooAttachmentFieldResponseItem>>(context) {
            override suspend fun createCall(): Response<List<NooAttachmentFieldResponseItem>> {
                return nooRestrictionApi.getNooAttachment(
                    token = token
                )
            }

            override suspend fun handleSuccessRequest(response: Response<List<NooAttachmentFieldResponseItem>>): ApiResponse<List<NooAttachmentFieldResponseItem>> {
                val data = response.body()
                // Applies the same rule: a null or empty attachment list becomes Empty, and
                // anything else becomes Success.
                return if (!data.isNullOrEmpty()) ApiResponse.Success(data) else ApiResponse.Empty
            }
        }.asFlow()
    }
}
