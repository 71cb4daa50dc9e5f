package com.lordarix.app.data.network

// Pre-order Response
data class PreOrderResponse(
    val success: Int = 0,
    val order_code: String,
    val message: String
)
