/*
 * Builds a Handler on the calling thread's looper, falling back to the main looper when there is
 * none.
 */
package com.lordarix.app.ui.order

import android.os.Handler

// () -> Handler
internal object OrderViewModelHandler : kotlin.Function0<Handler> {

    override operator fun invoke() : Handler {
        return android.os.Handler((android.os.Looper.myLooper() ?: android.os.Looper.getMainLooper()))
    }
}
