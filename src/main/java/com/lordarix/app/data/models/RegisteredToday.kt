/*
 * Wraps the count of users registered today, kept as text.
 */
package com.lordarix.app.data.models

data class RegisteredToday(
    val total: String = ""
)
