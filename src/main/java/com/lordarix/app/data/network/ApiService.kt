/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps to a path relative
 * to the configured base URL and returns a Call that does nothing until executed or enqueued.
 * Reads and actions alike are GET requests with query parameters, except the four account calls,
 * which POST form-encoded fields. Responses are converted into the model classes or the small
 * response types in this package. No method takes an API key, so credentials are not part of these
 * signatures.
 */
package com.lordarix.app.data.network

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
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every Call returned here is single-use; clone it to send the same request again.
 */
interface ApiService {
    // User
    @GET("request/user/info")
    fun fetchUserStats(): Call<UserStats>
    
    /**
     * Past orders share the SMSOrder element type with fetchPendingOrder; only the path differs.
     */
    @GET("request/history")
    fun fetchHistory(): Call<List<SMSOrder>>

    /**
     * Active orders; each SMSOrder's remainingTime counts down from its expiry field.
     */
    @GET("request/active")
    fun fetchPendingOrder(): Call<List<SMSOrder>>
    
    /**
     * Referral details; withdrawReferralReward and changeReferralCode are the matching actions.
     */
    @GET("affiliate/info")
    fun fetchReferrals(): Call<ReferralsInfo>

    // Order
    @GET("preorder/retrieve")
    fun fetchPendingPreOrder(): Call<List<PreOrder>>
    
    // Services & Inventory
    @GET("service/retrieve_all")
    fun fetchServices(@Query("country") country: String?): Call<List<Service>>
    
    @GET("pool/retrieve_valid")
    fun fetchPools(
        @Query("country") country: String?, 
        @Query("service") serviceId: String?
    ): Call<PoolMap>
    
    /**
     * Area codes come back as plain strings, the same type orderSMS and preOrderSMS take in their
     * areacode list.
     */
    @GET("request/areacodes")
    fun fetchAreaCodes(
        @Query("service") serviceId: String?, 
        @Query("pool") pool: String?
    ): Call<List<String>>
    
    /**
     * Takes the same three filters as fetchStock, and each one is dropped from the URL when null.
     */
    @GET("request/price")
    fun fetchPrice(
        @Query("country") country: String?, 
        @Query("service") service: String?, 
        @Query("pool") pool: String?
    ): Call<Price>
    
    /**
     * Availability for the same country, service and pool triple that fetchPrice and orderSMS
     * take.
     */
    @GET("sms/stock")
    fun fetchStock(
        @Query("country") country: String?, 
        @Query("service") service: String?, 
        @Query("pool") pool: String?
    ): Call<Stock>
    
    /**
     * Full country list, requested with no filters.
     */
    @GET("country/retrieve_all")
    fun fetchAllCountries(): Call<List<Country>>
    
    @GET("news/retrieve")
    fun fetchNews(): Call<List<News>>
    
    // SMS Order Actions
    @GET("purchase/sms")
    fun orderSMS(
        @Query("country") country: String?,
        @Query("service") service: String?,
        @Query("pool") pool: String?,
        @Query("areacode") areaCode: List<String?>?,
        @Query("max_price") maxPrice: Double?,
        @Query("pricing_option") pricingOption: Int?
    ): Call<SMSOrderResponse>
    
    /**
     * Unlike in orderSMS, maxPrice and quantity are non-null here, so both are always sent. Each
     * entry of areaCode becomes its own repeated parameter, e.g. ["a", "b"] gives
     * areacode=a&areacode=b.
     */
    @GET("preorder/create")
    fun preOrderSMS(
        @Query("country") country: String?,
        @Query("service") service: String?,
        @Query("pool") pool: String?,
        @Query("areacode") areaCode: List<String?>?,
        @Query("max_price") maxPrice: Double,
        @Query("quantity") quantity: Int
    ): Call<PreOrderResponse>
    
    /**
     * Polls one order by id; a null orderId removes the parameter, so the request then carries no
     * id.
     */
    @GET("sms/check")
    fun fetchOrderStatus(
        @Query("orderid") orderId: String?
    ): Call<OrderStatusResponse>
    
    /**
     * cancelOrder, resendOrder and cancelPreOrder all send the id as orderid and reply with the
     * shared ActionResponse, whose message is nullable.
     */
    @GET("sms/cancel")
    fun cancelOrder(
        @Query("orderid") orderId: String?
    ): Call<ActionResponse>
    
    /**
     * Same request shape as cancelOrder; only the path differs.
     */
    @GET("sms/resend")
    fun resendOrder(
        @Query("orderid") orderId: String?
    ): Call<ActionResponse>
    
    /**
     * Pre-order counterpart of cancelOrder, using the same orderid key.
     */
    @GET("preorder/cancel")
    fun cancelPreOrder(
        @Query("orderid") orderId: String?
    ): Call<ActionResponse>
    
    /**
     * Takes no order id; the request acts without any filter.
     */
    @GET("request/archive")
    fun archiveOrders(): Call<ActionResponse>
    
