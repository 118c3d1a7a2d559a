/*
 * Binds watch_setting_children_radius: left and right texts and a select arrow, with no divider
 * view. bind runs three ordered lookups and either builds the holder or throws naming the first
 * absent id; inflate always ends in bind, so an inflated tree missing an id never yields a holder.
 * It shares children_left, children_right and iv_select_arrow with watch_setting_children but has
 * no iv_line field.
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

public final class WatchSettingChildrenRadiusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView childrenLeft;

  @NonNull
  public final TextView childrenRight;

  @NonNull
  public final ImageView ivSelectArrow;

  private WatchSettingChildrenRadiusBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView childrenLeft, @NonNull TextView childrenRight,
      @NonNull ImageView ivSelectArrow) {
    this.rootView = rootView;
    this.childrenLeft = childrenLeft;
    this.childrenRight = childrenRight;
    this.ivSelectArrow = ivSelectArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchSettingChildrenRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchSettingChildrenRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; adding it is the separate step
    // below.
    View root = inflater.inflate(R.layout.watch_setting_children_radius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchSettingChildrenRadiusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If children_left is absent, the block is left at once and the message names it, with the
    // other two ids never searched.
    missingId: {
      id = R.id.children_left;
      TextView childrenLeft = ViewBindings.findChildViewById(rootView, id);
      if (childrenLeft == null) {
        break missingId;
      }

      id = R.id.children_right;
      TextView childrenRight = ViewBindings.findChildViewById(rootView, id);
      if (childrenRight == null) {
        break missingId;
      }

      id = R.id.iv_select_arrow;
      ImageView ivSelectArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectArrow == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, or a ClassCastException is thrown
      // instead.
      return new WatchSettingChildrenRadiusBinding((RelativeLayout) rootView, childrenLeft,
          childrenRight, ivSelectArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown during bind, so a holder with a null field is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
