/*
 * Drives the sign-in screen. It builds the tappable terms text, then reads the username and
 * password fields, checks that both are non-empty and hands them to LoginModel. The observers
 * react to the model's LiveData: the loader flag drives the progress bar and error events become
 * toasts. A two-factor request opens a code dialog that resends the login with the code, and a
 * created session opens MainActivity. Sign-up and free SMS verification are separate activities
 * started from here.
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
import com.lordarix.app.databinding.ActivityLoginBinding
import com.lordarix.app.extensions.clearActivityStack
import com.lordarix.app.extensions.getClickableSpan
import com.lordarix.app.extensions.updateProgress
import com.lordarix.app.lifecycle.EventObserver
import com.lordarix.app.ui.activities.MainActivity
import com.lordarix.app.ui.freeSMSVerification.FreeSMSVerificationActivity
import com.lordarix.app.ui.widgets.TwoFAInputDialog

class LoginActivity : BaseActivity() {
    private val viewModel: LoginModel by viewModels()
    lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The layout must be set first, since all three setup calls read views through binding.
        setSpannableText()
        setListeners()
        setObservers()
    }


    private fun setSpannableText() {
        val termsAndConditions = getString(R.string.terms_and_conditions)
        val rawText = getString(
            R.string.acknowledge_terms,
            termsAndConditions
        )
        val spannableText = SpannableString(rawText)
        // The terms text must occur inside the formatted sentence, because its start index and
        // length bound the clickable span.
        val startIndexOfLink = spannableText.indexOf(termsAndConditions)
        spannableText.setSpan(
            getClickableSpan {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-provider.example/tos")))
            },
            startIndexOfLink,
            startIndexOfLink + termsAndConditions.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, the clickable span is drawn but never receives taps.
        binding.tvAgreeTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreeTerms.setText(spannableText, TextView.BufferType.SPANNABLE)
    }

    private fun setListeners() {
        binding.btnSignUp.setOnClickListener {
            startActivity(Intent(this, SignupActivity::class.java))
        }
        binding.tvForgotPassword.setOnClickListener {
        }
        binding.btnSignIn.setOnClickListener {
            val userName = binding.etUsername.text.toString()
            val password = binding.etPassword.text.toString()
            // Only a passing validate call sends the request; a failing one has already posted its
            // message through the model.
            if (validate(userName, password)) {
                viewModel.login(userName, password)
            }
        }
        binding.tvFreeVerification.setOnClickListener {
            startActivity(Intent(this, FreeSMSVerificationActivity::class.java))
        }
    }

    private fun setObservers() {
        viewModel.showLoader.observe(this) { showLoader ->
            binding.progressBar.updateProgress(showLoader)
        }
        viewModel.errorMessage.observe(this, EventObserver { errorMessage ->
            showMessageToast(errorMessage)
        })
        viewModel.showTwoFADialog.observe(this) {
            TwoFAInputDialog(this) { dialog, code ->
                dialog.dismiss()
                // The fields are read again at submit time, so the login is retried with whatever
                // they hold now plus the entered code.
                viewModel.login(binding.etUsername.text.toString(), binding.etPassword.text.toString(), code)
            }.show()
        }
        viewModel.sessionCreated.observe(this) {
            val intent = Intent(this, MainActivity::class.java)
            intent.clearActivityStack()
            startActivity(intent)
        }
    }

    private fun validate(
        userName: String,
        password: String
    ): Boolean {
        // Starts as the empty string, so passing every check leaves it empty and makes the method
        // return true.
        var errorMsg: String? = ""
        // Only the first failing check sets the message: with both fields empty the user sees only
        // the username message, and false is returned.
        when {
            userName.isEmpty() -> errorMsg = "Please enter username"

            password.isEmpty() -> errorMsg = "Please enter password"
        }
        viewModel.setErrorMessage(errorMsg)
        return (errorMsg.isNullOrEmpty())
    }

}
