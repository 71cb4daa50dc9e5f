/*
 * Binds the rental history layout: a search row with an input field and a clear button, an orders
 * list, and two text views. inflate creates the tree from the layout resource and hands the root
 * to bind. bind finds the six children by id and returns a binding only when all of them exist,
 * otherwise it throws with the resource name of the first missing id. Callers reach the
 * ConstraintLayout root through getRoot and the children through the public final fields.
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

public final class FragmentRentalHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton clearSearchTextButton;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final LinearLayout searchInputLayout;

  @NonNull
  public final EditText searchInputText;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNoItem;

  /**
   * Reachable only from bind, which passes views already checked for null; the two TextView
   * arguments sit next to each other, so bind must keep their order to avoid swapping tvInfo and
   * tvNoItem.
   */
  private FragmentRentalHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton clearSearchTextButton, @NonNull RecyclerView rvOrders,
      @NonNull LinearLayout searchInputLayout, @NonNull EditText searchInputText,
      @NonNull TextView tvInfo, @NonNull TextView tvNoItem) {
    this.rootView = rootView;
    this.clearSearchTextButton = clearSearchTextButton;
    this.rvOrders = rvOrders;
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
  public static FragmentRentalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params; the separate addView
    // keeps a true attachToParent working and still returns this binding instead of the parent.
    View root = inflater.inflate(R.layout.fragment_rental_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentalHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order, and id always holds the id currently being searched, so if
    // both search_input_text and tv_no_item are absent, the message names only search_input_text.
    missingId: {
      id = R.id.clear_search_text_button;
      ImageButton clearSearchTextButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchTextButton == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      // Only the reference is stored; this class sets no adapter or layout manager on the list.
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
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

      // Fails with ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentRentalHistoryBinding((ConstraintLayout) rootView, clearSearchTextButton,
          rvOrders, searchInputLayout, searchInputText, tvInfo, tvNoItem);
    }
    // Produces a message such as "Missing required view with ID: com.lordarix.app:id/rv_orders".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
