/*
 * Converts a Retrofit Response into a NetworkResponse. Successful responses keep the given data,
 * and failures replace it with null; both keep the status code and the text from getString.
 */
package com.lordarix.app.data.network

import com.lordarix.app.extensions.getString
import retrofit2.Response

fun <T : Any> parseNetworkResponse(response: Response<T>, data: T?): NetworkResponse<T> {
    return if (response.isSuccessful) {
        NetworkResponse(true, response.getString(), data, response.code())
    } else {
        NetworkResponse(false, response.getString(), null, response.code())
    }
}

/**
 * JvmName keeps this extension from having the same JVM signature as the top-level function above.
 */
@JvmName("parseNetworkResponseOf")
fun <T : Any> Response<T>.parseNetworkResponse(data: T?): NetworkResponse<T> = parseNetworkResponse(this, data)
