/*
 * Decides which surveys apply to one customer visit, with one overload for survey-with-question
 * relations and one for a map from survey to its questions. Both keep the same rules: drop a
 * survey when the customer id is excluded, when a non-empty list of customer types lacks the
 * customer's type, or when the survey names channels or categories and neither matches. Both
 * return results in input order.
 */
package com.torritia.parangphapros.data.utils

import com.torritia.parangphapros.data.source.local.entitiy.CustomerEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyQuestionEntity
import com.torritia.parangphapros.data.source.local.relation.SurveyWithQuestion
import com.torritia.parangphapros.domain.enumeration.CustomerCreationType

object SurveyUtils {
    const val IMAGE = "IMAGE"
    const val OPEN_ENDED_TEXT = "OPEN_ENDED_TEXT"
    const val SINGLE_ANSWER = "SINGLE_ANSWER"
    const val MULTIPLE_ANSWER = "MULTIPLE_ANSWER"

    fun getFilteredSurvey(
        surveys: List<SurveyWithQuestion>,
        channelId: Long?,
        categoryId: Long?,
        customerId: Long,
        customer: CustomerEntity?
    ): List<SurveyWithQuestion> {
        val filteredSurvey: MutableList<SurveyWithQuestion> = mutableListOf()
        surveys.forEach { item ->
            var validToReturn = true

            //filter by non applied customer
            if (item.surveyEntity.excludedCustomers.any { it == customerId }) {
                validToReturn = false
            }

            //filter by customer type
            if (validToReturn && customer != null) {
                // For example, isNoo true gives "NOO", so a survey whose customerTypesApplied is
                // ["EXISTING"] is dropped. An empty list accepts either type.
                val type =
                    (if (customer.isNoo) CustomerCreationType.NOO else CustomerCreationType.EXISTING).name
                if (item.surveyEntity.customerTypesApplied.isNotEmpty() && !item.surveyEntity.customerTypesApplied.contains(
                        type
                    )
                ) {
                    validToReturn = false
                }
            }

            //channel and category filter
            if (validToReturn) {
                // A channel match is tried first, then a category match, and a survey naming
                // neither channels nor categories applies to everyone. For example, a survey with
                // channels [5], no categories and channelId 7 is not added. A null channelId or
                // categoryId never matches a restricted survey.
                if (item.surveyEntity.channels.isNotEmpty() && channelId != null && item.surveyEntity.channels.any { it.channelId == channelId }) {
                    filteredSurvey.add(item)
                } else if (item.surveyEntity.categories.isNotEmpty() && categoryId != null && item.surveyEntity.categories.any { it.customerCategoryId == categoryId }) {
                    filteredSurvey.add(item)
                } else if (item.surveyEntity.channels.isEmpty() && item.surveyEntity.categories.isEmpty()) {
                    filteredSurvey.add(item)
                }
            }

        }
        return filteredSurvey
    }

    fun getFilteredSurvey(
        surveysWithQuestion: Map<SurveyEntity, List<SurveyQuestionEntity>>,
        channelId: Long?,
        categoryId: Long?,
        customerId: Long,
        customer: CustomerEntity?
    ): Map<SurveyEntity, List<SurveyQuestionEntity>> {
        val filteredSurvey: MutableMap<SurveyEntity, List<SurveyQuestionEntity>> =
            mutableMapOf()
        surveysWithQuestion.forEach { (survey, questions) ->
            var validToReturn = true

            //filter by non applied customer
            if (survey.excludedCustomers.any { it == customerId }) {
                validToReturn = false
            }

            //filter by customer type
            if (validToReturn && customer != null) {
                val type =
                    (if (customer.isNoo) CustomerCreationType.NOO else CustomerCreationType.EXISTING).name
                if (survey.customerTypesApplied.isNotEmpty() && !survey.customerTypesApplied.contains(
                        type
                    )
                ) {
                    validToReturn = false
                }
            }
            // Both match flags are computed even for surveys already rejected. They only count
            // under the validToReturn guard below.
            val isMatchChannel = survey.channels.isNotEmpty() && channelId != null &&
                    survey.channels.any { it.channelId == channelId }
            val isMatchCategory = survey.categories.isNotEmpty() && categoryId != null &&
                    survey.categories.any { it.customerCategoryId == categoryId }

            // This is the same keep rule as the list overload, written as a rejection. A match on
            // either channel or category suffices, and an unrestricted survey passes.
            if (validToReturn && !isMatchChannel && !isMatchCategory && (survey.channels.isNotEmpty() || survey.categories.isNotEmpty())) {
                validToReturn = false
            }
            if (validToReturn) {
                // The result map comes from mutableMapOf, so entries keep the input iteration
                // order.
                filteredSurvey[survey] = questions
            }

        }
        return filteredSurvey
    }
}
