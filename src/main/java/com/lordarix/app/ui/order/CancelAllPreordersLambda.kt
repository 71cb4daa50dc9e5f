package com.lordarix.app.ui.order

// (String) -> CharSequence
internal object CancelAllPreordersLambda : kotlin.Function1<String, CharSequence> {

    /**
     * Returns each string unchanged, typed as a CharSequence.
     */
    override operator fun invoke(it :  String) : CharSequence {
        return it
    }
}
