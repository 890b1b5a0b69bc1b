package com.torritia.parangphapros.data.utils

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit
import com.torritia.parangphapros.extension.datastore

/**
 * Every key is a string key, so flags and ids are stored as text and parsed by readers.
 */
object DataStoreUtils {
    // Authentication
    val TOKEN = PreferencesKeys.stringKey("token")

    // Employee
    val EMPLOYEE_NAME = PreferencesKeys.stringKey("empName")
    /**
     * Key names are the stored identifiers; renaming one loses values already saved under it.
     */
    val EMPLOYEE_ID = PreferencesKeys.stringKey("empId")
    val EMPLOYEE_POSITION = PreferencesKeys.stringKey("empPosName")

    // Last update
    val LAST_UPDATE = PreferencesKeys.stringKey("lastUpdate")

    val USERNAME = PreferencesKeys.stringKey("username")
    val PASSWORD = PreferencesKeys.stringKey("password")
    val CURRENT_LEAVE_KEY = PreferencesKeys.stringKey("currentLeave")
    val IS_OFF_DAY_KEY = PreferencesKeys.stringKey("isOffDayKey")
    val CURRENT_LEAVE_UPLOAD_KEY = PreferencesKeys.stringKey("currentUploadLeave")
    val USER_DISTRIBUTOR_ID_KEY = PreferencesKeys.stringKey("userDistributorId")
    val IS_LOCATION_MOCKED= PreferencesKeys.stringKey("isLocationMocked")
    val CURRENT_CHECK_IN_VISIT_ID_KEY = PreferencesKeys.stringKey("currCheckInVisitId")
    val MIN_VERSION_KEY = PreferencesKeys.stringKey("minVersion")
    val VISIT_ADJUSTMENT_KEY = PreferencesKeys.stringKey("visitAdjustment")
    val IS_UPLOAD_DB_RESULT_CONSUMED = PreferencesKeys.stringKey("isUploadDBResultConsume")

    /**
     * Overwrites any existing value for the key in a single transaction.
     */
    suspend fun write(context: Context, key: Preferences.Key<String>, value: String) {
        context.datastore.edit {
            it[key] = value
        }
    }

    /**
     * Removes every key, including the token and saved credentials.
     */
    suspend fun clear(context: Context) {
        context.datastore.edit {
            it.clear()
        }
    }

    /**
     * Removing a key that is absent leaves the store unchanged.
     */
    suspend fun remove(context: Context, key: Preferences.Key<String>){
        context.datastore.edit {
            it.remove(key)
        }
    }


}
