/*
 * Builds one shared HTTP client and Retrofit service, then exposes each server endpoint as a
 * method that returns an unsent Call. Callers get the singleton through getInstance, build a Call
 * with one of the endpoint methods and pass it to execute. execute runs the call synchronously and
 * turns any exception into a 503 error response, so callers always receive a Response. Every
 * request passes through the logging interceptor and then the header interceptor, which reads the
 * current user's API key from SessionRepository at send time. execute also writes
 * SessionRepository's connectivity flag, so that state is shared with the rest of the app.
 */
package com.lordarix.app.data.network

import com.google.gson.GsonBuilder
import com.lordarix.app.data.models.Country
import com.lordarix.app.data.models.ExtendRentalPricing
import com.lordarix.app.data.models.FreeSMSCountry
import com.lordarix.app.data.models.FreeSMSPhoneNumber
import com.lordarix.app.data.models.FreeSMSText
import com.lordarix.app.data.models.News
import com.lordarix.app.data.models.PoolMap
import com.lordarix.app.data.models.PreOrder
import com.lordarix.app.data.models.Price
import com.lordarix.app.data.models.ReferralsInfo
import com.lordarix.app.data.models.RentalInfo
import com.lordarix.app.data.models.RentalOrder
import com.lordarix.app.data.models.RentalStock
import com.lordarix.app.data.models.SMSOrder
import com.lordarix.app.data.models.Service
import com.lordarix.app.data.models.Stock
import com.lordarix.app.data.models.UserStats
import com.lordarix.app.data.repository.SessionRepository
import java.io.IOException
import java.net.ConnectException
import java.net.CookieManager
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * The private constructor forces creation through getInstance, so the client, its in-memory cookie
 * store and the service exist only once and every endpoint shares the same cookies.
 */
class NetworkManager private constructor() {
    private val apiClientBuilder: OkHttpClient.Builder
    private val apiService: ApiService

