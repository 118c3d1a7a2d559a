/*
 * Holds typed references to the views of the activity_sleep_monitor layout: a LinearLayout root
 * with an ObservableScrollView and a SleepMonitorView among its descendants. Callers either
 * inflate, which creates the tree and passes its root to bind, or call bind directly on a tree
 * they already have. bind checks twenty-one IDs in a fixed order and stops at the first with no
 * matching view, throwing with that ID's resource name. Otherwise it passes all twenty-one views
 * plus the root to the private constructor.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.ObservableScrollView;
import com.lorrero.dascom.module_health.view.SleepMonitorView;

public final class ActivitySleepMonitorBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as LinearLayout so layout-specific methods need
   * no cast.
   */
  private final LinearLayout rootView;

  /**
   * Always a descendant of rootView, never rootView itself, because findChildViewById only
   * searches below the root.
   */
  public final LinearLayout container;

  public final ImageView ivBack;

  public final ImageView ivLocation;

  public final RelativeLayout layoutTitle;

  public final LinearLayout llBestStep;

  public final LinearLayout llSleepHour;

  public final LinearLayout llSleepTime;

  public final LinearLayout llStartTime;

  public final RelativeLayout rlNoData;

  /**
   * Although it shares a prefix with svSleepMonitor, this field is an ObservableScrollView while
   * that one is a SleepMonitorView, so the prefix does not tell the type.
   */
  public final ObservableScrollView svSleepDetails;

  public final SleepMonitorView svSleepMonitor;

  public final TextView tvDeepSleep;

  /**
   * tvSleepH and tvSleepHour are separate TextViews bound from tv_sleep_h and tv_sleep_hour, and
   * likewise tvSleepM and tvSleepMin. A change to one ID must not be applied to its near-namesake.
   */
  public final TextView tvSleepH;

  public final TextView tvSleepHour;

  public final TextView tvSleepM;

  public final TextView tvSleepMin;

  public final TextView tvStartTime;

  public final TextView tvStatusBar;

  public final TextView tvStopTime;

  public final TextView tvTitle;

  public final TextView tvWalkNum;

  private ActivitySleepMonitorBinding(LinearLayout rootView, LinearLayout container,
      ImageView ivBack, ImageView ivLocation, RelativeLayout layoutTitle, LinearLayout llBestStep,
      LinearLayout llSleepHour, LinearLayout llSleepTime, LinearLayout llStartTime,
      RelativeLayout rlNoData, ObservableScrollView svSleepDetails, SleepMonitorView svSleepMonitor,
      TextView tvDeepSleep, TextView tvSleepH, TextView tvSleepHour, TextView tvSleepM,
      TextView tvSleepMin, TextView tvStartTime, TextView tvStatusBar, TextView tvStopTime,
      TextView tvTitle, TextView tvWalkNum) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.layoutTitle = layoutTitle;
    this.llBestStep = llBestStep;
    this.llSleepHour = llSleepHour;
    this.llSleepTime = llSleepTime;
    this.llStartTime = llStartTime;
    this.rlNoData = rlNoData;
    this.svSleepDetails = svSleepDetails;
    this.svSleepMonitor = svSleepMonitor;
    this.tvDeepSleep = tvDeepSleep;
    this.tvSleepH = tvSleepH;
    this.tvSleepHour = tvSleepHour;
    this.tvSleepM = tvSleepM;
    this.tvSleepMin = tvSleepMin;
    this.tvStartTime = tvStartTime;
    this.tvStatusBar = tvStatusBar;
    this.tvStopTime = tvStopTime;
    this.tvTitle = tvTitle;
    this.tvWalkNum = tvWalkNum;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays unattached.
   */
  public static ActivitySleepMonitorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySleepMonitorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent but unattached lets the inflater derive layout params from parent
    // while still returning the new root that bind needs. Inflating with attach set to true would
    // return parent instead.
    View root = inflater.inflate(R.layout.activity_sleep_monitor, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; it only searches the given tree and casts its root, so the view must come
   * from activity_sleep_monitor or an equivalent layout.
   */
  public static ActivitySleepMonitorBinding bind(View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    missingId: {
      // This lookup order fixes which ID is reported when several are missing: container is
      // checked first and tv_walk_num last.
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

      id = R.id.ll_best_step;
      LinearLayout llBestStep = ViewBindings.findChildViewById(rootView, id);
      if (llBestStep == null) {
        break missingId;
      }

      id = R.id.ll_sleep_hour;
      LinearLayout llSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (llSleepHour == null) {
        break missingId;
      }

      id = R.id.ll_sleep_time;
      LinearLayout llSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (llSleepTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.sv_sleep_details;
      ObservableScrollView svSleepDetails = ViewBindings.findChildViewById(rootView, id);
      if (svSleepDetails == null) {
        break missingId;
      }

      id = R.id.sv_sleep_monitor;
      SleepMonitorView svSleepMonitor = ViewBindings.findChildViewById(rootView, id);
      if (svSleepMonitor == null) {
        break missingId;
      }

      id = R.id.tv_deep_sleep;
      TextView tvDeepSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleep == null) {
        break missingId;
      }

      id = R.id.tv_sleep_h;
      TextView tvSleepH = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepH == null) {
        break missingId;
      }

      id = R.id.tv_sleep_hour;
      TextView tvSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepHour == null) {
        break missingId;
      }

      id = R.id.tv_sleep_m;
      TextView tvSleepM = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepM == null) {
        break missingId;
      }

      id = R.id.tv_sleep_min;
      TextView tvSleepMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMin == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_walk_num;
      TextView tvWalkNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkNum == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Most are TextViews, so
      // swapping two still compiles but binds the wrong view to a field. The cast requires a
      // LinearLayout root.
      return new ActivitySleepMonitorBinding((LinearLayout) rootView, container, ivBack, ivLocation,
          layoutTitle, llBestStep, llSleepHour, llSleepTime, llStartTime, rlNoData, svSleepDetails,
          svSleepMonitor, tvDeepSleep, tvSleepH, tvSleepHour, tvSleepM, tvSleepMin, tvStartTime,
          tvStatusBar, tvStopTime, tvTitle, tvWalkNum);
    }
    // Only the first failure is named. For example, if tv_sleep_m and tv_stop_time are both
    // absent, the message names tv_sleep_m, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
