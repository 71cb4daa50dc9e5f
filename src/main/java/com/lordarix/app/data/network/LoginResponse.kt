/*
 * Reply to login, holding a success flag plus an apikey that may be absent.
 */
package com.lordarix.app.data.network

data class LoginResponse(
    val success: Int,
    val apikey: String? = null
)
