/*
 * Binds the plank-detection screen's inflated layout to typed fields, so callers reach each child
 * view through a field instead of looking it up by id. The inflate overloads build the view tree
 * from the layout resource and hand its root to bind. bind looks up every required child in a
 * fixed order and constructs the binding only when all of them are found. The first id that cannot
 * be found is turned into a readable resource name and thrown as a NullPointerException, so a
 * layout that has lost a view fails at bind time rather than later at a field access.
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

/**
 * Instances are immutable holders; the class keeps no state beyond the view references captured
 * once at construction.
 */
public final class ActivityAiPlankDetectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view passed to bind, cast to
   * RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor, and bind only reaches
   * that constructor after each lookup returned non-null, so a caller never sees a null here.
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
  public final GroupShareView sharePlank;

  @NonNull
  public final View targetCircle;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAngle;

  @NonNull
  public final TextView tvAngleStatus;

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
   * Only bind calls this constructor, with arguments in exactly this parameter order. Adding or
   * removing a view means changing the field, this parameter, its assignment and the matching
   * lookup and argument in bind together; swapping two parameters of the same type, such as two
   * TextViews, still compiles but binds the wrong views.
   */
  private ActivityAiPlankDetectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AllGroupsCompleteView allCompleteView, @NonNull FrameLayout angleGuideView,
      @NonNull View angleSuccessFlashView, @NonNull CameraSourcePreview cameraPreview,
      @NonNull FrameLayout countdownView, @NonNull ExitConfirmView exitConfirmView,
      @NonNull GraphicOverlay graphicOverlay, @NonNull GroupCompleteView groupCompleteView,
      @NonNull ImageView indicatorBall, @NonNull ImageView ivExit,
      @NonNull ImageView ivPoseSilhouette, @NonNull ImageView ivRateWarning,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutCountTimer,
      @NonNull LinearLayout layoutTop, @NonNull View pipeView, @NonNull FrameLayout poseGuideView,
      @NonNull RelativeLayout rlRateShow, @NonNull GroupShareView sharePlank,
      @NonNull View targetCircle, @NonNull TextView tvAction, @NonNull TextView tvAngle,
      @NonNull TextView tvAngleStatus, @NonNull TextView tvCountdown, @NonNull TextView tvPhase,
      @NonNull TextView tvQualityScore, @NonNull TextView tvQuit, @NonNull TextView tvRate,
      @NonNull TextView tvSetInfo, @NonNull TextView tvStatus, @NonNull TextView tvStatusBar,
      @NonNull TextView tvTimer, @NonNull UnsavedExitConfirmView unsavedExitConfirmView) {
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
    this.sharePlank = sharePlank;
    this.targetCircle = targetCircle;
    this.tvAction = tvAction;
    this.tvAngle = tvAngle;
    this.tvAngleStatus = tvAngleStatus;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiPlankDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. With a null parent the inflater has no container
    // to build layout params from, so the root's layout_ attributes in the XML are not applied
    // until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPlankDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for attaching. The
    // parent is still passed so the root receives layout params generated by that parent.
    // Attaching is then done separately below.
    View root = inflater.inflate(R.layout.activity_ai_plank_detection, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs. If bind then throws for a missing view,
    // the root stays attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAiPlankDetectionBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. After a break it is still set to the id that failed,
    // which is what the error message below reports.
    int id;
    // Labeled block used as an early exit. Any break skips the return and falls through to the
    // throw after the block, so the only way out of the block without an exception is a complete
    // set of views.
    missingId: {
      // Lookups run in the same order as the fields. Only the first missing id is reported; for
      // example, if tv_angle and tv_rate are both absent, the loop stops at tv_angle and tv_rate
      // is never checked.
      id = R.id.all_complete_view;
      // findChildViewById returns null only when no descendant has this id. Its generic result is
      // cast at this assignment, so a view with the right id but a different class fails with a
      // ClassCastException instead of taking the missing-view path.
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

      id = R.id.camera_preview;
      // CameraSourcePreview and GraphicOverlay come from the com.lorrero.sdk.googlesports package,
      // so the layout must declare views of those exact classes under these ids.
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

      id = R.id.share_plank;
      GroupShareView sharePlank = ViewBindings.findChildViewById(rootView, id);
      if (sharePlank == null) {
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

      id = R.id.unsaved_exit_confirm_view;
      UnsavedExitConfirmView unsavedExitConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (unsavedExitConfirmView == null) {
        break missingId;
      }

      // The root itself is not looked up by id. It is cast to RelativeLayout, so bind must receive
      // the layout's root view; passing a child or a different layout's root throws a
      // ClassCastException here.
      return new ActivityAiPlankDetectionBinding((RelativeLayout) rootView, allCompleteView,
          angleGuideView, angleSuccessFlashView, cameraPreview, countdownView, exitConfirmView,
          graphicOverlay, groupCompleteView, indicatorBall, ivExit, ivPoseSilhouette, ivRateWarning,
          layoutBottom, layoutCountTimer, layoutTop, pipeView, poseGuideView, rlRateShow,
          sharePlank, targetCircle, tvAction, tvAngle, tvAngleStatus, tvCountdown, tvPhase,
          tvQualityScore, tvQuit, tvRate, tvSetInfo, tvStatus, tvStatusBar, tvTimer,
          unsavedExitConfirmView);
    }
    // getResourceName turns the integer id into its full package:type/entry form. For example, a
    // failure at tv_timer reports the module package, then :id/tv_timer, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is the only failure bind reports itself. A
    // caller that binds during setup will crash on a layout mismatch rather than continue with a
    // half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
