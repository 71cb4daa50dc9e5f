/*
 * Groups a referral code, balance, registered users, total earnings and today's registration
 * count.
 */
package com.lordarix.app.data.models

data class ReferralsInfo(
    val success: Int = 0,
    val code: String = "",
    val balance: String = "",
    val users: RegisteredUsers?,
    val total_earnings: TotalEarnings?,
    val registered_today: RegisteredToday?
)
