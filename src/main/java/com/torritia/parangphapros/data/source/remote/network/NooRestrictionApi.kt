/*
 * Retrofit endpoints for NOO configuration: attachment fields and validation rules, each fetched
 * in full with only the authorization header and no paging or filters.
 */
package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.response.NooAttachmentFieldResponseItem
import com.torritia.parangphapros.data.source.remote.response.NooRestrictionResponseItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface NooRestrictionApi {

	@GET("/api/noo-attachments")
	suspend fun getNooAttachment(
		@Header("Authorization") token: String,
	): Response<List<NooAttachmentFieldResponseItem>>

	@GET("/api/noo-validations")
	suspend fun getNooRestrictions(
		@Header("Authorization") token: String,
	): Response<List<NooRestrictionResponseItem>>

}
