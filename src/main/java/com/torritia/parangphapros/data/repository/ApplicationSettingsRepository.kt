/*
 * Five methods share one shape: a NetworkBoundResource whose shouldFetch is just isForceRefresh.
 * Its createCall calls the matching remote source with the token, and its saveCallResult maps the
 * response to entities before insert. checkCustomerDataValid reads the cached restriction and
 * attachment rows once to judge a customer. getApplicationSettingByName serves one cached setting
 * without touching the network. NOO restrictions and attachment fields come from one local source
 * through different reads, and both map to NooRestrictionDomain.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.NetworkBoundResource
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalApplicationSettingsDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalGeofenceDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalNooRestrictionDataSource
import com.torritia.parangphapros.data.source.remote.datasource.RemoteApplicationSettingsDataSource
import com.torritia.parangphapros.data.source.remote.datasource.RemoteGeofenceDataSource
import com.torritia.parangphapros.data.source.remote.datasource.RemoteNooRestrictionDataSource
import com.torritia.parangphapros.data.source.remote.response.DocumentationRuleResponse
import com.torritia.parangphapros.data.source.remote.response.GeofenceResponse
import com.torritia.parangphapros.data.source.remote.response.NooAttachmentFieldResponseItem
import com.torritia.parangphapros.data.source.remote.response.NooRestrictionResponseItem
import com.torritia.parangphapros.data.source.remote.response.applicationSettings.ApplicationSettingResponse
import com.torritia.parangphapros.data.utils.AppExecutors
import com.torritia.parangphapros.data.utils.dataMapper.ApplicationSettingDataMapper
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.domain.model.ApplicationSettingDomain
import com.torritia.parangphapros.domain.model.GeofenceDomain
import com.torritia.parangphapros.domain.model.NooRestrictionDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationRuleDomain
import com.torritia.parangphapros.domain.repository.IApplicationSettingsRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Settings the server decides for the app: feature settings, documentation rules, the fields a
 * new customer (NOO) must fill and the check-in geofence. Each list is cached locally and
 * refreshed from the server when the caller forces it.
 */
