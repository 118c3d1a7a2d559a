/*
 * Holds typed references to the views of the activity_sleep_evaluate layout, whose root is a
 * LinearLayout, so callers reach each child without their own lookups. Both inflate overloads end
 * in bind, which finds each required child by ID in a fixed order. It then either builds the
 * instance through the private constructor or throws, naming the first ID it could not find. Every
 * field is final and set once in that constructor, so a returned binding never holds a null view.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.SleepPercentView;

public final class ActivitySleepEvaluateBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout rather
   * than the plain View that ViewBinding declares, so callers need no cast.
   */
  private final LinearLayout rootView;

  /**
   * Custom SleepPercentView bound from R.id.hpv_sugar; bind looks it up first, so if several views
   * are missing, this is the one reported.
   */
  public final SleepPercentView hpvSugar;

  public final ImageView ivBack;

  public final LinearLayout llAnalyze;

  public final RelativeLayout llPercentView;

  public final RelativeLayout rlSleepValue;

  public final RelativeLayout rlTitle;

  public final RecyclerView rvIssueAnalyze;

  public final TextView tvSleepContent;

  public final TextView tvSleepLevel;

  public final TextView tvSleepNone;

  public final TextView tvSleepTip;

  public final TextView tvSleepUnit;

  public final TextView tvSleepValue;

  public final TextView tvStatusBar;

  private ActivitySleepEvaluateBinding(LinearLayout rootView, SleepPercentView hpvSugar,
      ImageView ivBack, LinearLayout llAnalyze, RelativeLayout llPercentView,
      RelativeLayout rlSleepValue, RelativeLayout rlTitle, RecyclerView rvIssueAnalyze,
      TextView tvSleepContent, TextView tvSleepLevel, TextView tvSleepNone, TextView tvSleepTip,
      TextView tvSleepUnit, TextView tvSleepValue, TextView tvStatusBar) {
    this.rootView = rootView;
    this.hpvSugar = hpvSugar;
    this.ivBack = ivBack;
    this.llAnalyze = llAnalyze;
    this.llPercentView = llPercentView;
    this.rlSleepValue = rlSleepValue;
    this.rlTitle = rlTitle;
    this.rvIssueAnalyze = rvIssueAnalyze;
    this.tvSleepContent = tvSleepContent;
    this.tvSleepLevel = tvSleepLevel;
    this.tvSleepNone = tvSleepNone;
    this.tvSleepTip = tvSleepTip;
    this.tvSleepUnit = tvSleepUnit;
    this.tvSleepValue = tvSleepValue;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  public static ActivitySleepEvaluateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySleepEvaluateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater derive layout params from
    // parent while still returning the new root. Inflating with attach set to true would return
    // parent instead of the new root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_sleep_evaluate, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySleepEvaluateBinding bind(View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the exception below with id still set to the missing view's ID.
    missingId: {
      id = R.id.hpv_sugar;
      // findChildViewById searches only the children of rootView and their descendants, never
      // rootView itself, and yields null when no such view has the ID.
      SleepPercentView hpvSugar = ViewBindings.findChildViewById(rootView, id);
      if (hpvSugar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_analyze;
      LinearLayout llAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (llAnalyze == null) {
        break missingId;
      }

      id = R.id.ll_percent_view;
      RelativeLayout llPercentView = ViewBindings.findChildViewById(rootView, id);
      if (llPercentView == null) {
        break missingId;
      }

      id = R.id.rl_sleep_value;
      RelativeLayout rlSleepValue = ViewBindings.findChildViewById(rootView, id);
      if (rlSleepValue == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_issue_analyze;
      RecyclerView rvIssueAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (rvIssueAnalyze == null) {
        break missingId;
      }

      id = R.id.tv_sleep_content;
      TextView tvSleepContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepContent == null) {
        break missingId;
      }

      id = R.id.tv_sleep_level;
      TextView tvSleepLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepLevel == null) {
        break missingId;
      }

      id = R.id.tv_sleep_none;
      TextView tvSleepNone = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepNone == null) {
        break missingId;
      }

      id = R.id.tv_sleep_tip;
      TextView tvSleepTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTip == null) {
        break missingId;
      }

      id = R.id.tv_sleep_unit;
      TextView tvSleepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepUnit == null) {
        break missingId;
      }

      id = R.id.tv_sleep_value;
      TextView tvSleepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepValue == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; binding a view of any other type
      // throws ClassCastException.
      return new ActivitySleepEvaluateBinding((LinearLayout) rootView, hpvSugar, ivBack, llAnalyze,
          llPercentView, rlSleepValue, rlTitle, rvIssueAnalyze, tvSleepContent, tvSleepLevel,
          tvSleepNone, tvSleepTip, tvSleepUnit, tvSleepValue, tvStatusBar);
    }
    // Reached only through a break, so id is the first ID in lookup order with no view. For
    // example, if iv_back and tv_sleep_tip are both missing, only iv_back is named, because the
    // lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
