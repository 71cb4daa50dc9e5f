package com.lordarix.app.data.models

import com.lordarix.app.extensions.getDate
import com.lordarix.app.extensions.getLocaleDateString
import com.lordarix.app.utils.Constants
import java.util.Date

/**
 * Free SMS text message model
 *
 *  @property error API request error if any
 *  @property text message text
 *  @property date message timestamp
 *
 * */
class FreeSMSText(
    val error: Int = 0,
    val text: String = "",
    val date: String = ""
) {
    /**
     * Time stamp with locale date format
     */
    val localeDateTimeString: String?
        // This is parsed again on every read. When date does not match yyyy-MM-dd HH:mm:ss,
        // both values come out null.
        get() = timeStampDate?.getLocaleDateString()

    /**
     * TimeStamp in date format
     */
    val timeStampDate: Date?
        get() = date.getDate(Constants.SERVER_DATE_FORMAT)
}
