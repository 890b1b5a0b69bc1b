/*
 * Defines the preference keys used with the context's datastore and wraps writing one key,
 * removing one key and clearing everything. All keys are string keys, so flags, ids and versions
 * are stored as text, and readers must parse them. Each helper suspends until its edit has been
 * applied.
 */
package com.torritia.parangphapros.data.utils

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import com.torritia.parangphapros.extension.datastore

object DataStoreUtils {
    // Authentication
    val TOKEN = stringPreferencesKey("token")

    // Employee
    val EMPLOYEE_NAME = stringPreferencesKey("empName")
    val EMPLOYEE_ID = stringPreferencesKey("empId")
    val EMPLOYEE_POSITION = stringPreferencesKey("empPosName")

    // Last update
    val LAST_UPDATE = stringPreferencesKey("lastUpdate")

    val USERNAME = stringPreferencesKey("username")
    val PASSWORD = stringPreferencesKey("password")
    val CURRENT_LEAVE_KEY = stringPreferencesKey("currentLeave")
    val IS_OFF_DAY_KEY = stringPreferencesKey("isOffDayKey")
    val CURRENT_LEAVE_UPLOAD_KEY = stringPreferencesKey("currentUploadLeave")
    val USER_DISTRIBUTOR_ID_KEY = stringPreferencesKey("userDistributorId")
    val IS_LOCATION_MOCKED= stringPreferencesKey("isLocationMocked")
    val CURRENT_CHECK_IN_VISIT_ID_KEY = stringPreferencesKey("currCheckInVisitId")
    val MIN_VERSION_KEY = stringPreferencesKey("minVersion")
    val VISIT_ADJUSTMENT_KEY = stringPreferencesKey("visitAdjustment")
    val IS_UPLOAD_DB_RESULT_CONSUMED = stringPreferencesKey("isUploadDBResultConsume")

    /**
     * Replaces any earlier value stored under the key within a single edit transaction.
     */
    suspend fun write(context: Context, key: Preferences.Key<String>, value: String) {
        context.datastore.edit {
            it[key] = value
        }
    }

    /**
     * Wipes every key at once, including the token and the saved username and password.
     */
    suspend fun clear(context: Context) {
        context.datastore.edit {
            it.clear()
        }
    }

    /**
     * If the key is absent, the store is left unchanged.
     */
    suspend fun remove(context: Context, key: Preferences.Key<String>){
        context.datastore.edit {
            it.remove(key)
        }
    }


}
