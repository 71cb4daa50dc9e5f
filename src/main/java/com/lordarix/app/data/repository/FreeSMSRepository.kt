/*
 * Holds free-SMS browsing state: the country list, the number fetched for a chosen country and the
 * messages for that number. Each fetch runs on the IO dispatcher and replaces its cached value
 * only when the response succeeded. It then returns parseNetworkResponse of the raw response. The
 * usual order is countries, then a number for one country, then its messages. onCountryChange
 * discards the number and messages while keeping the countries.
 */
package com.lordarix.app.data.repository

import com.lordarix.app.data.models.FreeSMSCountry
import com.lordarix.app.data.models.FreeSMSPhoneNumber
import com.lordarix.app.data.models.FreeSMSText
import com.lordarix.app.data.network.NetworkManager
import com.lordarix.app.data.network.NetworkResponse
import com.lordarix.app.data.network.parseNetworkResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FreeSMSRepository(
    private val networkManager: NetworkManager = NetworkManager.getInstance(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * getInstance throws until setInstance has run; calling setInstance again starts a fresh
     * repository with empty caches.
     */
    companion object {
        private var instance: FreeSMSRepository? = null
        fun setInstance() {
            instance = FreeSMSRepository()
        }
        fun getInstance(): FreeSMSRepository {
            return instance ?: throw IllegalStateException("FreeSMSRepository must be initialized on app start")
        }
    }

    private val _listFreeCountries = mutableListOf<FreeSMSCountry>()
    /**
     * Exposes the backing mutable list itself as a read-only view, so a held reference sees later
     * clear and addAll calls.
     */
    val listFreeCountries: List<FreeSMSCountry>
        get() = _listFreeCountries
    suspend fun fetchFreeCountries(): NetworkResponse<List<FreeSMSCountry>> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.fetchFreeCountries())
        response.body()?.let {
            if (response.isSuccessful) {
                // Clear then addAll replaces the cache in place; on failure or a null body the
                // previous countries stay.
                _listFreeCountries.clear()
                _listFreeCountries.addAll(it)
            }
        }
        return@withContext parseNetworkResponse(response, response.body())
    }

    /**
     * Changed only by fetchFreeNumberForCountry on success and reset to null by onCountryChange.
     */
    var phoneNumber: FreeSMSPhoneNumber? = null
        private set
    suspend fun fetchFreeNumberForCountry(country: Int): NetworkResponse<FreeSMSPhoneNumber> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.fetchFreeNumberForCountry(country))
        response.body()?.let {
            if (response.isSuccessful) {
                phoneNumber = it
            }
        }
        return@withContext parseNetworkResponse(response, response.body())
    }

    private val _listFreeSMS = mutableListOf<FreeSMSText>()
    val listFreeSMS: List<FreeSMSText>
        get() = _listFreeSMS
    suspend fun fetchFreeSMSForNumber(number: String): NetworkResponse<List<FreeSMSText>> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.fetchFreeSMSForNumber(number))
        response.body()?.let {
            if (response.isSuccessful) {
                // Same replace-on-success rule as the country list; the messages of the previous
                // number stay if this call fails.
                _listFreeSMS.clear()
                _listFreeSMS.addAll(it)
            }
        }
        return@withContext parseNetworkResponse(response, response.body())
    }

    fun onCountryChange() {
        phoneNumber = null
        _listFreeSMS.clear()
    }
}
