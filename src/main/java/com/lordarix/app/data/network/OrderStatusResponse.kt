/*
 * Holds an order's status, message and resend value as the server sends them.
 */
package com.lordarix.app.data.network

data class OrderStatusResponse(
    val status: Int,
    val message: String,
    val resend: Int,
)
