package com.lordarix.app.data.models

/**
 * Free SMS country data model
 * @property country country id
 * @property name country name
 *
 * */
class FreeSMSCountry(
    val country: Int = 0,
    val name: String = ""
)
