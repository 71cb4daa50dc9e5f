/*
 * Android extension helpers for message dialogs, intents, the clipboard, window touch blocking and
 * notification checks. Both dialog helpers render the message as HTML and send tapped links to
 * openLink. When no app can handle a request, openLink and sendFeedback fall back to
 * showMessageDialog. For notifications, isNotificationEnabled reports whether app and channel
 * delivery are allowed, and showNotificationDialog asks the user before openNotificationSetting
 * opens the system page.
 */
package com.lordarix.app.extensions

import android.app.Activity
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.lordarix.app.R

/**
 * A null message shows no dialog, and clickListener never runs.
 */
fun Context.showMessageDialog(message: String?, clickListener: () -> Unit = {}) {
    if (message == null) {
        return
    }

    MaterialDialog(this)
            .message(text = message) {
                // A tapped link goes through openLink, so a URL no app can handle produces a
                // second message dialog rather than an uncaught exception.
                html { openLink(it) }
            }
            .positiveButton(R.string.ok)
            .onDismiss {
                // onDismiss fires whenever the dialog closes, whether from OK, back or an outside
                // tap, so clickListener runs in each of these cases.
                clickListener()
            }
            .show()
}

fun Context.showMessageDialogWithActions(
        message: String?,
        positiveClickListener: () -> Unit,
        negativeClickListener: () -> Unit = {}
) {
    if (message == null) {
        return
    }

    MaterialDialog(this)
            .message(text = message) {
                html { openLink(it) }
            }
            .positiveButton(R.string.ok)
            .positiveButton {
                positiveClickListener()
            }
            .negativeButton(R.string.cancel) {
                negativeClickListener()
            }
            .show()
}

fun Intent.clearActivityStack() {
    // Assigning replaces any flags already set on the intent; together these flags start the
    // target in a new task with the existing task cleared.
    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
}

fun Context.getCompatColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun Activity.updateScreenTouchAbility(isProgressVisible: Boolean) {
    if (isProgressVisible) {
        // While the flag is set, the window ignores every touch; the other branch clears only this
        // flag and leaves the window's other flags untouched.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}

fun Context.copyToClipboard(label: String, copyText: String) {
    val clipboard: ClipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, copyText)
    clipboard.setPrimaryClip(clip)

    Toast.makeText(this, "Copied to Clipboard", Toast.LENGTH_SHORT).show()
}

fun Context.sendFeedback() {
    Intent(Intent.ACTION_SENDTO).apply {
        // A bare mailto: URI limits the handlers to email apps, while the recipient comes from
        // EXTRA_EMAIL.
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        // NEW_TASK lets this start from a non-Activity Context, such as the application context.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }.also {
        try {
            startActivity(Intent.createChooser(it, "Send mail..."))
        } catch (ex: ActivityNotFoundException) {
            showMessageDialog("There are no email clients installed.")
        }
    }
}

fun Context.openLink(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        showMessageDialog("Unable to open Web page.")
    }
}

/**
 * Example: with app notifications on and channel "x" at IMPORTANCE_NONE, this returns false for
 * "x". A channelId that matches no channel still returns true.
 */
fun NotificationManagerCompat.isNotificationEnabled(channelId: String): Boolean {

    return areNotificationsEnabled().let { enabled ->
        if (enabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A channel with importance NONE has been blocked by the user
                if (notificationChannels.find {
                    return@find channelId == it.id && it.importance == NotificationManager.IMPORTANCE_NONE
                } != null) {
                    return@let false
                }
            }

            return@let true
        }

        return@let false
    }
}

fun Context.showNotificationDialog() {
    // The settings action used by openNotificationSetting exists only from API 26, so older
    // devices get no prompt.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        showMessageDialogWithActions(
                getString(R.string.please_allow_notifications),
                { this.openNotificationSetting() },
                { })
    }
}

fun Context.openNotificationSetting() {
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .putExtra(Settings.EXTRA_APP_PACKAGE, this.packageName)

    startActivity(intent)
}
