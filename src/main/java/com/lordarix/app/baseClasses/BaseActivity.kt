package com.lordarix.app.baseClasses

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * Base Activity class
 * @property messageToast toast which shows messages at the bottom of the screen
 */
open class BaseActivity : AppCompatActivity() {
    private var messageToast: Toast? = null

    /**
     * Displays message as toast at the bottom of the current screen
     * @param message message to display
     */
    protected fun showMessageToast(message: String) {
        messageToast = when {
            messageToast == null -> Toast.makeText(this, message, Toast.LENGTH_SHORT)
            else -> {
                // Cancelling the previous toast makes a new message replace it at once instead of
                // queueing behind it.
                messageToast?.cancel()
                Toast.makeText(this, message, Toast.LENGTH_SHORT)
            }
        }
        messageToast?.show()
    }
}
