package com.lordarix.app.data.network

// SMS Order Response
data class SMSOrderResponse(
    val success: Int = 0,
    val number: String = "",
    val order_id: String = "",
    val country: String = "",
    val service: String = "",
    val pool: String = "",
    val expires_in: Int = 0,
    val message: String = ""
)
