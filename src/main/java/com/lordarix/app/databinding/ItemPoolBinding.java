/*
 * Binds the item_pool layout, a ConstraintLayout root holding two nested ConstraintLayouts, four
 * ImageViews, two buttons, an EditText and thirteen text views. Either inflate overload produces
 * the view tree and passes it to bind, which resolves each child id and throws on the first one
 * absent, so a returned binding holds every view non-null. One field, layoutConfigOrder, is not
 * looked up at all but is taken as the root view itself, so it and getRoot refer to the same
 * object. All twenty-three public view fields are final and set once by the private constructor.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

public final class ItemPoolBinding implements ViewBinding {
  /**
   * Root of the tree; the same object is also stored in layoutConfigOrder.
   */
  private final ConstraintLayout rootView;

  public final ImageView btnDecreaseBid;

  public final ImageView btnDecreaseQuantity;

  public final ImageView btnIncreaseBid;

  public final ImageView btnIncreaseQuantity;

  public final Button btnPreorder;

  public final Button btnPurchase;

  public final ConstraintLayout layoutBid;

  /**
   * Same object as rootView. bind assigns it from the root by a cast, never by an id lookup.
   */
  public final ConstraintLayout layoutConfigOrder;

  public final ConstraintLayout layoutQuantity;

  public final TextView tvAreaCode;

  /**
   * Typed as EditText although its name follows the text-view pattern, so it accepts user input.
   * bind requires the view under tv_bid to be an EditText.
   */
  public final EditText tvBid;

  public final TextView tvPool;

  public final TextView tvPrice;

  public final TextView tvQuantity;

  public final TextView tvStocks;

  public final TextView tvSuccessRate;

  public final TextView tvTitleAreaCode;

  public final TextView tvTitleBid;

  public final TextView tvTitlePool;

  public final TextView tvTitlePrice;

  public final TextView tvTitleQuantity;

  public final TextView tvTitleStock;

  public final TextView tvTitleSuccessRate;

  /**
   * Private. The parameter order matches both the field order and the argument list in bind, so
   * swapping two arguments of the same type would bind views to the wrong fields with no error.
   */
  private ItemPoolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDecreaseBid,
      @NonNull ImageView btnDecreaseQuantity, @NonNull ImageView btnIncreaseBid,
      @NonNull ImageView btnIncreaseQuantity, @NonNull Button btnPreorder,
      @NonNull Button btnPurchase, @NonNull ConstraintLayout layoutBid,
      @NonNull ConstraintLayout layoutConfigOrder, @NonNull ConstraintLayout layoutQuantity,
      @NonNull TextView tvAreaCode, @NonNull EditText tvBid, @NonNull TextView tvPool,
      @NonNull TextView tvPrice, @NonNull TextView tvQuantity, @NonNull TextView tvStocks,
      @NonNull TextView tvSuccessRate, @NonNull TextView tvTitleAreaCode,
      @NonNull TextView tvTitleBid, @NonNull TextView tvTitlePool, @NonNull TextView tvTitlePrice,
      @NonNull TextView tvTitleQuantity, @NonNull TextView tvTitleStock,
      @NonNull TextView tvTitleSuccessRate) {
    this.rootView = rootView;
    this.btnDecreaseBid = btnDecreaseBid;
    this.btnDecreaseQuantity = btnDecreaseQuantity;
    this.btnIncreaseBid = btnIncreaseBid;
    this.btnIncreaseQuantity = btnIncreaseQuantity;
    this.btnPreorder = btnPreorder;
    this.btnPurchase = btnPurchase;
    this.layoutBid = layoutBid;
    this.layoutConfigOrder = layoutConfigOrder;
    this.layoutQuantity = layoutQuantity;
    this.tvAreaCode = tvAreaCode;
    this.tvBid = tvBid;
    this.tvPool = tvPool;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvStocks = tvStocks;
    this.tvSuccessRate = tvSuccessRate;
    this.tvTitleAreaCode = tvTitleAreaCode;
    this.tvTitleBid = tvTitleBid;
    this.tvTitlePool = tvTitlePool;
    this.tvTitlePrice = tvTitlePrice;
    this.tvTitleQuantity = tvTitleQuantity;
    this.tvTitleStock = tvTitleStock;
    this.tvTitleSuccessRate = tvTitleSuccessRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root. With true it would return
    // parent, and bind would then search parent's children instead.
    View root = inflater.inflate(R.layout.item_pool, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoolBinding bind(@NonNull View rootView) {
    // Set before every lookup and left unchanged by the root cast for layoutConfigOrder, so after
    // a break it names the failed lookup.
    int id;
    // Twenty-two lookups run in declaration order; the first miss ends the block and id names it.
    // A view renamed or removed in item_pool fails here at bind time rather than later in use.
    missingId: {
      id = R.id.btn_decrease_bid;
      ImageView btnDecreaseBid = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseBid == null) {
        break missingId;
      }

      id = R.id.btn_decrease_quantity;
      ImageView btnDecreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseQuantity == null) {
        break missingId;
      }

      id = R.id.btn_increase_bid;
      ImageView btnIncreaseBid = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseBid == null) {
        break missingId;
      }

      id = R.id.btn_increase_quantity;
      ImageView btnIncreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseQuantity == null) {
        break missingId;
      }

      id = R.id.btn_preorder;
      Button btnPreorder = ViewBindings.findChildViewById(rootView, id);
      if (btnPreorder == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.layout_bid;
      ConstraintLayout layoutBid = ViewBindings.findChildViewById(rootView, id);
      if (layoutBid == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken directly here and no
      // id is checked for this field. Unlike the other bindings, the cast happens mid-sequence, so
      // a root of another type fails before the remaining lookups run.
      ConstraintLayout layoutConfigOrder = (ConstraintLayout) rootView;

      id = R.id.layout_quantity;
      ConstraintLayout layoutQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantity == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_bid;
      // The assignment inserts a cast to EditText, so a plain TextView under tv_bid ends in
      // ClassCastException rather than in the missing-view error.
      EditText tvBid = ViewBindings.findChildViewById(rootView, id);
      if (tvBid == null) {
        break missingId;
      }

      id = R.id.tv_pool;
      TextView tvPool = ViewBindings.findChildViewById(rootView, id);
      if (tvPool == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_stocks;
      TextView tvStocks = ViewBindings.findChildViewById(rootView, id);
      if (tvStocks == null) {
        break missingId;
      }

      id = R.id.tv_success_rate;
      TextView tvSuccessRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessRate == null) {
        break missingId;
      }

      id = R.id.tv_title_area_code;
      TextView tvTitleAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_title_bid;
      TextView tvTitleBid = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBid == null) {
        break missingId;
      }

      id = R.id.tv_title_pool;
      TextView tvTitlePool = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePool == null) {
        break missingId;
      }

      id = R.id.tv_title_price;
      TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      id = R.id.tv_title_quantity;
      TextView tvTitleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuantity == null) {
        break missingId;
      }

      id = R.id.tv_title_stock;
      TextView tvTitleStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStock == null) {
        break missingId;
      }

      id = R.id.tv_title_success_rate;
      TextView tvTitleSuccessRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSuccessRate == null) {
        break missingId;
      }

      // The root is cast again and also passed as layoutConfigOrder, so the constructor receives
      // the same object in two arguments.
      return new ItemPoolBinding((ConstraintLayout) rootView, btnDecreaseBid, btnDecreaseQuantity,
          btnIncreaseBid, btnIncreaseQuantity, btnPreorder, btnPurchase, layoutBid,
          layoutConfigOrder, layoutQuantity, tvAreaCode, tvBid, tvPool, tvPrice, tvQuantity,
          tvStocks, tvSuccessRate, tvTitleAreaCode, tvTitleBid, tvTitlePool, tvTitlePrice,
          tvTitleQuantity, tvTitleStock, tvTitleSuccessRate);
    }
    // Reached only after a break. If tv_stocks were absent, for example, id would still be
    // R.id.tv_stocks and the message would end in com.lordarix.app:id/tv_stocks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
