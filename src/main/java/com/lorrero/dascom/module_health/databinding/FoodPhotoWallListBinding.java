/*
 * Holds references into the food_photo_wall_list layout: two ImageViews, iv_food and iv_meal, and
 * one TextView, tv_data, under a RelativeLayout root. inflate creates the view tree and calls
 * bind, which resolves the three children in order. bind fails with the id of the first child it
 * cannot find.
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

public final class FoodPhotoWallListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFood;

  @NonNull
  public final ImageView ivMeal;

  @NonNull
  public final TextView tvData;

  /**
   * Private, and the fields are final and assigned once, so a holder stays tied to the views that
   * bind found.
   */
  private FoodPhotoWallListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFood,
      @NonNull ImageView ivMeal, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.ivFood = ivFood;
    this.ivMeal = ivMeal;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodPhotoWallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodPhotoWallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned root as the inflated view.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.food_photo_wall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodPhotoWallListBinding bind(@NonNull View rootView) {
    int id;
    // The order iv_food, iv_meal, tv_data decides which id is reported when several are missing;
    // if both image views are absent, iv_food alone is named.
    missingId: {
      id = R.id.iv_food;
      ImageView ivFood = ViewBindings.findChildViewById(rootView, id);
      if (ivFood == null) {
        break missingId;
      }

      id = R.id.iv_meal;
      ImageView ivMeal = ViewBindings.findChildViewById(rootView, id);
      if (ivMeal == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FoodPhotoWallListBinding((RelativeLayout) rootView, ivFood, ivMeal, tvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
