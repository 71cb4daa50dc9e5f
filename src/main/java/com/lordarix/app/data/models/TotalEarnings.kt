/*
 * Holds a total earnings figure as text; as a data class, equality compares that value.
 */
package com.lordarix.app.data.models

data class TotalEarnings(
    val total: String = ""
)
