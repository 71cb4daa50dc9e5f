/*
 * Binds the activity_manage_rental tree: inflate builds it, bind finds the back button, pager,
 * progress bar and tab bar by id, and the private constructor stores them with the root. The
 * lookups run in that order and stop at the first absent view, which bind reports by resource name
 * in a NullPointerException.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lordarix.app.R;

/**
 * Holds typed references to the activity_manage_rental views: the back button, the tabs, the
 * pager and the progress bar. Every field is non-null once bind returns.
 */
public final class ActivityManageRentalBinding implements ViewBinding {
  /**
   * This private root is returned by getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityManageRentalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ViewPager2 pager, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pager = pager;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageRentalBinding inflate(@NonNull LayoutInflater inflater) {
    // Activities inflate with no parent, so the root's layout_* attributes stay unresolved until
    // setContentView adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the returned view is this layout's root
    // rather than parent. The parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_manage_rental, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageRentalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pager;
      // The ViewPager2 and TabLayout are found like any other view. This class holds the
      // references but does not connect them.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityManageRentalBinding((ConstraintLayout) rootView, btnBack, pager,
          progressBar, tabLayout);
    }
    // This point is reached only via a break, with id still holding the lookup that failed. For
    // example, if pager is absent, id is R.id.pager, and btn_back has already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
