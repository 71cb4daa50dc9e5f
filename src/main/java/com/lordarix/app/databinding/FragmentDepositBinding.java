/*
 * Gives typed access to the one button of fragment_deposit. inflate builds the tree, bind finds
 * btn_open_website by id, and the constructor stores it with the ConstraintLayout root. If the
 * button is absent, bind throws NullPointerException with its resource name.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

/**
 * Binding for fragment_deposit, whose only required child is the btn_open_website button under a
 * ConstraintLayout root. The deposit text is fixed in the layout and has no field.
 */
public final class FragmentDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOpenWebsite;

  private FragmentDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOpenWebsite) {
    this.rootView = rootView;
    this.btnOpenWebsite = btnOpenWebsite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a detached inflation with no parent. The three-argument form with a container gives
    // the root proper layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so bind receives this layout's root.
    // Attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_open_website;
      Button btnOpenWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenWebsite == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentDepositBinding((ConstraintLayout) rootView, btnOpenWebsite);
    }
    // With a single lookup, id here can only be R.id.btn_open_website.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
