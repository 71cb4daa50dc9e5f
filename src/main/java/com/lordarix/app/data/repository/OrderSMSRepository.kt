/*
 * Wraps NetworkManager requests for SMS orders and pre-orders in suspend functions. Each one
 * switches to the injected dispatcher, runs the request through networkManager.execute, reads the
 * body and turns the response into a NetworkResponse with parseNetworkResponse. Fetching countries
 * also fills an in-memory list that getCountryName searches. A successful order or pre-order also
 * asks DataRepository to refresh user stats. setInstance must run before any getInstance call.
 */
package com.lordarix.app.data.repository

import com.lordarix.app.data.models.Country
import com.lordarix.app.data.models.PoolMap
import com.lordarix.app.data.models.PreOrder
import com.lordarix.app.data.models.Price
import com.lordarix.app.data.models.SMSOrder
import com.lordarix.app.data.models.Service
import com.lordarix.app.data.models.Stock
import com.lordarix.app.data.network.ActionResponse
import com.lordarix.app.data.network.NetworkManager
import com.lordarix.app.data.network.NetworkResponse
import com.lordarix.app.data.network.OrderStatusResponse
import com.lordarix.app.data.network.PreOrderResponse
import com.lordarix.app.data.network.SMSOrderResponse
import com.lordarix.app.data.network.parseNetworkResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The default arguments take the shared NetworkManager and Dispatchers.IO, and passing other
 * values lets callers swap the network layer or the threading.
 */
