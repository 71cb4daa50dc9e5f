/*
 * Holds one rental message: its ID, sender, text and timestamp, all strings.
 */
package com.lordarix.app.data.models

class RentalMessage(
        val ID: String,
        val sender: String,
        val message: String,
        val timestamp: String)
