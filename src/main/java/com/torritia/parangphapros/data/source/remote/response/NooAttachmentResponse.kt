/*
 * Wraps the attachment field items that the JSON lists under the key "NooAttachmentResponse", the
 * same text as the class name.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class NooAttachmentResponse(

	@field:SerializedName("NooAttachmentResponse")
	val nooAttachmentFieldResponse: List<NooAttachmentFieldResponseItem>
)
