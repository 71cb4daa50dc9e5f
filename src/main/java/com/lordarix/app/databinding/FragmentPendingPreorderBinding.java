/*
 * Binds the three required views of the fragment_pending_preorder layout, a Button, a RecyclerView
 * and a TextView, to typed fields. inflate builds the tree and passes its root to bind, which
 * checks each id in turn. bind then either builds the binding through the private constructor or
 * throws a NullPointerException naming the first absent view.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

public final class FragmentPendingPreorderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnArchiveOrders;

  @NonNull
  public final RecyclerView rvPendingPreorders;

  @NonNull
  public final TextView tvTitle;

  private FragmentPendingPreorderBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnArchiveOrders, @NonNull RecyclerView rvPendingPreorders,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnArchiveOrders = btnArchiveOrders;
    this.rvPendingPreorders = rvPendingPreorders;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingPreorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingPreorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout root that bind
    // casts to NestedScrollView; attachToParent true calls addView on parent, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_pending_preorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingPreorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order here decides which name the error reports: with btn_archive_orders and tv_title
      // both absent, it reports btn_archive_orders.
      id = R.id.btn_archive_orders;
      Button btnArchiveOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnArchiveOrders == null) {
        break missingId;
      }

      id = R.id.rv_pending_preorders;
      RecyclerView rvPendingPreorders = ViewBindings.findChildViewById(rootView, id);
      if (rvPendingPreorders == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree passed to bind is not a
      // NestedScrollView, even when all three views were found.
      return new FragmentPendingPreorderBinding((NestedScrollView) rootView, btnArchiveOrders,
          rvPendingPreorders, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
