/*
 * Holds one SMS order as returned by the history and active-order endpoints, with two derived
 * values that are worked out again on every read: a parsed timestamp and the seconds left.
 */
package com.lordarix.app.data.models

import com.lordarix.app.extensions.getDate
import com.lordarix.app.utils.Constants
import java.util.Date

class SMSOrder(
    val timestamp: String = "",
    val cost: String = "",
    val order_code: String = "",
    val phonenumber: String = "",
    val code: String = "",
    val full_code: String = "",
    val short_name: String = "",
    val service: String = "",
    val status: String = "",
    val expiry: Long = 0,
    val time_left: Long = 0,
) {
    /**
     * Nullable result of parsing timestamp with Constants.SERVER_DATE_FORMAT.
     */
    val timeStampDate: Date?
        get() = timestamp.getDate(Constants.SERVER_DATE_FORMAT)
    
    // Seconds until expiry; falls back to time_left once expiry has passed
    val remainingTime: Long
        get() {
            // Whole seconds, to match expiry; e.g. expiry 1000 and now 940 gives 60, while now
            // 1000 gives 0 and so time_left.
            val now = System.currentTimeMillis() / 1000
            val remaining = expiry - now
            return if (remaining <= 0) time_left else remaining
        }
}
