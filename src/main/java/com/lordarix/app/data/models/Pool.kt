package com.lordarix.app.data.models

/**
 * Pool datamodel
 *
 * @property id pool Id
 * @property name pool name
 * @property priceObj price object
 * @property stockObj stock object
 * @property areaCodes list of area codes
 *
 */
class Pool(
    val id: String = "",
    val name: String = "",
    var priceObj: Price = Price(),
    var stockObj: Stock = Stock(),
    var areaCodes: List<String>? = emptyList()
) {

    /**
     * The raw string is parsed as it is, so "$1.50" gives 0F, while priceValue strips the "$" and
     * gives 1.5.
     */
    val price: Float
        get() = priceObj.price.toFloatOrNull() ?: 0F

    val priceString: String
        get() = priceObj.price

    val priceValue: Double
        get() = priceObj.price.removePrefix("$").toDoubleOrNull() ?: 0.0

    val successRate: Int
        get() = priceObj.success_rate

    val stocks: Int
        get() = stockObj.amount
}
