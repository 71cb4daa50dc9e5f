/*
 * Reply from fetchStock, holding a success flag plus the available amount.
 */
package com.lordarix.app.data.models

class Stock(
    val success: Int = 0,
    val amount: Int = 0
)
