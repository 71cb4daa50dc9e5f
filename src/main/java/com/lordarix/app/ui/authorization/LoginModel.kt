/*
 * Runs the login request on the view model's coroutine scope, with the loader flag raised around
 * the call. It maps the server's success code to one of three outcomes for the screen: a created
 * session, a two-factor prompt or an error message.
 */
package com.lordarix.app.ui.authorization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lordarix.app.baseClasses.BaseViewModel
import com.lordarix.app.data.repository.SessionRepository
import kotlinx.coroutines.launch

class LoginModel(
    private val sessionRepository: SessionRepository = SessionRepository.getInstance()
) : BaseViewModel() {
    private val _sessionCreated = MutableLiveData<Boolean>()
    val sessionCreated: LiveData<Boolean>
        get() = _sessionCreated
    private val _showTwoFADialog = MutableLiveData<Boolean>()
    val showTwoFADialog: LiveData<Boolean>
        get() = _showTwoFADialog

    /**
     * Logs in; an account with two-factor login asks for the code first, which comes back here
     * as twoFaCode.
     */
    fun login(username: String, password: String, twoFaCode: String? = null) {
        viewModelScope.launch {
            mShowLoader.value = true
            val response = sessionRepository.login(username, password, twoFaCode)
            // A null data or any code other than 1 or 2 falls to the error branch, which uses the
            // response message when present.
            when (response.data?.success) {
                1 -> _sessionCreated.value = true
                2 -> _showTwoFADialog.value = true
                else -> setErrorMessage(response.message ?: "Something went wrong. Please try again.")
            }
            mShowLoader.value = false
        }
    }
}
