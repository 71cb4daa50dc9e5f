package com.lordarix.app.data.network

// Generic Response for actions like cancel, resend, etc.
data class ActionResponse(
    val success: Int,
    val message: String? = null
)
