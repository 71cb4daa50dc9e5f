/*
 * Account identity made of username, API key and email, all required and non-null.
 */
package com.lordarix.app.data.models

class User(
    val username: String,
    val apiKey: String,
    val email: String
)
