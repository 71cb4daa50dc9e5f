package com.lordarix.app.data.enums

/**
 * Enum class which returns price options for dropDown menu
 * @property value price options
 * @property text price options text values
 * */
enum class PricingOption(val value: Int, val text: String) {
    /**
     * The values equal the ordinals, 0 and 1; keep them in step if entries are added.
     */
    HIGHEST_SUCCESS_RATE(0, "Select highest success rate"),
    CHEAPEST(1, "Select cheapest")
}
