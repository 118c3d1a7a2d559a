/*
 * Holds typed references to the views of the activity_add_custom_food layout, so screen code can
 * reach its text inputs, star icons, rows and title bar without repeated lookups. The inflate
 * overloads read the layout and hand its root to bind. bind finds every required child by id,
 * stops at the first one that is absent and throws with that id's resource name; otherwise it
 * passes all the views to the private constructor. No state is shared between instances: each
 * binding wraps one view tree, and its fields never change after construction.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is final, so a binding points at the same views for its whole life.
 */
public final class ActivityAddCustomFoodBinding implements ViewBinding {
  /**
   * Same object as activityAddFoodRecord, since bind casts the passed root for both; getRoot hands
   * it out.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not searched for by id: it is the root view itself, so it exists whenever bind gets past its
   * first cast.
   */
  @NonNull
  public final RelativeLayout activityAddFoodRecord;

  @NonNull
  public final EditText etFoodCal;

  @NonNull
  public final EditText etFoodName;

  @NonNull
  public final EditText etFoodWeight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalStar;

  @NonNull
  public final ImageView ivFoodPhoto;

  @NonNull
  public final ImageView ivMealStar;

  @NonNull
  public final ImageView ivNameStar;

  @NonNull
  public final ImageView ivPhotoStar;

  @NonNull
  public final ImageView ivWeightStar;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView llHeadPhoto;

  @NonNull
  public final RelativeLayout rlFoodCal;

  @NonNull
  public final RelativeLayout rlFoodMeal;

  @NonNull
  public final RelativeLayout rlFoodName;

  @NonNull
  public final RelativeLayout rlFoodPhoto;

  @NonNull
  public final RelativeLayout rlFoodWeight;

  @NonNull
  public final RelativeLayout rlItemFoodMeal;

  @NonNull
  public final RelativeLayout rlItemFoodPhoto;

  @NonNull
  public final TextView tvFoodCalUnit;

  @NonNull
  public final TextView tvFoodWeightUnit;

  @NonNull
  public final TextView tvItemFoodCal;

  @NonNull
  public final TextView tvItemFoodName;

  @NonNull
  public final TextView tvItemFoodWeight;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddCustomFoodBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAddFoodRecord, @NonNull EditText etFoodCal,
      @NonNull EditText etFoodName, @NonNull EditText etFoodWeight, @NonNull ImageView ivBack,
      @NonNull ImageView ivCalStar, @NonNull ImageView ivFoodPhoto, @NonNull ImageView ivMealStar,
      @NonNull ImageView ivNameStar, @NonNull ImageView ivPhotoStar, @NonNull ImageView ivWeightStar,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView llHeadPhoto,
      @NonNull RelativeLayout rlFoodCal, @NonNull RelativeLayout rlFoodMeal,
      @NonNull RelativeLayout rlFoodName, @NonNull RelativeLayout rlFoodPhoto,
      @NonNull RelativeLayout rlFoodWeight, @NonNull RelativeLayout rlItemFoodMeal,
      @NonNull RelativeLayout rlItemFoodPhoto, @NonNull TextView tvFoodCalUnit,
      @NonNull TextView tvFoodWeightUnit, @NonNull TextView tvItemFoodCal,
      @NonNull TextView tvItemFoodName, @NonNull TextView tvItemFoodWeight, @NonNull TextView tvOk,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityAddFoodRecord = activityAddFoodRecord;
    this.etFoodCal = etFoodCal;
    this.etFoodName = etFoodName;
    this.etFoodWeight = etFoodWeight;
    this.ivBack = ivBack;
    this.ivCalStar = ivCalStar;
    this.ivFoodPhoto = ivFoodPhoto;
    this.ivMealStar = ivMealStar;
    this.ivNameStar = ivNameStar;
    this.ivPhotoStar = ivPhotoStar;
    this.ivWeightStar = ivWeightStar;
    this.layoutTitle = layoutTitle;
    this.llHeadPhoto = llHeadPhoto;
    this.rlFoodCal = rlFoodCal;
    this.rlFoodMeal = rlFoodMeal;
    this.rlFoodName = rlFoodName;
    this.rlFoodPhoto = rlFoodPhoto;
    this.rlFoodWeight = rlFoodWeight;
    this.rlItemFoodMeal = rlItemFoodMeal;
    this.rlItemFoodPhoto = rlItemFoodPhoto;
    this.tvFoodCalUnit = tvFoodCalUnit;
    this.tvFoodWeightUnit = tvFoodWeightUnit;
    this.tvItemFoodCal = tvItemFoodCal;
    this.tvItemFoodName = tvItemFoodName;
    this.tvItemFoodWeight = tvItemFoodWeight;
    this.tvOk = tvOk;
    this.tvStatusBar = tvStatusBar;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view that was given to bind, already typed as RelativeLayout by bind's cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root gets no layout parameters
   * from any container.
   */
  @NonNull
  public static ActivityAddCustomFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build the root's layout parameters, and attaching is done by hand
   * afterwards; a true attachToParent therefore needs a non-null parent, or the addView call
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityAddCustomFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent rather than the
    // layout's own root, and bind must receive that root.
    View root = inflater.inflate(R.layout.activity_add_custom_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and reports only the first absent one, so a layout missing
   * both et_food_name and tv_title fails naming et_food_name. A root that is not a RelativeLayout
   * fails earlier, with ClassCastException at the first cast. A child whose id matches but whose
   * class differs from the field type also fails, with ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityAddCustomFoodBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast happens before any lookup, so a wrong root type is reported even when children
      // are also missing.
      RelativeLayout activityAddFoodRecord = (RelativeLayout) rootView;

      // id is reassigned just before each lookup, so after a break it still holds the id that
      // failed; if etFoodCal is found but et_food_name is not, the break at the next check leaves
      // id equal to R.id.et_food_name.
      id = R.id.et_food_cal;
      EditText etFoodCal = ViewBindings.findChildViewById(rootView, id);
      if (etFoodCal == null) {
        break missingId;
      }

      id = R.id.et_food_name;
      EditText etFoodName = ViewBindings.findChildViewById(rootView, id);
      if (etFoodName == null) {
        break missingId;
      }

      id = R.id.et_food_weight;
      EditText etFoodWeight = ViewBindings.findChildViewById(rootView, id);
      if (etFoodWeight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cal_star;
      ImageView ivCalStar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalStar == null) {
        break missingId;
      }

      id = R.id.iv_food_photo;
      ImageView ivFoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodPhoto == null) {
        break missingId;
      }

