/*
 * Binds the watch_setting_parent_children layout, whose five required children are three
 * ImageViews and two TextViews, among them tv_find_now. The inflate overloads create the row and
 * hand it to bind. bind resolves the children in a fixed order and builds the binding only when
 * all are present; otherwise it throws a NullPointerException with the resource name of the first
 * id not found. getRoot exposes the RelativeLayout so the caller can place it in a container.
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

public final class WatchSettingParentChildrenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivSelectSwitch;

  @NonNull
  public final ImageView ivSettingTitle;

  @NonNull
  public final TextView tvFindNow;

  @NonNull
  public final TextView tvSettingTitle;

  private WatchSettingParentChildrenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull ImageView ivSelectSwitch,
      @NonNull ImageView ivSettingTitle, @NonNull TextView tvFindNow,
      @NonNull TextView tvSettingTitle) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.ivSelectSwitch = ivSelectSwitch;
    this.ivSettingTitle = ivSettingTitle;
    this.tvFindNow = tvFindNow;
    this.tvSettingTitle = tvSettingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchSettingParentChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is inflate with no parent and no attach, leaving the caller to add
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchSettingParentChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by inflate itself; addView follows only when asked, so root is
    // always this layout's top view, and the parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.watch_setting_parent_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchSettingParentChildrenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of the labeled block skips the constructor and lands on the error path with id
    // set to whichever lookup failed, for example R.id.tv_find_now when only that view is missing.
    missingId: {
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

      id = R.id.tv_find_now;
      TextView tvFindNow = ViewBindings.findChildViewById(rootView, id);
      if (tvFindNow == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, matching the type of
      // the rootView field.
      return new WatchSettingParentChildrenBinding((RelativeLayout) rootView, ivRightArrow,
          ivSelectSwitch, ivSettingTitle, tvFindNow, tvSettingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
