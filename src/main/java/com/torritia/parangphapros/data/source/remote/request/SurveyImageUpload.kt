/*
 * Carries the details sent with a survey image: question, optional call, visit date, customer,
 * employee and extra-call flag.
 */
package com.torritia.parangphapros.data.source.remote.request

import com.google.gson.annotations.SerializedName

data class SurveyImageUpload(
    @SerializedName("questionId")
    var questionId: Long,
    @SerializedName("questionTitle")
    var questionTitle: String,
    @SerializedName("callId")
    var callId: Long?,
    @SerializedName("visitDate")
    var visitDate: String,
    @SerializedName("customerCode")
    var customerCode: String,
    @SerializedName("employeeId")
    var employeeId: Long,
    @SerializedName("isExtraCall")
    var isExtraCall: Boolean
)
