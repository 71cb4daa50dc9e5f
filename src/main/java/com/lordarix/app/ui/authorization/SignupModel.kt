package com.lordarix.app.ui.authorization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lordarix.app.baseClasses.BaseViewModel
import com.lordarix.app.data.repository.SessionRepository

class SignupModel(
    private val sessionRepository: SessionRepository = SessionRepository.getInstance()
) : BaseViewModel() {

    /**
     * Only this model can post to _accountCreated; the activity observes it through the read-only
     * accountCreated.
     */
    private val _accountCreated = MutableLiveData<Boolean>()
    val accountCreated: LiveData<Boolean>
        get() = _accountCreated

}
