/*
 * Binds watch_setting_children: left and right texts, a divider line and a select arrow image.
 * inflate hands the tree to bind, which does four ordered lookups and either builds the holder or
 * throws a NullPointerException naming the first missing id. Its ids overlap with those of
 * item_watch_manage_children, but the line is typed here as a plain View rather than an ImageView.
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

public final class WatchSettingChildrenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView childrenLeft;

  @NonNull
  public final TextView childrenRight;

  /**
   * Held as View, so the layout may use any view type under iv_line; calling image methods on it
   * needs a cast.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final ImageView ivSelectArrow;

  private WatchSettingChildrenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView childrenLeft, @NonNull TextView childrenRight, @NonNull View ivLine,
      @NonNull ImageView ivSelectArrow) {
    this.rootView = rootView;
    this.childrenLeft = childrenLeft;
    this.childrenRight = childrenRight;
    this.ivLine = ivLine;
    this.ivSelectArrow = ivSelectArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchSettingChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchSettingChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step that follows runs only when the flag is true, so with false the returned
    // root has no parent.
    View root = inflater.inflate(R.layout.watch_setting_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchSettingChildrenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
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

      id = R.id.iv_line;
      // Because the target type is View, any view with this id passes; only its absence stops the
      // bind.
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_select_arrow;
      ImageView ivSelectArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectArrow == null) {
        break missingId;
      }

      return new WatchSettingChildrenBinding((RelativeLayout) rootView, childrenLeft, childrenRight,
          ivLine, ivSelectArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
