/*
 * Holds typed references to the views of the activity_ai_squat_start layout, so callers reach them
 * as fields instead of repeated id lookups. Either inflate overload inflates that layout and hands
 * its root to bind. bind looks up every required child view by id in a fixed order and only then
 * calls the private constructor. Because the constructor is reachable only through bind, an
 * instance exists only when every lookup succeeded, so no public field is ever null. A layout that
 * lacks any of those ids makes bind throw instead of returning a partial binding.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

/**
 * Instances are immutable: every field is final and set once in the constructor, so a binding
 * stays tied to the one view tree it was built from.
 */
public final class ActivityAiSquatStartBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind casts whatever root it
   * is given to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aiSportImage;

  /**
   * Typed as VideoView, so the view with this id in the layout must be a VideoView or bind fails
   * when it assigns the lookup result.
   */
  @NonNull
  public final VideoView aiSportVideo;

  @NonNull
  public final ImageView aiSquatBottomImg;

  @NonNull
  public final ImageView aiSquatView;

  @NonNull
  public final ImageView decreaseCountBtn;

  @NonNull
  public final ImageView decreaseGroupsBtn;

  @NonNull
  public final TextView groupingText;

  @NonNull
  public final TextView highestScoreValue;

  @NonNull
  public final ImageView increaseCountBtn;

  @NonNull
  public final ImageView increaseGroupsBtn;

  @NonNull
  public final ImageView ivSquatStartBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llRankingBtn;

  @NonNull
  public final LinearLayout llRecordDetails;

  @NonNull
  public final LinearLayout llSuggestionDetails;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView recordDetailBtn;

  @NonNull
  public final ImageView recordView;

  @NonNull
  public final RelativeLayout rlHomeSquat;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final TextView sportNameText;

  @NonNull
  public final RelativeLayout sportVideoImage;

  @NonNull
  public final ImageView squatBackgroundImage;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies bind, unlike the other
   * fields, which demand a specific widget class.
   */
  @NonNull
  public final View squatBackgroundView;

  @NonNull
  public final ImageView startTrainingBtn;

  @NonNull
  public final TextView suggestionText;

  @NonNull
  public final ImageView suggestionView;

  @NonNull
  public final TextView targetCountNum;

  @NonNull
  public final TextView targetCountText;

  @NonNull
  public final TextView targetGroupsNum;

  @NonNull
  public final TextView targetGroupsText;

  @NonNull
  public final TextView trainingCountValue;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityAiSquatStartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aiSportImage, @NonNull VideoView aiSportVideo,
      @NonNull ImageView aiSquatBottomImg, @NonNull ImageView aiSquatView,
      @NonNull ImageView decreaseCountBtn, @NonNull ImageView decreaseGroupsBtn,
      @NonNull TextView groupingText, @NonNull TextView highestScoreValue,
      @NonNull ImageView increaseCountBtn, @NonNull ImageView increaseGroupsBtn,
      @NonNull ImageView ivSquatStartBack, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout llRankingBtn, @NonNull LinearLayout llRecordDetails,
      @NonNull LinearLayout llSuggestionDetails, @NonNull LinearLayout llTitleBar,
      @NonNull NestedScrollView nestedScroll, @NonNull TextView recordDetailBtn,
      @NonNull ImageView recordView, @NonNull RelativeLayout rlHomeSquat,
      @NonNull ImageView sportIcon, @NonNull TextView sportNameText,
      @NonNull RelativeLayout sportVideoImage, @NonNull ImageView squatBackgroundImage,
      @NonNull View squatBackgroundView, @NonNull ImageView startTrainingBtn,
      @NonNull TextView suggestionText, @NonNull ImageView suggestionView,
      @NonNull TextView targetCountNum, @NonNull TextView targetCountText,
      @NonNull TextView targetGroupsNum, @NonNull TextView targetGroupsText,
      @NonNull TextView trainingCountValue, @NonNull TextView tvStatusBar,
      @NonNull TextView tvTitle) {
    // Plain assignments with no checks; the null checks have all already run in bind.
    this.rootView = rootView;
    this.aiSportImage = aiSportImage;
    this.aiSportVideo = aiSportVideo;
    this.aiSquatBottomImg = aiSquatBottomImg;
    this.aiSquatView = aiSquatView;
    this.decreaseCountBtn = decreaseCountBtn;
    this.decreaseGroupsBtn = decreaseGroupsBtn;
    this.groupingText = groupingText;
    this.highestScoreValue = highestScoreValue;
    this.increaseCountBtn = increaseCountBtn;
    this.increaseGroupsBtn = increaseGroupsBtn;
    this.ivSquatStartBack = ivSquatStartBack;
    this.layoutTitle = layoutTitle;
    this.llRankingBtn = llRankingBtn;
    this.llRecordDetails = llRecordDetails;
    this.llSuggestionDetails = llSuggestionDetails;
    this.llTitleBar = llTitleBar;
    this.nestedScroll = nestedScroll;
    this.recordDetailBtn = recordDetailBtn;
    this.recordView = recordView;
    this.rlHomeSquat = rlHomeSquat;
    this.sportIcon = sportIcon;
    this.sportNameText = sportNameText;
    this.sportVideoImage = sportVideoImage;
    this.squatBackgroundImage = squatBackgroundImage;
    this.squatBackgroundView = squatBackgroundView;
    this.startTrainingBtn = startTrainingBtn;
    this.suggestionText = suggestionText;
    this.suggestionView = suggestionView;
    this.targetCountNum = targetCountNum;
    this.targetCountText = targetCountText;
    this.targetGroupsNum = targetGroupsNum;
    this.targetGroupsText = targetGroupsText;
    this.trainingCountValue = trainingCountValue;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies the ViewBinding contract; an activity would pass this root to setContentView to show
   * the whole layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityAiSquatStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityAiSquatStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only supplies layout params
    // for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_ai_squat_start, parent, false);
    // Attaching happens before bind, so if bind then throws, root has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking a required id fails the same way whether
    // the caller inflates or binds an existing view.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one this class inflated, as long as the root is a
   * RelativeLayout and every required id is found beneath it.
   */
  @NonNull
  public static ActivityAiSquatStartBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the remaining lookups and the
    // constructor call, and falls through to the throw below with id still holding the id that
    // failed.
    missingId: {
      // The order of these lookups decides which id gets reported: if several are missing, only
      // the first one in this sequence appears in the exception.
      id = R.id.ai_sport_image;
      // findChildViewById searches below rootView and returns null when nothing carries the id;
      // the result is cast to the declared type on assignment, so a view with the right id but the
      // wrong class raises ClassCastException instead of taking the null path.
      ImageView aiSportImage = ViewBindings.findChildViewById(rootView, id);
      if (aiSportImage == null) {
        break missingId;
      }

      id = R.id.ai_sport_video;
      VideoView aiSportVideo = ViewBindings.findChildViewById(rootView, id);
      if (aiSportVideo == null) {
        break missingId;
      }

      id = R.id.ai_squat_bottom_img;
      ImageView aiSquatBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (aiSquatBottomImg == null) {
        break missingId;
      }

      id = R.id.ai_squat_view;
      ImageView aiSquatView = ViewBindings.findChildViewById(rootView, id);
      if (aiSquatView == null) {
        break missingId;
      }

      id = R.id.decrease_count_btn;
      ImageView decreaseCountBtn = ViewBindings.findChildViewById(rootView, id);
      if (decreaseCountBtn == null) {
        break missingId;
      }

      // Example: if the layout lacks decrease_groups_btn, the five lookups above succeed, id is
      // set here to R.id.decrease_groups_btn, this check breaks out, and the exception names that
      // id.
      id = R.id.decrease_groups_btn;
      ImageView decreaseGroupsBtn = ViewBindings.findChildViewById(rootView, id);
      if (decreaseGroupsBtn == null) {
        break missingId;
      }

      id = R.id.grouping_text;
      TextView groupingText = ViewBindings.findChildViewById(rootView, id);
      if (groupingText == null) {
        break missingId;
      }

      id = R.id.highest_score_value;
      TextView highestScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (highestScoreValue == null) {
        break missingId;
      }

      id = R.id.increase_count_btn;
      ImageView increaseCountBtn = ViewBindings.findChildViewById(rootView, id);
      if (increaseCountBtn == null) {
        break missingId;
      }

      id = R.id.increase_groups_btn;
      ImageView increaseGroupsBtn = ViewBindings.findChildViewById(rootView, id);
      if (increaseGroupsBtn == null) {
        break missingId;
      }

      id = R.id.iv_squat_start_back;
      ImageView ivSquatStartBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSquatStartBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_ranking_btn;
      LinearLayout llRankingBtn = ViewBindings.findChildViewById(rootView, id);
      if (llRankingBtn == null) {
        break missingId;
      }

      id = R.id.ll_record_details;
      LinearLayout llRecordDetails = ViewBindings.findChildViewById(rootView, id);
      if (llRecordDetails == null) {
        break missingId;
      }

      id = R.id.ll_suggestion_details;
      LinearLayout llSuggestionDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestionDetails == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.record_detail_btn;
      TextView recordDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordDetailBtn == null) {
        break missingId;
      }

      id = R.id.record_view;
      ImageView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.rl_home_squat;
      RelativeLayout rlHomeSquat = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeSquat == null) {
        break missingId;
      }

      id = R.id.sport_icon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.sport_name_text;
      TextView sportNameText = ViewBindings.findChildViewById(rootView, id);
      if (sportNameText == null) {
        break missingId;
      }

      id = R.id.sport_video_image;
      RelativeLayout sportVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (sportVideoImage == null) {
        break missingId;
      }

      id = R.id.squat_background_image;
      ImageView squatBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (squatBackgroundImage == null) {
        break missingId;
      }

      id = R.id.squat_background_view;
      // Any view type passes here because the target type is View, so only a missing id can fail
      // this step.
      View squatBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (squatBackgroundView == null) {
        break missingId;
      }

      id = R.id.start_training_btn;
      ImageView startTrainingBtn = ViewBindings.findChildViewById(rootView, id);
      if (startTrainingBtn == null) {
        break missingId;
      }

      id = R.id.suggestion_text;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      id = R.id.suggestion_view;
      ImageView suggestionView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionView == null) {
        break missingId;
      }

      id = R.id.target_count_num;
      TextView targetCountNum = ViewBindings.findChildViewById(rootView, id);
      if (targetCountNum == null) {
        break missingId;
      }

      id = R.id.target_count_text;
      TextView targetCountText = ViewBindings.findChildViewById(rootView, id);
      if (targetCountText == null) {
        break missingId;
      }

      id = R.id.target_groups_num;
      TextView targetGroupsNum = ViewBindings.findChildViewById(rootView, id);
      if (targetGroupsNum == null) {
        break missingId;
      }

      id = R.id.target_groups_text;
      TextView targetGroupsText = ViewBindings.findChildViewById(rootView, id);
      if (targetGroupsText == null) {
        break missingId;
      }

      id = R.id.training_count_value;
      TextView trainingCountValue = ViewBindings.findChildViewById(rootView, id);
      if (trainingCountValue == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast makes the root's type part of the
      // contract, and a root of another class raises ClassCastException.
      return new ActivityAiSquatStartBinding((RelativeLayout) rootView, aiSportImage, aiSportVideo,
          aiSquatBottomImg, aiSquatView, decreaseCountBtn, decreaseGroupsBtn, groupingText,
          highestScoreValue, increaseCountBtn, increaseGroupsBtn, ivSquatStartBack, layoutTitle,
          llRankingBtn, llRecordDetails, llSuggestionDetails, llTitleBar, nestedScroll,
          recordDetailBtn, recordView, rlHomeSquat, sportIcon, sportNameText, sportVideoImage,
          squatBackgroundImage, squatBackgroundView, startTrainingBtn, suggestionText, suggestionView,
          targetCountNum, targetCountText, targetGroupsNum, targetGroupsText, trainingCountValue,
          tvStatusBar, tvTitle);
    }
    // Turns the numeric id left by the failed lookup into its resource name, in package:type/entry
    // form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no throws clause, and an
    // inflate call with a mismatched layout fails at once instead of returning a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
