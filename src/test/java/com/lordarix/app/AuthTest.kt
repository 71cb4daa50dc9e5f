/*
 * Robolectric tests of login with a second factor, signup and its validation, logout, and the
 * free-verification link, all driven through the real activities' views. Small extensions type
 * into views and click them by id. toastShows builds a condition on the latest toast text for the
 * base class's waitUntil. Session state is checked through SessionRepository's singleton, so the
 * tests read what the screens stored and not only what they displayed.
 */
package com.lordarix.app

import android.app.Dialog
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.lordarix.app.data.repository.SessionRepository
import com.lordarix.app.ui.activities.MainActivity
import com.lordarix.app.ui.authorization.LoginActivity
import com.lordarix.app.ui.authorization.SignupActivity
import com.lordarix.app.ui.freeSMSVerification.FreeSMSVerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AuthTest : StandInTest() {

    private fun android.app.Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun android.app.Activity.click(id: Int) = findViewById<android.view.View>(id).performClick()
    /**
     * Returns a lambda rather than a Boolean so waitUntil can re-read the latest toast on every
     * check.
     */
    private fun toastShows(text: String) = { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun logInWithTwoFactorCodeOpensMainScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.et_username, "secure")
        // A wrong password comes first, so the later success also shows the form can be retried in
        // the same activity.
        login.type(R.id.et_password, "wrong")
        login.click(R.id.btn_sign_in)
        waitUntil("wrong password refused", toastShows("Invalid username or password"))

        login.type(R.id.et_password, "secure1234")
        login.click(R.id.btn_sign_in)
        // The correct password does not open the main screen for this account; a dialog asking for
        // the second-factor code appears first.
        waitUntil("2FA dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_two_fa_code).setText("246810")
        dialog.findViewById<Button>(R.id.btn_login).performClick()

        waitUntil("main screen opened") {
            shadowOf(login).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name
        }
        // The stored user's API key must be the one tied to this account, which shows the session
        // was saved once the code was accepted.
        assertEquals("secure-6d2e81b4c9a7f053", SessionRepository.getInstance().getUser()?.apiKey)
    }

    @Test
    fun signUpCreatesAccountThenOpensLogin() {
        val signup = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        signup.type(R.id.et_username, "newuser")
        signup.type(R.id.et_password, "pass1234")
        signup.type(R.id.et_repeat_password, "pass1234")
        signup.type(R.id.et_email, "new@mail.example")
        signup.findViewById<CheckBox>(R.id.cb_terms_conditions).isChecked = true
        signup.click(R.id.btn_sign_up)

        waitUntil("account created dialog") { dialogMessage() == "You account is created. Please login to continue." }
        closeDialog()
        // peekNextStartedActivity leaves the recorded intent in place, so the condition can be
        // polled repeatedly without consuming it.
        waitUntil("login opened") {
            shadowOf(signup).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name
        }

        // The same name again is refused by the server, with its message.
        signup.click(R.id.btn_sign_up)
        // The same form is submitted again, so the account created above now collides with itself.
        waitUntil("taken name refused", toastShows("Username is already taken"))
    }

    @Test
    fun signUpValidationStopsEachBadForm() {
        val signup = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        val terms = signup.findViewById<CheckBox>(R.id.cb_terms_conditions)
        // Sets every field and the terms box anew on each call, so each case changes one thing. It
        // idles the main looper so the click's toast is posted before the latest toast is read.
        fun submit(name: String, password: String, repeat: String, email: String, accepted: Boolean): String? {
            signup.type(R.id.et_username, name)
            signup.type(R.id.et_password, password)
            signup.type(R.id.et_repeat_password, repeat)
            signup.type(R.id.et_email, email)
            terms.isChecked = accepted
            signup.click(R.id.btn_sign_up)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            return ShadowToast.getTextOfLatestToast()
        }

        // Each case breaks one rule. A blank name gives the username message, mismatched passwords
        // give the password message, and so on. The second and fourth cases show that an empty
        // email is accepted.
        assertEquals("Please enter username", submit("", "pass1234", "pass1234", "", true))
        assertEquals("Please enter same password", submit("someone", "pass1234", "pass9999", "", true))
        assertEquals("Please enter valid email address", submit("someone", "pass1234", "pass1234", "not-an-email", true))
        assertEquals("Please accept terms and conditions", submit("someone", "pass1234", "pass1234", "", false))
        // No dialog was ever shown, so none of the bad forms reached the account-created dialog.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun logOutFromDrawerReturnsToLogin() {
        val main = openFromDrawer(R.id.nav_logout)

        // nextStartedActivity consumes the recorded intent, unlike the peek used in the polled
        // checks above.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // Logout must clear the stored session, not just switch screens.
        assertFalse(SessionRepository.getInstance().isUserLoggedIn)
    }

    @Test
    fun freeVerificationLinkOpensFreeSmsScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.tv_free_verification)
        // Asserted right after the click with no waiting, so the link must start the activity
        // synchronously.
        assertEquals(FreeSMSVerificationActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }
}
