/*
 * Sends email and password change requests through the session repository and turns each reply
 * into a success message or an error message. Each method launches in viewModelScope, raises the
 * inherited loader flag, awaits the repository, picks a branch, then lowers the flag.
 */
package com.lordarix.app.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lordarix.app.baseClasses.BaseViewModel
import com.lordarix.app.data.repository.SessionRepository
import com.lordarix.app.lifecycle.Event
import kotlinx.coroutines.launch

class SettingViewModel(private val sessionRepository: SessionRepository = SessionRepository.getInstance()) : BaseViewModel() {

    private val _successMessage = MutableLiveData<Event<String>>()
    val successMessage: LiveData<Event<String>>
        get() = _successMessage

    fun modifyEmail(password: String, email: String) {
        viewModelScope.launch {
            mShowLoader.value = true
            val networkResponse = sessionRepository.changeEmail(password, email)
            // Only a non-null body with success equal to 1 counts as success; a null body or any
            // other code takes the error branch.
            if (networkResponse.data != null && networkResponse.data.success == 1) {
                _successMessage.value = Event.create(networkResponse.data.message.orEmpty())
            } else {
                // Error text prefers the body's message, then the response's own message, then a
                // fixed fallback.
                val errorMsg = networkResponse.data?.message
                    ?: networkResponse.message
                    ?: "Something went wrong. Please try again."
                setErrorMessage(errorMsg)
            }
            mShowLoader.value = false
        }
    }

    fun modifyPassword(currentPassword: String, password: String) {
        viewModelScope.launch {
            mShowLoader.value = true
            // The new password goes first and the current one second, the reverse of this method's
            // parameter order.
            val networkResponse = sessionRepository.changePassword(password, currentPassword)
            if (networkResponse.data != null && networkResponse.data.success == 1) {
                _successMessage.value = Event.create(networkResponse.data.message.orEmpty())
            } else {
                val errorMsg = networkResponse.data?.message
                    ?: networkResponse.message
                    ?: "Something went wrong. Please try again."
                setErrorMessage(errorMsg)
            }
            mShowLoader.value = false
        }
    }
}
