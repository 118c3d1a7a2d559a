/*
 * Holds direct references to the views of the layout_body_fat_measure layout, so callers can
 * update them without repeated id lookups. An instance comes from either inflate method or from
 * bind on a view that is already inflated. inflate builds the tree and passes its root to bind,
 * which finds twenty children by id, casts the root for layoutMeasure, and hands everything to the
 * private constructor. The first child that cannot be found stops binding with an exception, so a
 * returned object always has every field set.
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

import com.lorrero.dascom.lib_base.widget.GifImageView;
import com.lorrero.dascom.module_health.R;

public final class LayoutBodyFatMeasureBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the same object as layoutMeasure.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's GifImageView, so the view with id iv_gif_bluetooth must be of that
   * class or a subclass, or the lookup's implicit cast throws.
   */
  @NonNull
  public final GifImageView ivGifBluetooth;

  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final LinearLayout layoutHint;

  /**
   * Refers to the root itself, filled by a cast in bind rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout layoutMeasure;

  @NonNull
  public final LinearLayout llFatPercent;

  @NonNull
  public final LinearLayout llMusclePercent;

  @NonNull
  public final LinearLayout llWaterPercent;

  @NonNull
  public final RelativeLayout rlDataAnalyse;

  @NonNull
  public final RelativeLayout rlMeasureResult;

  @NonNull
  public final RelativeLayout rlRetry;

  @NonNull
  public final TextView tvAbandon;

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
  public final TextView tvRetry;

  @NonNull
  public final TextView tvRetryPrompt;

  @NonNull
  public final TextView tvSaveAndLook;

  @NonNull
  public final TextView tvWaterPercent;

  /**
   * Typed as a plain View, so any view class with id view_center is accepted.
   */
  @NonNull
  public final View viewCenter;

  /**
   * Only bind calls this, after all lookups succeed; the parameter order must match the call at
   * the end of bind.
   */
  private LayoutBodyFatMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView ivGifBluetooth, @NonNull ImageView ivLoadingAnim,
      @NonNull LinearLayout layoutHint, @NonNull LinearLayout layoutMeasure,
      @NonNull LinearLayout llFatPercent, @NonNull LinearLayout llMusclePercent,
      @NonNull LinearLayout llWaterPercent, @NonNull RelativeLayout rlDataAnalyse,
      @NonNull RelativeLayout rlMeasureResult, @NonNull RelativeLayout rlRetry,
      @NonNull TextView tvAbandon, @NonNull TextView tvFatPercent, @NonNull TextView tvHint1,
      @NonNull TextView tvHint2, @NonNull TextView tvMeasureValue,
      @NonNull TextView tvMusclePercent, @NonNull TextView tvRetry,
      @NonNull TextView tvRetryPrompt, @NonNull TextView tvSaveAndLook,
      @NonNull TextView tvWaterPercent, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.ivGifBluetooth = ivGifBluetooth;
    this.ivLoadingAnim = ivLoadingAnim;
    this.layoutHint = layoutHint;
    this.layoutMeasure = layoutMeasure;
    this.llFatPercent = llFatPercent;
    this.llMusclePercent = llMusclePercent;
    this.llWaterPercent = llWaterPercent;
    this.rlDataAnalyse = rlDataAnalyse;
    this.rlMeasureResult = rlMeasureResult;
    this.rlRetry = rlRetry;
    this.tvAbandon = tvAbandon;
    this.tvFatPercent = tvFatPercent;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvMeasureValue = tvMeasureValue;
    this.tvMusclePercent = tvMusclePercent;
    this.tvRetry = tvRetry;
    this.tvRetryPrompt = tvRetryPrompt;
    this.tvSaveAndLook = tvSaveAndLook;
    this.tvWaterPercent = tvWaterPercent;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static LayoutBodyFatMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBodyFatMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns this layout's root rather than the
    // parent; the parent, if any, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_body_fat_measure, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id below is searched among the root's descendants; the root must be a LinearLayout
   * because of the cast partway through.
   */
  @NonNull
  public static LayoutBodyFatMeasureBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks follow field-name order, so when iv_gif_bluetooth and tv_retry are both missing,
      // only iv_gif_bluetooth is reported.
      id = R.id.iv_gif_bluetooth;
      // findChildViewById casts its result to the variable's type, so a view with a matching id
      // but the wrong class throws ClassCastException instead of being reported as missing.
      GifImageView ivGifBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivGifBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.layout_hint;
      LinearLayout layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }

      // The root is cast here, not looked up, because findChildViewById never matches the root
      // itself. Because the cast comes after three lookups, a root that is not a LinearLayout
      // still yields the missing-view exception if one of those three ids is absent; otherwise it
      // throws ClassCastException here before the later lookups run.
      LinearLayout layoutMeasure = (LinearLayout) rootView;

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

      id = R.id.rl_retry;
      RelativeLayout rlRetry = ViewBindings.findChildViewById(rootView, id);
      if (rlRetry == null) {
        break missingId;
      }

      id = R.id.tv_abandon;
      TextView tvAbandon = ViewBindings.findChildViewById(rootView, id);
      if (tvAbandon == null) {
        break missingId;
      }

      id = R.id.tv_fat_percent;
      TextView tvFatPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvFatPercent == null) {
        break missingId;
      }

      // The resource id is tv_hint_1 while the field is tvHint1; a missing view is reported under
      // the resource id.
      id = R.id.tv_hint_1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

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

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_retry_prompt;
      TextView tvRetryPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryPrompt == null) {
        break missingId;
      }

      id = R.id.tv_save_and_look;
      TextView tvSaveAndLook = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAndLook == null) {
        break missingId;
      }

      id = R.id.tv_water_percent;
      TextView tvWaterPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterPercent == null) {
        break missingId;
      }

      // This is the last of the twenty lookups; passing it means every child exists.
      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutMeasure.
      return new LayoutBodyFatMeasureBinding((LinearLayout) rootView, ivGifBluetooth, ivLoadingAnim,
          layoutHint, layoutMeasure, llFatPercent, llMusclePercent, llWaterPercent, rlDataAnalyse,
          rlMeasureResult, rlRetry, tvAbandon, tvFatPercent, tvHint1, tvHint2, tvMeasureValue,
          tvMusclePercent, tvRetry, tvRetryPrompt, tvSaveAndLook, tvWaterPercent, viewCenter);
    }
    // Turns the id left by the failed check into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view as a NullPointerException; if view_center is absent, for example, the
    // message ends with id/view_center.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
