/*
 * Passes the user use case's profile-image deletion to the detail-image screen, returning its flow
 * of Resource results unchanged for a given token and employee id.
 */
package com.torritia.parangphapros.ui.detailImage

import androidx.lifecycle.ViewModel
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.usecase.user.UserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class DetailImageViewModel @Inject constructor(
    private val userUseCase: UserUseCase
) : ViewModel() {

    suspend fun deleteProfileImage(token: String, employeeId: Long): Flow<Resource<String>> =
        userUseCase.deleteProfileImage(token, employeeId)

}
