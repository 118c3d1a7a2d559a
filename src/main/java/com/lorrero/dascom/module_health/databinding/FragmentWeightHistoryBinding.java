/*
 * Gives typed access to the seventeen views of the fragment_weight_history layout under a
 * LinearLayout root. These include the module's FlingLayout and NewWeightView. Every field is
 * required: bind resolves them in a fixed order and aborts with a NullPointerException naming the
 * first absent id. The binding therefore either holds all seventeen views or is never created.
 * Showing or hiding alternatives such as rlNoData and llWeightData is left to the code using the
 * binding; this class only stores references.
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

import com.lorrero.dascom.lib_base.widget.flinglayout.FlingLayout;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.NewWeightView;

public final class FragmentWeightHistoryBinding implements ViewBinding {
  /**
   * The layout root; it is a different object from the public container field, which bind looks up
   * by id inside this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FlingLayout flingLayout;

  @NonNull
  public final ImageView ivDiffBefore;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llDiffBefore;

  @NonNull
  public final LinearLayout llWeightData;

  @NonNull
  public final LinearLayout llWeightDetail;

  @NonNull
  public final LinearLayout llWeightManager;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlWeightDataManager;

  /**
   * Declared as NewWeightView, so the generic lookup in bind inserts a cast at the assignment. A
   * view of another class under sv_weight_broken raises a ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public final NewWeightView svWeightBroken;

  @NonNull
  public final TextView tvDataManager;

  @NonNull
  public final TextView tvDiffBefore;

  @NonNull
  public final TextView tvWeightBmi;

  @NonNull
  public final TextView tvWeightExplain;

  @NonNull
  public final TextView tvWeightNum;

  @NonNull
  public final TextView tvWeightRecordTime;

  /**
   * Several parameters share a type, such as six LinearLayouts and six TextViews. The argument
   * order in bind must therefore match this list exactly: swapping two same-typed arguments still
   * compiles but binds the wrong views.
   */
  private FragmentWeightHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FlingLayout flingLayout,
      @NonNull ImageView ivDiffBefore, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llDiffBefore, @NonNull LinearLayout llWeightData,
      @NonNull LinearLayout llWeightDetail, @NonNull LinearLayout llWeightManager,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rlWeightDataManager,
      @NonNull NewWeightView svWeightBroken, @NonNull TextView tvDataManager,
      @NonNull TextView tvDiffBefore, @NonNull TextView tvWeightBmi,
      @NonNull TextView tvWeightExplain, @NonNull TextView tvWeightNum,
      @NonNull TextView tvWeightRecordTime) {
    this.rootView = rootView;
    this.container = container;
    this.flingLayout = flingLayout;
    this.ivDiffBefore = ivDiffBefore;
    this.ivLocation = ivLocation;
    this.llDiffBefore = llDiffBefore;
    this.llWeightData = llWeightData;
    this.llWeightDetail = llWeightDetail;
    this.llWeightManager = llWeightManager;
    this.rlNoData = rlNoData;
    this.rlWeightDataManager = rlWeightDataManager;
    this.svWeightBroken = svWeightBroken;
    this.tvDataManager = tvDataManager;
    this.tvDiffBefore = tvDiffBefore;
    this.tvWeightBmi = tvWeightBmi;
    this.tvWeightExplain = tvWeightExplain;
    this.tvWeightNum = tvWeightNum;
    this.tvWeightRecordTime = tvWeightRecordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller is responsible for adding it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the layout's own root, which bind needs to
    // cast. The parent, when given, is used only for layout parameters until addView attaches the
    // root explicitly.
    View root = inflater.inflate(R.layout.fragment_weight_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightHistoryBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup so it always holds the id currently being resolved.
    // The message after the block depends on that value surviving the break.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so with several views absent the exception names only the
      // earliest one here, and each rerun reveals the next.
      id = R.id.flingLayout;
      FlingLayout flingLayout = ViewBindings.findChildViewById(rootView, id);
      if (flingLayout == null) {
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

      id = R.id.ll_weight_manager;
      LinearLayout llWeightManager = ViewBindings.findChildViewById(rootView, id);
      if (llWeightManager == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rl_weight_data_manager;
      RelativeLayout rlWeightDataManager = ViewBindings.findChildViewById(rootView, id);
      if (rlWeightDataManager == null) {
        break missingId;
      }

      id = R.id.sv_weight_broken;
      // Like every lookup here, a null result means no descendant carries this id, and the block
      // is left immediately without checking later ids.
      NewWeightView svWeightBroken = ViewBindings.findChildViewById(rootView, id);
      if (svWeightBroken == null) {
        break missingId;
      }

      id = R.id.tv_data_manager;
      TextView tvDataManager = ViewBindings.findChildViewById(rootView, id);
      if (tvDataManager == null) {
        break missingId;
      }

      id = R.id.tv_diff_before;
      TextView tvDiffBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffBefore == null) {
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

      id = R.id.tv_weight_record_time;
      TextView tvWeightRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightRecordTime == null) {
        break missingId;
      }

      // All seventeen lookups have passed at this point; the cast of rootView fails with a
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentWeightHistoryBinding((LinearLayout) rootView, container, flingLayout,
          ivDiffBefore, ivLocation, llDiffBefore, llWeightData, llWeightDetail, llWeightManager,
          rlNoData, rlWeightDataManager, svWeightBroken, tvDataManager, tvDiffBefore, tvWeightBmi,
          tvWeightExplain, tvWeightNum, tvWeightRecordTime);
    }
    // Converts the last assigned id into its resource name so the thrown message identifies the
    // missing view by name instead of number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
