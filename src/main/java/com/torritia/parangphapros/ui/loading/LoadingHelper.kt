/*
 * Keeps session fields in memory and syncs them with the preferences DataStore. readSession fills
 * them from stored values and tags Crashlytics with the employee id. writeSession sets token and
 * employeeId from a login JSON object and, for a non-zero id, persists the token and employee
 * details. Other code reads the public fields after one of these calls.
 */
package com.torritia.parangphapros.ui.loading

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.extension.datastore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import org.json.JSONObject

class LoadingHelper
@Inject
constructor(
    @ApplicationContext private val context: Context,
) {
    var username: String? = null
    var password: String? = null
    var token: String = ""
    var employeeId: Long = 0
    var distributorId: Long? = null

    suspend fun readSession() {
        // Only the first snapshot is taken; if none arrives, every field keeps its current value.
        val values: Preferences? = context.datastore.data.firstOrNull()
        if (values != null) {
            username = values[DataStoreUtils.USERNAME]
            password = values[DataStoreUtils.PASSWORD]
            token = values[DataStoreUtils.TOKEN].orEmpty()
            // A missing id becomes 0; a stored non-numeric value makes toLong throw.
            employeeId = values[DataStoreUtils.EMPLOYEE_ID]?.toLong() ?: 0
            distributorId = values[DataStoreUtils.USER_DISTRIBUTOR_ID_KEY]?.toLong()

            Firebase.crashlytics.setUserId(employeeId.toString())
        }
    }

    suspend fun writeSession(jsonObject: JSONObject, token: String?) {
        // An absent or JSON-null empId falls back to "0", which ends the method early below.
        val empId: String = if (jsonObject.has("empId") && !jsonObject.isNull("empId")) {jsonObject.getString("empId")} else {"0"}
        val empName: String = if (jsonObject.has("empName")) {jsonObject.getString("empName")} else {"Employee"}
        val empPos: String? = if (jsonObject.has("empPosName")) {jsonObject.getString("empPosName")} else {null}

        // Both fields are set in memory before the zero check, so they change even when nothing is
        // persisted.
        this.token = "Bearer $token"
        employeeId = empId.toLong()

        // Nothing is persisted for an unknown employee
        if (employeeId == 0L){
            return
        }

        DataStoreUtils.write(context, DataStoreUtils.TOKEN, "Bearer $token")
        DataStoreUtils.write(context, DataStoreUtils.EMPLOYEE_ID, empId)
        DataStoreUtils.write(context, DataStoreUtils.EMPLOYEE_NAME, empName)
        DataStoreUtils.write(context, DataStoreUtils.EMPLOYEE_POSITION, empPos.orEmpty())
    }
}
