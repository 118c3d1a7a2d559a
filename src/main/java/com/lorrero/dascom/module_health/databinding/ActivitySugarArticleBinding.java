/*
 * Binds the activity_sugar_article layout, whose root is a LinearLayout, to six typed child
 * references. inflate creates the tree and delegates to bind. bind checks the children in the
 * order iv_back, layout_title, lv_health_knowledge, rl_no_data, tv_status_bar, tv_title, and
 * builds the instance only if none is absent.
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

public final class ActivitySugarArticleBinding implements ViewBinding {
  /**
   * Holds the same view bind received, narrowed to LinearLayout so getRoot returns that type
   * directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Declared as the project's PullToRefreshListView, so the view under lv_health_knowledge must be
   * that class or a subclass; otherwise the implicit cast on assignment in bind throws
   * ClassCastException rather than reporting a missing id.
   */
  @NonNull
  public final PullToRefreshListView lvHealthKnowledge;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  private ActivitySugarArticleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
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
  public static ActivitySugarArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySugarArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sugar_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySugarArticleBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to report its resource name.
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

      id = R.id.lv_health_knowledge;
      // A failing check here means iv_back and layout_title were already found; the message will
      // name lv_health_knowledge whether or not the later three exist.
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

      // Only a LinearLayout root passes this cast; a layout with a different root type would throw
      // ClassCastException here.
      return new ActivitySugarArticleBinding((LinearLayout) rootView, ivBack, layoutTitle,
          lvHealthKnowledge, rlNoData, tvStatusBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
