package com.lordarix.app.baseClasses

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Base Fragment class
 *
 * @property messageToast toast which shows messages at the bottom of the screen
 */
open class BaseFragment : Fragment() {
    private var messageToast: Toast? = null

    /**
     * Displays message as toast at the bottom of the current screen
     * @param message message to display
     */
    protected fun showMessageToast(message: String) {
        messageToast = when {
            // The host activity is the context, so this only works while the fragment is attached.
            messageToast == null -> Toast.makeText(activity, message, Toast.LENGTH_SHORT)
            else -> {
                // The old toast is cancelled so rapid messages do not queue up.
                messageToast?.cancel()
                Toast.makeText(activity, message, Toast.LENGTH_SHORT)
            }
        }
        messageToast?.show()
    }
}
