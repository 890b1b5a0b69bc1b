/*
 * Holds the create-location form fields and the user's branches, and turns them into a new
 * LocationDomain. The location has id 0, no coordinates and an unlocked position, and its code
 * comes from the employee id and the current time. branches() stays empty until getUserBranches
 * has been awaited.
 */
package com.torritia.parangphapros.ui.visit.createLocation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.domain.model.EmployeeBranchDomain
import com.torritia.parangphapros.domain.model.LocationDomain
import com.torritia.parangphapros.domain.usecase.user.UserUseCase

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateLocationFormViewModel @Inject constructor(
    private val userUseCase : UserUseCase
) : ViewModel() {
    private val _name = MutableLiveData<String>()
    val name: LiveData<String> = _name

    private val _address = MutableLiveData<String>()
    val address: LiveData<String> = _address

    private val userBranches = ArrayList<EmployeeBranchDomain>()


    fun setName(name: String) {
        _name.value = name
    }

    fun setAddress(address: String) {
        _address.value = address
    }

    /**
     * A name or address that was never set becomes an empty string.
     */
    fun createNewLocation(employeeId: Long, selectedArea: EmployeeBranchDomain?) = LocationDomain(
        id = 0L,
        name = name.value ?: "",
        address = address.value ?: "",
        latitude = null,
        longitude = null,
        lonLatLocked = false,
        code = generateCode(employeeId),
        radiusToleranceInMeters = null,
        area = selectedArea
    )

    // Code format: L-<employeeId>-<second half of year><month><day>-<second of day>
    private fun generateCode(employeeId: Long): String {

        // The text before 'T' is the date part, which is split on '-' into year, month and day.
        val timeAr = DateUtils.getCurrentDateTimeAsString().split("T");
        val date = timeAr[0].split("-")
        val second = DateUtils.getCurrentSecondOfDay()
        val code =
            "L-$employeeId-${date[0].substring(date[0].length / 2, date[0].length)}${date[1]}${date[2]}-$second"

        return code
    }

    suspend fun getUserBranches() {
        withContext(Dispatchers.IO){
            // If no user is found, the branch list keeps its previous contents.
            val userDetail = userUseCase.getUser() ?: return@withContext
            userBranches.clear()
            userBranches.addAll(userDetail.branches)
        }
    }
    fun branches(): List<EmployeeBranchDomain> = userBranches
}
