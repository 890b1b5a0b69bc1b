/*
 * Retrofit endpoints that load app configuration: application settings paged through query
 * defaults, and documentation rules in one unpaged call, both authorized by the token header.
 */
package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.response.DocumentationRuleResponse
import com.torritia.parangphapros.data.source.remote.response.applicationSettings.ApplicationSettingResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ApplicationSettingsApi {

	/**
	 * A caller that omits paging gets only page 0 with up to 2000 settings.
	 */
	@GET("/api/application-settings")
	suspend fun getApplicationSettings(
		@Header("Authorization") token: String,
		@Query("page") page: Int = 0,
		@Query("size") size: Int = 2000,
	) : Response<List<ApplicationSettingResponse>>

	@GET("/api/documentation-rules")
	suspend fun getDocumentationRules(
		@Header("Authorization") token: String
	) : Response<List<DocumentationRuleResponse>>

}
