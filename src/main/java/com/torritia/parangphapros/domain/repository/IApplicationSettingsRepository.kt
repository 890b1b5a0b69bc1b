/*
 * Exposes application settings and related configuration, such as documentation rules, restriction
 * lists and the geofence, each as a Flow of Resource, plus a suspend check of customer fields.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.ApplicationSettingDomain
import com.torritia.parangphapros.domain.model.GeofenceDomain
import com.torritia.parangphapros.domain.model.NooRestrictionDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationRuleDomain
import kotlinx.coroutines.flow.Flow

interface IApplicationSettingsRepository {
    /**
     * Unlike the other token-taking methods here, isForceRefresh has no default, so every caller
     * must choose it.
     */
    fun getAllApplicationSettings(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<ApplicationSettingDomain>>>

    suspend fun getDocumentationRules(
        token: String,
        isForceRefresh: Boolean = false
    ): Flow<Resource<List<DocumentationRuleDomain>>>

    fun getNooRestrictions(
        token: String,
        isForceRefresh: Boolean = false
    ): Flow<Resource<List<NooRestrictionDomain>>>

    /**
     * Shares its List<NooRestrictionDomain> result type with getNooRestrictions.
     */
    fun getNooAttachment(
        token: String,
        isForceRefresh: Boolean = false
    ): Flow<Resource<List<NooRestrictionDomain>>>

    /**
     * Takes a HashMap of String keys to Boolean flags and returns one Boolean directly rather than
     * a Flow.
     */
    suspend fun checkCustomerDataValid(
        customerField: HashMap<String, Boolean>
    ): Boolean

    fun getGeofence(
        token: String,
        isForceRefresh: Boolean = false
    ): Flow<Resource<GeofenceDomain>>

    fun getApplicationSettingByName(
        name: String,
    ): Flow<Resource<ApplicationSettingDomain>>

}
