/*
 * Holds the referral screen state and exposes it as read-only LiveData: summary info, the filtered
 * list of referred users and action messages. Search text enters through submitQuery into a state
 * flow, which is debounced and then filtered through the repository. fetchReferrals loads the
 * summary and, on success, reruns the current search so the list matches the new data. Withdraw
 * and code-change actions call the repository, then wait for that reload before posting their
 * message. Along the way they toggle the base class's loader and error message.
 */
package com.lordarix.app.ui.referrals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lordarix.app.baseClasses.BaseViewModel
import com.lordarix.app.data.models.ReferralsInfo
import com.lordarix.app.data.models.ReferredUser
import com.lordarix.app.data.repository.ReferralRepository
import com.lordarix.app.lifecycle.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ReferralsViewModel(private val referralRepository: ReferralRepository = ReferralRepository.getInstance()) :
    BaseViewModel() {

    private val _referralsInfo = MutableLiveData<ReferralsInfo>()
    private val _referredUsers = MutableLiveData<List<ReferredUser>>()
    private val _onActionCompleted = MutableLiveData<Event<String>>()

    val referralsInfo: LiveData<ReferralsInfo>
        get() = _referralsInfo

    val referredUsers: LiveData<List<ReferredUser>>
        get() = _referredUsers

    val onActionCompleted: LiveData<Event<String>>
        get() = _onActionCompleted

    /**
     * Starts as an empty query. Because it is a StateFlow, emitting the same text again is not
     * passed on, so an unchanged query never triggers a second search.
     */
    private val searchQueries = MutableStateFlow("")

    fun submitQuery(query: String) {
        viewModelScope.launch { searchQueries.emit(query) }
    }

    init {
        viewModelScope.launch {
            // Debounced by DELAY_MILLIS. If "a", "ab" and "abc" arrive within 200 ms, only "abc"
            // is searched. The initial empty query is searched once, 200 ms after creation.
            searchQueries
                .debounce(DELAY_MILLIS)
                .flowOn(Dispatchers.Default)
                .collect { searchQuery(it) }
        }
    }

    private fun searchQuery(searchQuery: String) {
        _referredUsers.value = referralRepository.searchReferredUsers(searchQuery)
    }

    fun fetchReferrals() =
        viewModelScope.launch {
            mShowLoader.value = true

            val response = referralRepository.fetchReferrals()

            if (response.success && response.data != null) {
                _referralsInfo.value = response.data
                // Reapplies the latest query directly, because the state flow would not re-emit an
                // unchanged value after new data arrives.
                searchQuery(searchQueries.value)
            } else {
                setErrorMessage(response.message ?: "Something went wrong. Please try again.")
            }

            mShowLoader.value = false
        }

    fun withdrawReferralReward() {
        viewModelScope.launch {
            mShowLoader.value = true

            val response = referralRepository.withdrawReferralReward()

            if (response.success && response.data != null) {
                // join makes the success message post only after the reload has finished.
                fetchReferrals().join()
                _onActionCompleted.value = Event.create(response.data!!.message)
            } else {
                setErrorMessage(response.message ?: "Something went wrong. Please try again.")
            }

            mShowLoader.value = false
        }
    }

    fun changeReferralCode(newCode: String) {
        viewModelScope.launch {
            mShowLoader.value = true
            val response = referralRepository.changeReferralCode(newCode)

            if (response.success && response.data != null) {
                // Reloads so referralsInfo shows the new code; the loader stays on until it is done.
                fetchReferrals().join()
                _onActionCompleted.value = Event.create(response.data!!.message)
            } else {
                setErrorMessage(response.message ?: "Something went wrong. Please try again.")
            }

            mShowLoader.value = false
        }
    }

    companion object {
        private const val DELAY_MILLIS = 200L
    }
}
