/*
 * Binds the activity_blood_sugar_set layout, whose root is a LinearLayout, to nineteen final view
 * fields. Both inflate methods create the view tree and pass it to bind. bind looks up the
 * nineteen IDs one after another and stops at the first that is absent; otherwise it passes every
 * view, in lookup order, to the private constructor. Callers reach the views only through the
 * fields and the root only through getRoot. An instance is built only when all nineteen views
 * exist, so no field is ever null.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityBloodSugarSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPopWindow;

  @NonNull
  public final ImageView ivPopWindowSugar;

  @NonNull
  public final RelativeLayout layoutTitle;
  @NonNull
  public final RelativeLayout rlActive;
  @NonNull
  public final RelativeLayout rlEquipment;
  @NonNull
  public final RelativeLayout rlMeal;

  @NonNull
  public final TextView tvActiveName;
  @NonNull
  public final TextView tvCancel;
  @NonNull
  public final TextView tvEatNothing;
  @NonNull
  public final TextView tvMealName;
  @NonNull
  public final TextView tvOk;
  @NonNull
  public final TextView tvSetMealTime;
  @NonNull
  public final TextView tvStatusBar;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsSugar;


  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Takes nineteen views after the root, and twelve of them are TextViews, so swapping two
   * TextView arguments in bind's call would compile and silently wire a field to the wrong view.
   */
  private ActivityBloodSugarSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPopWindow, @NonNull ImageView ivPopWindowSugar,
      @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout rlActive,
      @NonNull RelativeLayout rlEquipment, @NonNull RelativeLayout rlMeal,
      @NonNull TextView tvActiveName, @NonNull TextView tvCancel, @NonNull TextView tvEatNothing,
      @NonNull TextView tvMealName, @NonNull TextView tvOk, @NonNull TextView tvSetMealTime,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTime, @NonNull TextView tvTips,
      @NonNull TextView tvTipsSugar, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPopWindow = ivPopWindow;
    this.ivPopWindowSugar = ivPopWindowSugar;
    this.layoutTitle = layoutTitle;
    this.rlActive = rlActive;
    this.rlEquipment = rlEquipment;
    this.rlMeal = rlMeal;
    this.tvActiveName = tvActiveName;
    this.tvCancel = tvCancel;
    this.tvEatNothing = tvEatNothing;
    this.tvMealName = tvMealName;
    this.tvOk = tvOk;
    this.tvSetMealTime = tvSetMealTime;
    this.tvStatusBar = tvStatusBar;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvTipsSugar = tvTipsSugar;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  /**
   * Returns the LinearLayout that bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must place getRoot() into a window or
   * container itself.
   */
  @NonNull
  public static ActivityBloodSugarSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodSugarSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the inflated root instead of parent, while parent, when
    // given, still supplies the container's layout parameters.
    View root = inflater.inflate(R.layout.activity_blood_sugar_set, parent, false);
    // Attaching is done separately; a null parent with attachToParent true would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must already contain all nineteen IDs and be a LinearLayout; a root of another type
   * fails at the cast before construction.
   */
  @NonNull
  public static ActivityBloodSugarSetBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the view that was not found.
    int id;
    // Leaving this block by break means a lookup returned null; finishing it means the return
    // statement ran and the exception code is never reached.
    missingId: {
      // Lookups run in this fixed order, so when several IDs are absent only the first in this
      // order is reported.
      id = R.id.iv_back;
      // The generic result of findChildViewById is cast at this assignment, so a view of another
      // class under this ID throws ClassCastException rather than yielding null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pop_window;
      ImageView ivPopWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivPopWindow == null) {
        break missingId;
      }

      id = R.id.iv_pop_window_sugar;
      ImageView ivPopWindowSugar = ViewBindings.findChildViewById(rootView, id);
      if (ivPopWindowSugar == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }


      id = R.id.rl_active;
      RelativeLayout rlActive = ViewBindings.findChildViewById(rootView, id);
      if (rlActive == null) {
        break missingId;
      }

      id = R.id.rl_equipment;
      RelativeLayout rlEquipment = ViewBindings.findChildViewById(rootView, id);
      if (rlEquipment == null) {
        break missingId;
      }

      id = R.id.rl_meal;
      RelativeLayout rlMeal = ViewBindings.findChildViewById(rootView, id);
      if (rlMeal == null) {
        break missingId;
      }



      id = R.id.tv_active_name;
      TextView tvActiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_eat_nothing;
      TextView tvEatNothing = ViewBindings.findChildViewById(rootView, id);
      if (tvEatNothing == null) {
        break missingId;
      }

      id = R.id.tv_meal_name;
      TextView tvMealName = ViewBindings.findChildViewById(rootView, id);
      if (tvMealName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_set_meal_time;
      TextView tvSetMealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetMealTime == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }


      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }
      id = R.id.tv_tips_sugar;
      TextView tvTipsSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSugar == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }
      // The argument list must follow the constructor's parameter order exactly; the cast fixes
      // the type that getRoot() returns.
      return new ActivityBloodSugarSetBinding((LinearLayout) rootView, ivBack,
          ivPopWindow, ivPopWindowSugar, layoutTitle, rlActive, rlEquipment, rlMeal, tvActiveName, tvCancel,
          tvEatNothing, tvMealName, tvOk, tvSetMealTime, tvStatusBar,tvTime,tvTips,tvTipsSugar
          ,tvTitle,tvValue);
    }
    // Example: if tv_ok is the first absent ID, the eleven lookups before it succeed, id is left
    // at R.id.tv_ok, and getResourceName yields a name ending in id/tv_ok for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
