/*
 * One referred user, whose register_date text is turned into a Date through the server date format
 * on every read.
 */
package com.lordarix.app.data.models

import com.lordarix.app.extensions.getDate
import com.lordarix.app.utils.Constants
import java.util.Date

data class ReferredUser(
    val username: String = "",
    val total: String = "",
    val register_date: String
) {
    val registerStampDate: Date?
        get() = register_date.getDate(Constants.SERVER_DATE_FORMAT)
}
