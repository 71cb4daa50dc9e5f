/*
 * Binds the views of the fragment_order_sms layout so callers reach them through typed fields
 * instead of repeated id lookups. Either inflate overload turns the layout into a view tree and
 * hands its root to bind. bind looks up every required child by id and stops at the first one that
 * is absent; otherwise it passes all of them to the private constructor. The resulting object only
 * stores references to views in that tree, and getRoot returns the scroll container the caller
 * places into its own hierarchy.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

/**
 * Holds one final field per required child, set once in the constructor; nothing in the class
 * changes them or looks views up again afterwards, so a newly inflated layout needs a new binding.
 */
public final class FragmentOrderSmsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private so callers reach it only through getRoot, which
   * narrows the ViewBinding return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnDecreaseMaximumPrice;

  @NonNull
  public final ImageView btnDecreaseQuantity;

  @NonNull
  public final ImageView btnIncreaseMaximumPrice;

  @NonNull
  public final ImageView btnIncreaseQuantity;

  @NonNull
  public final Button btnQuickPurchase;

  @NonNull
  public final ImageView ivAdvanceDown;

  @NonNull
  public final ImageView ivConfigDown;

  @NonNull
  public final LinearLayout layoutConfigOrder;

  @NonNull
  public final RecyclerView rvPools;

  @NonNull
  public final TextView tvAdvanceInfo;

  @NonNull
  public final TextView tvAdvanceView;

  @NonNull
  public final TextView tvConfigOrder;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvInfo;

  /**
   * Declared as EditText although its name begins with tv like the TextView fields; bind fetches
   * it with that type, so changing the view class in the layout means changing this field and the
   * local in bind together.
   */
  @NonNull
  public final EditText tvMaximumPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPricingOption;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStocks;

  @NonNull
  public final TextView tvTitleCountry;

  @NonNull
  public final TextView tvTitleMaximumPrice;

  @NonNull
  public final TextView tvTitlePrice;

  @NonNull
  public final TextView tvTitlePricingOption;

  @NonNull
  public final TextView tvTitleQuantity;

  @NonNull
  public final TextView tvTitleService;

  @NonNull
  public final TextView tvTitleStocks;

  /**
   * Private, so bind is the only way to create an instance; it receives views already checked to
   * be present and stores them unchanged.
   */
  private FragmentOrderSmsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnDecreaseMaximumPrice, @NonNull ImageView btnDecreaseQuantity,
      @NonNull ImageView btnIncreaseMaximumPrice, @NonNull ImageView btnIncreaseQuantity,
      @NonNull Button btnQuickPurchase, @NonNull ImageView ivAdvanceDown,
      @NonNull ImageView ivConfigDown, @NonNull LinearLayout layoutConfigOrder,
      @NonNull RecyclerView rvPools, @NonNull TextView tvAdvanceInfo,
      @NonNull TextView tvAdvanceView, @NonNull TextView tvConfigOrder,
      @NonNull TextView tvCountry, @NonNull TextView tvInfo, @NonNull EditText tvMaximumPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvPricingOption, @NonNull TextView tvQuantity,
      @NonNull TextView tvService, @NonNull TextView tvStocks, @NonNull TextView tvTitleCountry,
      @NonNull TextView tvTitleMaximumPrice, @NonNull TextView tvTitlePrice,
      @NonNull TextView tvTitlePricingOption, @NonNull TextView tvTitleQuantity,
      @NonNull TextView tvTitleService, @NonNull TextView tvTitleStocks) {
    this.rootView = rootView;
    this.btnDecreaseMaximumPrice = btnDecreaseMaximumPrice;
    this.btnDecreaseQuantity = btnDecreaseQuantity;
    this.btnIncreaseMaximumPrice = btnIncreaseMaximumPrice;
    this.btnIncreaseQuantity = btnIncreaseQuantity;
    this.btnQuickPurchase = btnQuickPurchase;
    this.ivAdvanceDown = ivAdvanceDown;
    this.ivConfigDown = ivConfigDown;
    this.layoutConfigOrder = layoutConfigOrder;
    this.rvPools = rvPools;
    this.tvAdvanceInfo = tvAdvanceInfo;
    this.tvAdvanceView = tvAdvanceView;
    this.tvConfigOrder = tvConfigOrder;
    this.tvCountry = tvCountry;
    this.tvInfo = tvInfo;
    this.tvMaximumPrice = tvMaximumPrice;
    this.tvPrice = tvPrice;
    this.tvPricingOption = tvPricingOption;
    this.tvQuantity = tvQuantity;
    this.tvService = tvService;
    this.tvStocks = tvStocks;
    this.tvTitleCountry = tvTitleCountry;
    this.tvTitleMaximumPrice = tvTitleMaximumPrice;
    this.tvTitlePrice = tvTitlePrice;
    this.tvTitlePricingOption = tvTitlePricingOption;
    this.tvTitleQuantity = tvTitleQuantity;
    this.tvTitleService = tvTitleService;
    this.tvTitleStocks = tvTitleStocks;
  }

  /**
   * Returns the same stored root on every call; its static type follows the cast made in bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller has to place it in a hierarchy itself.
   */
  @NonNull
  public static FragmentOrderSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it only so the root receives layout parameters suited
   * to that container, and attaching is done separately below. A true attachToParent therefore
   * needs a non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static FragmentOrderSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater returns the layout root itself rather
    // than the parent; bind needs that root, and its cast would fail on the parent.
    View root = inflater.inflate(R.layout.fragment_order_sms, parent, false);
    if (attachToParent) {
      // Attaching after inflation has the same effect as attaching during it, while the returned
      // View stays the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a NestedScrollView holding all required ids; a root of
   * another type makes the final cast throw ClassCastException after every lookup has passed.
   * ViewBindings.findChildViewById searches below rootView, not rootView itself.
   */
  @NonNull
  public static FragmentOrderSmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is reassigned before each one, so when several
      // views are missing the error names the earliest; for example, with both tv_price and
      // tv_stocks absent the message ends in id/tv_price.
      id = R.id.btn_decrease_maximum_price;
      ImageView btnDecreaseMaximumPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseMaximumPrice == null) {
        break missingId;
      }

      id = R.id.btn_decrease_quantity;
      ImageView btnDecreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseQuantity == null) {
        break missingId;
      }

      id = R.id.btn_increase_maximum_price;
      ImageView btnIncreaseMaximumPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseMaximumPrice == null) {
        break missingId;
      }

      id = R.id.btn_increase_quantity;
      ImageView btnIncreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseQuantity == null) {
        break missingId;
      }

      id = R.id.btn_quick_purchase;
      Button btnQuickPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickPurchase == null) {
        break missingId;
      }

      id = R.id.iv_advance_down;
      ImageView ivAdvanceDown = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvanceDown == null) {
        break missingId;
      }

      id = R.id.iv_config_down;
      ImageView ivConfigDown = ViewBindings.findChildViewById(rootView, id);
      if (ivConfigDown == null) {
        break missingId;
      }

      id = R.id.layout_config_order;
      LinearLayout layoutConfigOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfigOrder == null) {
        break missingId;
      }

      id = R.id.rv_pools;
      RecyclerView rvPools = ViewBindings.findChildViewById(rootView, id);
      if (rvPools == null) {
        break missingId;
      }

      id = R.id.tv_advance_info;
      TextView tvAdvanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceInfo == null) {
        break missingId;
      }

      id = R.id.tv_advance_view;
      TextView tvAdvanceView = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceView == null) {
        break missingId;
      }

      id = R.id.tv_config_order;
      TextView tvConfigOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigOrder == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_maximum_price;
      EditText tvMaximumPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_pricing_option;
      TextView tvPricingOption = ViewBindings.findChildViewById(rootView, id);
      if (tvPricingOption == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_stocks;
      TextView tvStocks = ViewBindings.findChildViewById(rootView, id);
      if (tvStocks == null) {
        break missingId;
      }

      id = R.id.tv_title_country;
      TextView tvTitleCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCountry == null) {
        break missingId;
      }

      id = R.id.tv_title_maximum_price;
      TextView tvTitleMaximumPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMaximumPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_price;
      TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      id = R.id.tv_title_pricing_option;
      TextView tvTitlePricingOption = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePricingOption == null) {
        break missingId;
      }

      id = R.id.tv_title_quantity;
      TextView tvTitleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuantity == null) {
        break missingId;
      }

      id = R.id.tv_title_service;
      TextView tvTitleService = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleService == null) {
        break missingId;
      }

      id = R.id.tv_title_stocks;
      TextView tvTitleStocks = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStocks == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view. The argument order must match the
      // constructor's parameter order: most arguments share the type TextView, so a swap would
      // still compile but bind the wrong views.
      return new FragmentOrderSmsBinding((NestedScrollView) rootView, btnDecreaseMaximumPrice,
          btnDecreaseQuantity, btnIncreaseMaximumPrice, btnIncreaseQuantity, btnQuickPurchase,
          ivAdvanceDown, ivConfigDown, layoutConfigOrder, rvPools, tvAdvanceInfo, tvAdvanceView,
          tvConfigOrder, tvCountry, tvInfo, tvMaximumPrice, tvPrice, tvPricingOption, tvQuantity,
          tvService, tvStocks, tvTitleCountry, tvTitleMaximumPrice, tvTitlePrice,
          tvTitlePricingOption, tvTitleQuantity, tvTitleService, tvTitleStocks);
    }
    // Turns the numeric id into its full resource name, such as com.lordarix.app:id/tv_price, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so no caller ever receives a binding with
    // absent fields, and the @NonNull on every field holds. The name lookup above runs only on
    // this failure path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
