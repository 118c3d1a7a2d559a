/*
 * Wraps an inflated food_add_record_list layout, whose root is a RelativeLayout, and holds typed
 * references to its photo ImageView, divider View and three TextViews. Either inflate method
 * creates the view tree and hands it to bind, which looks up each child by id in a fixed order and
 * builds the holder. A caller that already has the inflated view can call bind directly. Once
 * built, the fields keep pointing at the same views, so callers can set text or images without
 * repeating the lookups.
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

public final class FoodAddRecordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFoodPhoto;

  @NonNull
  public final View listLine;

  @NonNull
  public final TextView tvFoodCal;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvRecord;

  /**
   * Private, so every instance comes from bind after each reference has been checked as present.
   */
  private FoodAddRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFoodPhoto, @NonNull View listLine, @NonNull TextView tvFoodCal,
      @NonNull TextView tvFoodName, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.ivFoodPhoto = ivFoodPhoto;
    this.listLine = listLine;
    this.tvFoodCal = tvFoodCal;
    this.tvFoodName = tvFoodName;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodAddRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // comes back detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodAddRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, and attaching is
    // done by hand below, so the returned root is the inflated view rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.food_add_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodAddRecordListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path, and id keeps the last id
    // tried. The message therefore names the first missing view in this order: photo, line,
    // calories, name, record.
    missingId: {
      id = R.id.iv_food_photo;
      ImageView ivFoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodPhoto == null) {
        break missingId;
      }

      id = R.id.list_line;
      View listLine = ViewBindings.findChildViewById(rootView, id);
      if (listLine == null) {
        break missingId;
      }

      id = R.id.tv_food_cal;
      TextView tvFoodCal = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCal == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FoodAddRecordListBinding((RelativeLayout) rootView, ivFoodPhoto, listLine,
          tvFoodCal, tvFoodName, tvRecord);
    }
    // getResourceName gives the "package:id/entry" form, for example ending in "id/tv_food_cal"
    // when that view was the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
