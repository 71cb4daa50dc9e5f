/*
 * Sends the sign-up request on the view model's coroutine scope, raising the loader flag around
 * it, and reports either account creation or an error message.
 */
package com.lordarix.app.ui.authorization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lordarix.app.baseClasses.BaseViewModel
import com.lordarix.app.data.repository.SessionRepository
import kotlinx.coroutines.launch

class SignupModel(
    private val sessionRepository: SessionRepository = SessionRepository.getInstance()
) : BaseViewModel() {

    private val _accountCreated = MutableLiveData<Boolean>()
    val accountCreated: LiveData<Boolean>
        get() = _accountCreated

    fun signup(username: String, password: String, email: String) {
        viewModelScope.launch {
            mShowLoader.value = true
            val response = sessionRepository.signup(username, password, email)
            // Only a success code of exactly 1 counts; a null data also takes the error branch.
            if (response.data?.success == 1) {
                _accountCreated.value = true
            } else {
                // Prefers the message inside the response data, then the top-level message, then a
                // fixed fallback.
                setErrorMessage(response.data?.message ?: response.message ?: "Something went wrong. Please try again.")
            }
            mShowLoader.value = false
        }
    }
}
