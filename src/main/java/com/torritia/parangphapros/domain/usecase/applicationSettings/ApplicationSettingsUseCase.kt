/*
 * Declares the settings, geofence, restriction and documentation-rule reads that the interactor
 * implements, each returning a Flow of Resource.
 */
package com.torritia.parangphapros.domain.usecase.applicationSettings

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.ApplicationSettingDomain
import com.torritia.parangphapros.domain.model.GeofenceDomain
import com.torritia.parangphapros.domain.model.NooRestrictionDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationRuleDomain
import kotlinx.coroutines.flow.Flow

/**
 * Every method that takes a token also takes isForceRefresh, which defaults to false.
 * Implementations inherit that default, so a plain call passes false.
 */
interface ApplicationSettingsUseCase {

    suspend fun getNooRestrictions(
        token: String,
        isForceRefresh: Boolean = false
    ): Flow<Resource<List<NooRestrictionDomain>>>

    suspend fun getAttachmentFields(
        token: String, isForceRefresh: Boolean = false
    ): Flow<Resource<List<NooRestrictionDomain>>>

    suspend fun getGeofence(
        token: String, isForceRefresh: Boolean = false
    ): Flow<Resource<GeofenceDomain>>

    suspend fun getAllApplicationSettings(
        token: String,
        isForceRefresh: Boolean = false
    ): Flow<Resource<List<ApplicationSettingDomain>>>

    /**
     * This is the only method keyed by a setting name, and it takes neither a token nor a refresh
     * flag.
     */
    suspend fun getApplicationSettingByName(name: String): Flow<Resource<ApplicationSettingDomain>>

    suspend fun getDocumentationRules(
        token: String, isForceRefresh: Boolean = false
    ): Flow<Resource<List<DocumentationRuleDomain>>>
}
