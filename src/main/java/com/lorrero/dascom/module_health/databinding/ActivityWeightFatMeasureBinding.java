/*
 * Maps the views of the activity_weight_fat_measure layout onto typed public fields, including a
 * GifImageView and an included title layout. Inflation through either inflate method always
 * finishes in bind, which can also wrap a root inflated elsewhere. bind resolves each of the
 * twenty-two required children by id in a fixed order, stopping at the first absent one, and
 * builds the object only when all are present. As a result every public field of an instance is
 * non-null, and a missing id surfaces immediately as a NullPointerException carrying that id's
 * resource name instead of failing later at first use.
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

import com.lorrero.dascom.lib_base.databinding.Title3Binding;
import com.lorrero.dascom.lib_base.widget.GifImageView;
import com.lorrero.dascom.module_health.R;

public final class ActivityWeightFatMeasureBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout, so changing the layout's top
   * element to another type breaks binding with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the GifImageView widget type from lib_base, so the layout element under iv_gif_bluetooth
   * must be that class or a subclass.
   */
  @NonNull
  public final GifImageView ivGifBluetooth;

  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final LinearLayout layoutHint;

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

  /**
   * A nested binding for the included title layout, not a view; the title's own children are
   * reached through it.
   */
  @NonNull
  public final Title3Binding title;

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
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvWaterPercent;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewCenter;

  private ActivityWeightFatMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView ivGifBluetooth, @NonNull ImageView ivLoadingAnim,
      @NonNull LinearLayout layoutHint, @NonNull LinearLayout llFatPercent,
      @NonNull LinearLayout llMusclePercent, @NonNull LinearLayout llWaterPercent,
      @NonNull RelativeLayout rlDataAnalyse, @NonNull RelativeLayout rlMeasureResult,
      @NonNull RelativeLayout rlRetry, @NonNull Title3Binding title, @NonNull TextView tvAbandon,
      @NonNull TextView tvFatPercent, @NonNull TextView tvHint1, @NonNull TextView tvHint2,
      @NonNull TextView tvMeasureValue, @NonNull TextView tvMusclePercent,
      @NonNull TextView tvRetry, @NonNull TextView tvRetryPrompt, @NonNull TextView tvSaveAndLook,
      @NonNull TextView tvStatusBar, @NonNull TextView tvWaterPercent, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.ivGifBluetooth = ivGifBluetooth;
    this.ivLoadingAnim = ivLoadingAnim;
    this.layoutHint = layoutHint;
    this.llFatPercent = llFatPercent;
    this.llMusclePercent = llMusclePercent;
    this.llWaterPercent = llWaterPercent;
    this.rlDataAnalyse = rlDataAnalyse;
    this.rlMeasureResult = rlMeasureResult;
    this.rlRetry = rlRetry;
    this.title = title;
    this.tvAbandon = tvAbandon;
    this.tvFatPercent = tvFatPercent;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvMeasureValue = tvMeasureValue;
    this.tvMusclePercent = tvMusclePercent;
    this.tvRetry = tvRetry;
    this.tvRetryPrompt = tvRetryPrompt;
    this.tvSaveAndLook = tvSaveAndLook;
    this.tvStatusBar = tvStatusBar;
    this.tvWaterPercent = tvWaterPercent;
    this.viewCenter = viewCenter;
  }

  /**
   * Always the same LinearLayout; pass it to setContentView or add it yourself when inflating with
   * attachToParent false.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into layout params and the
   * view is left detached.
   */
  @NonNull
  public static ActivityWeightFatMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightFatMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets parent build layout params for the
    // root. Attaching with inflate would return parent instead of the root, so addView is used
    // afterwards.
    View root = inflater.inflate(R.layout.activity_weight_fat_measure, parent, false);
    // A null parent with attachToParent true makes the next line throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks are all-or-nothing: one absent id aborts the whole bind, so the layout file and this
   * method must list the same ids.
   */
  @NonNull
  public static ActivityWeightFatMeasureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Order matters only for reporting. If both layout_hint and tv_retry are absent, layout_hint
      // comes first and is the one named in the exception.
      id = R.id.iv_gif_bluetooth;
      // findChildViewById infers its return type from the declared local type, so a view of
      // another class under this id fails with ClassCastException at the assignment rather than
      // returning null.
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

      id = R.id.title;
      // Looked up as a plain View, then wrapped by Title3Binding.bind only after the null check,
      // so a missing title reports R.id.title rather than failing inside the nested bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      Title3Binding titleBinding = Title3Binding.bind(title);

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

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_water_percent;
      TextView tvWaterPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterPercent == null) {
        break missingId;
      }

      // The last check; reaching the constructor below means every one of the twenty-two ids was
      // resolved.
      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a root of the wrong type
      // fails only after a full set of successful lookups.
      return new ActivityWeightFatMeasureBinding((LinearLayout) rootView, ivGifBluetooth,
          ivLoadingAnim, layoutHint, llFatPercent, llMusclePercent, llWaterPercent,
          rlDataAnalyse, rlMeasureResult, rlRetry, titleBinding, tvAbandon, tvFatPercent, tvHint1,
          tvHint2, tvMeasureValue, tvMusclePercent, tvRetry, tvRetryPrompt, tvSaveAndLook,
          tvStatusBar, tvWaterPercent, viewCenter);
    }
    // Reached only by break. id still holds the value of the failed lookup, and getResourceName
    // turns it into its package:type/entry form for the message, for example ending in
    // id/rl_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
