package com.lordarix.app.data.models

/**
 * Price model for pool
 *
 * @property price price in string
 * @property success_rate success rate of pool
 *
 */
class Price(
    val price: String = "",
    val success_rate: Int = 0
)
