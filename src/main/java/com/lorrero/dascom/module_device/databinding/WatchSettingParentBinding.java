/*
 * Binds the watch_setting_parent layout. Both inflate methods build the view tree and pass its
 * root to bind, which finds five required children by id. bind keeps them in final fields next to
 * the RelativeLayout root that getRoot returns, and code that already holds the inflated view can
 * call bind directly. Lookups run in a fixed order and stop at the first missing child, so a
 * layout without any one of these ids produces a NullPointerException naming that id rather than a
 * half-filled binding.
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

public final class WatchSettingParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View ivLine;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivSelectSwitch;

  @NonNull
  public final ImageView ivSettingTitle;

  @NonNull
  public final TextView tvSettingTitle;

  private WatchSettingParentBinding(@NonNull RelativeLayout rootView, @NonNull View ivLine,
      @NonNull ImageView ivRightArrow, @NonNull ImageView ivSelectSwitch,
      @NonNull ImageView ivSettingTitle, @NonNull TextView tvSettingTitle) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivRightArrow = ivRightArrow;
    this.ivSelectSwitch = ivSelectSwitch;
    this.ivSettingTitle = ivSettingTitle;
    this.tvSettingTitle = tvSettingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchSettingParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is built without parent layout params and left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchSettingParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps root as this layout's own
    // RelativeLayout; attaching inside inflate would return the parent, and bind would then search
    // the wrong view. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.watch_setting_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchSettingParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes the id it is about to look up before searching, so a break leaves id
    // holding the first missing one: if iv_right_arrow is absent, the message names iv_right_arrow
    // and the later lookups never run.
    missingId: {
      id = R.id.iv_line;
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_select_switch;
      ImageView ivSelectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSwitch == null) {
        break missingId;
      }

      id = R.id.iv_setting_title;
      ImageView ivSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      return new WatchSettingParentBinding((RelativeLayout) rootView, ivLine, ivRightArrow,
          ivSelectSwitch, ivSettingTitle, tvSettingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
