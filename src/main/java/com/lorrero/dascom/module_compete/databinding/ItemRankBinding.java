/*
 * Holds typed references to the fifteen child views of the item_rank layout under a RelativeLayout
 * root, so code that fills a rank row can reach them without repeated lookups. Both inflate
 * overloads end in the three-argument version, which inflates the layout, attaches it if asked,
 * and passes the root to bind. bind finds each child by ID in a fixed order, then either builds
 * the instance through the private constructor or throws naming the first absent ID. An instance
 * carries no state beyond these references, all set once at construction.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

/**
 * The constructor is private and only bind calls it, after every lookup has succeeded, so every
 * public view field of an instance is non-null and never changes afterwards.
 */
public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView cvHeader;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final RelativeLayout rlGoal;

  @NonNull
  public final RelativeLayout rlStep;

  @NonNull
  public final RelativeLayout rlStepUploadTime;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvFinished;

  @NonNull
  public final TextView tvMyGoalNum;

  @NonNull
  public final TextView tvMyGoalUnit;

  @NonNull
  public final TextView tvMyStepNum;

  @NonNull
  public final TextView tvMyStepUnit;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvStepUploadTime;

  @NonNull
  public final TextView tvUploadText;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, which
   * reaches this call only after each lookup returned a view.
   */
  private ItemRankBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView cvHeader,
      @NonNull ImageView ivRank, @NonNull RelativeLayout rlGoal, @NonNull RelativeLayout rlStep,
      @NonNull RelativeLayout rlStepUploadTime, @NonNull RelativeLayout rlUserInfo,
      @NonNull TextView tvFinished, @NonNull TextView tvMyGoalNum, @NonNull TextView tvMyGoalUnit,
      @NonNull TextView tvMyStepNum, @NonNull TextView tvMyStepUnit, @NonNull TextView tvRankNum,
      @NonNull TextView tvStepUploadTime, @NonNull TextView tvUploadText,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.ivRank = ivRank;
    this.rlGoal = rlGoal;
    this.rlStep = rlStep;
    this.rlStepUploadTime = rlStepUploadTime;
    this.rlUserInfo = rlUserInfo;
    this.tvFinished = tvFinished;
    this.tvMyGoalNum = tvMyGoalNum;
    this.tvMyGoalUnit = tvMyGoalUnit;
    this.tvMyStepNum = tvMyStepNum;
    this.tvMyStepUnit = tvMyStepUnit;
    this.tvRankNum = tvRankNum;
    this.tvStepUploadTime = tvStepUploadTime;
    this.tvUploadText = tvUploadText;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same root that was passed to bind, typed as RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container; the caller must add the returned root itself.
   */
  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater so it can build layout params suited to that container, but
   * attaching is left to the explicit addView below. A true attachToParent requires a non-null
   * parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      // The root is appended as the last child of parent before bind runs, so if bind then throws,
      // the root stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      // Each step records the ID before looking it up, so after a break id names the view that
      // failed; if tv_finished and tv_user_name were both absent, the message would name only
      // tv_finished, the earlier one in this order.
      id = R.id.cv_header;
      CircleImageView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.rl_goal;
      RelativeLayout rlGoal = ViewBindings.findChildViewById(rootView, id);
      if (rlGoal == null) {
        break missingId;
      }

      id = R.id.rl_step;
      RelativeLayout rlStep = ViewBindings.findChildViewById(rootView, id);
      if (rlStep == null) {
        break missingId;
      }

      id = R.id.rl_step_upload_time;
      RelativeLayout rlStepUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStepUploadTime == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_finished;
      TextView tvFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvFinished == null) {
        break missingId;
      }

      id = R.id.tv_my_goal_num;
      TextView tvMyGoalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGoalNum == null) {
        break missingId;
      }

      id = R.id.tv_my_goal_unit;
      TextView tvMyGoalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGoalUnit == null) {
        break missingId;
      }

      id = R.id.tv_my_step_num;
      TextView tvMyStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyStepNum == null) {
        break missingId;
      }

      id = R.id.tv_my_step_unit;
      TextView tvMyStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMyStepUnit == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.tv_step_upload_time;
      TextView tvStepUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStepUploadTime == null) {
        break missingId;
      }

      id = R.id.tv_upload_text;
      TextView tvUploadText = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new ItemRankBinding((RelativeLayout) rootView, cvHeader, ivRank, rlGoal, rlStep,
          rlStepUploadTime, rlUserInfo, tvFinished, tvMyGoalNum, tvMyGoalUnit, tvMyStepNum,
          tvMyStepUnit, tvRankNum, tvStepUploadTime, tvUploadText, tvUserName);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which reads more
    // clearly in the exception message than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