@Singleton
class ApplicationSettingsRepository @Inject constructor(
    private val localNooRestrictionDataSource: LocalNooRestrictionDataSource,
    private val remoteNooRestrictionDataSource: RemoteNooRestrictionDataSource,
    private val localGeofenceDataSource: LocalGeofenceDataSource,
    private val remoteGeofenceDataSource: RemoteGeofenceDataSource,
    private val localApplicationSettingsDataSource: LocalApplicationSettingsDataSource,
    private val remoteApplicationSettingsDataSource: RemoteApplicationSettingsDataSource,
    private val appExecutors: AppExecutors
) : IApplicationSettingsRepository {

    override fun getAllApplicationSettings(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<ApplicationSettingDomain>>> =
        object : NetworkBoundResource<List<ApplicationSettingDomain>, List<ApplicationSettingResponse>>(appExecutors) {
            override fun loadFromDB(): Flow<List<ApplicationSettingDomain>> =
                localApplicationSettingsDataSource.getAllApplicationSettings().map {
                    ApplicationSettingDataMapper.mapApplicationSettingEntitiesToApplicationSettingDomains(it)
                }

            // The cached settings are not consulted. A call that is not forced serves whatever the
            // database holds, even nothing.
            override fun shouldFetch(data: List<ApplicationSettingDomain>?): Boolean = isForceRefresh

            override suspend fun createCall() = remoteApplicationSettingsDataSource.getApplicationSettings(token)

            override suspend fun saveCallResult(data: List<ApplicationSettingResponse>) {
                localApplicationSettingsDataSource.insert(
                    ApplicationSettingDataMapper.mapApplicationSettingResponsesToApplicationSettingEntities(data)
                )
            }
        }.asFlow()

    /**
     * Declared suspend, yet it only builds the flow. Nothing is read or fetched until the flow is
     * collected.
     */
    override suspend fun getDocumentationRules(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<DocumentationRuleDomain>>> =
        object : NetworkBoundResource<List<DocumentationRuleDomain>, List<DocumentationRuleResponse>>(appExecutors) {
            // Each rule entity is mapped on its own, so the domain list keeps the size and order
            // of the stored rows.
            override fun loadFromDB(): Flow<List<DocumentationRuleDomain>> =
                localApplicationSettingsDataSource.getDocumentationRules().map { rules ->
                    rules.map { ApplicationSettingDataMapper.mapDocumentationRuleEntityToDocumentationRuleDomain(it) }
                }

            override fun shouldFetch(data: List<DocumentationRuleDomain>?): Boolean = isForceRefresh

            override suspend fun createCall() = remoteApplicationSettingsDataSource.getDocumentationRules(token)

            override suspend fun saveCallResult(data: List<DocumentationRuleResponse>) {
                localApplicationSettingsDataSource.insertDocumentationRules(
                    data.map { ApplicationSettingDataMapper.mapDocumentationRuleResponseToDocumentationRuleEntity(it) }
                )
            }
        }.asFlow()

    /**
     * Same pattern as above. Without a forced refresh, the restrictions come only from the local
     * source.
     */
    override fun getNooRestrictions(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<NooRestrictionDomain>>> =
        object : NetworkBoundResource<List<NooRestrictionDomain>, List<NooRestrictionResponseItem>>(appExecutors) {
            // These are the same restriction rows that checkCustomerDataValid filters by required.
            override fun loadFromDB(): Flow<List<NooRestrictionDomain>> =
                localNooRestrictionDataSource.getRestrictions().map {
                    DataMapper.mapNooRestrictionEntitiesToNooRestrictionsDomain(it)
                }

            override fun shouldFetch(data: List<NooRestrictionDomain>?): Boolean = isForceRefresh

            override suspend fun createCall() = remoteNooRestrictionDataSource.getNooRestrictions(token)

            override suspend fun saveCallResult(data: List<NooRestrictionResponseItem>) {
                localNooRestrictionDataSource.insertRestrictions(
                    DataMapper.mapNooRestrictionResponseItemsToNooRestrictionEntities(data)
                )
            }
        }.asFlow()

    /**
     * Attachment fields come back as NooRestrictionDomain, the same type as restrictions, so both
     * lists share one domain model.
     */
    override fun getNooAttachment(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<NooRestrictionDomain>>> =
        object : NetworkBoundResource<List<NooRestrictionDomain>, List<NooAttachmentFieldResponseItem>>(appExecutors) {
            // Reads every attachment field. checkCustomerDataValid uses getRequiredAttachment
            // instead and takes every field it returns without filtering.
            override fun loadFromDB(): Flow<List<NooRestrictionDomain>> =
                localNooRestrictionDataSource.getAttachmentField().map {
                    DataMapper.mapAttachmentFieldEntitiesToNooRestrictionDomains(it)
                }

            override fun shouldFetch(data: List<NooRestrictionDomain>?): Boolean = isForceRefresh

            override suspend fun createCall() = remoteNooRestrictionDataSource.getNooAttachmentFields(token)

            override suspend fun saveCallResult(data: List<NooAttachmentFieldResponseItem>) {
                localNooRestrictionDataSource.insertFields(
                    DataMapper.mapAttachmentFieldResponseItemsToAttachmentFieldEntities(data)
                )
            }
        }.asFlow()

    /**
     * The customer is complete when every required field, restriction or attachment, has a key in
     * [customerField]; the keys present are the fields the customer has filled.
     */
    override suspend fun checkCustomerDataValid(customerField: HashMap<String, Boolean>): Boolean {
        // Both reads take only their first emission, a snapshot of the cache. For example,
        // restrictions A (required) and B (not), plus attachment C, give [A, C]. A map with keys A
        // and C passes whatever its values are, while a map with only A fails.
        val requiredFields =
            localNooRestrictionDataSource.getRestrictions().first().filter { it.required }.map { it.field } +
                localNooRestrictionDataSource.getRequiredAttachment().first().map { it.field }
        // all is true on an empty list, so when nothing is required every customer passes. The
        // map's Boolean values are never read.
        return requiredFields.all { customerField.containsKey(it) }
    }

    /**
     * Without a stored geofence the answer is an inactive one with a radius of zero.
     */
    override fun getGeofence(token: String, isForceRefresh: Boolean): Flow<Resource<GeofenceDomain>> =
        object : NetworkBoundResource<GeofenceDomain, GeofenceResponse>(appExecutors) {
            // Each change to the stored geofence emits a newly mapped GeofenceDomain.
            override fun loadFromDB(): Flow<GeofenceDomain> =
                localGeofenceDataSource.getGeofence().map { DataMapper.mapGeofenceEntityToGeofenceDomain(it) }

            // Only the flag decides. An absent geofence does not by itself start a fetch.
            override fun shouldFetch(data: GeofenceDomain?): Boolean = isForceRefresh

            override suspend fun createCall() = remoteGeofenceDataSource.getGeofence(token)

            override suspend fun saveCallResult(data: GeofenceResponse) {
                // One geofence object is stored per refresh, mapped from the single response.
                localGeofenceDataSource.insert(DataMapper.mapGeofenceResponseToGeofenceEntity(data))
            }
        }.asFlow()

    /**
     * Reads only the local table. There is no network call and, unlike the broadcast and category
     * reads, no Loading first. Each stored change is emitted again as Success.
     */
    override fun getApplicationSettingByName(name: String): Flow<Resource<ApplicationSettingDomain>> = flow {
        localApplicationSettingsDataSource.getApplicationSettingByName(name)
            .map { ApplicationSettingDataMapper.mapApplicationSettingEntityToApplicationSettingDomain(it) }
            .catch { e -> emit(Resource.Error(e.toString())) }
            .collect { emit(Resource.Success(it)) }
    }.flowOn(Dispatchers.IO)
}
