/*
 * Binds the watch_setting_parent_children_two layout, which has the same five children as
 * WatchSettingParentBinding plus a tv_setting_children text. inflate creates the view and calls
 * bind. bind finds six required children by id in declaration order and returns a binding holding
 * them together with the RelativeLayout root. It throws a NullPointerException naming the first id
 * it cannot find.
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

public final class WatchSettingParentChildrenTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View rather than ImageView, so callers get only View methods on it.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivSelectSwitch;

  @NonNull
  public final ImageView ivSettingTitle;

  @NonNull
  public final TextView tvSettingChildren;

  @NonNull
  public final TextView tvSettingTitle;

  private WatchSettingParentChildrenTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull View ivLine, @NonNull ImageView ivRightArrow, @NonNull ImageView ivSelectSwitch,
      @NonNull ImageView ivSettingTitle, @NonNull TextView tvSettingChildren,
      @NonNull TextView tvSettingTitle) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivRightArrow = ivRightArrow;
    this.ivSelectSwitch = ivSelectSwitch;
    this.ivSettingTitle = ivSettingTitle;
    this.tvSettingChildren = tvSettingChildren;
    this.tvSettingTitle = tvSettingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchSettingParentChildrenTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchSettingParentChildrenTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind receives this layout's root; the manual addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.watch_setting_parent_children_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchSettingParentChildrenTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The search starts with iv_line, so a layout missing both iv_line and tv_setting_children
    // reports iv_line. Control reaches the constructor only when all six lookups return a view.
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

      id = R.id.tv_setting_children;
      TextView tvSettingChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingChildren == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a RelativeLayout; any other root type
      // would throw ClassCastException here.
      return new WatchSettingParentChildrenTwoBinding((RelativeLayout) rootView, ivLine,
          ivRightArrow, ivSelectSwitch, ivSettingTitle, tvSettingChildren, tvSettingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
