/*
 * Plain JUnit test of SurveyUtils.getFilteredSurvey over seven surveys, each scoped in one way. A
 * survey matches when its channel list or its category list holds the customer's value, or when
 * both lists are empty. A type list of NOO or EXISTING is checked against isNoo, and the exclusion
 * list drops customers by id. In these cases the results keep the order of the input list.
 */
package com.torritia.parangphapros.data.utils

import com.torritia.parangphapros.data.source.local.entitiy.ChannelEntity
import com.torritia.parangphapros.data.source.local.entitiy.CustomerCategoryEntity
import com.torritia.parangphapros.data.source.local.entitiy.CustomerEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyEntity
import com.torritia.parangphapros.data.source.local.relation.SurveyWithQuestion
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which surveys a visit offers, by the survey's scope (channel, category, customer type, exclusions). */
class SurveyUtilsTest {

    private fun survey(
        id: Long,
        channels: List<Long> = emptyList(),
        categories: List<Long> = emptyList(),
        types: List<String> = emptyList(),
        excluded: List<Long> = emptyList(),
    ) = SurveyWithQuestion(
        SurveyEntity(
            id, "Survei $id", true, "2026-01-01", "2026-12-31",
            channels.map { ChannelEntity(it, "Channel $it", null) },
            categories.map { CustomerCategoryEntity(it, "Kategori $it") },
            excluded, types,
        ),
        emptyList(),
    )

    private fun customer(id: Long, channelId: Long?, categoryId: Long?, isNoo: Boolean) = CustomerEntity(
        customerId = id, employeeId = 101, code = "CUST-$id", channelId = channelId, categoryId = categoryId,
        email = null, isSynchronize = true, active = true, orderLimit = null, isNoo = isNoo, pic = null,
        isDoctor = false, mandatory = false,
    )

    private val surveys = listOf(
        survey(1),                                   // for everyone
        survey(2, channels = listOf(3)),             // channel "Apotek Jaringan"
        survey(3, categories = listOf(2)),           // category "Dokter Umum"
        survey(4, channels = listOf(2), categories = listOf(1)), // either one matches
        survey(5, types = listOf("NOO")),            // new customers only
        survey(6, types = listOf("EXISTING")),       // existing customers only
        survey(7, excluded = listOf(4)),             // all but customer 4
    )

    private fun offered(customer: CustomerEntity) = SurveyUtils.getFilteredSurvey(
        surveys, customer.channelId, customer.categoryId, customer.customerId, customer,
    ).map { it.surveyEntity.surveyId }

    @Test
    fun surveysAreOfferedByChannelOrCategoryScope() {
        // Channel 3 and category 1: the channel survey, and the survey scoped to channel 2 or
        // category 1 through its category.
        assertEquals(listOf(1L, 2L, 4L, 6L), offered(customer(4, channelId = 3, categoryId = 1, isNoo = false)))
        // No channel, category 2: only the category survey of the scoped ones.
        assertEquals(listOf(1L, 3L, 6L, 7L), offered(customer(3, channelId = null, categoryId = 2, isNoo = false)))
    }

    @Test
    fun surveysAreOfferedByCustomerTypeAndExclusion() {
        // Customer 9 is new, with channel 1 and category 3. Survey 1 is for everyone, 5 is for new
        // customers and 7 excludes only customer 4. Surveys 2, 3 and 4 miss on channel and
        // category, and 6 wants an existing customer.
        assertEquals(listOf(1L, 5L, 7L), offered(customer(9, channelId = 1, categoryId = 3, isNoo = true)))
        // The same scope with isNoo false swaps survey 5 for survey 6.
        assertEquals(listOf(1L, 6L, 7L), offered(customer(8, channelId = 1, categoryId = 3, isNoo = false)))
        // Without a stored customer, the type is unknown and no type-scoped survey is dropped.
        assertEquals(listOf(1L, 5L, 6L, 7L), SurveyUtils.getFilteredSurvey(surveys, 1, 3, 0L, null).map { it.surveyEntity.surveyId })
    }
}
