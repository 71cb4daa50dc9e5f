package com.lordarix.app.data.models

import com.lordarix.app.extensions.getDate
import com.lordarix.app.utils.Constants
import java.util.Date

/**
 * PreOrder model for SMS
 * @property timestamp timestamp
 * @property order_code order code
 * @property service service ID
 * @property status order status
 * @property highest_offer higest offer
 * @property time_left time left
 * @property cost order cost
 * @property country country ID
 * @property pool pool ID
 * @property service_name service Name
 * @property pool_name provider name
 *
 * */
class PreOrder(
    val timestamp: String = "",
    val order_code: String = "",
    val service: String = "",
    val status: String = "",
    val highest_offer: String = "",
    val time_left: String = "",
    val cost: String = "",
    val country: String = "",
    val pool: String = "",
    val service_name: String,
    val pool_name: String
) {
    /**
     * Time stamp in date format
     */
    val timeStampDate: Date?
        get() = timestamp.getDate(Constants.SERVER_DATE_FORMAT)
}
