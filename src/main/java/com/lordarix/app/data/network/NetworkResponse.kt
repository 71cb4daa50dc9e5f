/*
 * Carries a call's success flag, message, parsed data and status code.
 */
package com.lordarix.app.data.network

data class NetworkResponse<out T>(
    val success: Boolean,
    val message: String? = null,
    val data: T? = null,
    val responseCode: Int = 0
)
