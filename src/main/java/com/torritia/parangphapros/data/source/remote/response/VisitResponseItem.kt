/*
 * Models one visit as it arrives in a remote JSON response. It bundles the visited customer,
 * location, offered products, signature, documentation and survey answers with the visit's date,
 * status, type and times. Gson fills it by matching each annotated key.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Keys come from the annotations, not the property names: JSON customer fills customerResponseItem
 * and productsOffered fills products.
 */
data class VisitResponseItem(
    @SerializedName("sequence") val sequence: Int?,
    @SerializedName("visitDate") val visitDate: String,
    @SerializedName("id") val id: Long,
    @SerializedName("customer") val customerResponseItem: CustomerResponseItem,
    @SerializedName("status") val status: String,
    @SerializedName("type") val type: String,
    @SerializedName("startVisitTime") val startVisitTime: String?,
    @SerializedName("endVisitTime") val endVisitTime: String?,
    @SerializedName("okCheckInRadius") val okCheckInRadius: Boolean?,
    @SerializedName("location") val location: Location,
    @SerializedName("productsOffered") val products: List<ProductItem>,
    @SerializedName("customerSignature") val customerSignature: CustomerSignature?,
    @SerializedName("documentation") val documentation: CustomerDocumentation?,
    @SerializedName("visitResume") val visitResume: String?,
    @SerializedName("customerDiscussion") val customerDiscussion: String?,
    @SerializedName("surveyResponses") val surveyResponses: List<SurveyResponseItem>,
)
