/*
 * Holds typed references to the views of the activity_heart_graph layout, so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads create the layout and pass
 * its root to bind, and bind can also be called on a root that is already inflated. bind either
 * returns a holder with all twelve views set or throws, naming the first id it could not find.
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
import com.lorrero.dascom.module_health.view.NewHeartView;
import com.lorrero.dascom.module_health.view.ObservableScrollView;

public final class ActivityHeartGraphBinding implements ViewBinding {
  /**
   * The layout's top view, reached through getRoot. bind casts it to LinearLayout only after every
   * lookup has succeeded, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout rlHeardRate;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final ObservableScrollView svHeartDetails;

  @NonNull
  public final NewHeartView svHeartGraph;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which passes only views it has found under the
   * same root.
   */
  private ActivityHeartGraphBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivBack, @NonNull ImageView ivLocation,
      @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout rlHeardRate,
      @NonNull RelativeLayout rlNoData, @NonNull ObservableScrollView svHeartDetails,
      @NonNull NewHeartView svHeartGraph, @NonNull View titleLine, @NonNull TextView tvHeartRate,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.layoutTitle = layoutTitle;
    this.rlHeardRate = rlHeardRate;
    this.rlNoData = rlNoData;
    this.svHeartDetails = svHeartDetails;
    this.svHeartGraph = svHeartGraph;
    this.titleLine = titleLine;
    this.tvHeartRate = tvHeartRate;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Inflation itself
    // never attaches, because attaching is done separately with addView.
    View root = inflater.inflate(R.layout.activity_heart_graph, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent id, so when several views are missing only the earliest in
   * this order is reported. For example, if both iv_back and tv_title are absent, the message
   * names iv_back.
   */
  @NonNull
  public static ActivityHeartGraphBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.container;
      // findChildViewById searches below rootView, so rootView itself never matches. A view of a
      // different type under this id fails with ClassCastException at the assignment.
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

      id = R.id.rl_heard_rate;
      RelativeLayout rlHeardRate = ViewBindings.findChildViewById(rootView, id);
      if (rlHeardRate == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.sv_heart_details;
      ObservableScrollView svHeartDetails = ViewBindings.findChildViewById(rootView, id);
      if (svHeartDetails == null) {
        break missingId;
      }

      id = R.id.sv_heart_graph;
      NewHeartView svHeartGraph = ViewBindings.findChildViewById(rootView, id);
      if (svHeartGraph == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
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

      return new ActivityHeartGraphBinding((LinearLayout) rootView, container, ivBack, ivLocation,
          layoutTitle, rlHeardRate, rlNoData, svHeartDetails, svHeartGraph, titleLine, tvHeartRate,
          tvStatusBar, tvTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
