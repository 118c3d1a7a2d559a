/*
 * Binds the watch_setting_parent_children_three layout, whose four required children are two
 * ImageViews and two TextViews. Inflating always goes through bind, and bind returns a binding
 * only after every child lookup succeeds. The first failed lookup ends the search and raises a
 * NullPointerException carrying that view's resource name.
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

public final class WatchSettingParentChildrenThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOffArrow;

  @NonNull
  public final ImageView ivOffTitle;

  @NonNull
  public final TextView tvOffTime;

  @NonNull
  public final TextView tvOffTitle;

  private WatchSettingParentChildrenThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOffArrow, @NonNull ImageView ivOffTitle, @NonNull TextView tvOffTime,
      @NonNull TextView tvOffTitle) {
    this.rootView = rootView;
    this.ivOffArrow = ivOffArrow;
    this.ivOffTitle = ivOffTitle;
    this.tvOffTime = tvOffTime;
    this.tvOffTitle = tvOffTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchSettingParentChildrenThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchSettingParentChildrenThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but against parent, so the parent can supply layout params, then adds the
    // view manually when attachToParent is true; a null parent with true would fail at addView.
    View root = inflater.inflate(R.layout.watch_setting_parent_children_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchSettingParentChildrenThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order iv_off_arrow, iv_off_title, tv_off_time, tv_off_title decides which name
    // the exception reports when several views are absent: with both text views missing, it names
    // tv_off_time.
    missingId: {
      id = R.id.iv_off_arrow;
      ImageView ivOffArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOffArrow == null) {
        break missingId;
      }

      id = R.id.iv_off_title;
      ImageView ivOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivOffTitle == null) {
        break missingId;
      }

      id = R.id.tv_off_time;
      TextView tvOffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTime == null) {
        break missingId;
      }

      id = R.id.tv_off_title;
      TextView tvOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTitle == null) {
        break missingId;
      }

      return new WatchSettingParentChildrenThreeBinding((RelativeLayout) rootView, ivOffArrow,
          ivOffTitle, tvOffTime, tvOffTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and it
    // throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
