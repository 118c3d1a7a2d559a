/*
 * Holds direct references to the three child views of the item_step_mode layout (an arrow image, a
 * step-mode image and a value text) under a RelativeLayout root. Callers either inflate the layout
 * through one of the two inflate methods or hand an already inflated view to bind. Both paths end
 * in bind, which looks each child up once, so later code reads the public fields instead of
 * searching the tree.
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

public final class ItemStepModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivStepMode;

  @NonNull
  public final TextView tvStepModeValue;

  private ItemStepModeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivStepMode, @NonNull TextView tvStepModeValue) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivStepMode = ivStepMode;
    this.tvStepModeValue = tvStepModeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root, which
    // bind needs, while passing parent still lets its layout parameters apply. When attachToParent
    // is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_step_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepModeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first absent child; the break skips construction
    // and falls through to the exception with that child's id.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_step_mode;
      ImageView ivStepMode = ViewBindings.findChildViewById(rootView, id);
      if (ivStepMode == null) {
        break missingId;
      }

      id = R.id.tv_step_mode_value;
      TextView tvStepModeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepModeValue == null) {
        break missingId;
      }

      return new ItemStepModeBinding((RelativeLayout) rootView, ivArrow, ivStepMode,
          tvStepModeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
