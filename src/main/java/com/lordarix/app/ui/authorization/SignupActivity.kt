/*
 * Drives the account creation screen. It makes the terms-of-service text tappable, validates the
 * username, password, repeated password, optional email and the terms checkbox, and passes the
 * fields to SignupModel. The observers turn the model's loader flag into progress and its error
 * events into toasts. Account creation becomes a dialog whose action opens LoginActivity. The
 * sign-in button only finishes this activity.
 */
package com.lordarix.app.ui.authorization

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.activity.viewModels
import com.lordarix.app.R
import com.lordarix.app.baseClasses.BaseActivity
import com.lordarix.app.databinding.ActivitySignupBinding
import com.lordarix.app.extensions.getClickableSpan
import com.lordarix.app.extensions.isValidEmail
import com.lordarix.app.extensions.isValidPassword
import com.lordarix.app.extensions.isValidUserName
import com.lordarix.app.extensions.showMessageDialog
import com.lordarix.app.extensions.updateProgress
import com.lordarix.app.lifecycle.EventObserver

class SignupActivity : BaseActivity() {
    private val viewModel: SignupModel by viewModels()
    lateinit var binding: ActivitySignupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setObservers()
        setListeners()
        setSpannableText()
    }

    private fun setSpannableText() {
        val termsAndConditions = getString(R.string.terms_of_services)
        val rawText = getString(
            R.string.accept_terms_of_service,
            termsAndConditions
        )
        val spannableText = SpannableString(rawText)
        // The terms text must occur in the formatted sentence, since its index and length bound
        // the clickable span.
        val startIndexOfLink = spannableText.indexOf(termsAndConditions)
        spannableText.setSpan(
            getClickableSpan {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-provider.example/tos")))
            },
            startIndexOfLink,
            startIndexOfLink + termsAndConditions.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The movement method is what lets taps reach the clickable span.
        binding.tvTermsConditions.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTermsConditions.setText(spannableText, TextView.BufferType.SPANNABLE)
    }

    private fun setListeners() {
        binding.btnSignUp.setOnClickListener {
            val userName = binding.etUsername.text.toString()
            val password = binding.etPassword.text.toString()
            val email = binding.etEmail.text.toString()
            // The repeat-password and checkbox values are only validated, never sent; the model
            // gets the username, password and email.
            if (validate(userName, password, binding.etRepeatPassword.text.toString(), email, binding.cbTermsConditions.isChecked)) {
                viewModel.signup(userName, password, email)
            }
        }
        binding.btnSignIn.setOnClickListener {
            finish()
        }
    }

    private fun setObservers() {
        viewModel.showLoader.observe(this) { showLoader ->
            binding.progressBar.updateProgress(showLoader)
        }
        viewModel.errorMessage.observe(this, EventObserver { errorMessage ->
            showMessageToast(errorMessage)
        })
        viewModel.accountCreated.observe(this) {
            showMessageDialog(
                "You account is created. Please login to continue."
            ) {
                // Starts LoginActivity from the callback passed to showMessageDialog, without
                // finishing this activity.
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
    }

    private fun validate(
        userName: String,
        password: String,
        passwordRepeat: String,
        email: String,
        termsAndConditions: Boolean
    ): Boolean {
        var errorMsg: String? = ""
        // The checks run in order and only the first failure is reported. For example, mismatched
        // passwords are reported only once isValidUserName and isValidPassword have both accepted
        // their inputs.
        when {
            userName.isEmpty() -> errorMsg = "Please enter username"
            !userName.isValidUserName() -> errorMsg =
                "Please enter valid username. Username must only contain alpha numeric characters and be between 2 and 25 characters in length!"
            !password.isValidPassword() -> errorMsg =
                "Please enter valid password. Password must be between 4 and 32 characters in length!"
            // Exact, case-sensitive comparison of the two password fields.
            !password.equals(passwordRepeat) -> errorMsg = "Please enter same password"
            // Email is optional: an empty field skips the format check, and only a non-empty one
            // must pass isValidEmail.
            email.isNotEmpty() && (!email.isValidEmail()) -> errorMsg =
                "Please enter valid email address"
            !termsAndConditions -> errorMsg = "Please accept terms and conditions"
        }
        viewModel.setErrorMessage(errorMsg)
        // True only when no check set a message, since errorMsg stays the empty string it started
        // as.
        return (errorMsg.isNullOrEmpty())
    }

}
