/*
 * Stores the logged-in user as Gson JSON under one preferences key, and exposes the session
 * network calls as suspend functions that run on an injectable dispatcher, IO by default. Of those
 * calls only login writes stored state, and isUserLoggedIn reads the stored value again on each
 * access instead of caching it. The shared instance must be created with setInstance before
 * getInstance is used.
 */
package com.lordarix.app.data.repository

import com.google.gson.Gson
import com.lordarix.app.data.models.User
import com.lordarix.app.data.network.ActionResponse
import com.lordarix.app.data.network.LoginResponse
import com.lordarix.app.data.network.NetworkManager
import com.lordarix.app.data.network.NetworkResponse
import com.lordarix.app.data.network.parseNetworkResponse
import com.lordarix.app.utils.Constants
import com.lordarix.app.utils.PreferencesManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionRepository(
    private val networkManager: NetworkManager = NetworkManager.getInstance(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    var isConnectivityOk = true

    private val KEY_USER = Constants.USER

    val isUserLoggedIn: Boolean
        get() = getUser() != null

    /**
     * Parses whatever PreferencesManager returns for the key; Gson.fromJson yields null for null
     * or empty input, which is how the empty string written by logout reads as logged out.
     */
    fun getUser(): User? {
        return Gson().fromJson(PreferencesManager.getString(KEY_USER), User::class.java)
    }

    fun setUserData(data: User) {
        PreferencesManager.setString(KEY_USER, Gson().toJson(data))
    }

    fun logout() {
        PreferencesManager.setString(KEY_USER, "")
    }

    /**
     * A successful log-in (success 1 with an API key) stores the user, whose key every later
     * request sends.
     */
    suspend fun login(username: String, password: String, twoFaCode: String? = null): NetworkResponse<LoginResponse> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.login(username, password, twoFaCode))
        val body = response.body()
        // A 2xx response alone is not enough: success must equal 1 and apikey must be present, or
        // nothing is stored and the caller only gets the parsed response.
        if (response.isSuccessful && body?.success == 1 && body.apikey != null) {
            setUserData(User(username, body.apikey, ""))
        }
        response.parseNetworkResponse(body)
    }

    suspend fun signup(username: String, password: String, email: String): NetworkResponse<ActionResponse> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.signup(username, password, email))
        response.parseNetworkResponse(response.body())
    }

    suspend fun changeEmail(password: String, email: String): NetworkResponse<ActionResponse> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.changeEmail(email, password))
        response.parseNetworkResponse(response.body())
    }

    /**
     * The new password comes first and the current one second.
     */
    suspend fun changePassword(password: String, currentPassword: String): NetworkResponse<ActionResponse> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.changePassword(password, currentPassword))
        response.parseNetworkResponse(response.body())
    }

    companion object {
        private var instance: SessionRepository? = null

        fun setInstance() {
            instance = SessionRepository()
        }

        /**
         * Throws IllegalStateException until setInstance has run; calling setInstance again
         * replaces the instance.
         */
        fun getInstance(): SessionRepository {
            return checkNotNull(instance) {
                "SessionRepository must be initialized on app start"
            }
        }
    }
}
