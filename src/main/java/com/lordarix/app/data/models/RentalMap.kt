package com.lordarix.app.data.models

/**
 * String map of rentals
 */
class RentalMap : HashMap<String, Rental>()
