/*
 * Holds the delete-image flag as LiveData, which only setIsDeleteImage writes. The activity resets
 * the flag to false when it is created.
 */
package com.torritia.parangphapros.ui.editProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class EditProfileViewModel: ViewModel() {

    private val _isDeleteImage = MutableLiveData<Boolean>()
    val isDeleteImage : LiveData<Boolean> = _isDeleteImage
    fun setIsDeleteImage(status : Boolean){
        _isDeleteImage.value = status
    }
}