class OrderSMSRepository(
  private val networkManager: NetworkManager = NetworkManager.getInstance(),
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
  /**
   * Replaced only when a country fetch succeeds with a non-null body. A failed fetch keeps the
   * previous list, and a successful empty reply empties it.
   */
  private val _allCountries = mutableListOf<Country>()
  /**
   * Exposes the same backing list, not a copy, so readers see each later refresh.
   */
  val allCountries: List<Country>
    get() = _allCountries

  suspend fun fetchAllCountries(): NetworkResponse<List<Country>> = withContext(dispatcher) {
    val response = networkManager.execute(networkManager.fetchAllCountries())
    val body = response.body()
    if (response.isSuccessful && body != null) {
      // Clearing first makes a refetch replace the cache instead of appending a second copy of
      // every country.
      _allCountries.clear()
      _allCountries.addAll(body)
    }
    // The response is converted whether or not it succeeded, so callers get the error case too.
    response.parseNetworkResponse(body)
  }

  suspend fun fetchServices(country: String?): NetworkResponse<List<Service>> =
    withContext(dispatcher) {
      val response = networkManager.execute(networkManager.fetchServices(country))
      val body = response.body()
      response.parseNetworkResponse(body)
    }

  suspend fun fetchPools(country: String?, service: String?): NetworkResponse<PoolMap> =
    withContext(dispatcher) {
      val response = networkManager.execute(networkManager.fetchPools(country, service))
      val body = response.body()
      response.parseNetworkResponse(body)
    }

  suspend fun fetchPrice(
    country: String?,
    service: String?,
    pool: String?
  ): NetworkResponse<Price> = withContext(dispatcher) {
    val response = networkManager.execute(networkManager.fetchPrice(country, service, pool))
    val body = response.body()
    response.parseNetworkResponse(body)
  }

  suspend fun fetchStock(
    country: String?,
    service: String?,
    pool: String?
  ): NetworkResponse<Stock> = withContext(dispatcher) {
    val response = networkManager.execute(networkManager.fetchStock(country, service, pool))
    val body = response.body()
    response.parseNetworkResponse(body)
  }

  suspend fun fetchAreaCodes(service: String?, pool: String?): NetworkResponse<List<String>> =
    withContext(dispatcher) {
      val response = networkManager.execute(networkManager.fetchAreaCodes(service, pool))
      val body = response.body()
      response.parseNetworkResponse(body)
    }

  suspend fun orderSMS(
    country: String?,
    service: String?,
    pool: String?,
    areaCode: String?,
    maxPrice: Double?,
    pricingOption: Int?
  ): NetworkResponse<SMSOrderResponse> = withContext(dispatcher) {
    // A non-null areaCode is sent as a one-element list. A null areaCode stays null rather than
    // becoming an empty list.
    val response = networkManager.execute(
      networkManager.orderSMS(
        country,
        service,
        pool,
        areaCode?.let { listOf(it) },
        maxPrice,
        pricingOption
      )
    )
    val body = response.body()
    // The stats refresh runs inside this withContext block before the result is built, so it is
    // not triggered when the request fails or the body is null.
    if (response.isSuccessful && body != null) {
      // Refresh user stats after a successful order
      DataRepository.getInstance().fetchUserStats()
    }
    response.parseNetworkResponse(body)
  }

  /**
   * Unlike orderSMS, maxPrice is required here and no pricing option is sent.
   */
  suspend fun preOrderSMS(
    country: String?,
    service: String?,
    pool: String?,
    areaCode: String?,
    maxPrice: Double
  ): NetworkResponse<PreOrderResponse> = withContext(dispatcher) {
    val response = networkManager.execute(
      networkManager.preOrderSMS(
        country,
        service,
        pool,
        areaCode?.let { listOf(it) },
        maxPrice
      )
    )
    val body = response.body()
    // The same refresh rule as orderSMS applies: stats are refreshed only after a successful
    // request with a body.
    if (response.isSuccessful && body != null) {
      // Refresh user stats after a successful pre-order
      DataRepository.getInstance().fetchUserStats()
    }
    response.parseNetworkResponse(body)
  }

  /**
   * Unlike the order calls, the pending-list and action calls below leave all local state
   * unchanged and only convert the response.
   */
  suspend fun fetchPendingOrders(): NetworkResponse<List<SMSOrder>> = withContext(dispatcher) {
    val response = networkManager.execute(networkManager.fetchPendingOrder())
    val body = response.body()
    response.parseNetworkResponse(body)
  }

  suspend fun fetchPendingPreOrders(): NetworkResponse<List<PreOrder>> = withContext(dispatcher) {
    val response = networkManager.execute(networkManager.fetchPendingPreOrder())
    val body = response.body()
    response.parseNetworkResponse(body)
  }

  suspend fun fetchOrderStatus(orderId: String?): NetworkResponse<OrderStatusResponse> =
    withContext(dispatcher) {
      val response = networkManager.execute(networkManager.fetchOrderStatus(orderId))
      val body = response.body()
      response.parseNetworkResponse(body)
    }

  suspend fun archiveOrders(): NetworkResponse<ActionResponse> = withContext(dispatcher) {
    val response = networkManager.execute(networkManager.archiveOrders())
    val body = response.body()
    response.parseNetworkResponse(body)
  }

  suspend fun cancelOrder(orderId: String?): NetworkResponse<ActionResponse> =
    withContext(dispatcher) {
      val response = networkManager.execute(networkManager.cancelOrder(orderId))
      val body = response.body()
      response.parseNetworkResponse(body)
    }

  // Cancel a pre-order by ID
  suspend fun cancelPreOrder(orderId: String?): NetworkResponse<ActionResponse> =
    withContext(dispatcher) {
      val response = networkManager.execute(networkManager.cancelPreOrder(orderId))
      val body = response.body()
      response.parseNetworkResponse(body)
    }

  suspend fun resendOrder(orderId: String?): NetworkResponse<ActionResponse> =
    withContext(dispatcher) {
      val response = networkManager.execute(networkManager.resendOrder(orderId))
      val body = response.body()
      response.parseNetworkResponse(body)
    }

  /**
   * This is a linear search over the cached countries. It returns null before fetchAllCountries
   * has succeeded or when no ID matches, and the first match when IDs repeat.
   */
  fun getCountryName(countryId: String): String? {
    return allCountries.firstOrNull { it.ID == countryId }?.name
  }

  companion object {
    /**
     * A plain nullable field with no locking, assigned only by setInstance.
     */
    private var instance: OrderSMSRepository? = null

    /**
     * Each call builds a fresh repository with default arguments and an empty country cache,
     * discarding the previous instance.
     */
    fun setInstance() {
      instance = OrderSMSRepository()
    }

    /**
     * Throws IllegalStateException if setInstance has never run, instead of creating an instance
     * lazily.
     */
    fun getInstance(): OrderSMSRepository {
      return instance
        ?: throw IllegalStateException("OrderSMSRepository must be initialized on app start")
    }
  }
}
