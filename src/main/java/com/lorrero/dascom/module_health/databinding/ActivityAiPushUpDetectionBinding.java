/*
 * Holds direct references to the views the push-up detection screen's layout needs, so callers
 * reach them without repeated lookups. Control runs through inflate, which inflates the layout
 * resource, optionally adds it to a parent, then hands the root to bind. bind finds each child by
 * id in a fixed order and calls the private constructor only when every one is present. A missing
 * view stops the search at the first absent id and raises a NullPointerException naming that id.
 * Once built, the object keeps no state beyond its final references.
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
 * Implements ViewBinding so generic code can fetch the root through getRoot. All view fields are
 * public final and set exactly once in the constructor, so a caller holding an instance can read
 * any of them without null checks.
 */
public final class ActivityAiPushUpDetectionBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot. bind casts the
   * view it is given to this type, so the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is marked NonNull because bind reaches the constructor only after
   * every lookup has returned a non-null view. The field order matches both the constructor
   * parameters and the lookup order in bind.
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
  public final RelativeLayout rlCountTimer;

  @NonNull
  public final RelativeLayout rlRateShow;

  @NonNull
  public final GroupShareView sharePushUp;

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
  public final TextView tvDebugInfo;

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
   * Private so the only way to obtain an instance is through bind, directly or via either inflate
   * overload, which guarantees every argument has already been checked for null.
   */
  private ActivityAiPushUpDetectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AllGroupsCompleteView allCompleteView, @NonNull FrameLayout angleGuideView,
      @NonNull View angleSuccessFlashView, @NonNull CameraSourcePreview cameraPreview,
      @NonNull FrameLayout countdownView, @NonNull ExitConfirmView exitConfirmView,
      @NonNull GraphicOverlay graphicOverlay, @NonNull GroupCompleteView groupCompleteView,
      @NonNull ImageView indicatorBall, @NonNull ImageView ivExit,
      @NonNull ImageView ivPoseSilhouette, @NonNull ImageView ivRateWarning,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutCountTimer,
      @NonNull LinearLayout layoutTop, @NonNull View pipeView,
      @NonNull FrameLayout poseGuideView, @NonNull RelativeLayout rlCountTimer,
      @NonNull RelativeLayout rlRateShow, @NonNull GroupShareView sharePushUp,
      @NonNull View targetCircle, @NonNull TextView tvAction, @NonNull TextView tvAngle,
      @NonNull TextView tvAngleStatus, @NonNull TextView tvCount, @NonNull TextView tvCountdown,
      @NonNull TextView tvDebugInfo, @NonNull TextView tvPhase, @NonNull TextView tvQualityScore,
      @NonNull TextView tvQuit, @NonNull TextView tvRate, @NonNull TextView tvSetInfo,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusBar, @NonNull TextView tvTimer,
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
    this.rlCountTimer = rlCountTimer;
    this.rlRateShow = rlRateShow;
    this.sharePushUp = sharePushUp;
    this.targetCircle = targetCircle;
    this.tvAction = tvAction;
    this.tvAngle = tvAngle;
    this.tvAngleStatus = tvAngleStatus;
    this.tvCount = tvCount;
    this.tvCountdown = tvCountdown;
    this.tvDebugInfo = tvDebugInfo;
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
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment. With a null parent, LayoutInflater
   * does not build layout params for the root, so its layout_ attributes take effect only once
   * some container adds it.
   */
  @NonNull
  public static ActivityAiPushUpDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller passing attachToParent as true must also pass a non-null parent, because the method
   * calls parent.addView directly after inflating.
   */
  @NonNull
  public static ActivityAiPushUpDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout's own root rather than
    // the parent, while passing parent still lets the inflater create matching layout params. bind
    // needs that root, not the container.
    View root = inflater.inflate(R.layout.activity_ai_push_up_detection, parent, false);
    // Attaching here, after inflation, places the view in the parent just as the inflater would,
    // but keeps root pointing at the inflated view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any child is missing, bind throws at this point; when attachToParent is true the view has
    // already been added to parent, since addView runs first.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be the root of this layout or a RelativeLayout holding all the
   * listed ids. ViewBindings.findChildViewById searches only beneath rootView, so rootView itself
   * is never matched by id.
   */
  @NonNull
  public static ActivityAiPushUpDetectionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be turned into the error message.
    int id;
    // Each lookup below breaks out of this block on the first null, skipping the remaining lookups
    // and the constructor call. Only when all succeed does the return inside the block run, so
    // code after the block is reached only on failure.
    missingId: {
      // Each step first stores the id and then looks it up, so id is always the one being checked
      // when a break happens. Swapping that order would report the previous id instead.
      id = R.id.all_complete_view;
      // findChildViewById returns a generic type, so a view found under this id but of a different
      // class fails with a ClassCastException at this assignment instead of the missing-view
      // message.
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

      id = R.id.rl_count_timer;
      RelativeLayout rlCountTimer = ViewBindings.findChildViewById(rootView, id);
      if (rlCountTimer == null) {
        break missingId;
      }

      id = R.id.rl_rate_show;
      RelativeLayout rlRateShow = ViewBindings.findChildViewById(rootView, id);
      if (rlRateShow == null) {
        break missingId;
      }

      id = R.id.share_push_up;
      GroupShareView sharePushUp = ViewBindings.findChildViewById(rootView, id);
      if (sharePushUp == null) {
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

      id = R.id.tv_debug_info;
      TextView tvDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugInfo == null) {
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

      // Last lookup. Reaching the return below means every earlier lookup also found its view.
      id = R.id.unsaved_exit_confirm_view;
      UnsavedExitConfirmView unsavedExitConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (unsavedExitConfirmView == null) {
        break missingId;
      }

      // The cast of rootView runs only after every lookup succeeds, so a layout missing an id
      // reports that id even if its root is not a RelativeLayout. A wrong root type with all ids
      // present fails here with a ClassCastException.
      return new ActivityAiPushUpDetectionBinding((RelativeLayout) rootView, allCompleteView,
          angleGuideView, angleSuccessFlashView, cameraPreview, countdownView, exitConfirmView,
          graphicOverlay, groupCompleteView, indicatorBall, ivExit, ivPoseSilhouette, ivRateWarning,
          layoutBottom, layoutCountTimer, layoutTop, pipeView, poseGuideView, rlCountTimer,
          rlRateShow, sharePushUp, targetCircle, tvAction, tvAngle, tvAngleStatus, tvCount,
          tvCountdown, tvDebugInfo, tvPhase, tvQualityScore, tvQuit, tvRate, tvSetInfo, tvStatus,
          tvStatusBar, tvTimer, unsavedExitConfirmView);
    }
    // getResourceName gives the full package:type/entry name. For example, if every view up to
    // tv_quit is found but tv_rate is not, id still holds R.id.tv_rate and the message ends with
    // the package followed by :id/tv_rate.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it. The message carries the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
