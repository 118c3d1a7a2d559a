/*
 * Binds the views of the layout_composition_measure layout, whose root is a LinearLayout, to final
 * typed fields that cover image, container and text views. Callers get an instance from either
 * inflate overload, which inflates the layout without letting the inflater attach it and then
 * passes the root to bind, or by calling bind directly. bind takes the root itself as
 * layoutCompositionMeasure and finds the twenty-one children by ID in a fixed order. The binding
 * is only built when every view is present; otherwise bind throws a NullPointerException naming
 * the first missing ID.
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

/**
 * 功能描述：体成分测量Layout.
 */
public final class LayoutCompositionMeasureBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; the same object is also stored as
   * layoutCompositionMeasure.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type comes from the project's own GIF widget, so the view with this ID must be of that
   * class.
   */
  @NonNull
  public final GifImageView ivGifBluetooth;

  @NonNull
  public final ImageView ivLoadingAnim;

  /**
   * Not found by ID: bind casts the root and stores it here, so this is the view getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout layoutCompositionMeasure;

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

  @NonNull
  public final TextView tvAbandon;

  @NonNull
  public final TextView tvFatPercent;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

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
   * Typed as plain View, so the lookup accepts any view carrying the view_center ID.
   */
  @NonNull
  public final View viewCenter;

  /**
   * The constructor is private, so every instance comes from bind with twenty-two non-null views,
   * the root included.
   */
  private LayoutCompositionMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView ivGifBluetooth, @NonNull ImageView ivLoadingAnim,
      @NonNull LinearLayout layoutCompositionMeasure, @NonNull LinearLayout layoutHint,
      @NonNull LinearLayout llFatPercent, @NonNull LinearLayout llMusclePercent,
      @NonNull LinearLayout llWaterPercent, @NonNull RelativeLayout rlDataAnalyse,
      @NonNull RelativeLayout rlMeasureResult, @NonNull RelativeLayout rlRetry,
      @NonNull TextView tvAbandon, @NonNull TextView tvFatPercent, @NonNull TextView tvHint1,
      @NonNull TextView tvHint2, @NonNull TextView tvHint3, @NonNull TextView tvMeasureValue,
      @NonNull TextView tvMusclePercent, @NonNull TextView tvRetry,
      @NonNull TextView tvRetryPrompt, @NonNull TextView tvSaveAndLook,
      @NonNull TextView tvWaterPercent, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.ivGifBluetooth = ivGifBluetooth;
    this.ivLoadingAnim = ivLoadingAnim;
    this.layoutCompositionMeasure = layoutCompositionMeasure;
    this.layoutHint = layoutHint;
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
    this.tvHint3 = tvHint3;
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

  @NonNull
  public static LayoutCompositionMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompositionMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below, so the view
    // given to bind is always this layout's root.
    View root = inflater.inflate(R.layout.layout_composition_measure, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompositionMeasureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup inside this labelled block sets id first, so a break leaves id holding the ID
    // that was not found. Lookups stop at the first absence: if tv_hint_2 and view_center were
    // both missing, only tv_hint_2 would be reported.
    missingId: {
      // The search covers the views beneath the root, not the root itself, which is why the root
      // is taken by a cast below and not found by ID.
      id = R.id.iv_gif_bluetooth;
      GifImageView ivGifBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivGifBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException after the first two lookups have already succeeded.
      LinearLayout layoutCompositionMeasure = (LinearLayout) rootView;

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

      id = R.id.tv_hint_3;
      TextView tvHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint3 == null) {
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

      // The last lookup; only after it succeeds can the block reach the return.
      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; it is the same object as
      // layoutCompositionMeasure.
      return new LayoutCompositionMeasureBinding((LinearLayout) rootView, ivGifBluetooth,
          ivLoadingAnim, layoutCompositionMeasure, layoutHint, llFatPercent, llMusclePercent,
          llWaterPercent, rlDataAnalyse, rlMeasureResult, rlRetry, tvAbandon, tvFatPercent,
          tvHint1, tvHint2, tvHint3, tvMeasureValue, tvMusclePercent, tvRetry, tvRetryPrompt,
          tvSaveAndLook, tvWaterPercent, viewCenter);
    }
    // getResourceName maps the numeric id back to its resource name, so the message names the view
    // (for example one ending in ":id/tv_retry") and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
