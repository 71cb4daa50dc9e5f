package com.lordarix.app.ui.order

// (String) -> CharSequence, the transform that joins the order error messages into one text
internal object AsCharSequence : kotlin.Function1<String, CharSequence> {

    /**
     * Returns each string unchanged, typed as a CharSequence.
     */
    override operator fun invoke(it :  String) : CharSequence {
        return it
    }
}
