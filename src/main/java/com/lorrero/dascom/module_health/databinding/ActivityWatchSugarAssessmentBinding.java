/*
 * Holds the views of the activity_watch_sugar_assessment layout as typed public fields, one for
 * each id the layout must contain. The inflate overloads load the layout and pass its root to
 * bind. bind collects sixteen children by id in a fixed order, reuses the root itself as the main
 * field, and builds the instance through the private constructor. Because bind is the
 * constructor's only caller and throws at the first missing view, a returned instance never has a
 * null field.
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

import com.lorrero.dascom.lib_base.widget.healthdata.BloodSugarAssessmentView;
import com.lorrero.dascom.module_health.R;

public final class ActivityWatchSugarAssessmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the field main holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAssessmentBack;

  @NonNull
  public final ImageView ivCalendarEnter;

  @NonNull
  public final ImageView ivNextDate;

  @NonNull
  public final ImageView ivPreDate;

  @NonNull
  public final LinearLayout llAssessmentStandard;

  /**
   * Not looked up by id: bind fills it with the root view cast to RelativeLayout, so main and
   * getRoot() are the same instance, and it can never be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlAssessmentTitle;

  @NonNull
  public final RelativeLayout rlDateSelect;

  @NonNull
  public final RelativeLayout rlSugarAssessment;

  @NonNull
  public final RelativeLayout rlSugarAssessmentView;

  /**
   * Typed as the custom BloodSugarAssessmentView; if the view under sugar_assessment is of another
   * class, the assignment in bind fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final BloodSugarAssessmentView sugarAssessment;

  @NonNull
  public final TextView sugarTotalAssessment;

  @NonNull
  public final TextView tvAboutAssessment;

  @NonNull
  public final TextView tvAssessmentContent;

  @NonNull
  public final TextView tvAssessmentData;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivityWatchSugarAssessmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAssessmentBack, @NonNull ImageView ivCalendarEnter,
      @NonNull ImageView ivNextDate, @NonNull ImageView ivPreDate,
      @NonNull LinearLayout llAssessmentStandard, @NonNull RelativeLayout main,
      @NonNull RelativeLayout rlAssessmentTitle, @NonNull RelativeLayout rlDateSelect,
      @NonNull RelativeLayout rlSugarAssessment, @NonNull RelativeLayout rlSugarAssessmentView,
      @NonNull BloodSugarAssessmentView sugarAssessment, @NonNull TextView sugarTotalAssessment,
      @NonNull TextView tvAboutAssessment, @NonNull TextView tvAssessmentContent,
      @NonNull TextView tvAssessmentData, @NonNull TextView tvDate,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.ivAssessmentBack = ivAssessmentBack;
    this.ivCalendarEnter = ivCalendarEnter;
    this.ivNextDate = ivNextDate;
    this.ivPreDate = ivPreDate;
    this.llAssessmentStandard = llAssessmentStandard;
    this.main = main;
    this.rlAssessmentTitle = rlAssessmentTitle;
    this.rlDateSelect = rlDateSelect;
    this.rlSugarAssessment = rlSugarAssessment;
    this.rlSugarAssessmentView = rlSugarAssessmentView;
    this.sugarAssessment = sugarAssessment;
    this.sugarTotalAssessment = sugarTotalAssessment;
    this.tvAboutAssessment = tvAboutAssessment;
    this.tvAssessmentContent = tvAssessmentContent;
    this.tvAssessmentData = tvAssessmentData;
    this.tvDate = tvDate;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchSugarAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no container LayoutParams are built for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchSugarAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from the parent while
    // still returning the layout root itself; addView then attaches it only when asked. An
    // attachToParent of true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_watch_sugar_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchSugarAssessmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Ids are checked in the listed order and the first missing one ends the block. With both
    // iv_pre_date and tv_date absent, the exception names iv_pre_date, and tv_date is never looked
    // up.
    missingId: {
      id = R.id.iv_assessment_back;
      ImageView ivAssessmentBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAssessmentBack == null) {
        break missingId;
      }

      id = R.id.iv_calendar_enter;
      ImageView ivCalendarEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarEnter == null) {
        break missingId;
      }

      id = R.id.iv_next_date;
      ImageView ivNextDate = ViewBindings.findChildViewById(rootView, id);
      if (ivNextDate == null) {
        break missingId;
      }

      id = R.id.iv_pre_date;
      ImageView ivPreDate = ViewBindings.findChildViewById(rootView, id);
      if (ivPreDate == null) {
        break missingId;
      }

      id = R.id.ll_assessment_standard;
      LinearLayout llAssessmentStandard = ViewBindings.findChildViewById(rootView, id);
      if (llAssessmentStandard == null) {
        break missingId;
      }

      // No id is set for this step. A root that is not a RelativeLayout passes the first five
      // lookups and then fails here with ClassCastException instead of a missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_assessment_title;
      RelativeLayout rlAssessmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlAssessmentTitle == null) {
        break missingId;
      }

      id = R.id.rl_date_select;
      RelativeLayout rlDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlDateSelect == null) {
        break missingId;
      }

      id = R.id.rl_sugar_assessment;
      RelativeLayout rlSugarAssessment = ViewBindings.findChildViewById(rootView, id);
      if (rlSugarAssessment == null) {
        break missingId;
      }

      id = R.id.rl_sugar_assessment_view;
      RelativeLayout rlSugarAssessmentView = ViewBindings.findChildViewById(rootView, id);
      if (rlSugarAssessmentView == null) {
        break missingId;
      }

      id = R.id.sugar_assessment;
      BloodSugarAssessmentView sugarAssessment = ViewBindings.findChildViewById(rootView, id);
      if (sugarAssessment == null) {
        break missingId;
      }

      id = R.id.sugar_total_assessment;
      TextView sugarTotalAssessment = ViewBindings.findChildViewById(rootView, id);
      if (sugarTotalAssessment == null) {
        break missingId;
      }

      id = R.id.tv_about_assessment;
      TextView tvAboutAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutAssessment == null) {
        break missingId;
      }

      id = R.id.tv_assessment_content;
      TextView tvAssessmentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentContent == null) {
        break missingId;
      }

      id = R.id.tv_assessment_data;
      TextView tvAssessmentData = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentData == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so main and rootView end up as
      // the same reference.
      return new ActivityWatchSugarAssessmentBinding((RelativeLayout) rootView, ivAssessmentBack,
          ivCalendarEnter, ivNextDate, ivPreDate, llAssessmentStandard, main, rlAssessmentTitle,
          rlDateSelect, rlSugarAssessment, rlSugarAssessmentView, sugarAssessment,
          sugarTotalAssessment, tvAboutAssessment, tvAssessmentContent, tvAssessmentData, tvDate,
          tvStatusBar);
    }
    // id still holds the value of the lookup that returned null, since every break follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
