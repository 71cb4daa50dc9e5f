package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

/**
 * Holds typed references to the seven activity_free_sms_verification views under a LinearLayout
 * root. No field is ever null, since bind refuses to build an instance with a view missing.
 */
public final class ActivityFreeSmsVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView btnCopyNumber;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvMessages;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvRefresh;

  private ActivityFreeSmsVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageView btnCopyNumber,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCountry, @NonNull TextView tvMessages,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCopyNumber = btnCopyNumber;
    this.progressBar = progressBar;
    this.tvCountry = tvCountry;
    this.tvMessages = tvMessages;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeSmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Activities inflate with no parent, so the root's layout_* attributes stay unresolved until
    // setContentView adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches manually afterwards. The parent still supplies the
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_free_sms_verification, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeSmsVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only route to the error path. Falling through it
    // always means every view was found.
    missingId: {
      // Lookups run in field order and stop at the first miss. If several views are absent, only
      // the earliest one is reported.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_copy_number;
      ImageView btnCopyNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyNumber == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_messages;
      TextView tvMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Changing the root tag in the XML makes
      // this throw ClassCastException.
      return new ActivityFreeSmsVerificationBinding((LinearLayout) rootView, btnBack, btnCopyNumber,
          progressBar, tvCountry, tvMessages, tvPhoneNumber, tvRefresh);
    }
    // Turns the numeric id into a readable name of the form "com.lordarix.app:id/btn_back" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
