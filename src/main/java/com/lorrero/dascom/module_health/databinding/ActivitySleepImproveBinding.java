/*
 * Holds typed references to the views of the activity_sleep_improve layout, rooted in a
 * RelativeLayout and including the base library's PullToRefreshListView. Inflation flows into
 * bind, which looks up six children by ID in order and throws naming the first one absent. A
 * binding that bind returns therefore has every field non-null.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_health.R;

public final class ActivitySleepImproveBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout; bind casts the supplied root to that type, so the
   * layout's root must be a RelativeLayout or a ClassCastException follows.
   */
  private final RelativeLayout rootView;

  public final ImageView ivBack;

  public final RelativeLayout layoutTitle;

  public final PullToRefreshListView lvSleepImprove;

  public final RelativeLayout rlNoData;

  public final TextView tvStatusBar;

  public final TextView tvTitle;

  private ActivitySleepImproveBinding(RelativeLayout rootView, ImageView ivBack,
      RelativeLayout layoutTitle, PullToRefreshListView lvSleepImprove, RelativeLayout rlNoData,
      TextView tvStatusBar, TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.lvSleepImprove = lvSleepImprove;
    this.rlNoData = rlNoData;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySleepImproveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySleepImproveBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent but unattached gives the root layout params from parent while
    // keeping the return value the new root, which bind needs. If attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_sleep_improve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySleepImproveBinding bind(View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.lv_sleep_improve;
      // Like every lookup here, this one is required: a layout without lv_sleep_improve makes bind
      // throw rather than leave the field null.
      PullToRefreshListView lvSleepImprove = ViewBindings.findChildViewById(rootView, id);
      if (lvSleepImprove == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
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

      return new ActivitySleepImproveBinding((RelativeLayout) rootView, ivBack, layoutTitle, lvSleepImprove, rlNoData, tvStatusBar, tvTitle);
    }
    // id holds whichever lookup broke out of the block. For instance, a layout lacking rl_no_data
    // fails with that ID even if tv_title is also missing, since later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
