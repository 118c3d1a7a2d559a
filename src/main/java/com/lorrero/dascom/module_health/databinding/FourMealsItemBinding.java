/*
 * Gives typed access to the four_meals_item layout, whose root is a LinearLayout holding the
 * gray_view View, a ListView and four TextViews (meal_date, meal_time, one_click_add, total_kcal).
 * inflate builds the tree and passes it to bind. bind looks up the six children by id and either
 * returns a holder with all of them set or throws with the first missing id. getRoot here returns
 * a LinearLayout rather than a RelativeLayout, so callers that store the root by type must use
 * that class.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class FourMealsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View grayView;

  @NonNull
  public final TextView mealDate;

  /**
   * The holder stores the reference only; binding does not set an adapter on this list.
   */
  @NonNull
  public final ListView mealFoodList;

  @NonNull
  public final TextView mealTime;

  @NonNull
  public final TextView oneClickAdd;

  @NonNull
  public final TextView totalKcal;

  /**
   * Private; bind constructs it after all six lookups succeed.
   */
  private FourMealsItemBinding(@NonNull LinearLayout rootView, @NonNull View grayView,
      @NonNull TextView mealDate, @NonNull ListView mealFoodList, @NonNull TextView mealTime,
      @NonNull TextView oneClickAdd, @NonNull TextView totalKcal) {
    this.rootView = rootView;
    this.grayView = grayView;
    this.mealDate = mealDate;
    this.mealFoodList = mealFoodList;
    this.mealTime = mealTime;
    this.oneClickAdd = oneClickAdd;
    this.totalKcal = totalKcal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourMealsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourMealsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards keeps the return value as the inflated item root.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.four_meals_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourMealsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run gray_view, meal_date, meal_food_list, meal_time, one_click_add, total_kcal. If
    // meal_time is missing and everything before it is present, id is left at R.id.meal_time for
    // the message.
    missingId: {
      id = R.id.gray_view;
      View grayView = ViewBindings.findChildViewById(rootView, id);
      if (grayView == null) {
        break missingId;
      }

      id = R.id.meal_date;
      TextView mealDate = ViewBindings.findChildViewById(rootView, id);
      if (mealDate == null) {
        break missingId;
      }

      id = R.id.meal_food_list;
      ListView mealFoodList = ViewBindings.findChildViewById(rootView, id);
      if (mealFoodList == null) {
        break missingId;
      }

      id = R.id.meal_time;
      TextView mealTime = ViewBindings.findChildViewById(rootView, id);
      if (mealTime == null) {
        break missingId;
      }

      id = R.id.one_click_add;
      TextView oneClickAdd = ViewBindings.findChildViewById(rootView, id);
      if (oneClickAdd == null) {
        break missingId;
      }

      id = R.id.total_kcal;
      TextView totalKcal = ViewBindings.findChildViewById(rootView, id);
      if (totalKcal == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout whose root is another type fails with
      // ClassCastException.
      return new FourMealsItemBinding((LinearLayout) rootView, grayView, mealDate, mealFoodList,
          mealTime, oneClickAdd, totalKcal);
    }
    // Only the break path reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
