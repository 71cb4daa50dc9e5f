/*
 * Holds typed references to the views of one item_preorder row: a ConstraintLayout root, a
 * Barrier, one ImageView and eleven TextViews. Both inflate overloads build the view tree from
 * R.layout.item_preorder and pass it to bind, which resolves every id and only then calls the
 * private constructor. bind may also be used on a tree that already exists. It throws rather than
 * return a partly filled binding, so every public field of a returned instance is non-null.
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

public final class ItemPreorderBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which ViewBinding requires; it is the very view given to
   * bind, so changes made through it act on the live row.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other field: if the layout drops this barrier, bind throws even though all
   * visible views are present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCostTitle;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHighestOffer;

  @NonNull
  public final TextView tvHighestOfferTitle;

  @NonNull
  public final TextView tvPool;

  @NonNull
  public final TextView tvPoolTitle;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvStatus;

  private ItemPreorderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView btnDelete, @NonNull TextView tvCost, @NonNull TextView tvCostTitle,
      @NonNull TextView tvCountry, @NonNull TextView tvDate, @NonNull TextView tvHighestOffer,
      @NonNull TextView tvHighestOfferTitle, @NonNull TextView tvPool,
      @NonNull TextView tvPoolTitle, @NonNull TextView tvService,
      @NonNull TextView tvServiceTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnDelete = btnDelete;
    this.tvCost = tvCost;
    this.tvCostTitle = tvCostTitle;
    this.tvCountry = tvCountry;
    this.tvDate = tvDate;
    this.tvHighestOffer = tvHighestOffer;
    this.tvHighestOfferTitle = tvHighestOfferTitle;
    this.tvPool = tvPool;
    this.tvPoolTitle = tvPoolTitle;
    this.tvService = tvService;
    this.tvServiceTitle = tvServiceTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreorderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout width and height attributes are not applied until something adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: parent only supplies matching layout params, and
    // attaching happens below, so root is the row itself rather than parent.
    View root = inflater.inflate(R.layout.item_preorder, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids in a fixed order and stops at the first absent one. Example: if tv_cost and
   * tv_status are both missing, the error names tv_cost, the earlier of the two.
   */
  @NonNull
  public static ItemPreorderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches below rootView, not rootView itself, and returns null on no
      // match instead of throwing.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_cost_title;
      TextView tvCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCostTitle == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_highest_offer;
      TextView tvHighestOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestOffer == null) {
        break missingId;
      }

      id = R.id.tv_highest_offer_title;
      TextView tvHighestOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestOfferTitle == null) {
        break missingId;
      }

      id = R.id.tv_pool;
      TextView tvPool = ViewBindings.findChildViewById(rootView, id);
      if (tvPool == null) {
        break missingId;
      }

      id = R.id.tv_pool_title;
      TextView tvPoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolTitle == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed; a root that is not a
      // ConstraintLayout ends in ClassCastException, not the missing-view error.
      return new ItemPreorderBinding((ConstraintLayout) rootView, barrier, btnDelete, tvCost,
          tvCostTitle, tvCountry, tvDate, tvHighestOffer, tvHighestOfferTitle, tvPool, tvPoolTitle,
          tvService, tvServiceTitle, tvStatus);
    }
    // Reached only by a break; getResourceName gives the full form, for example
    // "com.lordarix.app:id/tv_date" when tv_date was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
