package com.lordarix.app.data.models

/**
 * Extension model for rentals
 *
 * @property pricing pricing data model
 * @property extend extension data model
 */
class ExtendRentalPricing(
    val pricing: Map<String, Float>,
    val extend: Map<String, Float>,
)
