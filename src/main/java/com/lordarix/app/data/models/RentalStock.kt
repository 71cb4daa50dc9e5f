/*
 * Reply to a rental stock check, holding a success flag and the available count.
 */
package com.lordarix.app.data.models

class RentalStock(
    val success: Int = 0,
    val count: Int = 0
)
