/*
 * Keeps application settings and documentation rules in two Room tables. Each table is refreshed
 * by a transaction that deletes every row and then inserts the new list. Both tables are read as
 * flows that emit again after changes, and settings can also be looked up by name. No function
 * here suspends, so each call blocks its thread.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torritia.parangphapros.data.source.local.entitiy.ApplicationSettingEntity
import com.torritia.parangphapros.data.source.local.entitiy.DocumentationRuleEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ApplicationSettingsDao {
    /**
     * With REPLACE, a setting whose key already exists overwrites the stored row instead of
     * failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(applicationSetting: ApplicationSettingEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(applicationSettings: List<ApplicationSettingEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDocumentationRulesToLocal(documentationRules: List<DocumentationRuleEntity>)

    /**
     * Deleting first removes settings that are missing from the new list, and an empty list leaves
     * the table empty. Because both steps share one transaction, a failing insert restores the old
     * rows.
     */
    @Transaction
    fun insertApplicationSettings(applicationSettings: List<ApplicationSettingEntity>) {
        deleteAllApplicationSettings()
        insert(applicationSettings)
    }

    /**
     * The same full-replace pattern as the settings, applied to documentationRule.
     */
    @Transaction
    fun insertDocumentationRules(documentationRules: List<DocumentationRuleEntity>) {
        deleteAllDocumentationRules()
        insertDocumentationRulesToLocal(documentationRules)
    }

    /**
     * The flow emits null when no row matches, despite the non-null type.
     */
    @Query("SELECT * FROM application_settings WHERE name=:name")
    fun getApplicationSettingByName(name: String): Flow<ApplicationSettingEntity>

    @Query("SELECT * FROM application_settings")
    fun getAllApplicationSettings(): Flow<List<ApplicationSettingEntity>>

    @Query("SELECT * FROM documentationRule")
    fun getDocumentationRules(): Flow<List<DocumentationRuleEntity>>

    /**
     * This is called from insertDocumentationRules inside its transaction. Called alone, it clears
     * the rules with nothing put back.
     */
    @Query("DELETE FROM documentationRule")
    fun deleteAllDocumentationRules()

    @Query("DELETE FROM application_settings")
    fun deleteAllApplicationSettings()
}