    // Affiliate Actions
    @GET("affiliate/withdraw")
    fun withdrawReferralReward(): Call<ActionResponse>
    
    /**
     * code is non-null, so new_code is always present in the query.
     */
    @GET("affiliate/update_affiliate")
    fun changeReferralCode(@Query("new_code") code: String): Call<ActionResponse>
    
    // Free SMS
    @GET("free/available_countries")
    fun fetchFreeCountries(): Call<List<FreeSMSCountry>>
    
    /**
     * Shares the free/free_sms path with fetchFreeSMSForNumber; the query key (country as an Int
     * versus number) and the response type tell the two apart.
     */
    @GET("free/free_sms")
    fun fetchFreeNumberForCountry(@Query("country") countryId: Int): Call<FreeSMSPhoneNumber>
    
    /**
     * Same path as the call above, keyed by number and answered with a list of FreeSMSText.
     */
    @GET("free/free_sms")
    fun fetchFreeSMSForNumber(@Query("number") number: String): Call<List<FreeSMSText>>
    
    // Rental
    @GET("rental/stock")
    fun fetchRentalStock(
        @Query("id") serverId: String,
        @Query("days") duration: String,
        @Query("service_id") service: String?
    ): Call<RentalStock>
    
    /**
     * Here the rental code goes under the key id, while extendRental, refundRental and the other
     * per-rental calls use rental_code.
     */
    @GET("rental/retrieve_pricing")
    fun fetchExtendRentalPricing(
        @Query("id") rentalCode: String,
        @Query("service") serviceId: Int
    ): Call<ExtendRentalPricing>
    
    /**
     * Takes the same id, days and service_id parameters as fetchRentalStock, so a stock check and
     * a purchase can share arguments; only service_id may be null and dropped.
     */
    @GET("purchase/rental")
    fun orderRental(
        @Query("id") serverId: String,
        @Query("days") duration: String,
        @Query("service_id") service: String?
    ): Call<OrderRentalResponse>
    
    /**
     * duration is a String, as in orderRental, and is sent as days.
     */
    @GET("rental/extend")
    fun extendRental(
        @Query("rental_code") rentalCode: String,
        @Query("days") duration: String
    ): Call<ActionResponse>
    
    /**
     * Refund and auto-extend each act on one rental by code and return an ActionResponse.
     */
    @GET("rental/refund")
    fun refundRental(@Query("rental_code") rentalCode: String): Call<ActionResponse>
    
    @GET("rental/auto_extend")
    fun enableAutoextend(@Query("rental_code") rentalCode: String): Call<ActionResponse>
    
    /**
     * Details for one rental; fetchRentalStatus and fetchRentalMessages use the same rental_code
     * key.
     */
    @GET("rental/info")
    fun fetchRentalInfo(@Query("rental_code") rentalCode: String): Call<RentalInfo>
    
    @GET("rental/retrieve_status")
    fun fetchRentalStatus(@Query("rental_code") rentalCode: String): Call<RentalStatusResponse>
    
    @GET("rental/retrieve_messages")
    fun fetchRentalMessages(@Query("rental_code") rentalCode: String): Call<RentalMessagesResponse>
    
    /**
     * The server id goes under the key rental as an Int, unlike the String id sent by
     * fetchRentalStock.
     */
    @GET("rental/retrieve_services")
    fun fetchRentalServices(@Query("rental") serverId: Int): Call<List<Service>>
    
    /**
     * Active and history rentals share the RentalOrder list type.
     */
    @GET("rental/retrieve")
    fun fetchActiveRentals(): Call<List<RentalOrder>>
    
    @GET("rental/retrieve_history")
    fun fetchHistoryRentals(): Call<List<RentalOrder>>
    
    /**
     * type is a non-null Int and so is always sent; the reply is wrapped in RentalResponse rather
     * than being a bare list.
     */
    @GET("rental/retrieve_all")
    fun fetchAllRentals(@Query("type") type: Int): Call<RentalResponse>
    
    // Account
    /**
     * A null twoFaCode is left out; an account with two-factor login then answers success 2.
     */
    @FormUrlEncoded
    @POST("auth/login")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("two_fa_code") twoFaCode: String?
    ): Call<LoginResponse>

    /**
     * Registration returns only the generic ActionResponse, so unlike login it yields no API key.
     */
    @FormUrlEncoded
    @POST("auth/register")
    fun signup(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("email") email: String
    ): Call<ActionResponse>

    /**
     * Parameter names differ from field names: email is sent as new_email and password as
     * current_password.
     */
    @FormUrlEncoded
    @POST("auth/update/email")
    fun changeEmail(
        @Field("new_email") email: String,
        @Field("current_password") password: String
    ): Call<ActionResponse>
    
    /**
     * The new password comes first: password maps to new_password and oldPassword to
     * current_password, so swapping the arguments sends the wrong values.
     */
    @FormUrlEncoded
    @POST("auth/update/password")
    fun changePassword(
        @Field("new_password") password: String,
        @Field("current_password") oldPassword: String
    ): Call<ActionResponse>
}
