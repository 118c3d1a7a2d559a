/*
 * Gives typed access to the views of the activity_cut_scenes layout, so callers can reach them
 * without repeated lookups. Every instance comes from bind, and both inflate overloads end there
 * as well: inflate builds the view tree, then bind looks up each expected view by ID and hands
 * them all to the private constructor. The root must be a RelativeLayout, and it is stored twice:
 * as rootView for getRoot and as rlCutScenes. Once built, the object holds fixed references into
 * that one view tree and has no other state.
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

import com.lorrero.dascom.lib_base.widget.DINCondTextView;
import com.lorrero.dascom.lib_base.widget.RotateButton;
import com.lorrero.dascom.lib_base.widget.SlideUnlockView;
import com.lorrero.dascom.module_health.R;

public final class ActivityCutScenesBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts it to RelativeLayout, so a layout
   * whose root has another class fails with a ClassCastException before any binding is made.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DINCondTextView ctvSpeedNum;

  @NonNull
  public final DINCondTextView ctvStepNum;

  @NonNull
  public final View downLine;

  @NonNull
  public final View insiderLine;

  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final ImageView ivHideBtn;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivReturnMap;

  @NonNull
  public final RotateButton ivTrackOver;

  @NonNull
  public final LinearLayout llButton1;

  @NonNull
  public final LinearLayout llWalk;

  @NonNull
  public final RelativeLayout rlButton2;

  /**
   * Unlike the other fields, this one is not found by ID. bind sets it to the root view itself, so
   * it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlCutScenes;

  @NonNull
  public final RelativeLayout rlRecordPage;

  @NonNull
  public final RelativeLayout rlRecordWalk;

  @NonNull
  public final SlideUnlockView slideUnlockView;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final DINCondTextView tvNum;

  @NonNull
  public final DINCondTextView tvRecordDis;

  @NonNull
  public final DINCondTextView tvRecordTime;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final View upLine;

  /**
   * Private, so every instance comes through bind, and only after all lookups have succeeded. Each
   * argument is stored as passed, which is what lets all the fields be marked NonNull.
   */
  private ActivityCutScenesBinding(@NonNull RelativeLayout rootView,
      @NonNull DINCondTextView ctvSpeedNum, @NonNull DINCondTextView ctvStepNum,
      @NonNull View downLine, @NonNull View insiderLine, @NonNull ImageView ivContinue,
      @NonNull ImageView ivHideBtn, @NonNull ImageView ivLock, @NonNull ImageView ivPause,
      @NonNull ImageView ivReturnMap, @NonNull RotateButton ivTrackOver,
      @NonNull LinearLayout llButton1, @NonNull LinearLayout llWalk,
      @NonNull RelativeLayout rlButton2, @NonNull RelativeLayout rlCutScenes,
      @NonNull RelativeLayout rlRecordPage, @NonNull RelativeLayout rlRecordWalk,
      @NonNull SlideUnlockView slideUnlockView, @NonNull TextView tvKm,
      @NonNull DINCondTextView tvNum, @NonNull DINCondTextView tvRecordDis,
      @NonNull DINCondTextView tvRecordTime, @NonNull TextView tvStatusBar, @NonNull View upLine) {
    this.rootView = rootView;
    this.ctvSpeedNum = ctvSpeedNum;
    this.ctvStepNum = ctvStepNum;
    this.downLine = downLine;
    this.insiderLine = insiderLine;
    this.ivContinue = ivContinue;
    this.ivHideBtn = ivHideBtn;
    this.ivLock = ivLock;
    this.ivPause = ivPause;
    this.ivReturnMap = ivReturnMap;
    this.ivTrackOver = ivTrackOver;
    this.llButton1 = llButton1;
    this.llWalk = llWalk;
    this.rlButton2 = rlButton2;
    this.rlCutScenes = rlCutScenes;
    this.rlRecordPage = rlRecordPage;
    this.rlRecordWalk = rlRecordWalk;
    this.slideUnlockView = slideUnlockView;
    this.tvKm = tvKm;
    this.tvNum = tvNum;
    this.tvRecordDis = tvRecordDis;
    this.tvRecordTime = tvRecordTime;
    this.tvStatusBar = tvStatusBar;
    this.upLine = upLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutScenesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere;
    // the caller must add getRoot to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutScenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attach false to the inflater, even when attachToParent is true. The parent
    // then only supplies layout parameters, and inflate returns the layout root instead of the
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_cut_scenes, parent, false);
    // Attaching is done by hand, so attachToParent true needs a non-null parent; addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order, and the first absent one ends the search, so the error
   * names only that ID even when several are missing. For example, if iv_lock and tv_km were both
   * absent, only iv_lock would be reported, because its check comes earlier.
   */
  @NonNull
  public static ActivityCutScenesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.ctv_speed_num;
      // findChildViewById looks among the views under rootView and returns null when none has this
      // ID. Its generic result is cast to the local's type, so a view of another class under this
      // ID fails with a ClassCastException rather than a null.
      DINCondTextView ctvSpeedNum = ViewBindings.findChildViewById(rootView, id);
      if (ctvSpeedNum == null) {
        break missingId;
      }

      id = R.id.ctv_step_num;
      DINCondTextView ctvStepNum = ViewBindings.findChildViewById(rootView, id);
      if (ctvStepNum == null) {
        break missingId;
      }

      id = R.id.down_line;
      View downLine = ViewBindings.findChildViewById(rootView, id);
      if (downLine == null) {
        break missingId;
      }

      id = R.id.insider_line;
      View insiderLine = ViewBindings.findChildViewById(rootView, id);
      if (insiderLine == null) {
        break missingId;
      }

      id = R.id.iv_continue;
      ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.iv_hide_btn;
      ImageView ivHideBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivHideBtn == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_return_map;
      ImageView ivReturnMap = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnMap == null) {
        break missingId;
      }

      id = R.id.iv_track_over;
      RotateButton ivTrackOver = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackOver == null) {
        break missingId;
      }

      id = R.id.ll_button_1;
      LinearLayout llButton1 = ViewBindings.findChildViewById(rootView, id);
      if (llButton1 == null) {
        break missingId;
      }

      id = R.id.ll_walk;
      LinearLayout llWalk = ViewBindings.findChildViewById(rootView, id);
      if (llWalk == null) {
        break missingId;
      }

      id = R.id.rl_button_2;
      RelativeLayout rlButton2 = ViewBindings.findChildViewById(rootView, id);
      if (rlButton2 == null) {
        break missingId;
      }

      // Taken from the root rather than from a lookup, so it has no null check. It sits between
      // lookups, so a wrong root class is only noticed after the thirteen checks above it pass.
      RelativeLayout rlCutScenes = (RelativeLayout) rootView;

      id = R.id.rl_record_page;
      RelativeLayout rlRecordPage = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordPage == null) {
        break missingId;
      }

      id = R.id.rl_record_walk;
      RelativeLayout rlRecordWalk = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordWalk == null) {
        break missingId;
      }

      id = R.id.slideUnlockView;
      SlideUnlockView slideUnlockView = ViewBindings.findChildViewById(rootView, id);
      if (slideUnlockView == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_num;
      DINCondTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_record_dis;
      DINCondTextView tvRecordDis = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDis == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      DINCondTextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.up_line;
      View upLine = ViewBindings.findChildViewById(rootView, id);
      if (upLine == null) {
        break missingId;
      }

      // Reached only when every check above found its view, so all constructor arguments are
      // non-null.
      return new ActivityCutScenesBinding((RelativeLayout) rootView, ctvSpeedNum, ctvStepNum,
          downLine, insiderLine, ivContinue, ivHideBtn, ivLock, ivPause, ivReturnMap, ivTrackOver,
          llButton1, llWalk, rlButton2, rlCutScenes, rlRecordPage, rlRecordWalk, slideUnlockView,
          tvKm, tvNum, tvRecordDis, tvRecordTime, tvStatusBar, upLine);
    }
    // Reached only through a break. id still holds the ID of the lookup that failed, and
    // getResourceName turns it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never see a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
