/*
 * Id and name of one service, as listed by fetchServices and fetchRentalServices.
 */
package com.lordarix.app.data.models

class Service(
    val ID: String = "",
    val name: String = ""
)
