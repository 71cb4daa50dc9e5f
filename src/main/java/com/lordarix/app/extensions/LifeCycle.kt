/*
 * Helpers for LiveData notification and main-thread delayed execution.
 */
package com.lordarix.app.extensions

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.postUpdate() {
    // Posts the current value again, so observers are notified without the value changing.
    postValue(value)
}

fun runAfterDelay(delayInMS: Long, func: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ func() }, delayInMS)
}
