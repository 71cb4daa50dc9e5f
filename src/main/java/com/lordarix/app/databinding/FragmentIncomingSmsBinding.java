/*
 * Binds the fragment_incoming_sms layout, a ConstraintLayout root holding one required
 * RecyclerView, into a typed holder. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up rvManageRental and throws if it is absent, so a built binding always has
 * both references set.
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

public final class FragmentIncomingSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvManageRental;

  private FragmentIncomingSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvManageRental) {
    this.rootView = rootView;
    this.rvManageRental = rvManageRental;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomingSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomingSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts; attaching, when
    // asked, happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_incoming_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomingSmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_manage_rental;
      RecyclerView rvManageRental = ViewBindings.findChildViewById(rootView, id);
      if (rvManageRental == null) {
        break missingId;
      }

      return new FragmentIncomingSmsBinding((ConstraintLayout) rootView, rvManageRental);
    }
    // There is only one lookup, so this message always names rv_manage_rental.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
