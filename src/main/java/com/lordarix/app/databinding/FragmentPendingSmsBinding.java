/*
 * Binds the fragment_pending_sms layout, whose only required child is a RecyclerView, and exposes
 * its ConstraintLayout root. inflate hands the inflated root to bind, which either builds the
 * binding or throws a NullPointerException naming the missing id.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

public final class FragmentPendingSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPendingSms;

  private FragmentPendingSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPendingSms) {
    this.rootView = rootView;
    this.rvPendingSms = rvPendingSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pending_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingSmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With a single required view, id can hold only this value when the block is left, so the
      // error always names rv_pending_sms.
      id = R.id.rv_pending_sms;
      RecyclerView rvPendingSms = ViewBindings.findChildViewById(rootView, id);
      if (rvPendingSms == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; any other type throws
      // ClassCastException here, after the lookup has succeeded.
      return new FragmentPendingSmsBinding((ConstraintLayout) rootView, rvPendingSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
