/*
 * Binds the activity_food_data layout, the largest here: a RelativeLayout root with a title bar, a
 * status-bar text and a scroll container. It also holds a custom food calorie view with its
 * LinearLayout wrapper, a custom list view, a divider view, a settings icon, and four text views
 * for day, meal title, meal tips and a no-measurement hint. inflate produces the tree and passes
 * it to bind, which resolves the fourteen children in one fixed sequence. bind returns a binding
 * only when every lookup succeeds; any absent child aborts the sequence and throws with that
 * child's resource name. All fields are final and set once in the private constructor.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.MyListView;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.diet.widget.FoodCalView;

public final class ActivityFoodDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FoodCalView fcvFood;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * This field is typed as a plain View, so it offers no widget-specific methods, and any view
   * class under line_mar satisfies the lookup.
   */
  @NonNull
  public final View lineMar;

  @NonNull
  public final LinearLayout llFoodCal;

  @NonNull
  public final MyListView lvFoodData;

  /**
   * In this layout pull_2refresh is bound as a ScrollView, unlike the list-based view with the
   * same id in the evaluate-list binding.
   */
  @NonNull
  public final ScrollView pull2refresh;

  @NonNull
  public final ImageView settingInfo;

  @NonNull
  public final TextView tvFoodDay;

  @NonNull
  public final TextView tvMealTips;

  @NonNull
  public final TextView tvMealTitle;

  @NonNull
  public final TextView tvNoMeasureHint;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityFoodDataBinding(@NonNull RelativeLayout rootView,
      @NonNull FoodCalView fcvFood, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTitle, @NonNull View lineMar, @NonNull LinearLayout llFoodCal,
      @NonNull MyListView lvFoodData, @NonNull ScrollView pull2refresh,
      @NonNull ImageView settingInfo, @NonNull TextView tvFoodDay, @NonNull TextView tvMealTips,
      @NonNull TextView tvMealTitle, @NonNull TextView tvNoMeasureHint,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fcvFood = fcvFood;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.lineMar = lineMar;
    this.llFoodCal = llFoodCal;
    this.lvFoodData = lvFoodData;
    this.pull2refresh = pull2refresh;
    this.settingInfo = settingInfo;
    this.tvFoodDay = tvFoodDay;
    this.tvMealTips = tvMealTips;
    this.tvMealTitle = tvMealTitle;
    this.tvNoMeasureHint = tvNoMeasureHint;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout params. The addView below does the
    // attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_food_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the constructor's parameter order, so the reported id is always the earliest
    // missing one in that order. For example, if both tv_meal_tips and tv_title are absent, only
    // tv_meal_tips is named.
    missingId: {
      id = R.id.fcv_food;
      FoodCalView fcvFood = ViewBindings.findChildViewById(rootView, id);
      if (fcvFood == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line_mar;
      View lineMar = ViewBindings.findChildViewById(rootView, id);
      if (lineMar == null) {
        break missingId;
      }

      id = R.id.ll_food_cal;
      LinearLayout llFoodCal = ViewBindings.findChildViewById(rootView, id);
      if (llFoodCal == null) {
        break missingId;
      }

      id = R.id.lv_food_data;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // MyListView raises a class cast error instead of the missing-view message.
      MyListView lvFoodData = ViewBindings.findChildViewById(rootView, id);
      if (lvFoodData == null) {
        break missingId;
      }

      id = R.id.pull_2refresh;
      ScrollView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.setting_info;
      ImageView settingInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingInfo == null) {
        break missingId;
      }

      id = R.id.tv_food_day;
      TextView tvFoodDay = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodDay == null) {
        break missingId;
      }

      id = R.id.tv_meal_tips;
      TextView tvMealTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTips == null) {
        break missingId;
      }

      id = R.id.tv_meal_title;
      TextView tvMealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_measure_hint;
      TextView tvNoMeasureHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMeasureHint == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All fourteen children exist at this point. The root is cast rather than looked up, so the
      // view given to bind must be a RelativeLayout.
      return new ActivityFoodDataBinding((RelativeLayout) rootView, fcvFood, ivBack, layoutTitle,
          lineMar, llFoodCal, lvFoodData, pull2refresh, settingInfo, tvFoodDay, tvMealTips,
          tvMealTitle, tvNoMeasureHint, tvStatusBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
