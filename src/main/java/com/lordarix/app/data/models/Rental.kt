/*
 * Describes a rental offer with a pool number and prices keyed by string.
 */
package com.lordarix.app.data.models

class Rental (
    val ID: String = "",
    val name: String = "",
    val single_service: String = "",
    val region: String = "",
    val tag: String = "",
    val pool: Int,
    val pricing: Map<String, Float>
)
