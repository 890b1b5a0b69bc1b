/*
 * Implements the application-settings use case as a thin pass-through over the injected
 * repository. Each method forwards its token and refresh flag, or the setting name, and returns
 * the repository's Flow of Resource unchanged. No mapping, caching or state lives here, so any
 * change in loading or refresh behaviour belongs in the repository.
 */
package com.torritia.parangphapros.domain.usecase.applicationSettings

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.ApplicationSettingDomain
import com.torritia.parangphapros.domain.model.GeofenceDomain
import com.torritia.parangphapros.domain.model.NooRestrictionDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationRuleDomain
import com.torritia.parangphapros.domain.repository.IApplicationSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ApplicationSettingsInteractor @Inject constructor(private val applicationSettingsRepository: IApplicationSettingsRepository) :
    ApplicationSettingsUseCase {
    override suspend fun getNooRestrictions(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<NooRestrictionDomain>>> {
        return applicationSettingsRepository.getNooRestrictions(token, isForceRefresh)
    }

    /**
     * Forwards to the repository's getNooAttachment, so the result has the same
     * NooRestrictionDomain type as getNooRestrictions but comes from a separate repository call.
     */
    override suspend fun getAttachmentFields(
        token: String, isForceRefresh: Boolean
    ): Flow<Resource<List<NooRestrictionDomain>>> {
        return applicationSettingsRepository.getNooAttachment(token, isForceRefresh)
    }

    override suspend fun getGeofence(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<GeofenceDomain>> {

        return applicationSettingsRepository.getGeofence(token, isForceRefresh)
    }

    override suspend fun getAllApplicationSettings(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<ApplicationSettingDomain>>> {
        return applicationSettingsRepository.getAllApplicationSettings(token, isForceRefresh)
    }

    /**
     * Unlike the other methods here, this one takes no token, so the lookup by name reaches the
     * repository without credentials.
     */
    override suspend fun getApplicationSettingByName(name: String): Flow<Resource<ApplicationSettingDomain>> {
        return applicationSettingsRepository.getApplicationSettingByName(name)
    }

    override suspend fun getDocumentationRules(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<DocumentationRuleDomain>>> {
        return applicationSettingsRepository.getDocumentationRules(token, isForceRefresh)
    }
}
