/*
 * Binds the fragment_my_affiliates layout, whose root is a NestedScrollView, into sixteen public
 * view fields: two buttons, an input field, two arrow images, two LinearLayout sections and nine
 * text views. inflate creates the layout and passes its root to bind. bind resolves each id in a
 * fixed order and either constructs the binding or throws, naming the first missing view. All
 * fields are final and set once in the private constructor, so a binding stays tied to a single
 * inflated hierarchy.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

public final class FragmentMyAffiliatesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as NestedScrollView so callers can
   * use its scrolling API without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnChangeCode;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final EditText etNewCode;

  @NonNull
  public final ImageView ivConfigDown;

  @NonNull
  public final ImageView ivDetailDown;

  @NonNull
  public final LinearLayout layoutConfigure;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final TextView tvAdvanceInfo;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPendingBalance;

  @NonNull
  public final TextView tvPromoCode;

  @NonNull
  public final TextView tvTitleNewCode;

  @NonNull
  public final TextView tvTitlePendingBalance;

  @NonNull
  public final TextView tvTitlePromoCode;

  private FragmentMyAffiliatesBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnChangeCode, @NonNull Button btnWithdraw, @NonNull EditText etNewCode,
      @NonNull ImageView ivConfigDown, @NonNull ImageView ivDetailDown,
      @NonNull LinearLayout layoutConfigure, @NonNull LinearLayout layoutDetail,
      @NonNull TextView tvAdvanceInfo, @NonNull TextView tvConfig, @NonNull TextView tvDetail,
      @NonNull TextView tvInfo, @NonNull TextView tvPendingBalance, @NonNull TextView tvPromoCode,
      @NonNull TextView tvTitleNewCode, @NonNull TextView tvTitlePendingBalance,
      @NonNull TextView tvTitlePromoCode) {
    this.rootView = rootView;
    this.btnChangeCode = btnChangeCode;
    this.btnWithdraw = btnWithdraw;
    this.etNewCode = etNewCode;
    this.ivConfigDown = ivConfigDown;
    this.ivDetailDown = ivDetailDown;
    this.layoutConfigure = layoutConfigure;
    this.layoutDetail = layoutDetail;
    this.tvAdvanceInfo = tvAdvanceInfo;
    this.tvConfig = tvConfig;
    this.tvDetail = tvDetail;
    this.tvInfo = tvInfo;
    this.tvPendingBalance = tvPendingBalance;
    this.tvPromoCode = tvPromoCode;
    this.tvTitleNewCode = tvTitleNewCode;
    this.tvTitlePendingBalance = tvTitlePendingBalance;
    this.tvTitlePromoCode = tvTitlePromoCode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the exact view passed to bind, narrowed from View to NestedScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentMyAffiliatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's XML layout attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAffiliatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so that inflate returns the NestedScrollView itself rather than
    // parent; passing parent still lets its layout params be generated.
    View root = inflater.inflate(R.layout.fragment_my_affiliates, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Because addView runs before bind,
      // a missing child throws while the root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAffiliatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order of the field list, so when several views are missing only the
      // first in this order, starting with btn_change_code, is reported.
      id = R.id.btn_change_code;
      Button btnChangeCode = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCode == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.et_new_code;
      EditText etNewCode = ViewBindings.findChildViewById(rootView, id);
      if (etNewCode == null) {
        break missingId;
      }

      id = R.id.iv_config_down;
      ImageView ivConfigDown = ViewBindings.findChildViewById(rootView, id);
      if (ivConfigDown == null) {
        break missingId;
      }

      id = R.id.iv_detail_down;
      ImageView ivDetailDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailDown == null) {
        break missingId;
      }

      id = R.id.layout_configure;
      LinearLayout layoutConfigure = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfigure == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.tv_advance_info;
      TextView tvAdvanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceInfo == null) {
        break missingId;
      }

      id = R.id.tv_config;
      TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_pending_balance;
      TextView tvPendingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingBalance == null) {
        break missingId;
      }

      id = R.id.tv_promo_code;
      TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tv_title_new_code;
      TextView tvTitleNewCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNewCode == null) {
        break missingId;
      }

      id = R.id.tv_title_pending_balance;
      TextView tvTitlePendingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePendingBalance == null) {
        break missingId;
      }

      id = R.id.tv_title_promo_code;
      TextView tvTitlePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePromoCode == null) {
        break missingId;
      }

      // The cast requires fragment_my_affiliates to have a NestedScrollView root; any other root
      // type throws ClassCastException here instead of the missing-view error.
      return new FragmentMyAffiliatesBinding((NestedScrollView) rootView, btnChangeCode, btnWithdraw,
          etNewCode, ivConfigDown, ivDetailDown, layoutConfigure, layoutDetail, tvAdvanceInfo,
          tvConfig, tvDetail, tvInfo, tvPendingBalance, tvPromoCode, tvTitleNewCode,
          tvTitlePendingBalance, tvTitlePromoCode);
    }
    // Runs only after a break, with id still holding the failed lookup: if tv_info is absent while
    // the ten ids before it resolve, the message names tv_info, and none of the five later ids is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
