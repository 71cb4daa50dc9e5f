/*
 * Binds the item_pending_sms_header layout, a ConstraintLayout root with one button and one title
 * text view. bind looks up the button and then the title. It throws a NullPointerException naming
 * the first one absent, so a returned binding holds both views non-null.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

public final class ItemPendingSmsHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnArchiveOrders;

  public final TextView tvTitle;

  /**
   * Private; reached only from bind once both views are found.
   */
  private ItemPendingSmsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnArchiveOrders, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnArchiveOrders = btnArchiveOrders;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingSmsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingSmsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the header root is returned rather than parent. parent only
    // supplies layout params and, when requested, receives the addView below.
    View root = inflater.inflate(R.layout.item_pending_sms_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingSmsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_archive_orders;
      // Checked first, so if both views are missing the error names btn_archive_orders.
      Button btnArchiveOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnArchiveOrders == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPendingSmsHeaderBinding((ConstraintLayout) rootView, btnArchiveOrders, tvTitle);
    }
    // Reached only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
