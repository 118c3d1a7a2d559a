/*
 * Collects the twenty child views the activity_weight layout must contain into public final
 * fields, including the custom NewWeightView and ObservableScrollView types and one plain View.
 * Callers get an instance from inflate, which loads the layout and passes its root to bind, or
 * from bind on a root they already hold. bind looks the ids up one after another in declaration
 * order, and at the first one not found it stops and throws. Otherwise it passes all the views,
 * with the root cast to LinearLayout, to the private constructor.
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
import com.lorrero.dascom.module_health.view.NewWeightView;
import com.lorrero.dascom.module_health.view.ObservableScrollView;

public final class ActivityWeightBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the layout, a different object from the child found under the
   * container id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up among the root's children under R.id.container, so it is a descendant of the root
   * and not the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDiffBefore;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llDiffBefore;

  @NonNull
  public final LinearLayout llWeightData;

  @NonNull
  public final LinearLayout llWeightDetail;

  @NonNull
  public final RelativeLayout rlNoData;

  /**
   * The field type, NewWeightView, is what the view under sv_weight_broken must be; an entry of
   * another class makes bind throw ClassCastException.
   */
  @NonNull
  public final NewWeightView svWeightBroken;

  /**
   * Typed as ObservableScrollView, so the entry under sv_weight_details must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ObservableScrollView svWeightDetails;

  /**
   * Plain View type, so any widget class under title_line satisfies bind, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvDiffBefore;

  @NonNull
  public final TextView tvMeasureWeight;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeightBmi;

  @NonNull
  public final TextView tvWeightExplain;

  @NonNull
  public final TextView tvWeightNum;

  /**
   * Private; bind is the sole caller, so each argument has already been checked against null.
   */
  private ActivityWeightBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivDiffBefore,
      @NonNull ImageView ivLocation, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout llDiffBefore, @NonNull LinearLayout llWeightData,
      @NonNull LinearLayout llWeightDetail, @NonNull RelativeLayout rlNoData,
      @NonNull NewWeightView svWeightBroken, @NonNull ObservableScrollView svWeightDetails,
      @NonNull View titleLine, @NonNull TextView tvDiffBefore, @NonNull TextView tvMeasureWeight,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle, @NonNull TextView tvWeightBmi,
      @NonNull TextView tvWeightExplain, @NonNull TextView tvWeightNum) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivDiffBefore = ivDiffBefore;
    this.ivLocation = ivLocation;
    this.layoutTitle = layoutTitle;
    this.llDiffBefore = llDiffBefore;
    this.llWeightData = llWeightData;
    this.llWeightDetail = llWeightDetail;
    this.rlNoData = rlNoData;
    this.svWeightBroken = svWeightBroken;
    this.svWeightDetails = svWeightDetails;
    this.titleLine = titleLine;
    this.tvDiffBefore = tvDiffBefore;
    this.tvMeasureWeight = tvMeasureWeight;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
    this.tvWeightBmi = tvWeightBmi;
    this.tvWeightExplain = tvWeightExplain;
    this.tvWeightNum = tvWeightNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no LayoutParams for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout's root for bind; addView then attaches it on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // The twenty ids are checked in order. A layout lacking both iv_delete and tv_weight_num fails
    // on iv_delete, the third lookup, and tv_weight_num is never reached.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_diff_before;
      ImageView ivDiffBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivDiffBefore == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_diff_before;
      LinearLayout llDiffBefore = ViewBindings.findChildViewById(rootView, id);
      if (llDiffBefore == null) {
        break missingId;
      }

      id = R.id.ll_weight_data;
      LinearLayout llWeightData = ViewBindings.findChildViewById(rootView, id);
      if (llWeightData == null) {
        break missingId;
      }

      id = R.id.ll_weight_detail;
      LinearLayout llWeightDetail = ViewBindings.findChildViewById(rootView, id);
      if (llWeightDetail == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.sv_weight_broken;
      NewWeightView svWeightBroken = ViewBindings.findChildViewById(rootView, id);
      if (svWeightBroken == null) {
        break missingId;
      }

      id = R.id.sv_weight_details;
      ObservableScrollView svWeightDetails = ViewBindings.findChildViewById(rootView, id);
      if (svWeightDetails == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_diff_before;
      TextView tvDiffBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffBefore == null) {
        break missingId;
      }

      id = R.id.tv_measure_weight;
      TextView tvMeasureWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureWeight == null) {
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

      id = R.id.tv_weight_bmi;
      TextView tvWeightBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightBmi == null) {
        break missingId;
      }

      id = R.id.tv_weight_explain;
      TextView tvWeightExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightExplain == null) {
        break missingId;
      }

      id = R.id.tv_weight_num;
      TextView tvWeightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightNum == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes only after all twenty lookups, so a root of another
      // type is reported by ClassCastException rather than by a missing id.
      return new ActivityWeightBinding((LinearLayout) rootView, container, ivBack, ivDelete,
          ivDiffBefore, ivLocation, layoutTitle, llDiffBefore, llWeightData, llWeightDetail,
          rlNoData, svWeightBroken, svWeightDetails, titleLine, tvDiffBefore, tvMeasureWeight,
          tvStatusBar, tvTitle, tvWeightBmi, tvWeightExplain, tvWeightNum);
    }
    // id was last set just before the failed lookup, so the name returned is that of the absent
    // view, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