      id = R.id.iv_meal_star;
      ImageView ivMealStar = ViewBindings.findChildViewById(rootView, id);
      if (ivMealStar == null) {
        break missingId;
      }

      id = R.id.iv_name_star;
      ImageView ivNameStar = ViewBindings.findChildViewById(rootView, id);
      if (ivNameStar == null) {
        break missingId;
      }

      id = R.id.iv_photo_star;
      ImageView ivPhotoStar = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoStar == null) {
        break missingId;
      }

      id = R.id.iv_weight_star;
      ImageView ivWeightStar = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightStar == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_head_photo;
      TextView llHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llHeadPhoto == null) {
        break missingId;
      }

      id = R.id.rl_food_cal;
      RelativeLayout rlFoodCal = ViewBindings.findChildViewById(rootView, id);
      if (rlFoodCal == null) {
        break missingId;
      }

      id = R.id.rl_food_meal;
      RelativeLayout rlFoodMeal = ViewBindings.findChildViewById(rootView, id);
      if (rlFoodMeal == null) {
        break missingId;
      }

      id = R.id.rl_food_name;
      RelativeLayout rlFoodName = ViewBindings.findChildViewById(rootView, id);
      if (rlFoodName == null) {
        break missingId;
      }

      id = R.id.rl_food_photo;
      RelativeLayout rlFoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlFoodPhoto == null) {
        break missingId;
      }

      id = R.id.rl_food_weight;
      RelativeLayout rlFoodWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlFoodWeight == null) {
        break missingId;
      }

      id = R.id.rl_item_food_meal;
      RelativeLayout rlItemFoodMeal = ViewBindings.findChildViewById(rootView, id);
      if (rlItemFoodMeal == null) {
        break missingId;
      }

      id = R.id.rl_item_food_photo;
      RelativeLayout rlItemFoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlItemFoodPhoto == null) {
        break missingId;
      }

      id = R.id.tv_food_cal_unit;
      TextView tvFoodCalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCalUnit == null) {
        break missingId;
      }

      id = R.id.tv_food_weight_unit;
      TextView tvFoodWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_item_food_cal;
      TextView tvItemFoodCal = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFoodCal == null) {
        break missingId;
      }

      id = R.id.tv_item_food_name;
      TextView tvItemFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFoodName == null) {
        break missingId;
      }

      id = R.id.tv_item_food_weight;
      TextView tvItemFoodWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFoodWeight == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no check broke out; the root is cast again here for the rootView field,
      // giving the same object as activityAddFoodRecord.
      return new ActivityAddCustomFoodBinding((RelativeLayout) rootView, activityAddFoodRecord,
          etFoodCal, etFoodName, etFoodWeight, ivBack, ivCalStar, ivFoodPhoto, ivMealStar,
          ivNameStar, ivPhotoStar, ivWeightStar, layoutTitle, llHeadPhoto, rlFoodCal, rlFoodMeal,
          rlFoodName, rlFoodPhoto, rlFoodWeight, rlItemFoodMeal, rlItemFoodPhoto, tvFoodCalUnit,
          tvFoodWeightUnit, tvItemFoodCal, tvItemFoodName, tvItemFoodWeight, tvOk, tvStatusBar,
          tvTip, tvTitle);
    }
    // Translates the numeric id into its full resource name, package:id/entry, so the message
    // names the view rather than a raw integer, for example ending in id/tv_tip when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so callers of bind and inflate never receive
    // a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
