package com.lordarix.app.data.models

/**
 * News datamodel
 *
 * @property ID news ID
 * @property title news title
 * @property content news content
 * @property posted_by posted by
 * @property date posted date
 *
 * */
class News(
    val ID: String = "",
    val title: String = "",
    val content: String = "",
    val posted_by: String = "",
    val date: String = ""
)
