/*
 * Wraps the list of customer categories found under the JSON key CustomerCategoryResponse.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class CustomerCategoryResponse(
    @SerializedName("CustomerCategoryResponse")
    val customerCategoryResponse: List<CustomerCategory>
)
