/*
 * Gives typed access to the views of the activity_signup_list layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up every required child by id and stops with a NullPointerException at the first one that is
 * absent. Only when all are found does it call the private constructor, so a returned binding
 * always holds a full set of non-null views that never change.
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

public final class ActivitySignupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final Title2Binding topTitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStatusBar;

  private ActivitySignupListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srfLayout, @NonNull Title2Binding topTitle,
      @NonNull TextView tvNoData, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.topTitle = topTitle;
    this.tvNoData = tvNoData;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. The parent is passed only so the root gets
    // matching layout params, and adding it by hand keeps root as the inflated view rather than
    // the parent that an attaching inflate returns.
    View root = inflater.inflate(R.layout.activity_signup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception.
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

      id = R.id.topTitle;
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // topTitle is found as a plain View and handed to Title2Binding.bind, so the field holds
      // that nested binding rather than the view itself.
      Title2Binding binding_topTitle = Title2Binding.bind(topTitle);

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

      return new ActivitySignupListBinding((LinearLayout) rootView, rvList, srfLayout,
          binding_topTitle, tvNoData, tvStatusBar);
    }
    // id still holds the lookup that failed. For example, if rv_list is found but srf_layout is
    // not, the message ends with srf_layout's package-qualified resource name, ending in
    // id/srf_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
