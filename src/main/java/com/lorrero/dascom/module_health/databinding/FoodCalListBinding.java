/*
 * Holds typed references into the food_cal_list layout: a meal ImageView, a divider View and three
 * TextViews, all under a RelativeLayout root. Inflating and binding are separate steps that chain.
 * inflate builds the tree from the layout resource, then bind finds each child by id and returns
 * the holder, or throws if the layout lacks one.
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

public final class FoodCalListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMeal;

  @NonNull
  public final View lineItem;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvMeal;

  @NonNull
  public final TextView tvMealEat;

  /**
   * Reached from bind only after all five lookups succeed, so no field is null.
   */
  private FoodCalListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMeal,
      @NonNull View lineItem, @NonNull TextView tvCal, @NonNull TextView tvMeal,
      @NonNull TextView tvMealEat) {
    this.rootView = rootView;
    this.ivMeal = ivMeal;
    this.lineItem = lineItem;
    this.tvCal = tvCal;
    this.tvMeal = tvMeal;
    this.tvMealEat = tvMealEat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodCalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view: parent is null, so nothing is attached and no container layout
    // params are applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodCalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself. When attachToParent is true,
    // the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.food_cal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodCalListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_meal, line_item, tv_cal, tv_meal, tv_meal_eat, and the first null breaks out
    // with id still holding that view's id; for example, a missing tv_cal leaves id equal to
    // R.id.tv_cal.
    missingId: {
      id = R.id.iv_meal;
      ImageView ivMeal = ViewBindings.findChildViewById(rootView, id);
      if (ivMeal == null) {
        break missingId;
      }

      id = R.id.line_item;
      View lineItem = ViewBindings.findChildViewById(rootView, id);
      if (lineItem == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_meal;
      TextView tvMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvMeal == null) {
        break missingId;
      }

      id = R.id.tv_meal_eat;
      TextView tvMealEat = ViewBindings.findChildViewById(rootView, id);
      if (tvMealEat == null) {
        break missingId;
      }

      return new FoodCalListBinding((RelativeLayout) rootView, ivMeal, lineItem, tvCal, tvMeal,
          tvMealEat);
    }
    // The name lookup and the exception run only on the break path, because a successful bind
    // returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
