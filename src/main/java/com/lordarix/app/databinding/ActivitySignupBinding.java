/*
 * Gives typed access to the activity_signup views. inflate produces the tree, and bind finds ten
 * children by id and gives them, with the root, to the private constructor; code holding an
 * existing tree can call bind alone. bind either returns a complete binding or throws
 * NullPointerException naming the first missing id. A root that is not a ConstraintLayout fails
 * with ClassCastException.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

/**
 * Holds the views of R.layout.activity_signup: the four input fields that validate reads, the
 * terms checkbox and its linked text, the e-mail note, both buttons and the progress bar. Every
 * field is non-null once constructed.
 */
public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Stored privately and returned by getRoot, this is the object to set as content or attach to a
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final CheckBox cbTermsConditions;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRepeatPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvOptional;

  @NonNull
  public final TextView tvTermsConditions;

  private ActivitySignupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSignIn,
      @NonNull Button btnSignUp, @NonNull CheckBox cbTermsConditions, @NonNull EditText etEmail,
      @NonNull EditText etPassword, @NonNull EditText etRepeatPassword,
      @NonNull EditText etUsername, @NonNull ProgressBar progressBar,
      @NonNull TextView tvOptional, @NonNull TextView tvTermsConditions) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.cbTermsConditions = cbTermsConditions;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etRepeatPassword = etRepeatPassword;
    this.etUsername = etUsername;
    this.progressBar = progressBar;
    this.tvOptional = tvOptional;
    this.tvTermsConditions = tvTermsConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a parentless inflation, so layout_* attributes on the root are not applied until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so the returned View is this layout's root. With
    // attach true, LayoutInflater would return parent, and bind would receive parent as its root.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The views sit inside a ScrollView under the root; findChildViewById searches the whole
    // tree, so the nesting does not matter. The first id not found in this order is reported.
    missingId: {
      // The lookups run in alphabetical order of id. So if several views are gone, the message
      // names the alphabetically first one, for example btn_sign_up before et_email.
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

      id = R.id.cb_terms_conditions;
      CheckBox cbTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsConditions == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_repeat_password;
      EditText etRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRepeatPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_optional;
      TextView tvOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvOptional == null) {
        break missingId;
      }

      id = R.id.tv_terms_conditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      // Each argument is a non-null local that passed its check, so every public field holds to
      // its @NonNull annotation.
      return new ActivitySignupBinding((ConstraintLayout) rootView, btnSignIn, btnSignUp,
          cbTermsConditions, etEmail, etPassword, etRepeatPassword, etUsername, progressBar,
          tvOptional, tvTermsConditions);
    }
    // id still holds the failing lookup here, for example R.id.et_repeat_password if only that
    // view is missing. getResourceName expands it to its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
