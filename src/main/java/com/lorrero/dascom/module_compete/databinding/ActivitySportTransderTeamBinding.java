/*
 * Holds typed references to the activity_sport_transder_team layout, whose root is a LinearLayout.
 * The toptitle entry is exposed as a nested Title2Binding rather than as a single view. bind finds
 * that view by id and passes it to Title2Binding.bind before checking the remaining views. Binding
 * proceeds in the order written and stops at the first missing id.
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

public final class ActivitySportTransderTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Not a view but a nested binding built from the toptitle view. Views inside it are reached
   * through this object.
   */
  @NonNull
  public final Title2Binding toptitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStatusBar;

  private ActivitySportTransderTeamBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull Title2Binding toptitle, @NonNull TextView tvNoData, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.toptitle = toptitle;
    this.tvNoData = tvNoData;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportTransderTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportTransderTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, with attachToRoot false. A true
    // attachToParent then adds the root here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_transder_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportTransderTeamBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.toptitle;
      // Fetched as a plain View, because it is used only as the argument to Title2Binding.bind.
      View toptitle = ViewBindings.findChildViewById(rootView, id);
      if (toptitle == null) {
        break missingId;
      }
      // Runs only after toptitle has been found. Anything it throws occurs before tv_no_data and
      // tv_status_bar are checked.
      Title2Binding binding_toptitle = Title2Binding.bind(toptitle);

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      return new ActivitySportTransderTeamBinding((LinearLayout) rootView, rvList, srlRefresh,
          binding_toptitle, tvNoData, tvStatusBar);
    }
    // Example: if tv_status_bar is missing, the four earlier lookups succeed and the message ends
    // with id/tv_status_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
