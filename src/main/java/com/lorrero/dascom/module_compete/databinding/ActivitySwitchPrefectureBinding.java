/*
 * Binds the activity_switch_prefecture layout, whose LinearLayout root holds a refresh layout, a
 * RecyclerView list, a status bar label and an included title. inflate hands the root to bind,
 * which finds each view by id and stops at the first absent one with a NullPointerException naming
 * it. The included title is wrapped in a Title2Binding, so its own child views are reached through
 * topTitle.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_compete.R;

public final class ActivitySwitchPrefectureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  /**
   * Holds the nested binding for the included title rather than its root View; the title's
   * children are reached through this object.
   */
  @NonNull
  public final Title2Binding topTitle;

  @NonNull
  public final TextView tvStatusBar;

  private ActivitySwitchPrefectureBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srfLayout,
      @NonNull Title2Binding topTitle, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.topTitle = topTitle;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchPrefectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchPrefectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_switch_prefecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchPrefectureBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srf_layout;
      SmartRefreshLayout srfLayout = ViewBindings.findChildViewById(rootView, id);
      if (srfLayout == null) {
        break missingId;
      }

      id = R.id.top_title;
      // Found as a plain View because only its root is needed here. Title2Binding.bind then
      // resolves the views inside it, and any exception it throws propagates out of this bind.
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      Title2Binding binding_topTitle = Title2Binding.bind(topTitle);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw topTitle view, so it matches the Title2Binding
      // field type.
      return new ActivitySwitchPrefectureBinding((LinearLayout) rootView, rvList, srfLayout,
          binding_topTitle, tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
