/*
 * Wraps an inflated fragment_support layout with typed references to its two buttons, two
 * separators and five text views under a ScrollView root. Either inflate overload turns the layout
 * into a view tree and passes it to bind, which resolves every required id and throws if any is
 * absent. bind can also be called directly on a tree inflated elsewhere. All fields are final and
 * set once in the private constructor, so an instance always holds non-null views from one tree.
 */
package com.lordarix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarix.app.R;

public final class FragmentSupportBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot and typed as ScrollView because bind casts the
   * root to that type.
   */
  private final ScrollView rootView;

  public final Button btnDiscord;

  public final Button btnEmail;

  public final View separator1;

  public final View separator2;

  public final TextView tvDiscordInfo;

  public final TextView tvEmailText;

  public final TextView tvInfoTitle;

  public final TextView tvSupportInfo;

  public final TextView tvTelegramInfo;

  /**
   * Private so that every instance comes from bind, which has already checked each view for null.
   */
  private FragmentSupportBinding(@NonNull ScrollView rootView, @NonNull Button btnDiscord,
      @NonNull Button btnEmail, @NonNull View separator1, @NonNull View separator2,
      @NonNull TextView tvDiscordInfo, @NonNull TextView tvEmailText,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvSupportInfo,
      @NonNull TextView tvTelegramInfo) {
    this.rootView = rootView;
    this.btnDiscord = btnDiscord;
    this.btnEmail = btnEmail;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.tvDiscordInfo = tvDiscordInfo;
    this.tvEmailText = tvEmailText;
    this.tvInfoTitle = tvInfoTitle;
    this.tvSupportInfo = tvSupportInfo;
    this.tvTelegramInfo = tvTelegramInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // return value as the layout's own root rather than parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // The block returns a binding only when all nine lookups succeed; any break skips to the error
    // path after it.
    missingId: {
      id = R.id.btn_discord;
      Button btnDiscord = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscord == null) {
        break missingId;
      }

      id = R.id.btn_email;
      Button btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.tv_discord_info;
      TextView tvDiscordInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscordInfo == null) {
        break missingId;
      }

      id = R.id.tv_email_text;
      TextView tvEmailText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailText == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_support_info;
      TextView tvSupportInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportInfo == null) {
        break missingId;
      }

      id = R.id.tv_telegram_info;
      TextView tvTelegramInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegramInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ScrollView, even though
      // every lookup passed.
      return new FragmentSupportBinding((ScrollView) rootView, btnDiscord, btnEmail, separator1,
          separator2, tvDiscordInfo, tvEmailText, tvInfoTitle, tvSupportInfo, tvTelegramInfo);
    }
    // Turns the numeric id into its full resource name, for example com.lordarix.app:id/btn_email
    // when the email button is missing. The local variable shares its name with the label, which
    // Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
