/*
 * Holds a survey's id, name, active flag, start and end dates as plain strings, and its linked
 * channels and customer categories.
 */
package com.torritia.parangphapros.domain.model.survey

import com.torritia.parangphapros.domain.model.ChannelDomain
import com.torritia.parangphapros.domain.model.CustomerCategoryDomain

data class SurveyDomain(
    var surveyId: Long,
    var name: String,
    var active: Boolean,
    var startDate: String,
    var endDate: String,
    var channels: List<ChannelDomain>,
    var categories: List<CustomerCategoryDomain>,
)
