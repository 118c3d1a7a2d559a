/*
 * Binds the one_click_add_item layout to typed fields: two text views and two image views under a
 * RelativeLayout root. inflate builds the tree and calls bind, which finds the four children by ID
 * in a fixed order. It returns a binding with all four, or throws a NullPointerException naming
 * the first ID not found.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.module_health.R;

public final class OneClickAddItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView oneClickFoodCal;

  @NonNull
  public final TextView oneClickFoodName;

  @NonNull
  public final ImageView oneClickFoodPhoto;

  @NonNull
  public final ImageView oneClickRecord;

  private OneClickAddItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView oneClickFoodCal, @NonNull TextView oneClickFoodName,
      @NonNull ImageView oneClickFoodPhoto, @NonNull ImageView oneClickRecord) {
    this.rootView = rootView;
    this.oneClickFoodCal = oneClickFoodCal;
    this.oneClickFoodName = oneClickFoodName;
    this.oneClickFoodPhoto = oneClickFoodPhoto;
    this.oneClickRecord = oneClickRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneClickAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneClickAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes parent for layout params without attaching, so bind receives this
    // layout's root. The view is added below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.one_click_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneClickAddItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is set before each. So a missing one_click_food_photo
    // skips the one_click_record search, and the message names one_click_food_photo.
    missingId: {
      id = R.id.one_click_food_cal;
      TextView oneClickFoodCal = ViewBindings.findChildViewById(rootView, id);
      if (oneClickFoodCal == null) {
        break missingId;
      }

      id = R.id.one_click_food_name;
      TextView oneClickFoodName = ViewBindings.findChildViewById(rootView, id);
      if (oneClickFoodName == null) {
        break missingId;
      }

      id = R.id.one_click_food_photo;
      ImageView oneClickFoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (oneClickFoodPhoto == null) {
        break missingId;
      }

      id = R.id.one_click_record;
      ImageView oneClickRecord = ViewBindings.findChildViewById(rootView, id);
      if (oneClickRecord == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new OneClickAddItemBinding((RelativeLayout) rootView, oneClickFoodCal, oneClickFoodName,
          oneClickFoodPhoto, oneClickRecord);
    }
    // This runs only after a break. getResourceName turns the ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
