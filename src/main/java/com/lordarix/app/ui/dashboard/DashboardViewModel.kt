/*
 * Loads the dashboard data. User stats are the repository's own LiveData, so fetchUserStats only
 * triggers the repository. News is fetched here and published through _newsList. The BaseViewModel
 * loader is raised only while no news is loaded, and failures go to setErrorMessage.
 */
package com.lordarix.app.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lordarix.app.baseClasses.BaseViewModel
import com.lordarix.app.data.models.News
import com.lordarix.app.data.models.UserStats
import com.lordarix.app.data.repository.DataRepository
import kotlinx.coroutines.launch

class DashboardViewModel (private val dataRepository: DataRepository = DataRepository.getInstance()) : BaseViewModel() {

    /**
     * The repository's LiveData object itself, so results from its fetchUserStats appear here.
     */
    val userStats: LiveData<UserStats> = dataRepository.userStats

    private val _newsList = MutableLiveData<List<News>>()
    val newsList: LiveData<List<News>>
        get() = _newsList

    fun fetchUserStats() {
        viewModelScope.launch {
            dataRepository.fetchUserStats()
        }
    }

    fun fetchNews() {
        viewModelScope.launch {
            // The loader shows only when the list is empty or not yet loaded, so refreshing
            // existing news stays quiet.
            mShowLoader.value = newsList.value.isNullOrEmpty()
            val response = dataRepository.fetchNews()
            if (response.success && response.data != null) {
                // postValue delivers later on the main thread, so the loader may hide just before
                // observers get the list.
                _newsList.postValue(response.data!!)
            } else {
                setErrorMessage(response.message ?: "Something went wrong. Please try again.")
            }
            // Reached after both success and failure, so the loader is cleared in either case.
            mShowLoader.value = false
        }
    }
}
