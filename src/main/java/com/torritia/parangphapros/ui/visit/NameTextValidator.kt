package com.torritia.parangphapros.ui.visit

import android.text.Editable
import com.torritia.parangphapros.databinding.FragmentEditCustomerBinding

class NameTextValidator(
    private val binding: FragmentEditCustomerBinding,
    private val fragment: BaseCustomerFormFragment
) {
    /**
     * A null Editable becomes "null" via toString, which is not blank and counts as valid.
     */
    suspend operator fun invoke(value: Editable?) {
        if (value.toString().isBlank()) {
            binding.edNameValue.apply {
                // The error stays on the field after valid input; only isNameValid is reset.
                error = "Nama tidak boleh kosong"
            }
            fragment.isNameValid = false
        } else {
            fragment.isNameValid = true
        }
    }
}
