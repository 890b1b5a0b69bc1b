/*
 * Pairs a feature name with an active flag; CREATE_NOO_CUSTOMER is a defined name.
 */
package com.torritia.parangphapros.domain.model

data class FeatureSettingDomain(
    var name: String,
    var active: Boolean
) {
    companion object{
        const val CREATE_NOO_CUSTOMER = "CREATE_NOO_CUSTOMER"
    }
}
