package com.lordarix.app.data.network

import com.lordarix.app.data.models.Rental

// Rental Request Response
data class RentalResponse(
    val success: Int,
    val data: List<Rental>? = null
)
