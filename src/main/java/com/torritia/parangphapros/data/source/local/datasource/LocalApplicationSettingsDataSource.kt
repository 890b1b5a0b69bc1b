/*
 * Reads and writes application settings and documentation rules through a single DAO, passing
 * every call straight through. The insert methods return nothing and do not suspend, while the
 * getters return the DAO's Flows for callers to collect.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.ApplicationSettingEntity
import com.torritia.parangphapros.data.source.local.entitiy.DocumentationRuleEntity
import com.torritia.parangphapros.data.source.local.room.ApplicationSettingsDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LocalApplicationSettingsDataSource @Inject constructor(
    private val applicationSettingsDao: ApplicationSettingsDao,
) {

    fun insert(applicationSetting: ApplicationSettingEntity) {
        applicationSettingsDao.insert(applicationSetting)
    }

    /**
     * This batch overload goes to insertApplicationSettings, a different DAO method from the one
     * used by the single-item insert above.
     */
    fun insert(applicationSettings: List<ApplicationSettingEntity>) {
        applicationSettingsDao.insertApplicationSettings(applicationSettings)
    }

    fun getAllApplicationSettings(): Flow<List<ApplicationSettingEntity>> {
        return applicationSettingsDao.getAllApplicationSettings()
    }

    /**
     * The Flow's element type is non-null, unlike the nullable lookups in other data sources.
     */
    fun getApplicationSettingByName(name: String): Flow<ApplicationSettingEntity> {
        return applicationSettingsDao.getApplicationSettingByName(name)
    }

    /**
     * Documentation rules use the settings DAO rather than a DAO of their own.
     */
    fun insertDocumentationRules(rules: List<DocumentationRuleEntity>) =
        applicationSettingsDao.insertDocumentationRules(rules)

    fun getDocumentationRules(): Flow<List<DocumentationRuleEntity>> =
        applicationSettingsDao.getDocumentationRules()
}
