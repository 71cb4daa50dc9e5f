/*
 * Drives a free SMS verification screen: a country list, a temporary phone number for the chosen
 * country, and the messages sent to it, all held by the shared repository and read back through
 * the accessor methods. Each fetch runs in viewModelScope, shows the loader, and on success
 * signals onDataUpdate so the view re-reads the repository; otherwise it reports an error.
 * Choosing a country fetches its number, which starts a loop that refetches messages REFRESH_DELAY
 * after each fetch ends, until the view model is cleared.
 */
package com.lordarix.app.ui.freeSMSVerification

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lordarix.app.baseClasses.BaseViewModel
import com.lordarix.app.data.models.FreeSMSCountry
import com.lordarix.app.data.models.FreeSMSPhoneNumber
import com.lordarix.app.data.models.FreeSMSText
import com.lordarix.app.data.repository.FreeSMSRepository
import com.lordarix.app.extensions.postUpdate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FreeSMSVerificationViewModel(
    private val freeSMSRepository: FreeSMSRepository = FreeSMSRepository.getInstance()
) : BaseViewModel() {

    /**
     * Carries no data; each emission only tells observers to re-read the repository lists.
     */
    private val _onDataUpdate = MutableLiveData<Unit>()
    val onDataUpdate: LiveData<Unit>
        get() = _onDataUpdate

    private val _selectedCountry = MutableLiveData<FreeSMSCountry>()
    val selectedCountry: LiveData<FreeSMSCountry>
        get() = _selectedCountry

    fun listCountries(): List<FreeSMSCountry> {
        return freeSMSRepository.listFreeCountries
    }

    fun phoneNumber(): FreeSMSPhoneNumber? {
        return freeSMSRepository.phoneNumber
    }

    fun listFreeSMS(): List<FreeSMSText> {
        return freeSMSRepository.listFreeSMS
    }

    /**
     * Counts message polls since the last switch to a different country; it rises only when a
     * phone number is present and is reset in selectCountry.
     */
    var refreshCount = 0

    /**
     * Binds to the looper of the first thread that uses it, falling back to the main looper on a
     * thread without one; the first use is normally updateMessages inside a viewModelScope
     * coroutine.
     */
    private val handler by lazy {
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        Handler(looper)
    }

    private val updateMessagesAction = Runnable {
        updateMessages()
    }

    // Fetches messages for the current number and schedules the next poll once the fetch completes.
    private fun updateMessages() {
        // Without a number there is nothing to poll, so the loop stops here.
        val number = phoneNumber() ?: return
        refreshCount += 1
        // Drops a poll already queued, so a direct call does not leave two pending.
        handler.removeCallbacks(updateMessagesAction)
        // The next poll is queued only after this fetch finishes, whether it succeeded or failed,
        // so fetches never overlap and are spaced by REFRESH_DELAY from completion. A fetch
        // cancelled with the view model queues none.
        fetchFreeSMSForNumber(number.number).invokeOnCompletion {
            if (it == null) handler.postDelayed(updateMessagesAction, REFRESH_DELAY)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the loop; a queued postDelayed would otherwise still run after the scope is
        // cancelled.
        handler.removeCallbacks(updateMessagesAction)
    }

    fun selectCountry(countryName: String) {
        // An unknown name is ignored. The count reset and extra update happen only for a different
        // country, but choosing the same one again still refetches its number.
        val country = listCountries().firstOrNull { it.name == countryName } ?: return
        if (country != _selectedCountry.value) {
            refreshCount = 0
            _onDataUpdate.postUpdate()
        }
        _selectedCountry.value = country
        fetchFreePhoneNumber(country.country)
        freeSMSRepository.onCountryChange()
    }

    fun fetchFreeCountries() {
        viewModelScope.launch {
            mShowLoader.value = true
            val response = freeSMSRepository.fetchFreeCountries()
            if (response.success && response.data != null) {
                _onDataUpdate.postUpdate()
            } else {
                setErrorMessage(response.message ?: "Something went wrong. Please try again.")
            }
            mShowLoader.value = false
        }
    }

    private fun fetchFreePhoneNumber(country: Int) {
        viewModelScope.launch {
            mShowLoader.value = true
            val response = freeSMSRepository.fetchFreeNumberForCountry(country)
            if (response.success && response.data != null) {
                _onDataUpdate.postUpdate()
                // Starts or restarts polling for the newly fetched number.
                updateMessages()
            } else {
                setErrorMessage(response.message ?: "Something went wrong. Please try again.")
            }
            mShowLoader.value = false
        }
    }

    private fun fetchFreeSMSForNumber(number: String): Job {
        return viewModelScope.launch {
            mShowLoader.value = true
            val response = freeSMSRepository.fetchFreeSMSForNumber(number)
            if (response.success && response.data != null) {
                _onDataUpdate.postUpdate()
            } else {
                setErrorMessage(response.message ?: "Something went wrong. Please try again.")
            }
            mShowLoader.value = false
        }
    }

    companion object {
        const val REFRESH_DELAY = 3000L
    }
}
