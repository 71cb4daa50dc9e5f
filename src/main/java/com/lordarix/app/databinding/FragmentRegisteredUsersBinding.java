/*
 * Binds the six required children of the fragment_registered_users layout, an ImageButton, a
 * RecyclerView, a LinearLayout, an EditText and two TextViews, under a ConstraintLayout root.
 * inflate hands the inflated root to bind, which looks up each id in a fixed order. It either
 * returns a binding or throws a NullPointerException naming the first missing view. Views are
 * stored as found, and nothing here attaches listeners or adapters to them.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

public final class FragmentRegisteredUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton clearSearchTextButton;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final LinearLayout searchInputLayout;

  @NonNull
  public final EditText searchInputText;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNoItem;

  private FragmentRegisteredUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton clearSearchTextButton, @NonNull RecyclerView rvUsers,
      @NonNull LinearLayout searchInputLayout, @NonNull EditText searchInputText,
      @NonNull TextView tvInfo, @NonNull TextView tvNoItem) {
    this.rootView = rootView;
    this.clearSearchTextButton = clearSearchTextButton;
    this.rvUsers = rvUsers;
    this.searchInputLayout = searchInputLayout;
    this.searchInputText = searchInputText;
    this.tvInfo = tvInfo;
    this.tvNoItem = tvNoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisteredUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisteredUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not the parent, reaches bind. Attaching
    // happens afterwards and only when attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(R.layout.fragment_registered_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisteredUsersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in the order listed, so with both clear_search_text_button and tv_no_item
      // absent the error names clear_search_text_button.
      id = R.id.clear_search_text_button;
      ImageButton clearSearchTextButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchTextButton == null) {
        break missingId;
      }

      id = R.id.rv_users;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.search_input_layout;
      LinearLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.search_input_text;
      EditText searchInputText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputText == null) {
        break missingId;
      }

      // tv_info is also looked up in the order layout's binding, but each lookup searches only
      // below the rootView it is given, so the same id in two layouts does not collide.
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_no_item;
      TextView tvNoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItem == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is of another type,
      // even after all six lookups succeed.
      return new FragmentRegisteredUsersBinding((ConstraintLayout) rootView, clearSearchTextButton,
          rvUsers, searchInputLayout, searchInputText, tvInfo, tvNoItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
