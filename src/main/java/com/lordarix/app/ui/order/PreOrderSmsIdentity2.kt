package com.lordarix.app.ui.order

/**
 * Returns the string unchanged, typed as CharSequence to fit a (String) -> CharSequence parameter.
 */
internal object PreOrderSmsIdentity2 : Function1<String, CharSequence> {
    override fun invoke(it: String): CharSequence {
        return it
    }
}
