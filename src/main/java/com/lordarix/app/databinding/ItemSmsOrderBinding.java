/*
 * Holds typed references to the views of one item_sms_order row: a ConstraintLayout root, a
 * Barrier, four ImageViews, a ProgressBar and nine TextViews. Every path to an instance runs
 * through bind: the inflate overloads create the tree from R.layout.item_sms_order and pass it on,
 * and bind can also take an existing tree. bind checks all fifteen children by id in field order
 * and calls the private constructor only after the last check passes, so no caller receives a
 * binding with a null view field.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

public final class ItemSmsOrderBinding implements ViewBinding {
  /**
   * Private behind getRoot, the one member ViewBinding requires; it is the object given to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnCopyCode;

  @NonNull
  public final ImageView btnCopyNumber;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnResend;

  /**
   * Declared as ProgressBar, so the view with id progress_bar_code must be a ProgressBar or a
   * subclass; otherwise bind's assignment throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBarCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvSmsTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * Arguments arrive already null-checked by bind and are stored as they are; the parameter order
   * must match the order of the call at the end of bind.
   */
  private ItemSmsOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView btnCopyCode, @NonNull ImageView btnCopyNumber,
      @NonNull ImageView btnDelete, @NonNull ImageView btnResend,
      @NonNull ProgressBar progressBarCode, @NonNull TextView tvCode, @NonNull TextView tvCodeTitle,
      @NonNull TextView tvDate, @NonNull TextView tvNumber, @NonNull TextView tvService,
      @NonNull TextView tvServiceTitle, @NonNull TextView tvSms, @NonNull TextView tvSmsTitle,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCopyCode = btnCopyCode;
    this.btnCopyNumber = btnCopyNumber;
    this.btnDelete = btnDelete;
    this.btnResend = btnResend;
    this.progressBarCode = progressBarCode;
    this.tvCode = tvCode;
    this.tvCodeTitle = tvCodeTitle;
    this.tvDate = tvDate;
    this.tvNumber = tvNumber;
    this.tvService = tvService;
    this.tvServiceTitle = tvServiceTitle;
    this.tvSms = tvSms;
    this.tvSmsTitle = tvSmsTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params at inflation and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the row itself; parent, if non-null, only shapes
    // its layout params, and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.item_sms_order, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose descendants carry these ids. Example: with both btn_resend and
   * tv_sms absent, the exception names btn_resend, the fifth id checked, and tv_sms, the
   * thirteenth, is never looked up.
   */
  @NonNull
  public static ItemSmsOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none matches.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_copy_code;
      ImageView btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = R.id.btn_copy_number;
      ImageView btnCopyNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyNumber == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      ImageView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.progress_bar_code;
      ProgressBar progressBarCode = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_sms_title;
      TextView tvSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast then throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemSmsOrderBinding((ConstraintLayout) rootView, barrier, btnCopyCode,
          btnCopyNumber, btnDelete, btnResend, progressBarCode, tvCode, tvCodeTitle, tvDate,
          tvNumber, tvService, tvServiceTitle, tvSms, tvSmsTitle, tvStatus);
    }
    // getResourceName turns the stored int into "package:type/entry" form, for example
    // "com.lordarix.app:id/tv_code", giving the message a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
