/*
 * Gives typed access to the views of the activity_my_plate layout so callers avoid repeated id
 * lookups. Both inflate overloads inflate that layout and pass the resulting root to bind, which
 * finds each of the 21 required child views by id and hands them to the private constructor.
 * Callers that already hold an inflated root can call bind directly. Because construction goes
 * only through bind, every public field is non-null and final once an instance exists, and getRoot
 * returns the root RelativeLayout.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.module_health.R;

public final class ActivityMyPlateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alreadySelectedPlateText;

  @NonNull
  public final TextView beforeParentheses;

  @NonNull
  public final RelativeLayout bottomSave;

  @NonNull
  public final TextView continueAddFood;

  @NonNull
  public final TextView eatingTime;

  @NonNull
  public final MyGridView foodIconGridView;

  @NonNull
  public final TextView goAddFood;

  @NonNull
  public final ImageView ivPlateBack;

  @NonNull
  public final LinearLayout llEatingTime;

  @NonNull
  public final LinearLayout llFood;

  @NonNull
  public final TextView noAddFood;

  @NonNull
  public final ListView plateFoodListview;

  @NonNull
  public final TextView repeatText;

  @NonNull
  public final RelativeLayout rlAddData;

  @NonNull
  public final RelativeLayout rlMyPlateTitle;

  @NonNull
  public final RelativeLayout rlNoAddData;

  @NonNull
  public final TextView savePlate;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectedPlateFoodNum;

  @NonNull
  public final TextView totalHeatNum;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityMyPlateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alreadySelectedPlateText, @NonNull TextView beforeParentheses,
      @NonNull RelativeLayout bottomSave, @NonNull TextView continueAddFood,
      @NonNull TextView eatingTime, @NonNull MyGridView foodIconGridView,
      @NonNull TextView goAddFood, @NonNull ImageView ivPlateBack,
      @NonNull LinearLayout llEatingTime, @NonNull LinearLayout llFood,
      @NonNull TextView noAddFood, @NonNull ListView plateFoodListview, @NonNull TextView repeatText,
      @NonNull RelativeLayout rlAddData, @NonNull RelativeLayout rlMyPlateTitle,
      @NonNull RelativeLayout rlNoAddData, @NonNull TextView savePlate,
      @NonNull ScrollView scrollView, @NonNull TextView selectedPlateFoodNum,
      @NonNull TextView totalHeatNum, @NonNull TextView tvStatusBar) {
    // Each reference is stored as found, and the fields are final, so a binding never switches to
    // a different view later.
    this.rootView = rootView;
    this.alreadySelectedPlateText = alreadySelectedPlateText;
    this.beforeParentheses = beforeParentheses;
    this.bottomSave = bottomSave;
    this.continueAddFood = continueAddFood;
    this.eatingTime = eatingTime;
    this.foodIconGridView = foodIconGridView;
    this.goAddFood = goAddFood;
    this.ivPlateBack = ivPlateBack;
    this.llEatingTime = llEatingTime;
    this.llFood = llFood;
    this.noAddFood = noAddFood;
    this.plateFoodListview = plateFoodListview;
    this.repeatText = repeatText;
    this.rlAddData = rlAddData;
    this.rlMyPlateTitle = rlMyPlateTitle;
    this.rlNoAddData = rlNoAddData;
    this.savePlate = savePlate;
    this.scrollView = scrollView;
    this.selectedPlateFoodNum = selectedPlateFoodNum;
    this.totalHeatNum = totalHeatNum;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top-level view itself, so attaching it to a window or parent attaches the very
    // views the fields point at.
    return rootView;
  }

  @NonNull
  public static ActivityMyPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and the caller
    // attaches it afterwards, for example via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the layout root rather
    // than the parent. The parent is still passed so LayoutInflater can build LayoutParams for the
    // root from it.
    View root = inflater.inflate(R.layout.activity_my_plate, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Reuses bind so a root inflated here passes the same missing-view checks as one inflated
    // elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityMyPlateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in a fixed order, one per field; the first id not found ends the search, so
      // only that one is reported even if later views are also absent.
      id = R.id.already_selected_plate_text;
      // findChildViewById searches below rootView, and its generic return type is inferred from
      // the local's declared type. A view of another class under this id therefore fails with
      // ClassCastException rather than the missing-view error.
      TextView alreadySelectedPlateText = ViewBindings.findChildViewById(rootView, id);
      if (alreadySelectedPlateText == null) {
        break missingId;
      }

      id = R.id.before_parentheses;
      TextView beforeParentheses = ViewBindings.findChildViewById(rootView, id);
      if (beforeParentheses == null) {
        break missingId;
      }

      id = R.id.bottom_save;
      RelativeLayout bottomSave = ViewBindings.findChildViewById(rootView, id);
      if (bottomSave == null) {
        break missingId;
      }

      id = R.id.continue_add_food;
      TextView continueAddFood = ViewBindings.findChildViewById(rootView, id);
      if (continueAddFood == null) {
        break missingId;
      }

      id = R.id.eating_time;
      TextView eatingTime = ViewBindings.findChildViewById(rootView, id);
      if (eatingTime == null) {
        break missingId;
      }

      id = R.id.food_icon_grid_view;
      MyGridView foodIconGridView = ViewBindings.findChildViewById(rootView, id);
      if (foodIconGridView == null) {
        break missingId;
      }

      id = R.id.go_add_food;
      TextView goAddFood = ViewBindings.findChildViewById(rootView, id);
      if (goAddFood == null) {
        break missingId;
      }

      id = R.id.iv_plate_back;
      ImageView ivPlateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPlateBack == null) {
        break missingId;
      }

      id = R.id.ll_eating_time;
      LinearLayout llEatingTime = ViewBindings.findChildViewById(rootView, id);
      if (llEatingTime == null) {
        break missingId;
      }

      id = R.id.ll_food;
      LinearLayout llFood = ViewBindings.findChildViewById(rootView, id);
      if (llFood == null) {
        break missingId;
      }

      id = R.id.no_add_food;
      TextView noAddFood = ViewBindings.findChildViewById(rootView, id);
      if (noAddFood == null) {
        break missingId;
      }

      id = R.id.plate_food_listview;
      ListView plateFoodListview = ViewBindings.findChildViewById(rootView, id);
      if (plateFoodListview == null) {
        break missingId;
      }

      id = R.id.repeat_text;
      TextView repeatText = ViewBindings.findChildViewById(rootView, id);
      if (repeatText == null) {
        break missingId;
      }

      id = R.id.rl_add_data;
      RelativeLayout rlAddData = ViewBindings.findChildViewById(rootView, id);
      if (rlAddData == null) {
        break missingId;
      }

      id = R.id.rl_my_plate_title;
      RelativeLayout rlMyPlateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMyPlateTitle == null) {
        break missingId;
      }

      id = R.id.rl_no_add_data;
      RelativeLayout rlNoAddData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoAddData == null) {
        break missingId;
      }

      id = R.id.save_plate;
      TextView savePlate = ViewBindings.findChildViewById(rootView, id);
      if (savePlate == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selected_plate_food_num;
      TextView selectedPlateFoodNum = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlateFoodNum == null) {
        break missingId;
      }

      id = R.id.total_heat_num;
      TextView totalHeatNum = ViewBindings.findChildViewById(rootView, id);
      if (totalHeatNum == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityMyPlateBinding((RelativeLayout) rootView, alreadySelectedPlateText,
          beforeParentheses, bottomSave, continueAddFood, eatingTime, foodIconGridView, goAddFood,
          ivPlateBack, llEatingTime, llFood, noAddFood, plateFoodListview, repeatText, rlAddData,
          rlMyPlateTitle, rlNoAddData, savePlate, scrollView, selectedPlateFoodNum, totalHeatNum,
          tvStatusBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name in
    // package:type/entry form, for example one ending in id/save_plate, so the message names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name so the failing layout entry shows in the crash message; no
    // partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
