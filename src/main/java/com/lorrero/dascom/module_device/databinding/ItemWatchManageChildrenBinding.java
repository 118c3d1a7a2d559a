/*
 * Wraps the row layout item_watch_manage_children so callers get its two image views and two text
 * views as typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * checks every required child in a fixed order and either builds the immutable holder or throws
 * naming the first absent id. getRoot hands back the RelativeLayout that was inflated or passed to
 * bind, for use as a row or added view.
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

public final class ItemWatchManageChildrenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivSelectArrow;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private ItemWatchManageChildrenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLine, @NonNull ImageView ivSelectArrow, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivSelectArrow = ivSelectArrow;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchManageChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchManageChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params for the root,
    // while the attach itself is left to the explicit addView below so it happens at most once.
    View root = inflater.inflate(R.layout.item_watch_manage_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchManageChildrenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_select_arrow;
      ImageView ivSelectArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectArrow == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type ends in a
      // ClassCastException here rather than the missing-view error.
      return new ItemWatchManageChildrenBinding((RelativeLayout) rootView, ivLine, ivSelectArrow,
          tvLeft, tvRight);
    }
    // getResourceName turns the int id into its full resource name, so a layout lacking tv_left
    // reports that name instead of an opaque number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
