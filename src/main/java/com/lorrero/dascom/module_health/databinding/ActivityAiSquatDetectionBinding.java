/*
 * Holds typed references to the child views named in the squat detection layout, so callers look
 * each one up only once. Either inflate overload builds the view tree from
 * R.layout.activity_ai_squat_detection and hands its root to bind, and bind can also be called
 * directly on a tree built elsewhere. bind resolves thirty-four child views by id in a fixed
 * order. If any id is absent, bind stops at that id and throws a NullPointerException naming it,
 * so a binding object exists only when every view was found. After construction every reference is
 * final and the object keeps no other state.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ai_sports.squat.view.AllGroupsCompleteView;
import com.lorrero.dascom.module_health.ai_sports.squat.view.ExitConfirmView;
import com.lorrero.dascom.module_health.ai_sports.squat.view.GroupCompleteView;
import com.lorrero.dascom.module_health.ai_sports.squat.view.GroupShareView;
import com.lorrero.dascom.module_health.ai_sports.squat.view.UnsavedExitConfirmView;
import com.lorrero.sdk.googlesports.CameraSourcePreview;
import com.lorrero.sdk.googlesports.GraphicOverlay;

public final class ActivityAiSquatDetectionBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot. bind searches below it, so the root's
   * own id is never matched by a lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set only by the private constructor. bind calls that
   * constructor only after every lookup succeeded, so none of these fields is null once a binding
   * exists.
   */
  @NonNull
  public final AllGroupsCompleteView allCompleteView;

  @NonNull
  public final FrameLayout angleGuideView;

  @NonNull
  public final View angleSuccessFlashView;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final FrameLayout countdownView;

  @NonNull
  public final ExitConfirmView exitConfirmView;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final GroupCompleteView groupCompleteView;

  @NonNull
  public final ImageView indicatorBall;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivPoseSilhouette;

  @NonNull
  public final ImageView ivRateWarning;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutCountTimer;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final View pipeView;

  @NonNull
  public final FrameLayout poseGuideView;

  @NonNull
  public final RelativeLayout rlRateShow;

  @NonNull
  public final GroupShareView shareSquat;

  @NonNull
  public final View targetCircle;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAngle;

  @NonNull
  public final TextView tvAngleStatus;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvPhase;

  @NonNull
  public final TextView tvQualityScore;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSetInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final UnsavedExitConfirmView unsavedExitConfirmView;

  /**
   * Private, so bind is the only creator and the fields need no checks here. Parameters are
   * positional, and many neighbours share a type (tvAction through tvTimer are all TextView), so
   * swapping two of them in the call would compile and silently misroute views.
   */
  private ActivityAiSquatDetectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AllGroupsCompleteView allCompleteView, @NonNull FrameLayout angleGuideView,
      @NonNull View angleSuccessFlashView, @NonNull CameraSourcePreview cameraPreview,
      @NonNull FrameLayout countdownView, @NonNull ExitConfirmView exitConfirmView,
      @NonNull GraphicOverlay graphicOverlay, @NonNull GroupCompleteView groupCompleteView,
      @NonNull ImageView indicatorBall, @NonNull ImageView ivExit,
      @NonNull ImageView ivPoseSilhouette, @NonNull ImageView ivRateWarning,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutCountTimer,
      @NonNull LinearLayout layoutTop, @NonNull View pipeView, @NonNull FrameLayout poseGuideView,
      @NonNull RelativeLayout rlRateShow, @NonNull GroupShareView shareSquat,
      @NonNull View targetCircle, @NonNull TextView tvAction, @NonNull TextView tvAngle,
      @NonNull TextView tvAngleStatus, @NonNull TextView tvCount, @NonNull TextView tvCountdown,
      @NonNull TextView tvPhase, @NonNull TextView tvQualityScore, @NonNull TextView tvQuit,
      @NonNull TextView tvRate, @NonNull TextView tvSetInfo, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTimer,
      @NonNull UnsavedExitConfirmView unsavedExitConfirmView) {
    this.rootView = rootView;
    this.allCompleteView = allCompleteView;
    this.angleGuideView = angleGuideView;
    this.angleSuccessFlashView = angleSuccessFlashView;
    this.cameraPreview = cameraPreview;
    this.countdownView = countdownView;
    this.exitConfirmView = exitConfirmView;
    this.graphicOverlay = graphicOverlay;
    this.groupCompleteView = groupCompleteView;
    this.indicatorBall = indicatorBall;
    this.ivExit = ivExit;
    this.ivPoseSilhouette = ivPoseSilhouette;
    this.ivRateWarning = ivRateWarning;
    this.layoutBottom = layoutBottom;
    this.layoutCountTimer = layoutCountTimer;
    this.layoutTop = layoutTop;
    this.pipeView = pipeView;
    this.poseGuideView = poseGuideView;
    this.rlRateShow = rlRateShow;
    this.shareSquat = shareSquat;
    this.targetCircle = targetCircle;
    this.tvAction = tvAction;
    this.tvAngle = tvAngle;
    this.tvAngleStatus = tvAngleStatus;
    this.tvCount = tvCount;
    this.tvCountdown = tvCountdown;
    this.tvPhase = tvPhase;
    this.tvQualityScore = tvQualityScore;
    this.tvQuit = tvQuit;
    this.tvRate = tvRate;
    this.tvSetInfo = tvSetInfo;
    this.tvStatus = tvStatus;
    this.tvStatusBar = tvStatusBar;
    this.tvTimer = tvTimer;
    this.unsavedExitConfirmView = unsavedExitConfirmView;
  }

  /**
   * Returns the object bind received, cast to RelativeLayout. The ViewBinding interface lets
   * generic code reach it without knowing this class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout_ attributes have no parent to build layout
   * params from. Use the three-argument form when the container is known.
   */
  @NonNull
  public static ActivityAiSquatDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSquatDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent's type, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_ai_squat_detection, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The root is attached before bind runs, so a missing child id throws after the view
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any View, not only one from inflate. A root that is not a ViewGroup makes every
   * lookup return null, so all_complete_view is reported first. A root that is not a
   * RelativeLayout but has every id fails only at the final cast.
   */
  @NonNull
  public static ActivityAiSquatDetectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labelled block is the single failure exit. Each failed lookup breaks out with id still
    // set to the view it wanted, skips the return, and falls through to the error after the block.
    missingId: {
      id = R.id.all_complete_view;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so an id bound to a different view
      // class throws ClassCastException rather than taking the missing-view path.
      AllGroupsCompleteView allCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (allCompleteView == null) {
        break missingId;
      }

      id = R.id.angle_guide_view;
      FrameLayout angleGuideView = ViewBindings.findChildViewById(rootView, id);
      if (angleGuideView == null) {
        break missingId;
      }

      id = R.id.angle_success_flash_view;
      View angleSuccessFlashView = ViewBindings.findChildViewById(rootView, id);
      if (angleSuccessFlashView == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name. When several ids are absent, only the
      // first in this order is reported, not the first in the layout.
      id = R.id.camera_preview;
      CameraSourcePreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.countdown_view;
      FrameLayout countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.exit_confirm_view;
      ExitConfirmView exitConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (exitConfirmView == null) {
        break missingId;
      }

      id = R.id.graphic_overlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.group_complete_view;
      GroupCompleteView groupCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (groupCompleteView == null) {
        break missingId;
      }

      id = R.id.indicator_ball;
      ImageView indicatorBall = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBall == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_pose_silhouette;
      ImageView ivPoseSilhouette = ViewBindings.findChildViewById(rootView, id);
      if (ivPoseSilhouette == null) {
        break missingId;
      }

      id = R.id.iv_rate_warning;
      ImageView ivRateWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivRateWarning == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_count_timer;
      RelativeLayout layoutCountTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountTimer == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.pipe_view;
      View pipeView = ViewBindings.findChildViewById(rootView, id);
      if (pipeView == null) {
        break missingId;
      }

      id = R.id.pose_guide_view;
      FrameLayout poseGuideView = ViewBindings.findChildViewById(rootView, id);
      if (poseGuideView == null) {
        break missingId;
      }

      id = R.id.rl_rate_show;
      RelativeLayout rlRateShow = ViewBindings.findChildViewById(rootView, id);
      if (rlRateShow == null) {
        break missingId;
      }

      id = R.id.share_squat;
      GroupShareView shareSquat = ViewBindings.findChildViewById(rootView, id);
      if (shareSquat == null) {
        break missingId;
      }

      id = R.id.target_circle;
      View targetCircle = ViewBindings.findChildViewById(rootView, id);
      if (targetCircle == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // Example: if tv_angle were the only absent id, the twenty-one earlier lookups succeed, the
      // break leaves id at R.id.tv_angle, and the message ends with the name in
      // package:id/tv_angle form.
      id = R.id.tv_angle;
      TextView tvAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvAngle == null) {
        break missingId;
      }

      id = R.id.tv_angle_status;
      TextView tvAngleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleStatus == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_phase;
      TextView tvPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhase == null) {
        break missingId;
      }

      id = R.id.tv_quality_score;
      TextView tvQualityScore = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityScore == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_set_info;
      TextView tvSetInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSetInfo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // This is the last lookup; control reaches the constructor call only if it succeeds.
      id = R.id.unsaved_exit_confirm_view;
      UnsavedExitConfirmView unsavedExitConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (unsavedExitConfirmView == null) {
        break missingId;
      }

      // rootView is cast only here, after every child was found. A root that is not a
      // RelativeLayout but has all ids fails with ClassCastException instead of the missing-view
      // error.
      return new ActivityAiSquatDetectionBinding((RelativeLayout) rootView, allCompleteView,
          angleGuideView, angleSuccessFlashView, cameraPreview, countdownView, exitConfirmView,
          graphicOverlay, groupCompleteView, indicatorBall, ivExit, ivPoseSilhouette, ivRateWarning,
          layoutBottom, layoutCountTimer, layoutTop, pipeView, poseGuideView, rlRateShow,
          shareSquat, targetCircle, tvAction, tvAngle, tvAngleStatus, tvCount, tvCountdown, tvPhase,
          tvQualityScore, tvQuit, tvRate, tvSetInfo, tvStatus, tvStatusBar, tvTimer,
          unsavedExitConfirmView);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding, and a
    // layout mismatch fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
