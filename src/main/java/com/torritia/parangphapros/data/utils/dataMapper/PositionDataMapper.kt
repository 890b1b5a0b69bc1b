/*
 * Converts positions by copying only id and name. A server Position becomes a stored PositionItem,
 * and stored items convert to and from PositionDomain. No field is changed or defaulted, so an
 * item-to-domain-to-item round trip gives back the same id and name.
 */
package com.torritia.parangphapros.data.utils.dataMapper

import com.torritia.parangphapros.data.source.local.model.PositionItem
import com.torritia.parangphapros.data.source.remote.response.Position
import com.torritia.parangphapros.domain.model.PositionDomain

object PositionDataMapper {
    fun mapPositionToPositionEntity(position: Position): PositionItem {
        return PositionItem(
            id = position.id,
            name = position.name
        )
    }

    fun mapPositionEntityToDomain(positionItem: PositionItem) : PositionDomain {
        return PositionDomain(
            id = positionItem.id,
            name = positionItem.name
        )
    }

    fun mapPositionDomainToEntity(positionDomain: PositionDomain): PositionItem {
        return PositionItem(
            id = positionDomain.id,
            name = positionDomain.name
        )
    }
}
