/*
 * Binds item_device, a RelativeLayout root with two ImageViews, two TextViews and an included line
 * child. The line child is wrapped in LineBinding from lib_base, not exposed as a raw view. bind
 * looks up five ids in order, wrapping the line child as soon as it is found. It builds the
 * binding only when all five are present, and otherwise throws naming the first missing id. Both
 * inflate overloads create the view tree and pass it to bind.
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

import com.lorrero.dascom.lib_base.databinding.LineBinding;
import com.lorrero.dascom.module_device.R;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLeft;

  /**
   * A nested binding rather than a view, so callers reach the line's contents through LineBinding.
   */
  @NonNull
  public final LineBinding line;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private ItemDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivLeft, @NonNull LineBinding line, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivLeft = ivLeft;
    this.line = line;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching the view. The explicit addView does
    // that, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order, and each sets id first. If iv_arrow and iv_left exist but line
    // is absent, the break leaves id at R.id.line, and tv_left and tv_right are never searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // Wrapped only after the null check, so LineBinding.bind always receives the found view.
      LineBinding bindline = LineBinding.bind(line);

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

      // Reached only when all five lookups succeed. The cast assumes the bound root is a
      // RelativeLayout.
      return new ItemDeviceBinding((RelativeLayout) rootView, ivArrow, ivLeft, bindline, tvLeft,
          tvRight);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
