/*
 * Binds one row of the delete-weight layout: a RelativeLayout root holding a selection CheckBox
 * and two text views for time and weight. Callers inflate the row through either overload or bind
 * an existing row view. bind resolves the children in a fixed order and reuses the root as rlItem
 * before constructing the binding.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutDeleteWeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeight;

  private LayoutDeleteWeightBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvTime, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.rlItem = rlItem;
    this.tvTime = tvTime;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeleteWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeleteWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_delete_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeleteWeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run cb_select, tv_time, tv_weight. If cb_select is missing, the later two are
      // never searched and the exception names cb_select.
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // rlItem is the root itself, cast rather than looked up, because findChildViewById searches
      // only the root's descendants. rootView and rlItem therefore refer to the same object.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      return new LayoutDeleteWeightBinding((RelativeLayout) rootView, cbSelect, rlItem, tvTime,
          tvWeight);
    }
    // Reached only through a break, when id holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
