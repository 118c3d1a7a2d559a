/*
 * Gives typed access to eight child views of the item_dynamic_rank_list layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and hand the tree to bind. bind looks up
 * every child by id in a fixed order and builds the binding only when all are found. No field here
 * is the root itself; the root is reachable only through getRoot.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

/**
 * 模块动态-排行榜入口
 */
public final class ItemDynamicRankListBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with its type narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeaderRank;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivWalkFieldRank;

  @NonNull
  public final ImageView ivWebRank;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvLeaderRank;

  @NonNull
  public final TextView tvWalkFieldRank;

  @NonNull
  public final TextView tvWekRank;

  /**
   * Private, so only bind creates instances, and only after each of the eight views has been
   * found.
   */
  private ItemDynamicRankListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeaderRank,
      @NonNull ImageView ivLeft, @NonNull ImageView ivWalkFieldRank, @NonNull ImageView ivWebRank,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvLeaderRank,
      @NonNull TextView tvWalkFieldRank, @NonNull TextView tvWekRank) {
    this.rootView = rootView;
    this.ivLeaderRank = ivLeaderRank;
    this.ivLeft = ivLeft;
    this.ivWalkFieldRank = ivWalkFieldRank;
    this.ivWebRank = ivWebRank;
    this.tvActivityTitle = tvActivityTitle;
    this.tvLeaderRank = tvLeaderRank;
    this.tvWalkFieldRank = tvWalkFieldRank;
    this.tvWekRank = tvWekRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the layout's root as the inflated result. Attachment happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicRankListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If any of the eight lookups returns null, the block is left with id naming that view. For
    // example, when only iv_web_rank is absent, the first three lookups succeed, the fourth
    // breaks, and the message names iv_web_rank.
    missingId: {
      id = R.id.iv_leader_rank;
      ImageView ivLeaderRank = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaderRank == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_walk_field_rank;
      ImageView ivWalkFieldRank = ViewBindings.findChildViewById(rootView, id);
      if (ivWalkFieldRank == null) {
        break missingId;
      }

      id = R.id.iv_web_rank;
      ImageView ivWebRank = ViewBindings.findChildViewById(rootView, id);
      if (ivWebRank == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_leader_rank;
      TextView tvLeaderRank = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderRank == null) {
        break missingId;
      }

      id = R.id.tv_walk_field_rank;
      TextView tvWalkFieldRank = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkFieldRank == null) {
        break missingId;
      }

      id = R.id.tv_wek_rank;
      TextView tvWekRank = ViewBindings.findChildViewById(rootView, id);
      if (tvWekRank == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. rootView is cast to LinearLayout only here,
      // so a root of another type fails with ClassCastException after every child was already
      // found.
      return new ItemDynamicRankListBinding((LinearLayout) rootView, ivLeaderRank, ivLeft,
          ivWalkFieldRank, ivWebRank, tvActivityTitle, tvLeaderRank, tvWalkFieldRank, tvWekRank);
    }
    // Converts the failed numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
