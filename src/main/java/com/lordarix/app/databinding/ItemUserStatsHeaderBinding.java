package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

/**
 * Views of R.layout.item_user_stats_header, the first row of the dashboard list. Only the three
 * value texts have ids; their labels and coloured boxes are fixed in the layout.
 */
public final class ItemUserStatsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDeposited;

  @NonNull
  public final TextView tvVerifications;

  private ItemUserStatsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBalance,
      @NonNull TextView tvDeposited, @NonNull TextView tvVerifications) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvDeposited = tvDeposited;
    this.tvVerifications = tvVerifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserStatsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes cannot become layout params and are lost
    // until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserStatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the row itself. Passing true would return parent and
    // make bind look in the wrong place.
    View root = inflater.inflate(R.layout.item_user_stats_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserStatsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order shown and the block exits at the first null, so only one
    // missing view is reported per call.
    missingId: {
      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_deposited;
      TextView tvDeposited = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposited == null) {
        break missingId;
      }

      id = R.id.tv_verifications;
      TextView tvVerifications = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifications == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new ItemUserStatsHeaderBinding((LinearLayout) rootView, tvBalance, tvDeposited,
          tvVerifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
