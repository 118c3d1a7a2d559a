/*
 * Binds the layout_action_recommend layout: a title row with its own text and a "more" label, plus
 * a NoScrollGridView under a LinearLayout root. inflate produces the root and bind resolves five
 * required children in declaration order. An instance is built only after every lookup succeeds,
 * so callers can use any field without a null check. A failed lookup throws and names the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollGridView;
import com.lorrero.dascom.module_compete.R;

/**
 * Action recommend 资源文件
 */
public final class LayoutActionRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActionRecommend;

  @NonNull
  public final NoScrollGridView lvVote;

  @NonNull
  public final RelativeLayout rlVoteTitle;

  @NonNull
  public final TextView tvActiveMore;

  @NonNull
  public final TextView tvVoteTitle;

  private LayoutActionRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActionRecommend, @NonNull NoScrollGridView lvVote,
      @NonNull RelativeLayout rlVoteTitle, @NonNull TextView tvActiveMore,
      @NonNull TextView tvVoteTitle) {
    this.rootView = rootView;
    this.llActionRecommend = llActionRecommend;
    this.lvVote = lvVote;
    this.rlVoteTitle = rlVoteTitle;
    this.tvActiveMore = tvActiveMore;
    this.tvVoteTitle = tvVoteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.layout_action_recommend, parent, false);
    // Requires a non-null parent when true, else addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionRecommendBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path can read the id of whichever lookup broke out.
    int id;
    missingId: {
      id = R.id.ll_action_recommend;
      LinearLayout llActionRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llActionRecommend == null) {
        break missingId;
      }

      // The lookup result is assigned to a NoScrollGridView, so the view under lv_vote must be
      // one.
      id = R.id.lv_vote;
      NoScrollGridView lvVote = ViewBindings.findChildViewById(rootView, id);
      if (lvVote == null) {
        break missingId;
      }

      id = R.id.rl_vote_title;
      RelativeLayout rlVoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlVoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_active_more;
      TextView tvActiveMore = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveMore == null) {
        break missingId;
      }

      id = R.id.tv_vote_title;
      TextView tvVoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new LayoutActionRecommendBinding((LinearLayout) rootView, llActionRecommend, lvVote,
          rlVoteTitle, tvActiveMore, tvVoteTitle);
    }
    // For example, if tv_active_more is missing, the message ends in id/tv_active_more, and
    // tv_vote_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
