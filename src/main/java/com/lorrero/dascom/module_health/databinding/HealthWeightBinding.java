/*
 * Binds the health_weight layout, a RelativeLayout root with thirteen children: three layout
 * containers, eight TextViews and two plain Views. inflate builds the tree and passes it to bind,
 * and bind can also work on a tree built elsewhere. bind looks every child up in a fixed order and
 * stops at the first one absent. It discards any views already found and throws with that child's
 * resource name, so a returned object always has every field set. Callers then reach the hint,
 * retry, button and text views directly through the final fields.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class HealthWeightBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as the RelativeLayout produced by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutHint;

  @NonNull
  public final RelativeLayout layoutRetry;

  @NonNull
  public final TextView reduceWeightTip;

  @NonNull
  public final TextView scaleWeightNum;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvMeasureValue;

  @NonNull
  public final TextView tvModifyBleName;

  @NonNull
  public final TextView tvNotSave;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUnitHint;

  /**
   * Typed as plain View, so any view class carrying the view1 id passes. The same holds for
   * viewCenter below.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View viewCenter;

  private HealthWeightBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutHint,
      @NonNull RelativeLayout layoutRetry, @NonNull TextView reduceWeightTip,
      @NonNull TextView scaleWeightNum, @NonNull TextView tvHint1, @NonNull TextView tvMeasureValue,
      @NonNull TextView tvModifyBleName, @NonNull TextView tvNotSave, @NonNull TextView tvSave,
      @NonNull TextView tvUnitHint, @NonNull View view1, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.layoutButton = layoutButton;
    this.layoutHint = layoutHint;
    this.layoutRetry = layoutRetry;
    this.reduceWeightTip = reduceWeightTip;
    this.scaleWeightNum = scaleWeightNum;
    this.tvHint1 = tvHint1;
    this.tvMeasureValue = tvMeasureValue;
    this.tvModifyBleName = tvModifyBleName;
    this.tvNotSave = tvNotSave;
    this.tvSave = tvSave;
    this.tvUnitHint = tvUnitHint;
    this.view1 = view1;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only sets layout params. addView attaches the root below
    // when requested, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.health_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthWeightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // There are thirteen lookups in this order: layout_button, layout_hint, layout_retry,
      // reduce_weight_tip, scale_weight_num, tv_hint_1, tv_measure_value, tv_modify_ble_name,
      // tv_not_save, tv_save, tv_unit_hint, view1, view_center. Each one reassigns id before its
      // search, so id always names the latest attempt.
      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_hint;
      LinearLayout layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.layout_retry;
      RelativeLayout layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }

      id = R.id.reduce_weight_tip;
      TextView reduceWeightTip = ViewBindings.findChildViewById(rootView, id);
      if (reduceWeightTip == null) {
        break missingId;
      }

      id = R.id.scale_weight_num;
      TextView scaleWeightNum = ViewBindings.findChildViewById(rootView, id);
      if (scaleWeightNum == null) {
        break missingId;
      }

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

      id = R.id.tv_modify_ble_name;
      TextView tvModifyBleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyBleName == null) {
        break missingId;
      }

      id = R.id.tv_not_save;
      TextView tvNotSave = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSave == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_unit_hint;
      // If tv_unit_hint is absent, the ten views found before it are dropped and the exception
      // names tv_unit_hint.
      TextView tvUnitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitHint == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, and another type throws
      // ClassCastException.
      return new HealthWeightBinding((RelativeLayout) rootView, layoutButton, layoutHint,
          layoutRetry, reduceWeightTip, scaleWeightNum, tvHint1, tvMeasureValue, tvModifyBleName,
          tvNotSave, tvSave, tvUnitHint, view1, viewCenter);
    }
    // getResourceName expands the int id into its full name, for example one ending in
    // id/view_center when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
