/*
 * Binds the reward layout, a scrolling screen with one button, a progress bar and an info text
 * view. The inflate overloads create the view tree and pass it to bind. bind resolves the three
 * children by id and either returns a complete binding or throws a NullPointerException that names
 * the first id it could not find.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

public final class FragmentRewardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnShowAdGate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvInfo;

  private FragmentRewardBinding(@NonNull NestedScrollView rootView, @NonNull Button btnShowAdGate,
      @NonNull ProgressBar progressBar, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnShowAdGate = btnShowAdGate;
    this.progressBar = progressBar;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added manually afterwards, so attachToParent true requires
    // a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break lands on the error path with the failing id in
    // hand; when only tv_info is missing, the button and progress bar were both found first.
    missingId: {
      id = R.id.btn_show_ad_gate;
      Button btnShowAdGate = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAdGate == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast assumes a NestedScrollView root element and throws ClassCastException otherwise.
      return new FragmentRewardBinding((NestedScrollView) rootView, btnShowAdGate, progressBar,
          tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
