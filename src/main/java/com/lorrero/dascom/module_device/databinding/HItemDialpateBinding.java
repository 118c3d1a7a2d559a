/*
 * Wraps one inflated h_item_dialpate layout so callers reach its views through typed fields
 * instead of repeated lookups. The root is a RelativeLayout holding an image, an inner
 * RelativeLayout and three text views. Both inflate overloads end in bind, which searches for each
 * child by id in a fixed order. bind either builds the binding with all five views or throws
 * naming the first id it could not find. Fields are final and set once, and the constructor is
 * private, so an instance only comes from bind, directly or through inflate.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_device.R;

public final class HItemDialpateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView ivDialpadItem;

  @NonNull
  public final RelativeLayout rlDialpadItem;

  @NonNull
  public final TextView tvApplyNow;

  @NonNull
  public final TextView tvDialpadDelete;

  @NonNull
  public final TextView tvDialpadItem;

  private HItemDialpateBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView ivDialpadItem, @NonNull RelativeLayout rlDialpadItem,
      @NonNull TextView tvApplyNow, @NonNull TextView tvDialpadDelete,
      @NonNull TextView tvDialpadItem) {
    this.rootView = rootView;
    this.ivDialpadItem = ivDialpadItem;
    this.rlDialpadItem = rlDialpadItem;
    this.tvApplyNow = tvApplyNow;
    this.tvDialpadDelete = tvDialpadDelete;
    this.tvDialpadItem = tvDialpadItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HItemDialpateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HItemDialpateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Adding happens below only on request, so attachToParent true needs
    // a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.h_item_dialpate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HItemDialpateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the view that failed.
    // For example, if iv_dialpad_item and rl_dialpad_item exist but tv_apply_now does not, id is
    // R.id.tv_apply_now when control leaves the block.
    missingId: {
      id = R.id.iv_dialpad_item;
      RoundAngleImageView ivDialpadItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDialpadItem == null) {
        break missingId;
      }

      id = R.id.rl_dialpad_item;
      RelativeLayout rlDialpadItem = ViewBindings.findChildViewById(rootView, id);
      if (rlDialpadItem == null) {
        break missingId;
      }

      id = R.id.tv_apply_now;
      TextView tvApplyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNow == null) {
        break missingId;
      }

      id = R.id.tv_dialpad_delete;
      TextView tvDialpadDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDialpadDelete == null) {
        break missingId;
      }

      id = R.id.tv_dialpad_item;
      TextView tvDialpadItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDialpadItem == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, which is why every public field is non-null.
      return new HItemDialpateBinding((RelativeLayout) rootView, ivDialpadItem, rlDialpadItem,
          tvApplyNow, tvDialpadDelete, tvDialpadItem);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
