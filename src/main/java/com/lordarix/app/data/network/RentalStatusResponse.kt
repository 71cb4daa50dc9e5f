package com.lordarix.app.data.network

import com.lordarix.app.data.models.RentalStatus

// Rental Status Response
data class RentalStatusResponse(
    val success: Int,
    val status: RentalStatus? = null
)
