/*
 * Sends login credentials through the injected use case and republishes each emitted Resource on
 * read-only LiveData for the screen.
 */
package com.torritia.parangphapros.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.usecase.login.LoginUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase
) : ViewModel() {

    private val _loginResponse = MutableLiveData<Resource<String>>()
    val loginResponse: LiveData<Resource<String>> get() = _loginResponse

    fun login(username: String, password: String) {
        viewModelScope.launch {
            loginUseCase.login(username, password).collect {
                // postValue can be called from any thread; values posted in quick succession can
                // merge, so observers may see only the last one.
                _loginResponse.postValue(it)
            }
        }
    }
}
