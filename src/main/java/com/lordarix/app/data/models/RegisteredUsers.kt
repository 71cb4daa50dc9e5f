/*
 * Pairs a success flag with a nullable list of referred users.
 */
package com.lordarix.app.data.models

data class RegisteredUsers(
    val success: Int = 0,
    val users: List<ReferredUser>? = null
)
