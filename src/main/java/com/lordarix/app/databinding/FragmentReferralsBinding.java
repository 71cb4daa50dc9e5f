/*
 * Binds the fragment_referrals layout: a CoordinatorLayout root holding an AppBarLayout, a
 * CollapsingToolbarLayout, a TabLayout, a ViewPager2, a ProgressBar and three TextViews. inflate
 * builds the tree and passes its root to bind. bind requires all eight children and either returns
 * a binding wrapping them or throws a NullPointerException naming the first absent one. Nothing
 * here connects the TabLayout to the ViewPager2; the binding only holds references.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lordarix.app.R;

public final class FragmentReferralsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvRegisteredToday;

  @NonNull
  public final TextView tvTotalEarning;

  @NonNull
  public final TextView tvTotalRegistered;

  private FragmentReferralsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ViewPager2 pager, @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayout,
      @NonNull TextView tvRegisteredToday, @NonNull TextView tvTotalEarning,
      @NonNull TextView tvTotalRegistered) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.pager = pager;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.tvRegisteredToday = tvRegisteredToday;
    this.tvTotalEarning = tvTotalEarning;
    this.tvTotalRegistered = tvTotalRegistered;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; with attachToParent true
    // the root is attached by addView afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_referrals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views nested at any depth below the root are found, because each child's whole subtree is
      // searched, so moving a view deeper inside the layout does not break these lookups as long
      // as its id stays the same.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Each found view is checked before the next lookup; if pager and tab_layout were both
      // missing, the message would name pager because it comes first.
      id = R.id.pager;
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

      id = R.id.tv_registered_today;
      TextView tvRegisteredToday = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisteredToday == null) {
        break missingId;
      }

      id = R.id.tv_total_earning;
      TextView tvTotalEarning = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEarning == null) {
        break missingId;
      }

      id = R.id.tv_total_registered;
      TextView tvTotalRegistered = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRegistered == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; with all eight views present but another root type,
      // this cast throws ClassCastException instead of the NullPointerException below.
      return new FragmentReferralsBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, pager, progressBar, tabLayout, tvRegisteredToday, tvTotalEarning,
          tvTotalRegistered);
    }
    // Reports the missing view by its full resource name, e.g. com.lordarix.app:id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException with the resource name in its message, not
    // as a null return, so every field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
