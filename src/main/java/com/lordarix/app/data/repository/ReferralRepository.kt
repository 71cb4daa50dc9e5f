/*
 * Wraps the referral endpoints of NetworkManager in suspend calls that run on an injectable
 * dispatcher (IO by default), each returning a NetworkResponse. fetchReferrals caches the
 * referred-user list it receives, and searchReferredUsers filters only that cache, so searches
 * reflect the last successful fetch. The shared instance must be created with setInstance before
 * getInstance is called.
 */
package com.lordarix.app.data.repository

import com.lordarix.app.data.models.ReferralsInfo
import com.lordarix.app.data.models.ReferredUser
import com.lordarix.app.data.network.ActionResponse
import com.lordarix.app.data.network.NetworkManager
import com.lordarix.app.data.network.NetworkResponse
import com.lordarix.app.data.network.parseNetworkResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReferralRepository(
    private val networkManager: NetworkManager = NetworkManager.getInstance(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Last successfully fetched referred users; searchReferredUsers filters only this list and
     * makes no network call. A refresh replaces the list whole, so a search never sees it half-filled.
     */
    @Volatile private var referredUsers: List<ReferredUser> = emptyList()

    suspend fun fetchReferrals(): NetworkResponse<ReferralsInfo> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.fetchReferrals())
        val body = response.body()
        // The cache changes only on a successful response whose body and nested users lists are
        // all non-null; otherwise the previous list stays.
        if (response.isSuccessful && body != null) {
            body.users?.users?.let { 
                referredUsers = it
            }
        }
        response.parseNetworkResponse(body)
    }

    suspend fun withdrawReferralReward(): NetworkResponse<ActionResponse> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.withdrawReferralReward())
        response.parseNetworkResponse(response.body())
    }

    suspend fun changeReferralCode(newCode: String): NetworkResponse<ActionResponse> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.changeReferralCode(newCode))
        response.parseNetworkResponse(response.body())
    }

    fun searchReferredUsers(searchQuery: String): List<ReferredUser> {
        // Reads the volatile field once, so all three filters scan the same list even if a fetch
        // replaces it meanwhile.
        val referredUsers = referredUsers
        // An empty query returns the cache unsorted, in the order it was received.
        return if (searchQuery.isEmpty()) referredUsers else {
            val filtered = mutableListOf<ReferredUser>()

            filtered.addAll(referredUsers.filter { it.username.contains(searchQuery, true) })
            filtered.addAll(referredUsers.filter { it.register_date.contains(searchQuery, true) })
            filtered.addAll(referredUsers.filter { it.total.contains(searchQuery, true) })

            // A user who matches on two fields is added twice; distinct, using ReferredUser
            // equality, keeps one copy, and the results are then sorted by registerStampDate
            // ascending.
            filtered.distinct().sortedBy { it.registerStampDate }
        }
    }

    companion object {
        private var instance: ReferralRepository? = null

        fun setInstance() {
            instance = ReferralRepository()
        }

        /**
         * Throws IllegalStateException until setInstance has run.
         */
        fun getInstance(): ReferralRepository {
            return checkNotNull(instance) {
                "ReferralRepository must be initialized on app start"
            }
        }
    }
}
