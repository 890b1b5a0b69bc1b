/*
 * Converts leave types and their nested conversion tables from server responses to stored
 * entities, and from entities to domain models. Each leave holds a list of leave conversions. Each
 * of those has from, to and a list of conversions that pair a position with a value. The public
 * functions walk both levels through private helpers and hand positions to PositionDataMapper.
 * Every list is mapped in order, so empty lists stay empty and order is kept.
 */
package com.torritia.parangphapros.data.utils.dataMapper

import com.torritia.parangphapros.data.source.local.entitiy.LeaveEntity
import com.torritia.parangphapros.data.source.local.model.ConversionsItem
import com.torritia.parangphapros.data.source.local.model.LeaveConversionsItem
import com.torritia.parangphapros.data.source.remote.response.ConversionsResponse
import com.torritia.parangphapros.data.source.remote.response.LeaveConversionsResponse
import com.torritia.parangphapros.data.source.remote.response.LeaveResponse
import com.torritia.parangphapros.domain.model.ConversionsDomain
import com.torritia.parangphapros.domain.model.LeaveConversionDomain
import com.torritia.parangphapros.domain.model.LeaveDomain

object LeaveDataMapper {


    /**
     * Example: an entity with two leave conversions holding three and one conversions gives a
     * domain with the same two items holding three and one, in the same order.
     */
    fun mapLeaveEntityToLeaveDomain(input: LeaveEntity): LeaveDomain {
        return LeaveDomain(
            input.id,
            input.name,
            input.category,
            input.offDay,
            input.leaveConversions.map {
                mapLeaveConversionEntityToLeaveConversionDomain(it)
            }
        )
    }

    fun mapLeaveResponseToLeaveEntity(input: LeaveResponse):LeaveEntity{
        return LeaveEntity(
            id = input.id,
            name = input.name,
            category = input.category,
            offDay = input.offDay,
            leaveConversions = input.leaveConversions.map {
                mapLeaveConversionResponseToLeaveConversionItem(it)
            }
        )
    }

    private fun mapLeaveConversionResponseToLeaveConversionItem(leaveConversion: LeaveConversionsResponse):LeaveConversionsItem{
        return LeaveConversionsItem(
            id = leaveConversion.id,
            from = leaveConversion.from,
            to = leaveConversion.to,
            conversions = leaveConversion.conversions.map { mapConversionResponseToConversionItem(it) }
        )
    }

    /**
     * The position is converted by PositionDataMapper and conversionValue is copied unchanged.
     * Both are passed by position, so their order must follow the ConversionsItem constructor.
     */
    private fun mapConversionResponseToConversionItem(conversion: ConversionsResponse):ConversionsItem{
        return ConversionsItem(
            PositionDataMapper.mapPositionToPositionEntity(conversion.position),
            conversion.conversionValue
        )
    }

    private fun mapLeaveConversionEntityToLeaveConversionDomain(leaveConversion:LeaveConversionsItem): LeaveConversionDomain {
        return LeaveConversionDomain(
            id = leaveConversion.id,
            from = leaveConversion.from,
            to = leaveConversion.to,
            conversions = leaveConversion.conversions.map {
                mapConversionEntityToConversionDomain(it)
            }
        )
    }

    /**
     * Mirrors the response-side helper, using PositionDataMapper's entity-to-domain conversion for
     * the position.
     */
    private fun mapConversionEntityToConversionDomain(conversion: ConversionsItem):ConversionsDomain{
        return ConversionsDomain(
            PositionDataMapper.mapPositionEntityToDomain(conversion.position),
            conversion.conversionValue
        )
    }



}
