/*
 * Holds the four text views of the item_weight_detail layout under its RelativeLayout root. The
 * inflate overloads produce the tree, and bind resolves tv_item, tv_item_unit, tv_item_value and
 * tv_level in that order. bind either throws a NullPointerException naming the first absent id or
 * builds the binding with all four.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemWeightDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvItemUnit;

  @NonNull
  public final TextView tvItemValue;

  @NonNull
  public final TextView tvLevel;

  private ItemWeightDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvItem,
      @NonNull TextView tvItemUnit, @NonNull TextView tvItemValue, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.tvItemUnit = tvItemUnit;
    this.tvItemValue = tvItemValue;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated item, not the parent, goes to bind. Attaching
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weight_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightDetailBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Example: if tv_item and tv_item_unit are found but tv_item_value is not, id holds
    // tv_item_value when the block exits, and tv_level is never searched.
    missingId: {
      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_item_unit;
      TextView tvItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUnit == null) {
        break missingId;
      }

      id = R.id.tv_item_value;
      TextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout root has a different type,
      // after all four children are found.
      return new ItemWeightDetailBinding((RelativeLayout) rootView, tvItem, tvItemUnit,
          tvItemValue, tvLevel);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
