/*
 * Describes one visit: customer code, status, type, date, times, location, offered products,
 * survey responses and its check-in/out history.
 */
package com.torritia.parangphapros.data.source.remote.request

/**
 * The id, visit times and notes may be null, and productsOffered may hold null entries, so readers
 * must check each one.
 */
data class CallPlan(
    var callPlanCheckInOutHistories: List<CallPlanCheckInOutHistories>,
    var id: Long?,
    var customerCode: String,
    var status: String,
    var startVisitTime: String?,
    var endVisitTime: String?,
    var type: String,
    var visitDate: String,
    var location: LocationUpload,
    var productsOffered: List<ProductOffered?>,
    var visitResume: String?,
    var customerDiscussion: String?,
    var surveyResponses: List<SurveyResponseUpload>,
)
