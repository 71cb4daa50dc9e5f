/*
 * Fetches user stats, news and order history through NetworkManager on an IO dispatcher and caches
 * the latest results. Each suspend fetch runs the call and caches the body only if the response
 * succeeded. It then returns parseNetworkResponse of the raw response, whatever its status. User
 * stats go both to LiveData observers and to preferences as Gson JSON. History is kept as a
 * snapshot that searchHistory filters in memory.
 */
package com.lordarix.app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.lordarix.app.data.models.News
import com.lordarix.app.data.models.SMSOrder
import com.lordarix.app.data.models.UserStats
import com.lordarix.app.data.network.NetworkManager
import com.lordarix.app.data.network.NetworkResponse
import com.lordarix.app.data.network.parseNetworkResponse
import com.lordarix.app.utils.Constants
import com.lordarix.app.utils.PreferencesManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataRepository(
    private val networkManager: NetworkManager = NetworkManager.getInstance(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * getInstance throws until setInstance has run, and each setInstance call replaces the
     * instance with a fresh one holding no cached data.
     */
    companion object {
        private var instance: DataRepository? = null
        fun setInstance() {
            instance = DataRepository()
        }
        fun getInstance(): DataRepository {
            return instance ?: throw IllegalStateException("DataRepository must be initialized on app start")
        }
    }

    private val _userStats = MutableLiveData<UserStats>()
    val userStats: LiveData<UserStats>
        get() = _userStats
    /**
     * Decodes the JSON last stored by setUserStats, building a new Gson on every read.
     */
    val locallySavedUserStats: UserStats?
        get() = Gson().fromJson(PreferencesManager.getString(Constants.USER_STATS), UserStats::class.java)
    fun setUserStats(data: UserStats) {
        val dataString = Gson().toJson(data)
        PreferencesManager.setString(Constants.USER_STATS, dataString)
    }
    suspend fun fetchUserStats(): NetworkResponse<UserStats> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.fetchUserStats())
        response.body()?.let {
            // Stats are published and saved only when HTTP succeeded and the body's success flag
            // is 1; postValue is used because this block may run off the main thread, where
            // setValue is not allowed.
            if (response.isSuccessful && it.success == 1) {
                _userStats.postValue(it)
                setUserStats(it)
            }
        }
        parseNetworkResponse(response, response.body())
    }
    suspend fun fetchNews(): NetworkResponse<List<News>> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.fetchNews())
        parseNetworkResponse(response, response.body())
    }

    // Replaced whole on refresh, never changed in place, so a search on the UI thread can't see it half-filled.
    @Volatile private var historyList: List<SMSOrder> = emptyList()
    suspend fun fetchHistory(): NetworkResponse<List<SMSOrder>> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.fetchHistory())
        response.body()?.let {
            if (response.isSuccessful) {
                historyList = it
            }
        }
        parseNetworkResponse(response, response.body())
    }
    fun searchHistory(searchQuery: String): List<SMSOrder> {
        // Reads the volatile field once so all six filters and the sort work on one snapshot even
        // if fetchHistory swaps it mid-search.
        val historyList = historyList
        // An empty query returns the snapshot unchanged, in the order the server sent it, without
        // the sort below.
        if (searchQuery.isEmpty()) return historyList
        val filteredList = arrayListOf<SMSOrder>()
        // filter through phone number
        filteredList.addAll(historyList.filter { it.phonenumber.contains(searchQuery, ignoreCase = true) })
        // filter through country
        filteredList.addAll(historyList.filter { it.short_name.contains(searchQuery, ignoreCase = true) })
        // filter through service name
        filteredList.addAll(historyList.filter { it.service.contains(searchQuery, ignoreCase = true) })
        // filter through code received
        filteredList.addAll(historyList.filter { it.code.contains(searchQuery, ignoreCase = true) })
        // filter through full code received
        filteredList.addAll(historyList.filter { it.full_code.contains(searchQuery, ignoreCase = true) })
        // filter through order status
        filteredList.addAll(historyList.filter { it.status.contains(searchQuery, ignoreCase = true) })
        // to remove duplicates
        return filteredList.distinct().sortedByDescending { it.timeStampDate }
    }
}
