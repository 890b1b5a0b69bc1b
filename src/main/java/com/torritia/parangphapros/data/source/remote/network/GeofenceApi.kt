/*
 * Retrofit endpoint that fetches all preseller geofences in one call, with no paging or filter
 * parameters, only the authorization header.
 */
package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.response.GeofenceResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface GeofenceApi {

	@GET("/api/preseller-geofences")
	suspend fun getGeofence(
		@Header("Authorization") token: String,
	): Response<List<GeofenceResponse>>

}
