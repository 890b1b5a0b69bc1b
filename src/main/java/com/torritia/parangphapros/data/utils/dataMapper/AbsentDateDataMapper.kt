/*
 * Converts a date string into an absent-date entity and that entity into a domain model.
 */
package com.torritia.parangphapros.data.utils.dataMapper

import com.torritia.parangphapros.data.source.local.entitiy.AbsentDateEntity
import com.torritia.parangphapros.domain.model.AbsentDateDomain

object AbsentDateDataMapper {

    fun mapAbsentDateStringToEntity(date:String):AbsentDateEntity{
        // Only the date is passed, so every other constructor parameter of the entity takes its
        // default value.
        return AbsentDateEntity(date)
    }

    fun mapAbsentDateEntityToDomain(entity:AbsentDateEntity):AbsentDateDomain{
        return AbsentDateDomain(date =entity.date, isDone = entity.isDone)
    }

}
