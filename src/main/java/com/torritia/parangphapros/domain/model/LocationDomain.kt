package com.torritia.parangphapros.domain.model

/**
 * Representasi untuk objek lokasi
 * @param code Kode lokasi
 * @param id ID lokasi
 * @param name Label nama lokasi
 * @param address Alamat
 * @param latitude Garis lintang
 * @param longitude Garis bujur
 * @param lonLatLocked Penanda koordinat terkunci
 * @param radiusToleranceInMeters Radius toleransi dalam meter
 * @param area Area cabang
 */
data class LocationDomain(
    val id: Long,
    val name: String,
    val address: String,
    var latitude: Double?,
    var longitude: Double?,
    val lonLatLocked: Boolean?,
    val code: String,
    val radiusToleranceInMeters: Int?,
    val area: EmployeeBranchDomain?
)
