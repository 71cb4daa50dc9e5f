package com.lordarix.app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lordarix.app.ui.activities.MainActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: starts the app under Robolectric from its launcher, against the
 * stand-in server, follows the screen the launcher opens and prints what that screen shows.
 * Not part of the test run (its name matches no test pattern).
 */
class ShowFirstScreen : StandInTest() {

    @Test
    fun show() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launcher = Robolectric.buildActivity(
            MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
        ).setup().get()
        val next: Intent? = shadowOf(launcher).nextStartedActivity
        val screen = next?.let {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(it.component!!.className) as Class<android.app.Activity>
            Robolectric.buildActivity(type, it).setup().get()
        } ?: launcher

        println("=== ${screen.javaClass.simpleName} (stand-in server at ${server.baseUrl()}) ===")
        printTexts(screen.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        when {
            view is EditText -> println("[field] ${view.hint ?: ""}${view.text?.let { if (it.isEmpty()) "" else ": $it" }}")
            view is TextView && view.text.isNotBlank() -> println(view.text)
            view is ViewGroup -> (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
        }
    }
}
