/*
 * Binds the activity_delete_weight layout, whose root must be a LinearLayout, to five typed view
 * fields. The inflate overloads create the tree, and bind checks each ID in turn. It either
 * returns a complete binding or throws naming the first missing view.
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

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_health.R;

public final class ActivityDeleteWeightBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot. It must be a LinearLayout, or the cast
   * in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final PullToRefreshListView lvWeightData;

  @NonNull
  public final RelativeLayout rlNoPage;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvWeightDelete;

  /**
   * Only called from bind after every lookup succeeded, so none of the fields can be null.
   */
  private ActivityDeleteWeightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull PullToRefreshListView lvWeightData, @NonNull RelativeLayout rlNoPage,
      @NonNull TextView tvStatusBar, @NonNull TextView tvWeightDelete) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.lvWeightData = lvWeightData;
    this.rlNoPage = rlNoPage;
    this.tvStatusBar = tvStatusBar;
    this.tvWeightDelete = tvWeightDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root even when a parent
    // is given. Adding it to that parent is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_delete_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which ID the error names. If both iv_no_data and tv_status_bar were
   * missing, only iv_no_data would appear.
   */
  @NonNull
  public static ActivityDeleteWeightBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.lv_weight_data;
      PullToRefreshListView lvWeightData = ViewBindings.findChildViewById(rootView, id);
      if (lvWeightData == null) {
        break missingId;
      }

      id = R.id.rl_no_page;
      RelativeLayout rlNoPage = ViewBindings.findChildViewById(rootView, id);
      if (rlNoPage == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_weight_delete;
      TextView tvWeightDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDelete == null) {
        break missingId;
      }

      // All five lookups found their views by this point. The root is cast to LinearLayout for the
      // constructor.
      return new ActivityDeleteWeightBinding((LinearLayout) rootView, ivNoData, lvWeightData,
          rlNoPage, tvStatusBar, tvWeightDelete);
    }
    // id still holds the ID whose lookup came back null, and getResourceName turns it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
