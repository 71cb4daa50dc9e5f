package com.lordarix.app.ui.authorization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lordarix.app.baseClasses.BaseViewModel
import com.lordarix.app.data.repository.SessionRepository

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * the default viewModels() factory can call.
 */
class LoginModel(
    private val sessionRepository: SessionRepository = SessionRepository.getInstance()
) : BaseViewModel() {
    private val _sessionCreated = MutableLiveData<Boolean>()
    val sessionCreated: LiveData<Boolean>
        get() = _sessionCreated
    private val _showTwoFADialog = MutableLiveData<Boolean>()
    val showTwoFADialog: LiveData<Boolean>
        get() = _showTwoFADialog

}
