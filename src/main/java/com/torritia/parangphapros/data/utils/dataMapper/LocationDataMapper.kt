/*
 * Converts locations between the server's Location response, the stored LocationEntity, the
 * LocationDomain model and the LocationUpload request. Data flows from response to entity, between
 * entity and domain in both directions, and from domain to upload. Each step copies fields
 * one-to-one and rebuilds the optional area as that layer's own id/name type. The mappers are
 * stateless and can be called in any order.
 */
package com.torritia.parangphapros.data.utils.dataMapper

import com.torritia.parangphapros.data.source.local.entitiy.LocationEntity
import com.torritia.parangphapros.data.source.local.model.EmployeeBranchItem
import com.torritia.parangphapros.data.source.remote.request.Area
import com.torritia.parangphapros.data.source.remote.request.LocationUpload
import com.torritia.parangphapros.data.source.remote.response.Location
import com.torritia.parangphapros.domain.model.EmployeeBranchDomain
import com.torritia.parangphapros.domain.model.LocationDomain

object LocationDataMapper {

    /**
     * Keeps list order and size, and an empty list gives an empty list.
     */
    fun mapLocationEntitiesToLocationDomains(items: List<LocationEntity>): List<LocationDomain> =
        items.map { mapLocationEntityToLocationDomain(it) }

    /**
     * A null area stays null; otherwise its id and name become an EmployeeBranchDomain.
     */
    fun mapLocationEntityToLocationDomain(item: LocationEntity): LocationDomain =
        LocationDomain(
            id = item.id,
            name = item.name,
            address = item.address,
            latitude = item.latitude,
            longitude = item.longitude,
            lonLatLocked = item.lonLatLocked,
            code = item.code,
            radiusToleranceInMeters = item.radiusToleranceInMeters,
            area = item.area?.let { EmployeeBranchDomain(it.id, it.name) }
        )

    /**
     * Copies the same fields as mapLocationEntityToLocationDomain in reverse, so an entity sent
     * through both comes back with the same values for these fields.
     */
    fun mapLocationDomainToLocationEntity(item: LocationDomain): LocationEntity =
        LocationEntity(
            id = item.id,
            name = item.name,
            address = item.address,
            latitude = item.latitude,
            longitude = item.longitude,
            lonLatLocked = item.lonLatLocked,
            code = item.code,
            radiusToleranceInMeters = item.radiusToleranceInMeters,
            area = item.area?.let { EmployeeBranchItem(id = it.id, name = it.name) }
        )

    // for mapping ResponseDTO to local entities

    fun mapLocationResponsesToLocationEntities(items: List<Location>): List<LocationEntity> {
        return items.map { mapLocationResponseToLocationEntity(it) }
    }

    /**
     * Builds the same entity shape as mapLocationDomainToLocationEntity, so stored locations look
     * alike whether they came from the server or from the domain layer.
     */
    private fun mapLocationResponseToLocationEntity(item: Location): LocationEntity {
        return LocationEntity(
            id = item.id,
            name = item.name,
            address = item.address,
            latitude = item.latitude,
            longitude = item.longitude,
            lonLatLocked = item.lonLatLocked,
            code = item.code,
            radiusToleranceInMeters = item.radiusToleranceInMeters,
            area = item.area?.let { EmployeeBranchItem(id = it.id, name = it.name) }
        )
    }

    fun mapLocationDomainsToLocationUploads(items: List<LocationDomain>): List<LocationUpload> =
        items.map { mapLocationDomainToLocationUpload(it) }

    /**
     * Only code, name, address, coordinates (renamed lat and lon) and area are sent; id,
     * lonLatLocked and radiusToleranceInMeters are left out of the upload.
     */
    fun mapLocationDomainToLocationUpload(item: LocationDomain): LocationUpload =
        LocationUpload(
            code = item.code,
            name = item.name,
            address = item.address,
            lat = item.latitude,
            lon = item.longitude,
            area = item.area?.let { Area(id = it.id, name = it.name) }
        )

}
