/*
 * Gives typed access to the views of the health_weight_body_fat layout, whose root is a
 * RelativeLayout with 25 required descendants. inflate builds the view tree from that layout and
 * hands it to bind, which looks up each required child by id in a fixed order. When every lookup
 * succeeds, bind passes all of them to the private constructor, so any instance holds a full set
 * of found views. If one is absent, bind throws instead and no instance is made. The object keeps
 * no state beyond these final references and adds no behaviour to the views.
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

public final class HealthWeightBodyFatBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind casts it to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here down holds a view that bind found under one id and checked for
   * null; the constructor sets it once, so callers can use it without null checks for as long as
   * they keep the binding.
   */
  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final LinearLayout layoutMeasure;

  @NonNull
  public final LinearLayout llFatPercent;

  @NonNull
  public final LinearLayout llMusclePercent;

  @NonNull
  public final LinearLayout llWaterPercent;

  @NonNull
  public final TextView measureFailContent;

  @NonNull
  public final TextView reduceWeightTip;

  @NonNull
  public final RelativeLayout rlAnalyzeError;

  @NonNull
  public final RelativeLayout rlDataAnalyse;

  @NonNull
  public final RelativeLayout rlMeasureResult;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final TextView scaleWeightNum;

  @NonNull
  public final TextView tvAbandon;

  @NonNull
  public final TextView tvAbandon1;

  @NonNull
  public final TextView tvErrorHint1;

  @NonNull
  public final TextView tvFatPercent;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvMeasureValue;

  @NonNull
  public final TextView tvMusclePercent;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSaveAndLook;

  @NonNull
  public final TextView tvSaveWeight;

  @NonNull
  public final TextView tvUnitHint;

  @NonNull
  public final TextView tvWaterPercent;

  /**
   * Typed as plain View, so whatever view class the layout uses for view_center is accepted
   * without a cast.
   */
  @NonNull
  public final View viewCenter;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate, and
   * bind calls this only after every argument has been found.
   */
  private HealthWeightBodyFatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoadingAnim,
      @NonNull LinearLayout layoutMeasure, @NonNull LinearLayout llFatPercent,
      @NonNull LinearLayout llMusclePercent, @NonNull LinearLayout llWaterPercent,
      @NonNull TextView measureFailContent, @NonNull TextView reduceWeightTip,
      @NonNull RelativeLayout rlAnalyzeError, @NonNull RelativeLayout rlDataAnalyse,
      @NonNull RelativeLayout rlMeasureResult, @NonNull RelativeLayout rlSave,
      @NonNull TextView scaleWeightNum, @NonNull TextView tvAbandon, @NonNull TextView tvAbandon1,
      @NonNull TextView tvErrorHint1, @NonNull TextView tvFatPercent, @NonNull TextView tvHint1,
      @NonNull TextView tvMeasureValue, @NonNull TextView tvMusclePercent,
      @NonNull TextView tvRetry, @NonNull TextView tvSaveAndLook, @NonNull TextView tvSaveWeight,
      @NonNull TextView tvUnitHint, @NonNull TextView tvWaterPercent, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.ivLoadingAnim = ivLoadingAnim;
    this.layoutMeasure = layoutMeasure;
    this.llFatPercent = llFatPercent;
    this.llMusclePercent = llMusclePercent;
    this.llWaterPercent = llWaterPercent;
    this.measureFailContent = measureFailContent;
    this.reduceWeightTip = reduceWeightTip;
    this.rlAnalyzeError = rlAnalyzeError;
    this.rlDataAnalyse = rlDataAnalyse;
    this.rlMeasureResult = rlMeasureResult;
    this.rlSave = rlSave;
    this.scaleWeightNum = scaleWeightNum;
    this.tvAbandon = tvAbandon;
    this.tvAbandon1 = tvAbandon1;
    this.tvErrorHint1 = tvErrorHint1;
    this.tvFatPercent = tvFatPercent;
    this.tvHint1 = tvHint1;
    this.tvMeasureValue = tvMeasureValue;
    this.tvMusclePercent = tvMusclePercent;
    this.tvRetry = tvRetry;
    this.tvSaveAndLook = tvSaveAndLook;
    this.tvSaveWeight = tvSaveWeight;
    this.tvUnitHint = tvUnitHint;
    this.tvWaterPercent = tvWaterPercent;
    this.viewCenter = viewCenter;
  }

  /**
   * Returns the same root that was passed to bind; the RelativeLayout return type narrows the View
   * that ViewBinding requires, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's own layout attributes get no parent to
   * turn them into layout params; use the three-argument form when the view will go into a known
   * ViewGroup.
   */
  @NonNull
  public static HealthWeightBodyFatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthWeightBodyFatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root
    // while the tree stays detached, so attaching is decided only by the check below.
    View root = inflater.inflate(R.layout.health_weight_body_fat, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly;
    // with false, parent may be null and only affects layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated; rootView must be a RelativeLayout holding every id
   * looked up below, or this throws.
   */
  @NonNull
  public static HealthWeightBodyFatBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // ViewBindings.findChildViewById returns null when no view with the id is found under
      // rootView; each such null ends the block early.
      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.layout_measure;
      LinearLayout layoutMeasure = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasure == null) {
        break missingId;
      }

      id = R.id.ll_fat_percent;
      LinearLayout llFatPercent = ViewBindings.findChildViewById(rootView, id);
      if (llFatPercent == null) {
        break missingId;
      }

      id = R.id.ll_muscle_percent;
      LinearLayout llMusclePercent = ViewBindings.findChildViewById(rootView, id);
      if (llMusclePercent == null) {
        break missingId;
      }

      id = R.id.ll_water_percent;
      LinearLayout llWaterPercent = ViewBindings.findChildViewById(rootView, id);
      if (llWaterPercent == null) {
        break missingId;
      }

      id = R.id.measure_fail_content;
      TextView measureFailContent = ViewBindings.findChildViewById(rootView, id);
      if (measureFailContent == null) {
        break missingId;
      }

      id = R.id.reduce_weight_tip;
      TextView reduceWeightTip = ViewBindings.findChildViewById(rootView, id);
      if (reduceWeightTip == null) {
        break missingId;
      }

      id = R.id.rl_analyze_error;
      RelativeLayout rlAnalyzeError = ViewBindings.findChildViewById(rootView, id);
      if (rlAnalyzeError == null) {
        break missingId;
      }

      id = R.id.rl_data_analyse;
      RelativeLayout rlDataAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (rlDataAnalyse == null) {
        break missingId;
      }

      id = R.id.rl_measure_result;
      RelativeLayout rlMeasureResult = ViewBindings.findChildViewById(rootView, id);
      if (rlMeasureResult == null) {
        break missingId;
      }

      id = R.id.rl_save;
      RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.scale_weight_num;
      TextView scaleWeightNum = ViewBindings.findChildViewById(rootView, id);
      if (scaleWeightNum == null) {
        break missingId;
      }

      id = R.id.tv_abandon;
      TextView tvAbandon = ViewBindings.findChildViewById(rootView, id);
      if (tvAbandon == null) {
        break missingId;
      }

      id = R.id.tv_abandon_1;
      TextView tvAbandon1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbandon1 == null) {
        break missingId;
      }

      id = R.id.tv_error_hint_1;
      TextView tvErrorHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint1 == null) {
        break missingId;
      }

      id = R.id.tv_fat_percent;
      TextView tvFatPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvFatPercent == null) {
        break missingId;
      }

      // Example: if both tv_hint_1 and tv_retry were absent, tv_hint_1 is tried first, so the
      // message names only tv_hint_1, and only after that view is restored does a rebind report
      // tv_retry.
      id = R.id.tv_hint_1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_measure_value;
      TextView tvMeasureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureValue == null) {
        break missingId;
      }

      id = R.id.tv_muscle_percent;
      TextView tvMusclePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMusclePercent == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_save_and_look;
      TextView tvSaveAndLook = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAndLook == null) {
        break missingId;
      }

      id = R.id.tv_save_weight;
      TextView tvSaveWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveWeight == null) {
        break missingId;
      }

      id = R.id.tv_unit_hint;
      TextView tvUnitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitHint == null) {
        break missingId;
      }

      id = R.id.tv_water_percent;
      TextView tvWaterPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterPercent == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 25 children were found.
      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The cast runs only here, after every lookup succeeded, so a root of another type fails
      // with ClassCastException rather than the missing-view exception.
      return new HealthWeightBodyFatBinding((RelativeLayout) rootView, ivLoadingAnim, layoutMeasure,
          llFatPercent, llMusclePercent, llWaterPercent, measureFailContent, reduceWeightTip,
          rlAnalyzeError, rlDataAnalyse, rlMeasureResult, rlSave, scaleWeightNum, tvAbandon,
          tvAbandon1, tvErrorHint1, tvFatPercent, tvHint1, tvMeasureValue, tvMusclePercent, tvRetry,
          tvSaveAndLook, tvSaveWeight, tvUnitHint, tvWaterPercent, viewCenter);
    }
    // Reached only through a break, with id holding the first absent id; getResourceName turns it
    // into a full name of the form package:id/entry, such as one ending in id/rl_save when rl_save
    // was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to handle it must
    // catch that type; the message ends with the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
