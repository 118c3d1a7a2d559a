/*
 * Wraps the views of layout R.layout.temp_dialog_competition_task_bottom, rooted in a
 * LinearLayout, as twelve public final fields: two Buttons, a FrameLayout, two LinearLayouts and
 * seven TextViews. Callers obtain an instance only through an inflate overload, which inflates the
 * layout and then calls bind, or through bind on an existing tree. bind resolves the twelve ids
 * one after another and passes them to the private constructor only when none is missing, so every
 * field of a returned binding refers to a real view. A missing view ends bind with a
 * NullPointerException naming the first missing id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class TempDialogCompetitionTaskBottomBinding implements ViewBinding {
  /**
   * Root of the dialog layout, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoLottery;

  @NonNull
  public final Button btnStartAnswer;

  @NonNull
  public final FrameLayout flCancel;

  @NonNull
  public final LinearLayout llDeadline;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvProgressNum;

  @NonNull
  public final TextView tvRewardNum;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskProgress;

  @NonNull
  public final TextView tvTaskTime;

  /**
   * Receives the twelve views in the same order bind looked them up; all fields are final and are
   * set once here.
   */
  private TempDialogCompetitionTaskBottomBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGoLottery, @NonNull Button btnStartAnswer, @NonNull FrameLayout flCancel,
      @NonNull LinearLayout llDeadline, @NonNull LinearLayout llProgress,
      @NonNull TextView tvDeadline, @NonNull TextView tvDescription, @NonNull TextView tvProgressNum,
      @NonNull TextView tvRewardNum, @NonNull TextView tvTaskName, @NonNull TextView tvTaskProgress,
      @NonNull TextView tvTaskTime) {
    this.rootView = rootView;
    this.btnGoLottery = btnGoLottery;
    this.btnStartAnswer = btnStartAnswer;
    this.flCancel = flCancel;
    this.llDeadline = llDeadline;
    this.llProgress = llProgress;
    this.tvDeadline = tvDeadline;
    this.tvDescription = tvDescription;
    this.tvProgressNum = tvProgressNum;
    this.tvRewardNum = tvRewardNum;
    this.tvTaskName = tvTaskName;
    this.tvTaskProgress = tvTaskProgress;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempDialogCompetitionTaskBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempDialogCompetitionTaskBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for the root, while false leaves
    // attaching to the check below.
    View root = inflater.inflate(R.layout.temp_dialog_competition_task_bottom, parent, false);
    // With attachToParent true a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempDialogCompetitionTaskBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Twelve lookups run in the order written; when several views are missing, only the earliest
    // is reported, e.g. with fl_cancel and tv_deadline both absent the exception names fl_cancel.
    missingId: {
      id = R.id.btn_go_lottery;
      Button btnGoLottery = ViewBindings.findChildViewById(rootView, id);
      if (btnGoLottery == null) {
        break missingId;
      }

      id = R.id.btn_start_answer;
      Button btnStartAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAnswer == null) {
        break missingId;
      }

      id = R.id.fl_cancel;
      FrameLayout flCancel = ViewBindings.findChildViewById(rootView, id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.ll_deadline;
      LinearLayout llDeadline = ViewBindings.findChildViewById(rootView, id);
      if (llDeadline == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_progress_num;
      TextView tvProgressNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressNum == null) {
        break missingId;
      }

      id = R.id.tv_reward_num;
      TextView tvRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNum == null) {
        break missingId;
      }

      // Lookups are confined to this rootView, so ids such as tv_task_name and tv_task_time that
      // also occur in another layout of this module resolve only to views inside this dialog.
      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_progress;
      TextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new TempDialogCompetitionTaskBottomBinding((LinearLayout) rootView, btnGoLottery,
          btnStartAnswer, flCancel, llDeadline, llProgress, tvDeadline, tvDescription,
          tvProgressNum, tvRewardNum, tvTaskName, tvTaskProgress, tvTaskTime);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName gives its name
    // of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
