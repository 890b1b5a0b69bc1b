/*
 * Wraps the id field parsed from an upload reply's JSON.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class DocumentationUploadResponse(@SerializedName("id") val id: Long)
