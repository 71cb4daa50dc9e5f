package com.lordarix.app.data.network

import com.lordarix.app.data.models.RentalMessage

// Rental Messages Response
data class RentalMessagesResponse(
    val success: Int,
    val messages: List<RentalMessage>,
    val source: String? = null
)
