/*
 * Wraps the inflated activity_health_walking_pk_history layout and exposes its seven required
 * children, including a RecyclerView and a SmartRefreshLayout, as non-null fields. The inflate
 * overloads inflate detached, optionally attach to a parent, and hand the root to bind. bind
 * checks each id in turn and throws on the first absent one, so the private constructor only ever
 * gets complete arguments. There are no nested bindings here, and the root must be a LinearLayout.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.module_compete.R;

public final class ActivityHealthWalkingPkHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPkBack;

  @NonNull
  public final TextView pkStatusBar;

  @NonNull
  public final TextView pkTitle;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlPkTitle;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Only bind calls this, once all seven children have been found.
   */
  private ActivityHealthWalkingPkHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPkBack, @NonNull TextView pkStatusBar, @NonNull TextView pkTitle,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rlPkTitle,
      @NonNull RecyclerView rvHistory, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.ivPkBack = ivPkBack;
    this.pkStatusBar = pkStatusBar;
    this.pkTitle = pkTitle;
    this.rlNoData = rlNoData;
    this.rlPkTitle = rlPkTitle;
    this.rvHistory = rvHistory;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthWalkingPkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthWalkingPkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching; addView runs only for attachToParent
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_health_walking_pk_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all seven ids and which is a LinearLayout; otherwise it
   * throws.
   */
  @NonNull
  public static ActivityHealthWalkingPkHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Setting id before each lookup lets the break report the exact missing view. For example, an
    // absent rv_history stops the search before srl_refresh is looked up.
    missingId: {
      id = R.id.iv_pk_back;
      ImageView ivPkBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPkBack == null) {
        break missingId;
      }

      id = R.id.pk_status_bar;
      TextView pkStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (pkStatusBar == null) {
        break missingId;
      }

      id = R.id.pk_title;
      TextView pkTitle = ViewBindings.findChildViewById(rootView, id);
      if (pkTitle == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rl_pk_title;
      RelativeLayout rlPkTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPkTitle == null) {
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

      // Reached only after all seven lookups returned non-null.
      return new ActivityHealthWalkingPkHistoryBinding((LinearLayout) rootView, ivPkBack,
          pkStatusBar, pkTitle, rlNoData, rlPkTitle, rvHistory, srlRefresh);
    }
    // Reached only through a break; the NullPointerException message ends with the failing view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
