/*
 * Holds one rental's details, with the expiration date stored as epoch seconds and formatted on
 * demand.
 */
package com.lordarix.app.data.models

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RentalInfo(
    val ID: Int = 0,
    val refund: Int = 0,
    val rental: Int = 0,
    val price: String = "",
    val type: Int = 0,
    val auto_extend: Int = 0,
    val rental_code: String = "",
    val phonenumber: String = "",
    val expiration_date: Int = 0,
    val country_name: String = "",
    val source: Int = 0,
    val service: Int? = null, //service id
    val service_name: String? = null
) {
    fun getExpirationDate(): String {
        // Multiplying the Int seconds by 1000L makes the result a Long, so large values don't
        // overflow Int; e.g. 1700000000 becomes 1700000000000 ms, shown in the default time zone.
        return SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US)
            .format(Date(expiration_date * 1000L))
    }
}
