/*
 * Binds the activity_health_article layout, with a LinearLayout root, into a holder of six
 * non-null child views, one of which is a PullToRefreshListView from the base library. inflate
 * builds the tree, optionally adds it to a parent, and passes the root to bind. bind resolves the
 * six ids in a fixed order and builds the holder only if every one is found. The first id that
 * cannot be found is named in a NullPointerException, so a layout that lacks any of these views
 * fails as soon as it is bound.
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

public final class ActivityHealthArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final PullToRefreshListView lvHealthKnowledge;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityHealthArticleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTitle, @NonNull PullToRefreshListView lvHealthKnowledge,
      @NonNull RelativeLayout rlNoData, @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.lvHealthKnowledge = lvHealthKnowledge;
    this.rlNoData = rlNoData;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the root get layout params from it. When attachToParent is true, the
   * parent is required to be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityHealthArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.activity_health_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthArticleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // The id is stored before each lookup so that a break leaves the missing view's id in place
    // for the report below. With both rl_no_data and tv_title absent, rl_no_data is the one
    // reported.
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

      id = R.id.lv_health_knowledge;
      // The generic lookup is cast to the custom list type, so a view with this id of any other
      // class throws ClassCastException instead of being treated as missing.
      PullToRefreshListView lvHealthKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (lvHealthKnowledge == null) {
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

      // The root cast happens only after all six children are found, so a non-LinearLayout root
      // surfaces as ClassCastException here.
      return new ActivityHealthArticleBinding((LinearLayout) rootView, ivBack, layoutTitle,
          lvHealthKnowledge, rlNoData, tvStatusBar, tvTitle);
    }
    // Expands the failed id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
