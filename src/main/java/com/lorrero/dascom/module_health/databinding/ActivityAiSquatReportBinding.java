/*
 * Binds the views of the squat report screen layout to typed fields, so callers can reach each
 * view without their own id lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up twenty-six descendant views in a fixed order. It stops at the first one that is absent and
 * throws an exception naming it; otherwise it hands every view to the private constructor. The
 * resulting object holds only final references, so it is filled once and then read through its
 * fields and getRoot.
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

import com.lorrero.dascom.module_health.R;

public final class ActivityAiSquatReportBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot; bind casts the given
   * root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set only by the constructor, which bind calls only after
   * every lookup has succeeded, so none is null on a built binding.
   */
  @NonNull
  public final ImageView aiBottomImage;

  @NonNull
  public final ImageView aiReportSunBg;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView countImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llActionCount;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final ImageView reportGreat;

  @NonNull
  public final TextView reportRankNum;

  @NonNull
  public final TextView reportRankPro;

  @NonNull
  public final RelativeLayout rlBlueBg;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final ImageView squatBackgroundImage;

  /**
   * squatBackgroundView is typed as plain View, so only View methods are reachable on it without a
   * cast.
   */
  @NonNull
  public final View squatBackgroundView;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final ImageView titleUnderline;

  @NonNull
  public final TextView tvCaloriesValue;

  @NonNull
  public final TextView tvCoinValue;

  @NonNull
  public final TextView tvCompleteTitle;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; the argument order must match the call
   * in bind exactly, since many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private ActivityAiSquatReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aiBottomImage, @NonNull ImageView aiReportSunBg,
      @NonNull ImageView btnShare, @NonNull ImageView countImage, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout llActionCount,
      @NonNull LinearLayout llTitleBar, @NonNull ImageView reportGreat,
      @NonNull TextView reportRankNum, @NonNull TextView reportRankPro,
      @NonNull RelativeLayout rlBlueBg, @NonNull ImageView sportIcon,
      @NonNull ImageView squatBackgroundImage, @NonNull View squatBackgroundView,
      @NonNull RelativeLayout titleContainer, @NonNull ImageView titleUnderline,
      @NonNull TextView tvCaloriesValue, @NonNull TextView tvCoinValue,
      @NonNull TextView tvCompleteTitle, @NonNull TextView tvCountValue, @NonNull TextView tvDate,
      @NonNull TextView tvDurationValue, @NonNull TextView tvScoreValue,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aiBottomImage = aiBottomImage;
    this.aiReportSunBg = aiReportSunBg;
    this.btnShare = btnShare;
    this.countImage = countImage;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.llActionCount = llActionCount;
    this.llTitleBar = llTitleBar;
    this.reportGreat = reportGreat;
    this.reportRankNum = reportRankNum;
    this.reportRankPro = reportRankPro;
    this.rlBlueBg = rlBlueBg;
    this.sportIcon = sportIcon;
    this.squatBackgroundImage = squatBackgroundImage;
    this.squatBackgroundView = squatBackgroundView;
    this.titleContainer = titleContainer;
    this.titleUnderline = titleUnderline;
    this.tvCaloriesValue = tvCaloriesValue;
    this.tvCoinValue = tvCoinValue;
    this.tvCompleteTitle = tvCompleteTitle;
    this.tvCountValue = tvCountValue;
    this.tvDate = tvDate;
    this.tvDurationValue = tvDurationValue;
    this.tvScoreValue = tvScoreValue;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view object that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityAiSquatReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSquatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters for the
    // root from parent, and still returns the root itself rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_ai_squat_report, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // attaching happens only after inflation, so the root is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing a required view fails the same way
    // whether it was inflated here or bound directly.
    return bind(root);
  }

  @NonNull
  public static ActivityAiSquatReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // A break from any check leaves this block, skipping the return and reaching the error path
    // below with id still holding the failed lookup.
    missingId: {
      id = R.id.ai_bottom_image;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries the id.
      ImageView aiBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (aiBottomImage == null) {
        break missingId;
      }

      id = R.id.ai_report_sun_bg;
      ImageView aiReportSunBg = ViewBindings.findChildViewById(rootView, id);
      if (aiReportSunBg == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.count_image;
      ImageView countImage = ViewBindings.findChildViewById(rootView, id);
      if (countImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_action_count;
      LinearLayout llActionCount = ViewBindings.findChildViewById(rootView, id);
      if (llActionCount == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.report_great;
      ImageView reportGreat = ViewBindings.findChildViewById(rootView, id);
      if (reportGreat == null) {
        break missingId;
      }

      id = R.id.report_rank_num;
      TextView reportRankNum = ViewBindings.findChildViewById(rootView, id);
      if (reportRankNum == null) {
        break missingId;
      }

      id = R.id.report_rank_pro;
      TextView reportRankPro = ViewBindings.findChildViewById(rootView, id);
      if (reportRankPro == null) {
        break missingId;
      }

      id = R.id.rl_blue_bg;
      RelativeLayout rlBlueBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBlueBg == null) {
        break missingId;
      }

      id = R.id.sport_icon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.squat_background_image;
      ImageView squatBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (squatBackgroundImage == null) {
        break missingId;
      }

      id = R.id.squat_background_view;
      // Example of the order rule: if both squat_background_image and squat_background_view were
      // absent, only squat_background_image is reported, because the first failure ends the block.
      View squatBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (squatBackgroundView == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_underline;
      ImageView titleUnderline = ViewBindings.findChildViewById(rootView, id);
      if (titleUnderline == null) {
        break missingId;
      }

      id = R.id.tv_calories_value;
      TextView tvCaloriesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesValue == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      TextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_complete_title;
      TextView tvCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTitle == null) {
        break missingId;
      }

      id = R.id.tv_count_value;
      TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration_value;
      TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_score_value;
      TextView tvScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreValue == null) {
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

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even after
      // every child was found.
      return new ActivityAiSquatReportBinding((RelativeLayout) rootView, aiBottomImage,
          aiReportSunBg, btnShare, countImage, ivBack, layoutTitle, llActionCount, llTitleBar,
          reportGreat, reportRankNum, reportRankPro, rlBlueBg, sportIcon, squatBackgroundImage,
          squatBackgroundView, titleContainer, titleUnderline, tvCaloriesValue, tvCoinValue,
          tvCompleteTitle, tvCountValue, tvDate, tvDurationValue, tvScoreValue, tvStatusBar,
          tvTitle);
    }
    // getResourceName gives the full name in the form package:type/entry, for example ending in
    // id/btn_share when the btn_share lookup failed; it throws Resources.NotFoundException if id
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the name of the first view that was not found, and no binding object
    // is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