    init {
        // Declared here and assigned below. The client handed to Retrofit is built after both
        // interceptors are added, so later changes to apiClientBuilder do not reach this service;
        // the lenient Gson also accepts loosely formed JSON such as unquoted names.
        val retrofit: Retrofit

        // Creating the OkHttpClient builder instance with no read timeout,
        // a 15 second connect timeout and java.net's in-memory cookie storage
        apiClientBuilder = OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .cookieJar(JavaNetCookieJar(CookieManager()))

        // Creating the logging interceptor that controls how much logs
        // are displaying while debugging with various levels (NONE, BASIC,
        // HEADERS, BODY)
        val logInterceptor = HttpLoggingInterceptor()
        // With NONE the interceptor forwards requests without logging. It is added before the
        // header interceptor, so at higher levels it logs each request as it was before
        // Content-Type and Authorization were added.
        logInterceptor.level = HttpLoggingInterceptor.Level.NONE
        apiClientBuilder.addInterceptor(logInterceptor)

        // Creating and adding an interceptor which appends each request
        // with a JSON content type header as well as the user's API key
        // (if available)
        apiClientBuilder.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                // The key is looked up on every request rather than once at construction, so a
                // user who logs in after the singleton exists is sent with their own key.
                val newRequest = chain.request().newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Authorization", "Bearer " + SessionRepository.getInstance().getUser()?.apiKey)
                    .build()
                // Sends the rebuilt request on down the chain and returns the server's response
                // unchanged.
                return chain.proceed(newRequest)
            }
        })

        // Creating the Retrofit instance with the pre created OkHttpClient
        // instance, and in our case we are using Gson for JSON objects parsing.
        retrofit = Retrofit.Builder()
            // The "lordarix.base_url" system property points the app at another server, such as
            // a stand-in on this machine; without it the production address is used.
            .baseUrl(System.getProperty("lordarix.base_url") ?: "https://api.sms-provider.example/")
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(apiClientBuilder.build())
            .build()

        // Creating the API service populated with our set of endpoints
        // for API calls.
        apiService = retrofit.create(ApiService::class.java)
    }

    /**
     * Retrofit reports a non-2xx reply as a Response rather than an exception, so such replies
     * come back as they are and still mark connectivity as OK. Only thrown exceptions become the
     * synthetic 503, which has the same code as a real server 503. For example, an unknown host
     * raises UnknownHostException, sets the flag to false and returns 503 with "Server not
     * available: " plus the message. Executing the same Call twice makes Retrofit throw
     * IllegalStateException, which also ends up as a 503.
     */
    fun <T> execute(call: Call<T>): Response<T> {
        return try {
            val response = call.execute()

            // Reached only when an HTTP exchange completed, whatever its status code.
            SessionRepository.getInstance().isConnectivityOk = true
            response
        } catch (ce: Exception) {
            Timber.e(ce)

            // Only connection and DNS failures mark the network as down. Other failures, such as
            // timeouts or body parsing errors, leave the flag at its previous value.
            if (ce is ConnectException || ce is UnknownHostException) {
                SessionRepository.getInstance().isConnectivityOk = false
            }

            // Response.error requires a code of at least 400, and 503 meets that. The result has
            // no typed body, so callers must read errorBody for the text.
            Response.error(
                503, textToResponseBody("Server not available: " + ce.message)
            )
        }
    }

    /**
     * The text/plain media type string is well formed, so toMediaTypeOrNull returns a real type
     * here and the body is tagged as plain text.
     */
    private fun textToResponseBody(text: String): ResponseBody {
        return text.toResponseBody("text/plain".toMediaTypeOrNull())
    }

    /**
     * This and each endpoint method below only builds a Call from the shared service without
     * sending it; the request goes out when the Call is passed to execute.
     */
    fun login(username: String, password: String, twoFaCode: String?): Call<LoginResponse> {
        return apiService.login(username, password, twoFaCode)
    }

    fun signup(username: String, password: String, email: String): Call<ActionResponse> {
        return apiService.signup(username, password, email)
    }

    fun changeEmail(email: String, currentPassword: String): Call<ActionResponse> {
        return apiService.changeEmail(email, currentPassword)
    }

    fun changePassword(password: String, currentPassword: String): Call<ActionResponse> {
        return apiService.changePassword(password, currentPassword)
    }

    fun fetchUserStats(): Call<UserStats> {
        return apiService.fetchUserStats()
    }

    fun fetchNews(): Call<List<News>> {
        return apiService.fetchNews()
    }

    fun fetchHistory(): Call<List<SMSOrder>> {
        return apiService.fetchHistory()
    }

    fun fetchFreeCountries(): Call<List<FreeSMSCountry>> {
        return apiService.fetchFreeCountries()
    }

    fun fetchFreeNumberForCountry(country: Int): Call<FreeSMSPhoneNumber> {
        return apiService.fetchFreeNumberForCountry(country)
    }

    fun fetchFreeSMSForNumber(number: String): Call<List<FreeSMSText>> {
        return apiService.fetchFreeSMSForNumber(number)
    }

    fun fetchAllCountries(): Call<List<Country>> {
        return apiService.fetchAllCountries()
    }

    fun fetchServices(country: String?): Call<List<Service>> {
        return apiService.fetchServices(country)
    }

    fun fetchPools(country: String?, service: String?): Call<PoolMap> {
        return apiService.fetchPools(country, service)
    }

    fun fetchPrice(country: String?, service: String?, pool: String?): Call<Price> {
        return apiService.fetchPrice(country, service, pool)
    }

    fun fetchStock(country: String?, service: String?, pool: String?): Call<Stock> {
        return apiService.fetchStock(country, service, pool)
    }

    fun fetchAreaCodes(
        service: String?,
        pool: String?
    ): Call<List<String>> {
        return apiService.fetchAreaCodes(service, pool)
    }

    /**
     * Every argument is nullable and is passed through unchanged, so how nulls appear in the
     * request depends on ApiService's parameter annotations.
     */
    fun orderSMS(
        country: String?,
        service: String?,
        pool: String?,
        areaCode: List<String?>?,
        maxPrice: Double?,
        pricingOption: Int?
    ): Call<SMSOrderResponse> {
        return apiService.orderSMS(country, service, pool, areaCode, maxPrice, pricingOption)
    }

    /**
     * Unlike orderSMS, maxPrice must be given here, and quantity defaults to one number.
     */
    fun preOrderSMS(
        country: String?,
        service: String?,
        pool: String?,
        areaCode: List<String?>?,
        maxPrice: Double,
        quantity: Int = 1
    ): Call<PreOrderResponse> {
        return apiService.preOrderSMS(country, service, pool, areaCode, maxPrice, quantity)
    }

    fun fetchPendingOrder(): Call<List<SMSOrder>> {
        return apiService.fetchPendingOrder()
    }

    fun fetchPendingPreOrder(): Call<List<PreOrder>> {
        return apiService.fetchPendingPreOrder()
    }

    fun fetchOrderStatus(orderId: String?): Call<OrderStatusResponse> {
        return apiService.fetchOrderStatus(orderId)
    }

    fun archiveOrders(): Call<ActionResponse> {
        return apiService.archiveOrders()
    }

    fun cancelOrder(orderId: String?): Call<ActionResponse> {
        return apiService.cancelOrder(orderId)
    }

    fun cancelPreOrder(orderId: String?): Call<ActionResponse> {
        return apiService.cancelPreOrder(orderId)
    }

    fun resendOrder(orderId: String?): Call<ActionResponse> {
        return apiService.resendOrder(orderId)
    }

    fun fetchAllRentals(type: Int): Call<RentalResponse> {
        return apiService.fetchAllRentals(type)
    }

    fun fetchRentalServices(rental: Int): Call<List<Service>> {
        return apiService.fetchRentalServices(rental)
    }

    /**
     * rentalId and days are required strings, while serviceId may be null; orderRental below takes
     * the same three values.
     */
    fun fetchRentalStock(
        rentalId: String,
        days: String,
        serviceId: String?
    ): Call<RentalStock> {
        return apiService.fetchRentalStock(rentalId, days, serviceId)
    }

    fun orderRental(
        rentalId: String,
        days: String,
        serviceId: String?
    ): Call<OrderRentalResponse> {
        return apiService.orderRental(rentalId, days, serviceId)
    }

    fun fetchActiveRentals(): Call<List<RentalOrder>> {
        return apiService.fetchActiveRentals()
    }

    fun fetchHistoryRentals(): Call<List<RentalOrder>> {
        return apiService.fetchHistoryRentals()
    }

    fun fetchRentalInfo(rentalCode: String): Call<RentalInfo> {
        return apiService.fetchRentalInfo(rentalCode)
    }

    fun fetchRentalStatus(rentalCode: String): Call<RentalStatusResponse> {
        return apiService.fetchRentalStatus(rentalCode)
    }

    fun fetchExtendRentalPricing(rentalId: String, service: Int): Call<ExtendRentalPricing> {
        return apiService.fetchExtendRentalPricing(rentalId, service)
    }

    fun refundRental(rentalCode: String): Call<ActionResponse> {
        return apiService.refundRental(rentalCode)
    }

    fun extendRental(rentalCode: String, days: String): Call<ActionResponse> {
        return apiService.extendRental(rentalCode, days)
    }

    fun enableAutoextend(rentalCode: String): Call<ActionResponse> {
        return apiService.enableAutoextend(rentalCode)
    }

    fun fetchRentalMessages(rentalCode: String): Call<RentalMessagesResponse> {
        return apiService.fetchRentalMessages(rentalCode)
    }

    fun fetchReferrals(): Call<ReferralsInfo> {
        return apiService.fetchReferrals()
    }

    fun withdrawReferralReward(): Call<ActionResponse> {
        return apiService.withdrawReferralReward()
    }

    fun changeReferralCode(newCode: String): Call<ActionResponse> {
        return apiService.changeReferralCode(newCode)
    }

    companion object {
        private var instance: NetworkManager? = null

        @Synchronized
        fun getInstance(): NetworkManager {
            if (instance == null) {
                instance = NetworkManager()
            }

            // The non-null assertion cannot fail, because the field is assigned inside this same
            // locked call when it was null.
            return instance!!
        }
    }
}
