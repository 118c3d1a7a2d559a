/*
 * Builds typed references to the activity_recommend_square layout: a GridView, a RecyclerView, a
 * refresh wrapper and a nested title binding. The inflate overloads create the tree and pass it to
 * bind. bind checks the four ids in order and builds the instance through the private constructor
 * only if all are present. The references never change, and getRoot exposes the LinearLayout root.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.databinding.Title8Binding;
import com.lorrero.dascom.module_compete.R;

public final class ActivityRecommendSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike rvFlag, this is a GridView, so it is filled through an adapter rather than a
   * RecyclerView adapter.
   */
  @NonNull
  public final GridView gvRecommend;

  @NonNull
  public final RecyclerView rvFlag;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  /**
   * Nested binding made by Title8Binding.bind; unlike the other fields, callers reach the title's
   * views through it, not directly.
   */
  @NonNull
  public final Title8Binding topTitle;

  private ActivityRecommendSquareBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvRecommend, @NonNull RecyclerView rvFlag,
      @NonNull SmartRefreshLayout srfLayout, @NonNull Title8Binding topTitle) {
    this.rootView = rootView;
    this.gvRecommend = gvRecommend;
    this.rvFlag = rvFlag;
    this.srfLayout = srfLayout;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added afterward, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_recommend_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendSquareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break reports the view just checked. Example: if
      // rv_flag is missing, gv_recommend passes, id becomes R.id.rv_flag, and the loop of checks
      // stops there.
      id = R.id.gv_recommend;
      GridView gvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (gvRecommend == null) {
        break missingId;
      }

      id = R.id.rv_flag;
      RecyclerView rvFlag = ViewBindings.findChildViewById(rootView, id);
      if (rvFlag == null) {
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
      // Title8Binding.bind runs last, only after the other three views were found.
      Title8Binding binding_topTitle = Title8Binding.bind(topTitle);

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRecommendSquareBinding((LinearLayout) rootView, gvRecommend, rvFlag,
          srfLayout, binding_topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
