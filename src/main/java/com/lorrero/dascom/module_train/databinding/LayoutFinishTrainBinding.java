/*
 * Binds the finish-train layout: a RelativeLayout root with a share ImageView, a LinearLayout, two
 * nested RelativeLayouts and eleven TextViews. Both inflate methods end in bind, which runs
 * fifteen lookups in field order and reuses the root as rlFinishTrain. The binding is built only
 * when every lookup succeeds. All fields are final, so each view reference is fixed for the
 * binding's lifetime.
 */
package com.lorrero.dascom.module_train.databinding;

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

import com.lorrero.dascom.module_train.R;

public final class LayoutFinishTrainBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as rlFinishTrain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llSharePoint;

  @NonNull
  public final RelativeLayout rlBgTrain;

  /**
   * No separate child: bind fills this from rootView, so layout changes made through it affect the
   * root itself.
   */
  @NonNull
  public final RelativeLayout rlFinishTrain;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFinished;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupNum;

  @NonNull
  public final TextView tvMini;

  @NonNull
  public final TextView tvMiniNum;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvSecondsNum;

  @NonNull
  public final TextView tvTimeLong;

  /**
   * The parameter order matches the argument list in bind, with rlFinishTrain between rlBgTrain
   * and rlType. Adding or moving a field means changing both places together, because many
   * parameters share a type and a swap would still compile.
   */
  private LayoutFinishTrainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShare,
      @NonNull LinearLayout llSharePoint, @NonNull RelativeLayout rlBgTrain,
      @NonNull RelativeLayout rlFinishTrain, @NonNull RelativeLayout rlType,
      @NonNull TextView tvAction, @NonNull TextView tvCongratulations, @NonNull TextView tvDate,
      @NonNull TextView tvFinished, @NonNull TextView tvGroup, @NonNull TextView tvGroupNum,
      @NonNull TextView tvMini, @NonNull TextView tvMiniNum, @NonNull TextView tvSeconds,
      @NonNull TextView tvSecondsNum, @NonNull TextView tvTimeLong) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.llSharePoint = llSharePoint;
    this.rlBgTrain = rlBgTrain;
    this.rlFinishTrain = rlFinishTrain;
    this.rlType = rlType;
    this.tvAction = tvAction;
    this.tvCongratulations = tvCongratulations;
    this.tvDate = tvDate;
    this.tvFinished = tvFinished;
    this.tvGroup = tvGroup;
    this.tvGroupNum = tvGroupNum;
    this.tvMini = tvMini;
    this.tvMiniNum = tvMiniNum;
    this.tvSeconds = tvSeconds;
    this.tvSecondsNum = tvSecondsNum;
    this.tvTimeLong = tvTimeLong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinishTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinishTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, which lets the root take layout params from
    // parent. The manual addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_finish_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFinishTrainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message when a view is missing.
    int id;
    // Each lookup sets id first, and the first null breaks out. For example, a layout lacking
    // tv_date and tv_time_long reports tv_date, because it is looked up earlier and stops the
    // block.
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_share_point;
      LinearLayout llSharePoint = ViewBindings.findChildViewById(rootView, id);
      if (llSharePoint == null) {
        break missingId;
      }

      id = R.id.rl_bg_train;
      RelativeLayout rlBgTrain = ViewBindings.findChildViewById(rootView, id);
      if (rlBgTrain == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id still holds rl_bg_train. rl_type overwrites it
      // before any failure can occur. A root of another type throws ClassCastException.
      RelativeLayout rlFinishTrain = (RelativeLayout) rootView;

      id = R.id.rl_type;
      RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      TextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_finished;
      TextView tvFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvFinished == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_num;
      TextView tvGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNum == null) {
        break missingId;
      }

      id = R.id.tv_mini;
      TextView tvMini = ViewBindings.findChildViewById(rootView, id);
      if (tvMini == null) {
        break missingId;
      }

      id = R.id.tv_mini_num;
      TextView tvMiniNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniNum == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_seconds_num;
      TextView tvSecondsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondsNum == null) {
        break missingId;
      }

      id = R.id.tv_time_long;
      TextView tvTimeLong = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLong == null) {
        break missingId;
      }

      // rootView is passed twice: as the root and as rlFinishTrain.
      return new LayoutFinishTrainBinding((RelativeLayout) rootView, ivShare, llSharePoint,
          rlBgTrain, rlFinishTrain, rlType, tvAction, tvCongratulations, tvDate, tvFinished,
          tvGroup, tvGroupNum, tvMini, tvMiniNum, tvSeconds, tvSecondsNum, tvTimeLong);
    }
    // Only the first missing id reaches this message; views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
