/*
 * Turns the activity_login view tree into one typed holder. Either inflate overload builds the
 * tree and hands its root to bind, which looks up the eleven children by id in a fixed order and
 * passes them with the root to the private constructor. Code that already has the tree can call
 * bind directly. No instance exists unless every lookup succeeds, and because the fields are
 * final, a binding keeps the same view objects for its whole life.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

/**
 * Holds the views of R.layout.activity_login: the credential fields, the sign-in and sign-up
 * buttons, the links under them and the progress bar that overlays the form. Every field is
 * non-null once constructed.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's own top view is kept private and exposed only through getRoot. That is the view
   * to hand to setContentView, not any of the child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAgreeTerms;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvFreeVerification;

  @NonNull
  public final TextView tvNoAccount;

  @NonNull
  public final TextView tvWelcome;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSignIn,
      @NonNull Button btnSignUp, @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull ImageView ivLogo, @NonNull ProgressBar progressBar, @NonNull TextView tvAgreeTerms,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvFreeVerification,
      @NonNull TextView tvNoAccount, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivLogo = ivLogo;
    this.progressBar = progressBar;
    this.tvAgreeTerms = tvAgreeTerms;
    this.tvForgotPassword = tvForgotPassword;
    this.tvFreeVerification = tvFreeVerification;
    this.tvNoAccount = tvNoAccount;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached, and no container resolves its
    // layout_* attributes at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach, because
    // LayoutInflater would otherwise return the parent instead of the inflated root. bind needs
    // the layout's own root, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The views sit inside a ScrollView under the root; findChildViewById searches the whole
    // tree, so the nesting does not matter. The first id not found in this order is reported.
    missingId: {
      id = R.id.btn_sign_in;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btn_sign_up;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_agree_terms;
      TextView tvAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTerms == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_free_verification;
      TextView tvFreeVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeVerification == null) {
        break missingId;
      }

      id = R.id.tv_no_account;
      TextView tvNoAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccount == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the activity_login root is not a ConstraintLayout,
      // or if bind is given a view from another layout that happens to contain all eleven ids.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnSignIn, btnSignUp,
          etPassword, etUsername, ivLogo, progressBar, tvAgreeTerms, tvForgotPassword,
          tvFreeVerification, tvNoAccount, tvWelcome);
    }
    // getResourceName turns the failing id into its full name. For example, a missing et_password
    // is reported as com.lordarix.app:id/et_password, which names the view to look for in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning, means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
