/*
 * Account summary from fetchUserStats; balance and total_deposit are strings, while total_orders
 * is an Int.
 */
package com.lordarix.app.data.models

class UserStats(
    val success: Int = 0,
    val username: String = "",
    val userid: String = "",
    val balance: String = "",
    val total_orders: Int = 0,
    val total_deposit: String = ""
)
