package com.lordarix.app.data.models

/**
 * Free SMS phone number model
 * @property phonenumber phone number
 * @property number phon number without country code
 * */
class FreeSMSPhoneNumber(
    val phonenumber: String = "",
    val number: String = ""
)
