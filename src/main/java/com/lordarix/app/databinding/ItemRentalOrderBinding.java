/*
 * Holds typed references to the views of one item_rental_order row: a ConstraintLayout root, a
 * Barrier, two ImageViews and seven TextViews. Creation always ends in bind, whether it starts
 * from an inflate overload or from an existing view. bind looks up the ten children by id in a
 * fixed order and constructs the instance only once all are found. A missing child raises
 * NullPointerException naming its resource, and a root that is not a ConstraintLayout raises
 * ClassCastException.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

public final class ItemRentalOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Typed as ImageView, so the view with this id must be an ImageView or a subclass; otherwise the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView btnCopyNumber;

  @NonNull
  public final ImageView btnManage;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryTitle;

  @NonNull
  public final TextView tvExpiration;

  @NonNull
  public final TextView tvExpirationTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateTitle;

  private ItemRentalOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView btnCopyNumber, @NonNull ImageView btnManage, @NonNull TextView tvCountry,
      @NonNull TextView tvCountryTitle, @NonNull TextView tvExpiration,
      @NonNull TextView tvExpirationTitle, @NonNull TextView tvNumber, @NonNull TextView tvState,
      @NonNull TextView tvStateTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCopyNumber = btnCopyNumber;
    this.btnManage = btnManage;
    this.tvCountry = tvCountry;
    this.tvCountryTitle = tvCountryTitle;
    this.tvExpiration = tvExpiration;
    this.tvExpirationTitle = tvExpirationTitle;
    this.tvNumber = tvNumber;
    this.tvState = tvState;
    this.tvStateTitle = tvStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not derived from any container at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root params suited to parent without
    // attaching. Attaching, if asked, happens on the next lines, so the row, not parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.item_rental_order, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks follows the field order. For example, a layout without btn_manage and
   * tv_number fails naming btn_manage, since it is checked third and tv_number eighth.
   */
  @NonNull
  public static ItemRentalOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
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

      id = R.id.btn_manage;
      ImageView btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_title;
      TextView tvCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTitle == null) {
        break missingId;
      }

      id = R.id.tv_expiration;
      TextView tvExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiration == null) {
        break missingId;
      }

      id = R.id.tv_expiration_title;
      TextView tvExpirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationTitle == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_title;
      TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      // The cast is deferred until every child lookup has passed, so a wrong root type surfaces
      // only when the layout is otherwise complete.
      return new ItemRentalOrderBinding((ConstraintLayout) rootView, barrier, btnCopyNumber,
          btnManage, tvCountry, tvCountryTitle, tvExpiration, tvExpirationTitle, tvNumber, tvState,
          tvStateTitle);
    }
    // Runs only after a break; id then holds the first absent id, and getResourceName renders it
    // like "com.lordarix.app:id/tv_state".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
