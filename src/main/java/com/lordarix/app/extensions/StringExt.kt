/*
 * Formats second counts as clock text, converts between strings and Dates with fixed patterns,
 * checks user input against simple length and content rules, and pulls a readable message out of
 * Retrofit responses. For a failed response, getString parses the error body as JSON and tries the
 * "message" field first, then array-valued fields, then the text of every field, then arrays under
 * "errors", using the two private helpers. Parse failures are logged and turned into null or a
 * fallback message instead of being thrown.
 */
package com.lordarix.app.extensions

import android.util.Patterns
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Under an hour gives MM:SS, e.g. 125 gives "02:05"; 3725 gives minute 62, hour 1, so "01:02:05";
 * 90000 gives hour 25, so "1d 01:00:00".
 */
fun Long.secToTime(): String {
    var pTime = ""
    val second = this % 60
    val minute = this / 60
    if (minute < 60) {
        pTime = String.format("%02d:%02d", minute, second)
    } else {
        val hour = minute / 60
        val minuteOfHour = minute % 60
        if (hour < 24) pTime = String.format("%02d:%02d:%02d", hour, minuteOfHour, second)
        else {
            val days = hour / 24
            pTime = String.format("%dd %02d:%02d:%02d", days, hour % 24, minuteOfHour, second)
        }
    }
    return pTime
}

fun String.getDate(dateFormat: String): Date? {
    val inputFormat = SimpleDateFormat(dateFormat, Locale.ENGLISH)
    // The text is read as a fixed GMT+01:00 time, whatever the device zone is.
    inputFormat.timeZone = TimeZone.getTimeZone("GMT+01:00")
    try {
        // Unparseable text ends up returning null.
        return inputFormat.parse(this)
    } catch (e: Exception) {
    }
    return null
}

fun Date.getLocaleDateString(dateFormat: String = "yyyy-MM-dd HH:mm:ss"): String {
    // No zone is set, so output uses the device default zone, unlike getDate, and a round trip can
    // shift the hours.
    val outputFormat = SimpleDateFormat(dateFormat, Locale.ENGLISH)
    return try {
        outputFormat.format(this)
    } catch (e: Exception) {
        ""
    }
}


fun String.isValidEmail(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.isValidPassword(): Boolean {
    // Only the length, 4 to 32 inclusive, is checked.
    return this.length in 4..32
}

fun String.isValidUserName(): Boolean {
    // Only the space character is rejected.
    if (this.contains(" ")) return false
    return this.length in 2..24
}

// Picks a readable message from the response, falling back through the error body's fields.
fun <T> Response<T>.getString(): String? {
    if (isSuccessful) {
        // A success yields the HTTP status message, or null when it is blank.
        return message()?.takeIf { !it.isBlank() }
    }
    try {
        // A missing body parses as an empty object, so every lookup comes back blank and the
        // result is null.
        val json = errorBody()?.string() ?: "{}"
        val jObjError = JSONObject(json)
        var message: String? = jObjError.optString("message")
        if (message.isNullOrBlank()) {
            message = jObjError.getOptMessageFromArray()
            if (message.isNullOrBlank()) {
                message = jObjError.getOptMessageFromString()
                if (message.isNullOrBlank()) message = jObjError.optJSONObject("errors")?.getOptMessageFromArray()
            }
        }
        return message
    } catch (e: Exception) {
        Timber.e(e, "Unable to parse error response")
        return "Something went wrong. Please try again."
    }
}

private fun JSONObject.getOptMessageFromArray():String? {
    return try {
        keys().asSequence().mapNotNull {
            // Fields that are not arrays are skipped; an object with no arrays yields an empty
            // string, which the caller treats as blank.
            this.optJSONArray(it)?.join("\n")
        }.toList().joinToString(separator = "\n"){ it.trim() }
    }catch (e: Exception){
        Timber.e(e, "Unable to parse error body")
        null
    }
}

private fun JSONObject.getOptMessageFromString():String? {
    return try {
        keys().asSequence().mapNotNull {
            // optString returns a string for every key, so each field is kept, with non-string
            // values in their text form.
            this.optString(it)
        }.toList().joinToString(separator = "\n"){ it.trim() }
    }catch (e: Exception){
        Timber.e(e, "Unable to parse error body")
        null
    }
}
