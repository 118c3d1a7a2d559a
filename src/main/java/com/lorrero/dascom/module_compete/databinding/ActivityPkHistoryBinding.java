/*
 * Builds typed references to the views of the activity_pk_history layout, so callers do not look
 * each one up by id. Either inflate overload creates the view tree and passes it to bind. bind
 * finds each required child, wraps the included title in its own binding, and hands every
 * reference to the private constructor. bind can also be called directly on a tree that was
 * already inflated. The resulting object never changes, and getRoot returns the layout's
 * LinearLayout root.
 */
package com.lorrero.dascom.module_compete.databinding;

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
import com.lorrero.dascom.lib_base.databinding.Title5Binding;
import com.lorrero.dascom.module_compete.R;

public final class ActivityPkHistoryBinding implements ViewBinding {
  /**
   * Private and typed as the concrete root, so getRoot can return a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title layout, made by Title5Binding.bind from the child found
   * under common_title.
   */
  @NonNull
  public final Title5Binding commonTitle;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityPkHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull Title5Binding commonTitle, @NonNull RelativeLayout rlNoData,
      @NonNull RecyclerView rvHistory, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.rlNoData = rlNoData;
    this.rvHistory = rvHistory;
    this.srlRefresh = srlRefresh;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so its layout_*
    // attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached and added by hand afterward, so attachToParent set to
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_pk_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPkHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The order of these lookups decides the error: if common_title is present but rl_no_data
      // and rv_history are both missing, id holds R.id.rl_no_data at the break.
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      Title5Binding binding_commonTitle = Title5Binding.bind(commonTitle);

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, not the missing-view error.
      return new ActivityPkHistoryBinding((LinearLayout) rootView, binding_commonTitle, rlNoData,
          rvHistory, srlRefresh, tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
