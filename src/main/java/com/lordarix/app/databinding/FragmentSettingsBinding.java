/*
 * Binds the settings layout, a scroll view that holds three buttons, five text input fields, a
 * progress bar and nine text views. Both inflate overloads build the view tree from the layout
 * resource and finish in bind. bind looks up all eighteen children by id in a fixed order and
 * builds the binding only when every lookup succeeds. The fields keep only view references, and
 * this class never reads or writes the text in the input fields.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private and set once; getRoot is the only way out, and it returns the ScrollView type so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnModifyEmail;

  @NonNull
  public final Button btnModifyPassword;

  @NonNull
  public final Button btnUpdate2Fa;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRepeatPassword;

  @NonNull
  public final EditText etYourPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tv2FaTitle;

  @NonNull
  public final TextView tvCurrentPassword;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvModify2Fa;

  @NonNull
  public final TextView tvModifyEmail;

  @NonNull
  public final TextView tvModifyPassword;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvSettingInfo;

  @NonNull
  public final TextView tvYourPassword;

  /**
   * Private, so every instance comes from bind with checked, non-null views; bind's argument list
   * must follow this order exactly, because the five EditText and nine TextView parameters accept
   * each other's values without a compile error.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull Button btnModifyEmail,
      @NonNull Button btnModifyPassword, @NonNull Button btnUpdate2Fa,
      @NonNull EditText etCurrentPassword, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull EditText etRepeatPassword, @NonNull EditText etYourPassword,
      @NonNull ProgressBar progressBar, @NonNull TextView tv2FaTitle,
      @NonNull TextView tvCurrentPassword, @NonNull TextView tvEmailTitle,
      @NonNull TextView tvModify2Fa, @NonNull TextView tvModifyEmail,
      @NonNull TextView tvModifyPassword, @NonNull TextView tvPasswordTitle,
      @NonNull TextView tvSettingInfo, @NonNull TextView tvYourPassword) {
    this.rootView = rootView;
    this.btnModifyEmail = btnModifyEmail;
    this.btnModifyPassword = btnModifyPassword;
    this.btnUpdate2Fa = btnUpdate2Fa;
    this.etCurrentPassword = etCurrentPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etRepeatPassword = etRepeatPassword;
    this.etYourPassword = etYourPassword;
    this.progressBar = progressBar;
    this.tv2FaTitle = tv2FaTitle;
    this.tvCurrentPassword = tvCurrentPassword;
    this.tvEmailTitle = tvEmailTitle;
    this.tvModify2Fa = tvModify2Fa;
    this.tvModifyEmail = tvModifyEmail;
    this.tvModifyPassword = tvModifyPassword;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvSettingInfo = tvSettingInfo;
    this.tvYourPassword = tvYourPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach; the root's layout_ attributes then have no
   * container to resolve against until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: the parent, if any, only shapes the layout params, and
    // the addView below does the attaching, so the returned binding always wraps the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // With one labeled block, each failed check needs only a break, and id keeps the value that
    // failed; for example, if et_password is missing, the five views before it were found and the
    // twelve after it are never searched.
    missingId: {
      id = R.id.btn_modify_email;
      Button btnModifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyEmail == null) {
        break missingId;
      }

      id = R.id.btn_modify_password;
      Button btnModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyPassword == null) {
        break missingId;
      }

      id = R.id.btn_update_2_fa;
      Button btnUpdate2Fa = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate2Fa == null) {
        break missingId;
      }

      id = R.id.et_current_password;
      EditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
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

      id = R.id.et_your_password;
      EditText etYourPassword = ViewBindings.findChildViewById(rootView, id);
      if (etYourPassword == null) {
        break missingId;
      }

      // progress_bar is also used in other layouts; the lookup covers only views below this root,
      // so it finds this screen's own bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_2_fa_title;
      TextView tv2FaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv2FaTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_password;
      TextView tvCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPassword == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_modify_2_fa;
      TextView tvModify2Fa = ViewBindings.findChildViewById(rootView, id);
      if (tvModify2Fa == null) {
        break missingId;
      }

      id = R.id.tv_modify_email;
      TextView tvModifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyEmail == null) {
        break missingId;
      }

      id = R.id.tv_modify_password;
      TextView tvModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_info;
      TextView tvSettingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingInfo == null) {
        break missingId;
      }

      id = R.id.tv_your_password;
      TextView tvYourPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvYourPassword == null) {
        break missingId;
      }

      // The root element must be a ScrollView, otherwise the cast throws ClassCastException.
      return new FragmentSettingsBinding((ScrollView) rootView, btnModifyEmail, btnModifyPassword,
          btnUpdate2Fa, etCurrentPassword, etEmail, etPassword, etRepeatPassword, etYourPassword,
          progressBar, tv2FaTitle, tvCurrentPassword, tvEmailTitle, tvModify2Fa, tvModifyEmail,
          tvModifyPassword, tvPasswordTitle, tvSettingInfo, tvYourPassword);
    }
    // Converts the id to a name like "com.lordarix.app:id/et_email" so the exception names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout missing any of the eighteen ids fails only when inflate or bind runs,
    // at the first absent view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
