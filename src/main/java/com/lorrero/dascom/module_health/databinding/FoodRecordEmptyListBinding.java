/*
 * Binds the food_record_empty_list layout, whose RelativeLayout root holds an add-record
 * ImageView, a divider View, a NoScrollListview and three TextViews. A caller inflates through one
 * of the inflate methods, or passes an existing view to bind, and gets a holder whose six child
 * fields are resolved once by id. bind checks the children in a fixed order and throws
 * NullPointerException naming the first id it cannot find. A layout change that drops or renames
 * any of them therefore fails at bind time rather than on first use.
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

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_health.R;

public final class FoodRecordEmptyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddRecord;

  @NonNull
  public final View lineItem;

  @NonNull
  public final NoScrollListview lvFoodData;

  @NonNull
  public final TextView tvMeal;

  @NonNull
  public final TextView tvMealCal;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so each instance comes from bind with all six children confirmed present.
   */
  private FoodRecordEmptyListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddRecord, @NonNull View lineItem,
      @NonNull NoScrollListview lvFoodData, @NonNull TextView tvMeal, @NonNull TextView tvMealCal,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivAddRecord = ivAddRecord;
    this.lineItem = lineItem;
    this.lvFoodData = lvFoodData;
    this.tvMeal = tvMeal;
    this.tvMealCal = tvMealCal;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodRecordEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodRecordEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params for the root. Attaching, when requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.food_record_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodRecordEmptyListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so at the break id names the view that failed; for
    // example, id is R.id.tv_meal_cal when the first four views are found and that one is not.
    missingId: {
      id = R.id.iv_add_record;
      ImageView ivAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRecord == null) {
        break missingId;
      }

      id = R.id.line_item;
      View lineItem = ViewBindings.findChildViewById(rootView, id);
      if (lineItem == null) {
        break missingId;
      }

      id = R.id.lv_food_data;
      // The lookup result is assigned to NoScrollListview, so a view of another class under
      // lv_food_data raises ClassCastException here instead of the missing-view error.
      NoScrollListview lvFoodData = ViewBindings.findChildViewById(rootView, id);
      if (lvFoodData == null) {
        break missingId;
      }

      id = R.id.tv_meal;
      TextView tvMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvMeal == null) {
        break missingId;
      }

      id = R.id.tv_meal_cal;
      TextView tvMealCal = ViewBindings.findChildViewById(rootView, id);
      if (tvMealCal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new FoodRecordEmptyListBinding((RelativeLayout) rootView, ivAddRecord, lineItem,
          lvFoodData, tvMeal, tvMealCal, tvTotal);
    }
    // Reached only from a break, where getResourceName turns the int id into its
    // "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
