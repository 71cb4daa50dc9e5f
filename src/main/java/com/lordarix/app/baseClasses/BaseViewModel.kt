package com.lordarix.app.baseClasses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lordarix.app.lifecycle.Event

/**
 * Base viewModel for ViewModel class to emit loader and error message requirements and not to duplicate the same code again and again
 *
 * @property mShowLoader that is used to show loader on screen or not
 * @property showLoader returns booleanLiveData for oberving it as read only state
 * @property errorMessage error message to show
 */
open class BaseViewModel : ViewModel() {
    /**
     * Subclasses write the loader state; other classes only read it through showLoader.
     */
    protected val mShowLoader = MutableLiveData<Boolean>()
    val showLoader: LiveData<Boolean> get() = mShowLoader

    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>>
        get() = _errorMessage

    fun setErrorMessage(message: String?) {
        // Null or blank messages are dropped, so observers never receive an empty error.
        if (!message.isNullOrBlank()) {
            // Setting value must happen on the main thread.
            _errorMessage.value = Event.create(message)
        }
    }
}
