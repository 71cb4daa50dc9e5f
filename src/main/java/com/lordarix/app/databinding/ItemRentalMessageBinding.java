/*
 * Holds typed references to the views of one item_rental_message row: a ConstraintLayout root, a
 * Barrier and six TextViews. inflate builds the tree from R.layout.item_rental_message and
 * delegates to bind, which finds all seven children by id before the private constructor runs. A
 * missing child or a root of another type ends in an exception instead of a binding.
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

public final class ItemRentalMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound and checked like the text views, so bind fails if the layout no longer contains this
   * barrier.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvSenderTitle;

  private ItemRentalMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView tvDate, @NonNull TextView tvDateTitle, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvSender,
      @NonNull TextView tvSenderTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvMessage = tvMessage;
    this.tvMessageTitle = tvMessageTitle;
    this.tvSender = tvSender;
    this.tvSenderTitle = tvSenderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentalMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the row is detached and has no parent layout
    // params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lets the inflater build fitting layout params for the root; the
    // last argument false keeps the returned view the row instead of parent.
    View root = inflater.inflate(R.layout.item_rental_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree whose descendants carry these ids. The first id found missing, in
   * field order, decides the exception message; for example, tv_date is reported before tv_sender
   * if both are absent.
   */
  @NonNull
  public static ItemRentalMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.barrier;
      // A null here means no descendant of rootView has this id; rootView's own id is not
      // searched.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tv_sender_title;
      TextView tvSenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderTitle == null) {
        break missingId;
      }

      return new ItemRentalMessageBinding((ConstraintLayout) rootView, barrier, tvDate, tvDateTitle,
          tvMessage, tvMessageTitle, tvSender, tvSenderTitle);
    }
    // The full resource name, such as "com.lordarix.app:id/tv_message", tells which view was
    // absent; only the first absent one is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
