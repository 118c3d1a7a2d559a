/*
 * Gives typed access to the customer_tool_item layout: a LinearLayout root with one ImageView and
 * one TextView. Both inflate overloads end in bind, which requires tool_drawable and tool_name to
 * exist and otherwise throws with the name of the first one not found.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class CustomerToolItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toolDrawable;

  @NonNull
  public final TextView toolName;

  private CustomerToolItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView toolDrawable,
      @NonNull TextView toolName) {
    this.rootView = rootView;
    this.toolDrawable = toolDrawable;
    this.toolName = toolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerToolItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerToolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customer_tool_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerToolItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // tool_drawable is checked before tool_name, so a layout that lacks both reports
    // tool_drawable.
    missingId: {
      id = R.id.tool_drawable;
      ImageView toolDrawable = ViewBindings.findChildViewById(rootView, id);
      if (toolDrawable == null) {
        break missingId;
      }

      id = R.id.tool_name;
      TextView toolName = ViewBindings.findChildViewById(rootView, id);
      if (toolName == null) {
        break missingId;
      }

      // The fields are assigned once, so the instance keeps these exact view objects for its whole
      // lifetime.
      return new CustomerToolItemBinding((LinearLayout) rootView, toolDrawable, toolName);
    }
    // The failure is a NullPointerException that carries the resource name, raised here rather
    // than letting a null field reach callers later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
