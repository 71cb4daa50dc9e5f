/*
 * Binds the views of the fragment_history layout to typed fields, so callers reach the search box,
 * its clear button, the progress bar, the history list and the separator without repeated id
 * lookups. The inflate overloads build the layout and pass its root to bind. bind resolves every
 * required child by id and either builds the binding through the private constructor or throws
 * when a child is absent. A built binding is immutable, and getRoot returns the same
 * ConstraintLayout that bind received.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton clearSearchTextButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final LinearLayout searchInputLayout;

  @NonNull
  public final EditText searchInputText;

  @NonNull
  public final View separator;

  /**
   * Private, so bind is the only way to build an instance, and it passes all six child references
   * only after checking that none is null.
   */
  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton clearSearchTextButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvHistory, @NonNull LinearLayout searchInputLayout,
      @NonNull EditText searchInputText, @NonNull View separator) {
    this.rootView = rootView;
    this.clearSearchTextButton = clearSearchTextButton;
    this.progressBar = progressBar;
    this.rvHistory = rvHistory;
    this.searchInputLayout = searchInputLayout;
    this.searchInputText = searchInputText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's XML layout attributes are not turned into
    // layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the layout's own root
    // rather than parent and bind can cast it; parent, if given, still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clear_search_text_button;
      ImageButton clearSearchTextButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchTextButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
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

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, clearSearchTextButton,
          progressBar, rvHistory, searchInputLayout, searchInputText, separator);
    }
    // Reached only through a break, so id holds the first required view not found; if
    // clear_search_text_button is found but progress_bar is not, the message names progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
