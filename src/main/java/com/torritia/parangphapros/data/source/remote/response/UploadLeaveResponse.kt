/*
 * Carries only the id returned from a leave upload response.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class UploadLeaveResponse(

	@field:SerializedName("id")
	val id: Long
)
