/*
 * Shows a non-cancelable dialog asking for a two-factor code. Pressing login hands this dialog and
 * the entered text to the optional listener without closing the dialog, so the listener decides
 * when to call dismiss. The dismiss button closes it directly.
 */
package com.lordarix.app.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.lordarix.app.R

class TwoFAInputDialog(
    private val windowContext: Context,
    private val inputListener: ((TwoFAInputDialog, String) -> Unit)?,
) {
    private lateinit var alertDialog: AlertDialog
    var style = 0

    @SuppressLint("InflateParams")
    fun show() {
        val builder = AlertDialog.Builder(windowContext)
        val inflater = LayoutInflater.from(windowContext)
        val view = inflater.inflate(R.layout.two_fa_input_dialog_layout, null)
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog.window?.attributes?.windowAnimations = style
        // Back presses and outside taps are ignored, so the dismiss button or the listener are the
        // only ways to close it.
        alertDialog.setCancelable(false)
        alertDialog.show()

        val btnLogin = view.findViewById<View>(R.id.btn_login)
        val btnDismiss = view.findViewById<View>(R.id.btn_dismiss)

        btnLogin.setOnClickListener {
            // The code is read at click time and passed exactly as typed, even when empty.
            val twoFaCode = view.findViewById<EditText>(R.id.et_two_fa_code)
            inputListener?.invoke(this, twoFaCode.text.toString())
        }

        btnDismiss.setOnClickListener {
            dismiss()
        }
    }

    fun dismiss() {
        alertDialog.dismiss()
    }
}
