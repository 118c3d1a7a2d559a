/*
 * Binds the item_watch_message_notify row, exposing an app icon image, a switch image, a plain
 * divider view and a title text as final fields. Callers run inflate, which then calls bind, or
 * call bind alone on an already inflated view; bind looks up the four children in order and stops
 * at the first missing one. Because all fields are final and set once in the private constructor,
 * a holder either has all four views or is never created.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ItemWatchMessageNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconApp;

  @NonNull
  public final ImageView ivAppSwitch;

  /**
   * notify_line is held as a plain View, so callers can change visibility or background but get no
   * image or text methods on it without a cast.
   */
  @NonNull
  public final View notifyLine;

  @NonNull
  public final TextView tvAppTitle;

  private ItemWatchMessageNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconApp, @NonNull ImageView ivAppSwitch, @NonNull View notifyLine,
      @NonNull TextView tvAppTitle) {
    this.rootView = rootView;
    this.iconApp = iconApp;
    this.ivAppSwitch = ivAppSwitch;
    this.notifyLine = notifyLine;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchMessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root gets no layout params from any
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchMessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_watch_message_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchMessageNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in declaration order; if icon_app is found but iv_app_switch is not, id still
    // holds iv_app_switch when the block is left, and notify_line and tv_app_title are never
    // searched.
    missingId: {
      id = R.id.icon_app;
      ImageView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.id.iv_app_switch;
      ImageView ivAppSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivAppSwitch == null) {
        break missingId;
      }

      id = R.id.notify_line;
      View notifyLine = ViewBindings.findChildViewById(rootView, id);
      if (notifyLine == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      return new ItemWatchMessageNotifyBinding((RelativeLayout) rootView, iconApp, ivAppSwitch,
          notifyLine, tvAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised when bind runs, with the resource name in the message, rather than
    // later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
