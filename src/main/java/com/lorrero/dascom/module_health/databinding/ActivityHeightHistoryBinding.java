/*
 * Binds the activity_height_history layout, which holds a nested title layout, three relative
 * layouts, a list, a refresh layout and three text views. inflate creates the layout and hands its
 * root to bind. bind wraps the nested title in a Title2Binding, checks the remaining eight ids in
 * order, and returns a holder only when all nine entries were found. Otherwise it throws, naming
 * the first id that was absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_health.R;

public final class ActivityHeightHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Title2Binding wrapping the view under height_title, so the title's children are reached
   * through this binding.
   */
  @NonNull
  public final Title2Binding heightTitle;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RelativeLayout rlMeasure;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The SmartRefreshLayout found under the id srf.
   */
  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Only bind calls this, passing the already wrapped title and eight views found under rootView.
   */
  private ActivityHeightHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull Title2Binding heightTitle, @NonNull RelativeLayout rlData,
      @NonNull RelativeLayout rlMeasure, @NonNull RelativeLayout rlNoData,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srf,
      @NonNull TextView tvHistory, @NonNull TextView tvMeasure,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.heightTitle = heightTitle;
    this.rlData = rlData;
    this.rlMeasure = rlMeasure;
    this.rlNoData = rlNoData;
    this.rvList = rvList;
    this.srf = srf;
    this.tvHistory = tvHistory;
    this.tvMeasure = tvMeasure;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeightHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeightHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. parent is used only for layout params, and
    // addView below performs any attachment.
    View root = inflater.inflate(R.layout.activity_height_history, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeightHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order: height_title, rl_data, rl_measure, rl_no_data, rv_list, srf, tv_history, tv_measure,
    // tv_status_bar. If both rl_measure and srf are missing, only rl_measure is named.
    missingId: {
      id = R.id.height_title;
      View heightTitle = ViewBindings.findChildViewById(rootView, id);
      if (heightTitle == null) {
        break missingId;
      }
      // Runs before any other lookup, so the title is wrapped even when a later id is missing and
      // bind throws.
      Title2Binding binding_heightTitle = Title2Binding.bind(heightTitle);

      id = R.id.rl_data;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rl_measure;
      RelativeLayout rlMeasure = ViewBindings.findChildViewById(rootView, id);
      if (rlMeasure == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srf;
      // A view under srf of another type fails with ClassCastException at this assignment.
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only after all nine checks pass, and it needs a LinearLayout root for the cast.
      return new ActivityHeightHistoryBinding((LinearLayout) rootView, binding_heightTitle, rlData,
          rlMeasure, rlNoData, rvList, srf, tvHistory, tvMeasure, tvStatusBar);
    }
    // id still holds the value set just before the failing lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
