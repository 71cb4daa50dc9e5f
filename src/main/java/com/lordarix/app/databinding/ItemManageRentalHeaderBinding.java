/*
 * Binds the item_manage_rental_header layout, whose ConstraintLayout root holds a barrier, a copy
 * image, a LinearLayout, a separator and nine text views. inflate builds the tree from the layout
 * resource and hands it to bind. bind looks up thirteen ids in a fixed order, stops at the first
 * one that is absent and reports it by name in a NullPointerException. A returned binding
 * therefore holds every view non-null, all from one tree, in final fields that never change after
 * construction. Callers read and update the views through the public fields and reach the whole
 * item through getRoot.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

public final class ItemManageRentalHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions other views from the edge of the views it references.
   * It is looked up and held like any other view even though it draws nothing.
   */
  public final Barrier barrier;

  public final ImageView btnCopyNumber;

  public final LinearLayout layoutReceiveSms;

  public final View separator;

  public final TextView tvExpireIn;

  public final TextView tvExpireInTitle;

  public final TextView tvIncomingSmsInfo;

  public final TextView tvNoData;

  public final TextView tvPhone;

  public final TextView tvPhoneTitle;

  public final TextView tvStatus;

  public final TextView tvStatusTitle;

  public final TextView txtIncomingSmsTitle;

  /**
   * Private. bind is the only caller and passes views already checked for null, in the same order
   * as the parameters.
   */
  private ItemManageRentalHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView btnCopyNumber,
      @NonNull LinearLayout layoutReceiveSms, @NonNull View separator,
      @NonNull TextView tvExpireIn, @NonNull TextView tvExpireInTitle,
      @NonNull TextView tvIncomingSmsInfo, @NonNull TextView tvNoData, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvStatus, @NonNull TextView tvStatusTitle,
      @NonNull TextView txtIncomingSmsTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCopyNumber = btnCopyNumber;
    this.layoutReceiveSms = layoutReceiveSms;
    this.separator = separator;
    this.tvExpireIn = tvExpireIn;
    this.tvExpireInTitle = tvExpireInTitle;
    this.tvIncomingSmsInfo = tvIncomingSmsInfo;
    this.tvNoData = tvNoData;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
    this.txtIncomingSmsTitle = txtIncomingSmsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageRentalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, leaving the root detached and
    // without parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageRentalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because with true the inflater
    // would return parent and bind would search the wrong tree. The root is added to parent by
    // hand instead.
    View root = inflater.inflate(R.layout.item_manage_rental_header, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageRentalHeaderBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it still holds the id that failed.
    int id;
    missingId: {
      // The barrier is checked first. If the layout lacks it, the error names barrier even when
      // later views are also missing, because the search stops at the first miss.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_copy_number;
      ImageView btnCopyNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyNumber == null) {
        break missingId;
      }

      id = R.id.layout_receive_sms;
      LinearLayout layoutReceiveSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiveSms == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_expire_in;
      TextView tvExpireIn = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireIn == null) {
        break missingId;
      }

      id = R.id.tv_expire_in_title;
      TextView tvExpireInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireInTitle == null) {
        break missingId;
      }

      id = R.id.tv_incoming_sms_info;
      TextView tvIncomingSmsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingSmsInfo == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.txt_incoming_sms_title;
      TextView txtIncomingSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtIncomingSmsTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root element is a ConstraintLayout. Any other root
      // type ends in ClassCastException after all thirteen lookups have passed.
      return new ItemManageRentalHeaderBinding((ConstraintLayout) rootView, barrier, btnCopyNumber,
          layoutReceiveSms, separator, tvExpireIn, tvExpireInTitle, tvIncomingSmsInfo, tvNoData,
          tvPhone, tvPhoneTitle, tvStatus, tvStatusTitle, txtIncomingSmsTitle);
    }
    // Reached only by a break, since the block otherwise returns. getResourceName gives package,
    // type and entry, for example com.lordarix.app:id/tv_no_data when the no-data text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
