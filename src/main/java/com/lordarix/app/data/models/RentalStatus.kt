/*
 * Derives live status from an expiry in epoch seconds: the remaining seconds against the current
 * clock, a time string, a formatted expiry date and an Active or Inactive label.
 */
package com.lordarix.app.data.models

import com.lordarix.app.extensions.secToTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RentalStatus(
    val expiry: Long = 0L,
    val available: String = "",
    val phonenumber: String = "",
    val activeFor: String = "",
    val auto_extend: String = ""
) {
    /**
     * Negative once expired; e.g. an expiry 1000 seconds after now gives 1000.
     */
    val remainingTime: Long get() {
        val current = System.currentTimeMillis() / 1000
        return expiry - current
    }

    val expireInString: String get() {
        return remainingTime.secToTime()
    }

    val expiredOnDate: String get() {
        return SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US)
            .format(Date(expiry * 1000L))
    }

    val status: String get() {
        // Zero remaining seconds counts as Inactive.
        return if (remainingTime > 0) {
            "Active"
        } else {
            "Inactive"
        }
    }
}
