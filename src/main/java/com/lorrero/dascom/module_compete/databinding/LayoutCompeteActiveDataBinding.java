/*
 * Binds the layout_compete_active_data tree, whose root is a RelativeLayout, to one object of
 * final typed fields for its text, image, line and row views. inflate builds the tree and hands it
 * to bind. bind looks up twenty-four ids in a fixed order and stops at the first one it cannot
 * find, reporting it by resource name. When all are found, it passes them, together with the root,
 * to the private constructor. The root is not searched for, so it fills both rootView and
 * rlCompete.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_compete.R;

public final class LayoutCompeteActiveDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods; it is still required and
   * checked like the other children.
   */
  @NonNull
  public final View insiderLine;

  @NonNull
  public final ImageView ivApplyInsider;

  @NonNull
  public final ImageView ivMyActivity;

  /**
   * Also typed as plain View and, like insiderLine, must be present or bind throws.
   */
  @NonNull
  public final View lineFirst;

  @NonNull
  public final LinearLayout llApplyInsider;

  @NonNull
  public final LinearLayout llCompeteJump;

  @NonNull
  public final LinearLayout llGroupInfo;

  @NonNull
  public final LinearLayout llMyActivity;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * Uses RoundAngleImageView from lib_base rather than a platform ImageView.
   */
  @NonNull
  public final RoundAngleImageView raivHead;

  @NonNull
  public final RelativeLayout rlActiveInfo;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout rlCompete;

  @NonNull
  public final RelativeLayout rlCompeteData;

  @NonNull
  public final TextView tvApplyInsider;

  @NonNull
  public final TextView tvGroupRank;

  @NonNull
  public final TextView tvGroupRankInfo;

  @NonNull
  public final TextView tvGroupRankNum;

  @NonNull
  public final TextView tvMyActivity;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserRank;

  @NonNull
  public final TextView tvUserRankInfo;

  @NonNull
  public final TextView tvUserRankNum;

  /**
   * Only stores references; every lookup and check is done by bind, its only caller in this class.
   */
  private LayoutCompeteActiveDataBinding(@NonNull RelativeLayout rootView,
      @NonNull View insiderLine, @NonNull ImageView ivApplyInsider, @NonNull ImageView ivMyActivity,
      @NonNull View lineFirst, @NonNull LinearLayout llApplyInsider,
      @NonNull LinearLayout llCompeteJump, @NonNull LinearLayout llGroupInfo,
      @NonNull LinearLayout llMyActivity, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llUserInfo, @NonNull RoundAngleImageView raivHead,
      @NonNull RelativeLayout rlActiveInfo, @NonNull RelativeLayout rlCompete,
      @NonNull RelativeLayout rlCompeteData, @NonNull TextView tvApplyInsider,
      @NonNull TextView tvGroupRank, @NonNull TextView tvGroupRankInfo,
      @NonNull TextView tvGroupRankNum, @NonNull TextView tvMyActivity, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvUserRank,
      @NonNull TextView tvUserRankInfo, @NonNull TextView tvUserRankNum) {
    this.rootView = rootView;
    this.insiderLine = insiderLine;
    this.ivApplyInsider = ivApplyInsider;
    this.ivMyActivity = ivMyActivity;
    this.lineFirst = lineFirst;
    this.llApplyInsider = llApplyInsider;
    this.llCompeteJump = llCompeteJump;
    this.llGroupInfo = llGroupInfo;
    this.llMyActivity = llMyActivity;
    this.llTime = llTime;
    this.llUserInfo = llUserInfo;
    this.raivHead = raivHead;
    this.rlActiveInfo = rlActiveInfo;
    this.rlCompete = rlCompete;
    this.rlCompeteData = rlCompeteData;
    this.tvApplyInsider = tvApplyInsider;
    this.tvGroupRank = tvGroupRank;
    this.tvGroupRankInfo = tvGroupRankInfo;
    this.tvGroupRankNum = tvGroupRankNum;
    this.tvMyActivity = tvMyActivity;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserRank = tvUserRank;
    this.tvUserRankInfo = tvUserRankInfo;
    this.tvUserRankNum = tvUserRankNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompeteActiveDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompeteActiveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater still takes layout parameters from parent, and the returned
    // view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_compete_active_data, parent, false);
    if (attachToParent) {
      // Adding here keeps the binding's root equal to the inflated view; callers passing true must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompeteActiveDataBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after any break it holds the failing id; for
    // example, if ll_time is absent, id equals R.id.ll_time and the message carries that name.
    int id;
    missingId: {
      // When several ids are missing, only the first one reached in this order is reported,
      // starting with insider_line.
      id = R.id.insider_line;
      View insiderLine = ViewBindings.findChildViewById(rootView, id);
      if (insiderLine == null) {
        break missingId;
      }

      id = R.id.iv_apply_insider;
      ImageView ivApplyInsider = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyInsider == null) {
        break missingId;
      }

      id = R.id.iv_my_activity;
      ImageView ivMyActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivMyActivity == null) {
        break missingId;
      }

      id = R.id.line_first;
      View lineFirst = ViewBindings.findChildViewById(rootView, id);
      if (lineFirst == null) {
        break missingId;
      }

      id = R.id.ll_apply_insider;
      LinearLayout llApplyInsider = ViewBindings.findChildViewById(rootView, id);
      if (llApplyInsider == null) {
        break missingId;
      }

      id = R.id.ll_compete_jump;
      LinearLayout llCompeteJump = ViewBindings.findChildViewById(rootView, id);
      if (llCompeteJump == null) {
        break missingId;
      }

      id = R.id.ll_group_info;
      LinearLayout llGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGroupInfo == null) {
        break missingId;
      }

      id = R.id.ll_my_activity;
      LinearLayout llMyActivity = ViewBindings.findChildViewById(rootView, id);
      if (llMyActivity == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.raiv_head;
      // findChildViewById returns whatever view has this id, and the assignment casts it, so a
      // view of another class with id raiv_head fails with ClassCastException.
      RoundAngleImageView raivHead = ViewBindings.findChildViewById(rootView, id);
      if (raivHead == null) {
        break missingId;
      }

      id = R.id.rl_active_info;
      RelativeLayout rlActiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlActiveInfo == null) {
        break missingId;
      }

      // rl_compete is taken from the root itself instead of a child lookup; this cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlCompete = (RelativeLayout) rootView;

      id = R.id.rl_compete_data;
      RelativeLayout rlCompeteData = ViewBindings.findChildViewById(rootView, id);
      if (rlCompeteData == null) {
        break missingId;
      }

      id = R.id.tv_apply_insider;
      TextView tvApplyInsider = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyInsider == null) {
        break missingId;
      }

      id = R.id.tv_group_rank;
      TextView tvGroupRank = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRank == null) {
        break missingId;
      }

      id = R.id.tv_group_rank_info;
      TextView tvGroupRankInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRankInfo == null) {
        break missingId;
      }

      id = R.id.tv_group_rank_num;
      TextView tvGroupRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRankNum == null) {
        break missingId;
      }

      id = R.id.tv_my_activity;
      TextView tvMyActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvMyActivity == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_rank;
      TextView tvUserRank = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRank == null) {
        break missingId;
      }

      id = R.id.tv_user_rank_info;
      TextView tvUserRankInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRankInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_rank_num;
      TextView tvUserRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRankNum == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so each @NonNull field is set to a real
      // view.
      return new LayoutCompeteActiveDataBinding((RelativeLayout) rootView, insiderLine,
          ivApplyInsider, ivMyActivity, lineFirst, llApplyInsider, llCompeteJump, llGroupInfo,
          llMyActivity, llTime, llUserInfo, raivHead, rlActiveInfo, rlCompete, rlCompeteData,
          tvApplyInsider, tvGroupRank, tvGroupRankInfo, tvGroupRankNum, tvMyActivity, tvState,
          tvTime, tvTitle, tvUserRank, tvUserRankInfo, tvUserRankNum);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type signals that a required view is absent from the tree, not that an
    // argument was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
