/*
 * Holds a placed rental order, formatting its epoch-second expiration_date as day-month-year time
 * text.
 */
package com.lordarix.app.data.models

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RentalOrder(
    val rental: String = "",
    val type: String = "",
    val rental_code: String = "",
    val phonenumber: String = "",
    val expiration_date: Long = 0L,
    val country_name: String = "",
    val source: String = "",
    val state: String = ""
) {
    val expirationDate: String get() {
        val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US)
        // expiration_date is already a Long, so multiplying by 1000 stays in Long range; 0 formats
        // as the epoch start in the default time zone.
        return sdf.format(Date(expiration_date * 1000))
    }
}
