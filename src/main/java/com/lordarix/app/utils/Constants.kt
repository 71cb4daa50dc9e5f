/*
 * Holds app-wide compile-time strings: a service base URL, key names for stored or passed values,
 * a server timestamp pattern, a site key and a terms page link.
 */
package com.lordarix.app.utils

object Constants {
    const val BASE_URL = "https://api.sample-sms.example/"
    const val PHONE_NUMBER = "phone_number"
    const val RENTAL_CODE = "rental_code"
    const val RENTAL = "rental"
    const val USER = "lordarix_user"
    const val USER_STATS = "lordarix_user_stats"
    const val SELECTED_COUNTRY_FOR_ORDER = "selected_country_for_order"
    const val SELECTED_SERVICE_FOR_ORDER = "selected_service_for_order"
    /**
     * Uses HH, a 24-hour clock, and has no time zone part.
     */
    const val SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val RECAPTCHA_SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY"
    const val TERMS_OF_SERVICES = "https://www.sample-sms.example/tos"
}
