/*
 * Reply to a deposit request, holding a success flag, an optional message and an optional auth
 * string.
 */
package com.lordarix.app.data.network

data class DepositAuthResponse(
    val success: Int,
    val message: String? = null,
    val auth: String? = null
)
