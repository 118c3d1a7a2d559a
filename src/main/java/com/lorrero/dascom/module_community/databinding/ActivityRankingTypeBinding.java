/*
 * Binds the activity_ranking_type layout. inflate builds the view tree from the layout, and bind
 * collects its eight required children plus the LinearLayout root into final fields. Callers
 * either call inflate or run bind on a tree they already inflated; both paths end in the same
 * lookups. A missing child makes bind throw a NullPointerException that names the first absent id,
 * so it never returns a binding with null fields.
 */
package com.lorrero.dascom.module_community.databinding;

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

import com.lorrero.dascom.module_community.R;

public final class ActivityRankingTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so a root of another
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView rankRuleText;

  @NonNull
  public final TextView rankingRuleExplain;

  @NonNull
  public final TextView tvHealthRank;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvStepRank;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, after all eight lookups have succeeded.
   */
  private ActivityRankingTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView rankRuleText,
      @NonNull TextView rankingRuleExplain, @NonNull TextView tvHealthRank,
      @NonNull TextView tvStatusBar, @NonNull TextView tvStepRank, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.rankRuleText = rankRuleText;
    this.rankingRuleExplain = rankingRuleExplain;
    this.tvHealthRank = tvHealthRank;
    this.tvStatusBar = tvStatusBar;
    this.tvStepRank = tvStepRank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent layout params; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below, not by the inflater, so bind always receives the layout
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_ranking_type, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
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

      id = R.id.rank_rule_text;
      TextView rankRuleText = ViewBindings.findChildViewById(rootView, id);
      if (rankRuleText == null) {
        break missingId;
      }

      id = R.id.ranking_rule_explain;
      TextView rankingRuleExplain = ViewBindings.findChildViewById(rootView, id);
      if (rankingRuleExplain == null) {
        break missingId;
      }

      id = R.id.tv_health_rank;
      TextView tvHealthRank = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthRank == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_step_rank;
      TextView tvStepRank = ViewBindings.findChildViewById(rootView, id);
      if (tvStepRank == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout, even when all
      // children exist.
      return new ActivityRankingTypeBinding((LinearLayout) rootView, ivBack, layoutTitle,
          rankRuleText, rankingRuleExplain, tvHealthRank, tvStatusBar, tvStepRank, tvTitle);
    }
    // Only reached when a lookup broke out of the block; id holds the failed id, and its resource
    // name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
