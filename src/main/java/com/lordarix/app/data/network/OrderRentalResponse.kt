/*
 * Holds the server's reply to a rental order: an integer success value and optional rental
 * details.
 */
package com.lordarix.app.data.network

data class OrderRentalResponse(
    val success: Int,
    val message: String? = null,
    val phonenumber: String? = null,
    val days: String? = null,
    val rental_code: String? = null,
    val expiry: String? = null,
)
