package com.lordarix.app.ui.order

internal object OrderSmsLambda6 : Function1<String, CharSequence> {
    /**
     * Returns each string unchanged, typed as a CharSequence.
     */
    override fun invoke(it : String): CharSequence{
        return it
    }
}
