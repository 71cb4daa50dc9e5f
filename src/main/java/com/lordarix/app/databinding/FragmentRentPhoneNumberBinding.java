/*
 * Binds the phone-number rental layout, a scrolling form with a rent button, an icon, a
 * config-order row and fourteen text views. inflate builds the tree from the layout resource and
 * always routes through bind, which resolves all seventeen children by id in a fixed order. bind
 * constructs the binding only once every child is found. The scroll root stays private and is
 * reached through getRoot, while the child references are public and final, so they stay fixed for
 * the binding's lifetime.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

public final class FragmentRentPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnRent;

  @NonNull
  public final ImageView ivConfigDown;

  @NonNull
  public final LinearLayout layoutConfigOrder;

  @NonNull
  public final TextView tvConfigOrder;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoService;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRentalType;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStocks;

  @NonNull
  public final TextView tvTitleCountry;

  @NonNull
  public final TextView tvTitleDuration;

  @NonNull
  public final TextView tvTitlePrice;

  @NonNull
  public final TextView tvTitleService;

  @NonNull
  public final TextView tvTitleStocks;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed
   * bind's null check; bind must pass arguments in this exact order, because many neighbours share
   * the TextView type and a swapped pair would still compile.
   */
  private FragmentRentPhoneNumberBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnRent, @NonNull ImageView ivConfigDown,
      @NonNull LinearLayout layoutConfigOrder, @NonNull TextView tvConfigOrder,
      @NonNull TextView tvCountry, @NonNull TextView tvDuration, @NonNull TextView tvInfo,
      @NonNull TextView tvInfoService, @NonNull TextView tvPrice, @NonNull TextView tvRentalType,
      @NonNull TextView tvService, @NonNull TextView tvStocks, @NonNull TextView tvTitleCountry,
      @NonNull TextView tvTitleDuration, @NonNull TextView tvTitlePrice,
      @NonNull TextView tvTitleService, @NonNull TextView tvTitleStocks) {
    this.rootView = rootView;
    this.btnRent = btnRent;
    this.ivConfigDown = ivConfigDown;
    this.layoutConfigOrder = layoutConfigOrder;
    this.tvConfigOrder = tvConfigOrder;
    this.tvCountry = tvCountry;
    this.tvDuration = tvDuration;
    this.tvInfo = tvInfo;
    this.tvInfoService = tvInfoService;
    this.tvPrice = tvPrice;
    this.tvRentalType = tvRentalType;
    this.tvService = tvService;
    this.tvStocks = tvStocks;
    this.tvTitleCountry = tvTitleCountry;
    this.tvTitleDuration = tvTitleDuration;
    this.tvTitlePrice = tvTitlePrice;
    this.tvTitleService = tvTitleService;
    this.tvTitleStocks = tvTitleStocks;
  }

  /**
   * Returns the same object that bind received as rootView, narrowed to NestedScrollView by the
   * cast there.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to resolve the root's layout_ attributes
   * against, so those attributes are not applied until something adds the view to a parent.
   */
  @NonNull
  public static FragmentRentPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given; the parent is used only for
    // layout params, and the view is added by hand below, so the attached view and the bound view
    // are the same object.
    View root = inflater.inflate(R.layout.fragment_rent_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the error path with a single break; if
    // tv_price is absent, the eight views before it were found, id equals R.id.tv_price, and the
    // eight views after it are never searched.
    missingId: {
      id = R.id.btn_rent;
      // findChildViewById returns a generic type, so the cast happens on assignment; a view with
      // this id but a different class raises ClassCastException here instead of producing null.
      Button btnRent = ViewBindings.findChildViewById(rootView, id);
      if (btnRent == null) {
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

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // tv_info is also used in other layouts, but the search covers only views below this root,
      // so it resolves to this layout's own view.
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_service;
      TextView tvInfoService = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoService == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rental_type;
      TextView tvRentalType = ViewBindings.findChildViewById(rootView, id);
      if (tvRentalType == null) {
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

      id = R.id.tv_title_duration;
      TextView tvTitleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDuration == null) {
        break missingId;
      }

      id = R.id.tv_title_price;
      TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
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

      // The cast requires the layout's root element to be a NestedScrollView, otherwise it throws
      // ClassCastException.
      return new FragmentRentPhoneNumberBinding((NestedScrollView) rootView, btnRent, ivConfigDown,
          layoutConfigOrder, tvConfigOrder, tvCountry, tvDuration, tvInfo, tvInfoService, tvPrice,
          tvRentalType, tvService, tvStocks, tvTitleCountry, tvTitleDuration, tvTitlePrice,
          tvTitleService, tvTitleStocks);
    }
    // Turns the numeric id into a readable name of the form "com.lordarix.app:id/btn_rent" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout that lacks any of the seventeen ids surfaces only
    // when inflate or bind runs, not at build time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
