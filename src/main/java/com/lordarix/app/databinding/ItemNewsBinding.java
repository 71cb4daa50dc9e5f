/*
 * Binds the item_news layout: a MaterialCardView root wrapping a ConstraintLayout and three text
 * views. inflate turns the resource into a view tree, and bind resolves the four child ids in
 * order. bind throws a NullPointerException naming the first missing id, so a returned binding
 * never holds a null view.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lordarix.app.R;

public final class ItemNewsBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final ConstraintLayout parentLayout;

  public final TextView tvDatePoster;

  public final TextView tvDescription;

  public final TextView tvTitle;

  /**
   * Private; only bind constructs it, after every lookup has succeeded.
   */
  private ItemNewsBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView tvDatePoster, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.tvDatePoster = tvDatePoster;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the card is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the card itself, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    // parent must not be null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the card's descendants, so parent_layout has to sit below the
      // card root rather than be the root.
      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.tv_date_poster;
      TextView tvDatePoster = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePoster == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a MaterialCardView.
      return new ItemNewsBinding((MaterialCardView) rootView, parentLayout, tvDatePoster,
          tvDescription, tvTitle);
    }
    // For a missing title this yields a message ending in com.lordarix.app:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
