/*
 * Small view helpers: a clickable span that clears the selection and forwards clicks, keyboard
 * hiding, a colour tint, visibility switches and a dimension lookup. Each acts only on its
 * receiver or argument and keeps no state.
 */
package com.lordarix.app.extensions

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView

fun getClickableSpan(listener: View.OnClickListener): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            val tv = widget as TextView
            val s = tv.text
            // Resetting the selection clears the highlight left by the tap; the cast requires the
            // TextView text to be Spannable.
            Selection.setSelection(s as Spannable, 0)
            tv.invalidate()
            listener.onClick(tv)
        }

        override fun updateDrawState(ds: TextPaint) {
            // The link keeps the paint's link colour but drops the underline.
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}

fun View.hideKeyboard() {
    // Returns silently when the service is not an InputMethodManager.
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        ?: return
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun Drawable.setColorFilter(color: Int) {
    // SRC_ATOP tints only drawn pixels, leaving transparent areas clear.
    colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}

fun ProgressBar.updateProgress(visible: Boolean) {
    when {
        // Hiding uses GONE, so the bar frees its layout space.
        visible -> visibility = View.VISIBLE
        else -> visibility = View.GONE
    }
}

/**
 * Returns the dimension as a whole number of pixels.
 */
fun View.getDimen(id: Int) = context.resources.getDimensionPixelSize(id)

fun View.toggleVisibility() {
    // INVISIBLE counts as not visible, so it switches to VISIBLE.
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}
