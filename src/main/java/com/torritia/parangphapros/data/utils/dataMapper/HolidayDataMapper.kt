/*
 * Converts holiday responses to stored entities and entities to domain models, carrying id, end
 * date, start date and name.
 */
package com.torritia.parangphapros.data.utils.dataMapper

import com.torritia.parangphapros.data.source.local.entitiy.HolidayDateEntity
import com.torritia.parangphapros.data.source.remote.response.HolidayResponse
import com.torritia.parangphapros.domain.model.HolidayDateDomain

object HolidayDataMapper {

    fun mapHolidayResponseToHolidayEntity(item: HolidayResponse):HolidayDateEntity{
        // The positional arguments put dateEnd before dateStart. This order must match each
        // constructor, or start and end could swap silently if they share a type.
        return HolidayDateEntity(
            item.id,item.dateEnd,item.dateStart,item.name
        )
    }

    fun mapHolidayEntityToHolidayDomain(item: HolidayDateEntity):HolidayDateDomain{
        return HolidayDateDomain(
            item.id,item.dateEnd,item.dateStart,item.name
        )
    }

}
