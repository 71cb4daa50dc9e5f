package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

/**
 * Holds typed references to the fragment_active_rentals views under a LinearLayout root. Both
 * fields are guaranteed non-null after bind.
 */
public final class FragmentActiveRentalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView tvNoItem;

  private FragmentActiveRentalsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOrders, @NonNull TextView tvNoItem) {
    this.rootView = rootView;
    this.rvOrders = rvOrders;
    this.tvNoItem = tvNoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveRentalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveRentalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching stays under this method's control. The parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_active_rentals, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveRentalsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the id of the missing view.
    missingId: {
      // rv_orders is also used by fragment_rental_history. The search is scoped to this rootView,
      // so only this layout's list can match.
      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tv_no_item;
      TextView tvNoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentActiveRentalsBinding((LinearLayout) rootView, rvOrders, tvNoItem);
    }
    // Produces a message such as "Missing required view with ID: com.lordarix.app:id/rv_orders".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
