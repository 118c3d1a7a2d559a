/*
 * Gives typed access to the views of the health_weight_composition layout, whose root is a
 * RelativeLayout with 28 required descendants. It follows the same pattern as the body-fat
 * binding: inflate builds the tree and calls bind, bind finds each child by id in a fixed order,
 * and the private constructor receives them only when every lookup succeeds. Compared with that
 * binding, it also requires layout_composition_measure, layout_hint, ll_analysis_limbs, tv_hint_2
 * and tv_omit, and it has no layout_measure or measure_fail_content. A layout lacking any of the
 * 28 ids cannot be bound and makes bind throw.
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

public final class HealthWeightCompositionBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; it must be a RelativeLayout because
   * bind casts to that type when building the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is set once by the constructor from a lookup that bind has already
   * checked for null, so callers need no null checks while they hold the binding.
   */
  @NonNull
  public final ImageView ivLoadingAnim;

  /**
   * Required here in place of the layout_measure view of the body-fat binding; a composition
   * layout that still uses only that id would fail in bind.
   */
  @NonNull
  public final LinearLayout layoutCompositionMeasure;

  @NonNull
  public final LinearLayout layoutHint;

  /**
   * Has no counterpart in the body-fat binding, so code that handles both bindings cannot reach it
   * through a shared path.
   */
  @NonNull
  public final LinearLayout llAnalysisLimbs;

  @NonNull
  public final LinearLayout llFatPercent;

  @NonNull
  public final LinearLayout llMusclePercent;

  @NonNull
  public final LinearLayout llWaterPercent;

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
  public final TextView tvHint2;

  @NonNull
  public final TextView tvMeasureValue;

  @NonNull
  public final TextView tvMusclePercent;

  @NonNull
  public final TextView tvOmit;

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
   * Declared as plain View, so any view class placed under view_center in the layout is accepted
   * without a cast.
   */
  @NonNull
  public final View viewCenter;

  /**
   * Private, so instances come only from bind, which calls it with all 28 children after each one
   * has been found; parameter order must match the argument order in bind, since many share a type
   * and a swap would still compile.
   */
  private HealthWeightCompositionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLoadingAnim, @NonNull LinearLayout layoutCompositionMeasure,
      @NonNull LinearLayout layoutHint, @NonNull LinearLayout llAnalysisLimbs,
      @NonNull LinearLayout llFatPercent, @NonNull LinearLayout llMusclePercent,
      @NonNull LinearLayout llWaterPercent, @NonNull TextView reduceWeightTip,
      @NonNull RelativeLayout rlAnalyzeError, @NonNull RelativeLayout rlDataAnalyse,
      @NonNull RelativeLayout rlMeasureResult, @NonNull RelativeLayout rlSave,
      @NonNull TextView scaleWeightNum, @NonNull TextView tvAbandon, @NonNull TextView tvAbandon1,
      @NonNull TextView tvErrorHint1, @NonNull TextView tvFatPercent, @NonNull TextView tvHint1,
      @NonNull TextView tvHint2, @NonNull TextView tvMeasureValue, @NonNull TextView tvMusclePercent,
      @NonNull TextView tvOmit, @NonNull TextView tvRetry, @NonNull TextView tvSaveAndLook,
      @NonNull TextView tvSaveWeight, @NonNull TextView tvUnitHint, @NonNull TextView tvWaterPercent,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.ivLoadingAnim = ivLoadingAnim;
    this.layoutCompositionMeasure = layoutCompositionMeasure;
    this.layoutHint = layoutHint;
    this.llAnalysisLimbs = llAnalysisLimbs;
    this.llFatPercent = llFatPercent;
    this.llMusclePercent = llMusclePercent;
    this.llWaterPercent = llWaterPercent;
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
    this.tvHint2 = tvHint2;
    this.tvMeasureValue = tvMeasureValue;
    this.tvMusclePercent = tvMusclePercent;
    this.tvOmit = tvOmit;
    this.tvRetry = tvRetry;
    this.tvSaveAndLook = tvSaveAndLook;
    this.tvSaveWeight = tvSaveWeight;
    this.tvUnitHint = tvUnitHint;
    this.tvWaterPercent = tvWaterPercent;
    this.viewCenter = viewCenter;
  }

  /**
   * Returns the root given to bind, narrowed from View to RelativeLayout so that callers can use
   * RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's own layout attributes are not turned into
   * layout params; callers adding the view to a ViewGroup later should prefer the three-argument
   * form.
   */
  @NonNull
  public static HealthWeightCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthWeightCompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when a parent is given: the parent only shapes the root's
    // layout params, and attaching happens in the check below.
    View root = inflater.inflate(R.layout.health_weight_composition, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view is detected only in bind, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, as long as its root is a RelativeLayout and every id below
   * is found under it; otherwise this throws and returns nothing.
   */
  @NonNull
  public static HealthWeightCompositionBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // Each ViewBindings.findChildViewById call returns null when the id is not found under
      // rootView, and that null ends the block early.
      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.layout_composition_measure;
      LinearLayout layoutCompositionMeasure = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompositionMeasure == null) {
        break missingId;
      }

      id = R.id.layout_hint;
      LinearLayout layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.ll_analysis_limbs;
      LinearLayout llAnalysisLimbs = ViewBindings.findChildViewById(rootView, id);
      if (llAnalysisLimbs == null) {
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

      id = R.id.tv_hint_1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      // Example: a layout holding every id except tv_hint_2 and tv_omit passes the first 18
      // lookups, stops here, and the message names tv_hint_2; tv_omit is never tried.
      id = R.id.tv_hint_2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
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

      id = R.id.tv_omit;
      TextView tvOmit = ViewBindings.findChildViewById(rootView, id);
      if (tvOmit == null) {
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

      // Last lookup; passing it means all 28 children were found.
      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only once every lookup has succeeded, so a root of the
      // wrong type surfaces as ClassCastException, not as the missing-view exception.
      return new HealthWeightCompositionBinding((RelativeLayout) rootView, ivLoadingAnim,
          layoutCompositionMeasure, layoutHint, llAnalysisLimbs, llFatPercent, llMusclePercent,
          llWaterPercent, reduceWeightTip, rlAnalyzeError, rlDataAnalyse, rlMeasureResult, rlSave,
          scaleWeightNum, tvAbandon, tvAbandon1, tvErrorHint1, tvFatPercent, tvHint1, tvHint2,
          tvMeasureValue, tvMusclePercent, tvOmit, tvRetry, tvSaveAndLook, tvSaveWeight, tvUnitHint,
          tvWaterPercent, viewCenter);
    }
    // Reached only by a break, so id is the first id that was not found; getResourceName expands
    // it to a full name of the form package:id/entry, for example one ending in id/layout_hint
    // when that lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException carrying the resolved name, so a handler
    // for this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
