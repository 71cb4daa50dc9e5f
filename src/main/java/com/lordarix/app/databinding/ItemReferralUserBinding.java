/*
 * Holds typed references to the views of one item_referral_user row: a ConstraintLayout root, a
 * Barrier and six TextViews. Inflating goes through the three-argument inflate, which hands the
 * new tree to bind. bind checks all seven children by id in declaration order and builds the
 * instance only when none is missing, so callers never see a half-filled binding.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

public final class ItemReferralUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView tvCountryTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvEarning;

  @NonNull
  public final TextView tvStateTitle;

  @NonNull
  public final TextView tvUserName;

  private ItemReferralUserBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView tvCountryTitle, @NonNull TextView tvDate, @NonNull TextView tvDateTitle,
      @NonNull TextView tvEarning, @NonNull TextView tvStateTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.tvCountryTitle = tvCountryTitle;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvEarning = tvEarning;
    this.tvStateTitle = tvStateTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is neither attached nor given layout params from
    // a parent until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the row itself; attaching by hand below lets
    // this method still return a binding for the row when attachToParent is true.
    View root = inflater.inflate(R.layout.item_referral_user, parent, false);
    // Throws NullPointerException at addView if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so when a search returns null the break
   * leaves exactly that id for the error message; views after it are never looked up.
   */
  @NonNull
  public static ItemReferralUserBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.tv_country_title;
      TextView tvCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_earning;
      TextView tvEarning = ViewBindings.findChildViewById(rootView, id);
      if (tvEarning == null) {
        break missingId;
      }

      id = R.id.tv_state_title;
      TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The rootView cast happens last, so a wrongly typed root is reported as ClassCastException
      // only when all seven children exist.
      return new ItemReferralUserBinding((ConstraintLayout) rootView, barrier, tvCountryTitle,
          tvDate, tvDateTitle, tvEarning, tvStateTitle, tvUserName);
    }
    // getResourceName turns the int id into "package:type/entry" text such as
    // "com.lordarix.app:id/tv_earning" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
