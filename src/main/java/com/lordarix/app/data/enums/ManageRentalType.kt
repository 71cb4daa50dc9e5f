package com.lordarix.app.data.enums

/**
 * Enum class which returns manage rental types
 * @property type manage rental types
 * */
enum class ManageRentalType(val type: Int) {
    /**
     * Keep the type values unique, since each one tells row kinds apart.
     */
    TYPE_MENAGE_RENTAL_HEADER(1),
    TYPE_MESSAGE_ITEM(2)
}
