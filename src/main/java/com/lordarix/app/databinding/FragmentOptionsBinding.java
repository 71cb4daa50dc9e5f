/*
 * Binds the fragment_options layout, a ConstraintLayout root, to thirteen typed view fields: three
 * buttons, one plain View named separator2 and nine text views. The inflate overloads build the
 * view tree and delegate to bind. bind finds each required child by id and calls the private
 * constructor only when all were found; otherwise it throws with the resource name of the first
 * one missing. Callers hold the binding and reach the layout through getRoot and the public
 * fields.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

public final class FragmentOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAutoExtend;

  @NonNull
  public final Button btnExtendPhonenumber;

  @NonNull
  public final Button btnRefund;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView tvAutoExtendRentalInfo;

  @NonNull
  public final TextView tvAutoRentalTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationTitle;

  @NonNull
  public final TextView tvOptionsInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvRentalCode;

  @NonNull
  public final TextView tvRentalCodeTitle;

  /**
   * Only bind calls this, after confirming that each of the thirteen children is non-null.
   */
  private FragmentOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAutoExtend, @NonNull Button btnExtendPhonenumber,
      @NonNull Button btnRefund, @NonNull View separator2,
      @NonNull TextView tvAutoExtendRentalInfo, @NonNull TextView tvAutoRentalTitle,
      @NonNull TextView tvDuration, @NonNull TextView tvDurationTitle,
      @NonNull TextView tvOptionsInfo, @NonNull TextView tvPrice, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvRentalCode, @NonNull TextView tvRentalCodeTitle) {
    this.rootView = rootView;
    this.btnAutoExtend = btnAutoExtend;
    this.btnExtendPhonenumber = btnExtendPhonenumber;
    this.btnRefund = btnRefund;
    this.separator2 = separator2;
    this.tvAutoExtendRentalInfo = tvAutoExtendRentalInfo;
    this.tvAutoRentalTitle = tvAutoRentalTitle;
    this.tvDuration = tvDuration;
    this.tvDurationTitle = tvDurationTitle;
    this.tvOptionsInfo = tvOptionsInfo;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvRentalCode = tvRentalCode;
    this.tvRentalCodeTitle = tvRentalCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind already cast to ConstraintLayout, so callers need no further
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is then responsible for adding getRoot
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root instead of parent, which bind
    // needs for its cast; parent, when given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.fragment_options, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the root is attached before bind
      // runs, so a bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are tried in a fixed order beginning here; the first null breaks out, and the
      // remaining ids are never looked up.
      id = R.id.btn_auto_extend;
      Button btnAutoExtend = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoExtend == null) {
        break missingId;
      }

      id = R.id.btn_extend_phonenumber;
      Button btnExtendPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (btnExtendPhonenumber == null) {
        break missingId;
      }

      id = R.id.btn_refund;
      Button btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      // Typed as View, so only the id must match; any widget class with id separator2 is accepted.
      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.tv_auto_extend_rental_info;
      TextView tvAutoExtendRentalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoExtendRentalInfo == null) {
        break missingId;
      }

      id = R.id.tv_auto_rental_title;
      TextView tvAutoRentalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRentalTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_title;
      TextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_options_info;
      TextView tvOptionsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionsInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_rental_code;
      TextView tvRentalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRentalCode == null) {
        break missingId;
      }

      id = R.id.tv_rental_code_title;
      TextView tvRentalCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRentalCodeTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentOptionsBinding((ConstraintLayout) rootView, btnAutoExtend,
          btnExtendPhonenumber, btnRefund, separator2, tvAutoExtendRentalInfo, tvAutoRentalTitle,
          tvDuration, tvDurationTitle, tvOptionsInfo, tvPrice, tvPriceTitle, tvRentalCode,
          tvRentalCodeTitle);
    }
    // id is the value set just before the failed lookup: if only tv_price is absent, nine lookups
    // succeed, the tenth fails, and the message names tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
