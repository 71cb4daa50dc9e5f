package com.lordarix.app.data.models

/**
 * Country datamodel
 *
 * @property ID country ID
 * @property name country name
 * @property region country region
 *
 * */
class Country(
    val ID: String = "",
    val name: String = "",
    val region: String = ""
)
