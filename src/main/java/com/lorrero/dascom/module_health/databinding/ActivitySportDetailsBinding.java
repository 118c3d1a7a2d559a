/*
 * Binds the views of the activity_sport_details layout to typed final fields, so callers can reach
 * each widget without looking it up again. An instance comes from one of the inflate overloads,
 * which both end in bind, or from passing an already inflated root straight to bind. bind searches
 * the tree under the root for each required id in a fixed order. It builds the object only when
 * every lookup succeeds; the first absent id stops the search with a NullPointerException that
 * names that id. After construction the object keeps no other state and hands back the root
 * through getRoot.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.calender.CalendarLayout;
import com.lorrero.dascom.lib_base.widget.calender.CalendarView;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.utils.WeekIndexView;
import com.lorrero.dascom.module_health.view.StepBrokenView;

/**
 * Holds one final reference per bound view. All of them are set once in the private constructor
 * and never reassigned, so a binding stays tied to the view tree it was built from; reaching a
 * different tree needs a new inflate or bind call.
 */
public final class ActivitySportDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as LinearLayout, so bind needs the
   * layout's root to be a LinearLayout or the cast there fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found anywhere beneath the root, not only among its direct children. The same holds for every
   * looked-up field below.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  /**
   * Looked up from the root on its own terms. bind does not check whether this view sits inside
   * calendarLayout or elsewhere in the tree.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIconApp;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llAnalysis;

  @NonNull
  public final LinearLayout llAppPlan;

  @NonNull
  public final LinearLayout llAppRecipe;

  @NonNull
  public final LinearLayout llAppZzMm;

  @NonNull
  public final LinearLayout llBestStep;

  @NonNull
  public final LinearLayout llCalendarTagging;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHealthPlan;

  /**
   * Not searched for. It refers to the very same object as rootView, so changes made through
   * either field affect one view.
   */
  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final LinearLayout llTasks;

  @NonNull
  public final LinearLayout llViewChart;

  @NonNull
  public final LinearLayout llWalkingRecipe;

  @NonNull
  public final LinearLayout llZzMm;

  /**
   * Typed as the custom NoScrollListview, so callers can use that class without casting. If the
   * view under this id were some other class, the assignment in bind would throw a
   * ClassCastException.
   */
  @NonNull
  public final NoScrollListview lvAppRecipe;

  @NonNull
  public final NoScrollListview lvSportRecipe;

  /**
   * Typed as WeekIndexView even though it is filled from R.id.progress_step. The declared type
   * comes from the field, not from the id's name.
   */
  @NonNull
  public final WeekIndexView progressStep;

  @NonNull
  public final RelativeLayout rlAppCode;

  /**
   * The binding only stores this reference. No adapter or layout manager is attached here, so the
   * caller must set them before the list can show anything.
   */
  @NonNull
  public final RecyclerView rvFlag;

  /**
   * The views nested inside this scroll view are still found by bind, because each lookup walks
   * the whole subtree under the root.
   */
  @NonNull
  public final ScrollView slContent;

  /**
   * Custom view type; bind only checks that a view with R.id.sv_step_broken exists and can be
   * assigned to StepBrokenView.
   */
  @NonNull
  public final StepBrokenView svStepBroken;

  /**
   * Each TextView field name is its layout id with the underscores dropped and the following
   * letters capitalised. For example, tv_7_day_num becomes tv7DayNum, and tv_amount_to2 becomes
   * tvAmountTo2.
   */
  @NonNull
  public final TextView tv7Day;

  @NonNull
  public final TextView tv7DayNum;

  @NonNull
  public final TextView tv7Rate;

  @NonNull
  public final TextView tv7RateNum;

  @NonNull
  public final TextView tv7Step;

  @NonNull
  public final TextView tv7StepNum;

  @NonNull
  public final TextView tvAllStep;

  @NonNull
  public final TextView tvAllStepNum;

  @NonNull
  public final TextView tvAmountTo;

  @NonNull
  public final TextView tvAmountTo2;

  @NonNull
  public final TextView tvAppMm;

  @NonNull
  public final TextView tvAppMmNum;

  @NonNull
  public final TextView tvAppMmTime;

  @NonNull
  public final TextView tvAppMmTop;

  @NonNull
  public final TextView tvAppRecipeTitle;

  @NonNull
  public final TextView tvAppTips;

  @NonNull
  public final TextView tvAppZz;

  @NonNull
  public final TextView tvAppZzNum;

  @NonNull
  public final TextView tvAppZzTime;

  @NonNull
  public final TextView tvAppZzTop;

  @NonNull
  public final TextView tvBest;

  @NonNull
  public final TextView tvBestStep;

  @NonNull
  public final TextView tvCalendarChart;

  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvContinueDay;

  @NonNull
  public final TextView tvContinueDayNum;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayStep;

  @NonNull
  public final TextView tvDayStepNum;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGetnewRecipe;

  @NonNull
  public final TextView tvLineChart;

  @NonNull
  public final TextView tvMm;

  @NonNull
  public final TextView tvMmTop;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRunway;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Bound like any other TextView. bind sets no size, text or visibility on it or on any other
   * view.
   */
  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvStepConsume;

  @NonNull
  public final TextView tvStepDay;

  @NonNull
  public final TextView tvStepDistance;

  @NonNull
  public final TextView tvStepKcal;

  @NonNull
  public final TextView tvStepNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateRecipe;

  @NonNull
  public final TextView tvValid;

  @NonNull
  public final TextView tvValidStep;

  @NonNull
  public final TextView tvWalkingRecipeTitle;

  @NonNull
  public final TextView tvLorreroRate;

  @NonNull
  public final TextView tvLorreroRateNum;

  @NonNull
  public final TextView tvZz;

  @NonNull
  public final TextView tvZzTop;

  /**
   * Private, so bind is the only way to build an instance. The arguments are positional and most
   * share the TextView type, so swapping two of them in the call at the end of bind would still
   * compile but leave the fields pointing at the wrong widgets.
   */
  private ActivitySportDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull LinearLayout container, @NonNull ImageView ivBack, @NonNull ImageView ivIconApp,
      @NonNull ImageView ivShare, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout llAnalysis, @NonNull LinearLayout llAppPlan,
      @NonNull LinearLayout llAppRecipe, @NonNull LinearLayout llAppZzMm,
      @NonNull LinearLayout llBestStep, @NonNull LinearLayout llCalendarTagging,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llHealthPlan,
      @NonNull LinearLayout llPage, @NonNull LinearLayout llStatistics,
      @NonNull LinearLayout llTasks, @NonNull LinearLayout llViewChart,
      @NonNull LinearLayout llWalkingRecipe, @NonNull LinearLayout llZzMm,
      @NonNull NoScrollListview lvAppRecipe, @NonNull NoScrollListview lvSportRecipe,
      @NonNull WeekIndexView progressStep, @NonNull RelativeLayout rlAppCode,
      @NonNull RecyclerView rvFlag, @NonNull ScrollView slContent,
      @NonNull StepBrokenView svStepBroken, @NonNull TextView tv7Day, @NonNull TextView tv7DayNum,
      @NonNull TextView tv7Rate, @NonNull TextView tv7RateNum, @NonNull TextView tv7Step,
      @NonNull TextView tv7StepNum, @NonNull TextView tvAllStep, @NonNull TextView tvAllStepNum,
      @NonNull TextView tvAmountTo, @NonNull TextView tvAmountTo2, @NonNull TextView tvAppMm,
      @NonNull TextView tvAppMmNum, @NonNull TextView tvAppMmTime, @NonNull TextView tvAppMmTop,
      @NonNull TextView tvAppRecipeTitle, @NonNull TextView tvAppTips, @NonNull TextView tvAppZz,
      @NonNull TextView tvAppZzNum, @NonNull TextView tvAppZzTime, @NonNull TextView tvAppZzTop,
      @NonNull TextView tvBest, @NonNull TextView tvBestStep, @NonNull TextView tvCalendarChart,
      @NonNull TextView tvConsume, @NonNull TextView tvContinueDay,
      @NonNull TextView tvContinueDayNum, @NonNull TextView tvData, @NonNull TextView tvDay,
      @NonNull TextView tvDayStep, @NonNull TextView tvDayStepNum, @NonNull TextView tvDistance,
      @NonNull TextView tvGetnewRecipe, @NonNull TextView tvLineChart, @NonNull TextView tvMm,
      @NonNull TextView tvMmTop, @NonNull TextView tvRight, @NonNull TextView tvRunway,
      @NonNull TextView tvShareTitle, @NonNull TextView tvStatusBar,
      @NonNull TextView tvStepConsume, @NonNull TextView tvStepDay,
      @NonNull TextView tvStepDistance, @NonNull TextView tvStepKcal, @NonNull TextView tvStepNum,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateRecipe, @NonNull TextView tvValid,
      @NonNull TextView tvValidStep, @NonNull TextView tvWalkingRecipeTitle,
      @NonNull TextView tvLorreroRate, @NonNull TextView tvLorreroRateNum, @NonNull TextView tvZz,
      @NonNull TextView tvZzTop) {
    // Plain assignments with no null checks. The @NonNull promise on every field holds only
    // because bind stops before construction whenever a lookup returns null.
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivIconApp = ivIconApp;
    this.ivShare = ivShare;
    this.layoutTitle = layoutTitle;
    this.llAnalysis = llAnalysis;
    this.llAppPlan = llAppPlan;
    this.llAppRecipe = llAppRecipe;
    this.llAppZzMm = llAppZzMm;
    this.llBestStep = llBestStep;
    this.llCalendarTagging = llCalendarTagging;
    this.llContent = llContent;
    this.llHealthPlan = llHealthPlan;
    // Receives the value bind got by casting rootView, so it always matches the rootView field set
    // above.
    this.llPage = llPage;
    this.llStatistics = llStatistics;
    this.llTasks = llTasks;
    this.llViewChart = llViewChart;
    this.llWalkingRecipe = llWalkingRecipe;
    this.llZzMm = llZzMm;
    this.lvAppRecipe = lvAppRecipe;
    this.lvSportRecipe = lvSportRecipe;
    this.progressStep = progressStep;
    this.rlAppCode = rlAppCode;
    this.rvFlag = rvFlag;
    this.slContent = slContent;
    this.svStepBroken = svStepBroken;
    this.tv7Day = tv7Day;
    this.tv7DayNum = tv7DayNum;
    this.tv7Rate = tv7Rate;
    this.tv7RateNum = tv7RateNum;
    this.tv7Step = tv7Step;
    this.tv7StepNum = tv7StepNum;
    this.tvAllStep = tvAllStep;
    this.tvAllStepNum = tvAllStepNum;
    this.tvAmountTo = tvAmountTo;
    this.tvAmountTo2 = tvAmountTo2;
    this.tvAppMm = tvAppMm;
    this.tvAppMmNum = tvAppMmNum;
    this.tvAppMmTime = tvAppMmTime;
    this.tvAppMmTop = tvAppMmTop;
    this.tvAppRecipeTitle = tvAppRecipeTitle;
    this.tvAppTips = tvAppTips;
    this.tvAppZz = tvAppZz;
    this.tvAppZzNum = tvAppZzNum;
    this.tvAppZzTime = tvAppZzTime;
    this.tvAppZzTop = tvAppZzTop;
    this.tvBest = tvBest;
    this.tvBestStep = tvBestStep;
    this.tvCalendarChart = tvCalendarChart;
    this.tvConsume = tvConsume;
    this.tvContinueDay = tvContinueDay;
    this.tvContinueDayNum = tvContinueDayNum;
    this.tvData = tvData;
    this.tvDay = tvDay;
    this.tvDayStep = tvDayStep;
    this.tvDayStepNum = tvDayStepNum;
    this.tvDistance = tvDistance;
    this.tvGetnewRecipe = tvGetnewRecipe;
    this.tvLineChart = tvLineChart;
    this.tvMm = tvMm;
    this.tvMmTop = tvMmTop;
    this.tvRight = tvRight;
    this.tvRunway = tvRunway;
    this.tvShareTitle = tvShareTitle;
    this.tvStatusBar = tvStatusBar;
    this.tvStepConsume = tvStepConsume;
    this.tvStepDay = tvStepDay;
    this.tvStepDistance = tvStepDistance;
    this.tvStepKcal = tvStepKcal;
    this.tvStepNum = tvStepNum;
    this.tvTitle = tvTitle;
    this.tvUpdateRecipe = tvUpdateRecipe;
    this.tvValid = tvValid;
    this.tvValidStep = tvValidStep;
    this.tvWalkingRecipeTitle = tvWalkingRecipeTitle;
    this.tvLorreroRate = tvLorreroRate;
    this.tvLorreroRateNum = tvLorreroRateNum;
    this.tvZz = tvZz;
    this.tvZzTop = tvZzTop;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout. It returns the same root that
   * was passed to bind, whether that root came from inflation or from the caller.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater has no parent from
   * which to generate layout params for the root, so the root's outer layout attributes are not
   * turned into LayoutParams here.
   */
  @NonNull
  public static ActivitySportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, which goes on to bind.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a fresh copy of the layout and binds it. Each call builds a new view tree and a new
   * binding; nothing is cached between calls.
   */
  @NonNull
  public static ActivitySportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it.
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than the
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_sport_details, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, or the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout surfaces here as the exception from bind. When
    // attachToParent is true the root has already been added to the parent by then.
    return bind(root);
  }

  /**
   * Binds an existing tree whose root must be a LinearLayout holding every required id below it.
   * On success every field is non-null. On the first failed lookup nothing is built and a
   * NullPointerException is thrown instead.
   */
  @NonNull
  public static ActivitySportDetailsBinding bind(@NonNull View rootView) {
    // Always holds the id most recently tried. When a lookup breaks out of the block, this is the
    // id whose name ends up in the exception message.
    int id;
    // Labelled block: each failed lookup does break missingId and jumps straight past the return
    // to the error code below. Only a run in which every lookup succeeds reaches the constructor
    // call.
    missingId: {
      id = R.id.calendarLayout;
      // findChildViewById is generic, so its result is cast to the type on the left when assigned.
      // A view found under the right id but of an unrelated class throws a ClassCastException here
      // rather than the missing-view error.
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      // Searched from rootView again, not from inside calendarLayout. The order of these lookups
      // decides which id is reported when several are absent: the earliest one in this sequence
      // wins.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon_app;
      ImageView ivIconApp = ViewBindings.findChildViewById(rootView, id);
      if (ivIconApp == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_analysis;
      LinearLayout llAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llAnalysis == null) {
        break missingId;
      }

      id = R.id.ll_app_plan;
      LinearLayout llAppPlan = ViewBindings.findChildViewById(rootView, id);
      if (llAppPlan == null) {
        break missingId;
      }

      id = R.id.ll_app_recipe;
      LinearLayout llAppRecipe = ViewBindings.findChildViewById(rootView, id);
      if (llAppRecipe == null) {
        break missingId;
      }

      id = R.id.ll_app_zz_mm;
      LinearLayout llAppZzMm = ViewBindings.findChildViewById(rootView, id);
      if (llAppZzMm == null) {
        break missingId;
      }

      id = R.id.ll_best_step;
      LinearLayout llBestStep = ViewBindings.findChildViewById(rootView, id);
      if (llBestStep == null) {
        break missingId;
      }

      id = R.id.ll_calendar_tagging;
      LinearLayout llCalendarTagging = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarTagging == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_health_plan;
      LinearLayout llHealthPlan = ViewBindings.findChildViewById(rootView, id);
      if (llHealthPlan == null) {
        break missingId;
      }

      // The page view is the root itself, so it is taken by casting rootView rather than searched
      // for among the descendants. No null check is needed, and a non-LinearLayout root fails here
      // with a ClassCastException.
      LinearLayout llPage = (LinearLayout) rootView;

      // Lookups resume in the same fixed order after the cast. The id variable still holds
      // R.id.ll_health_plan until this assignment replaces it.
      id = R.id.ll_statistics;
      LinearLayout llStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.ll_tasks;
      LinearLayout llTasks = ViewBindings.findChildViewById(rootView, id);
      if (llTasks == null) {
        break missingId;
      }

      id = R.id.ll_view_chart;
      LinearLayout llViewChart = ViewBindings.findChildViewById(rootView, id);
      if (llViewChart == null) {
        break missingId;
      }

      id = R.id.ll_walking_recipe;
      LinearLayout llWalkingRecipe = ViewBindings.findChildViewById(rootView, id);
      if (llWalkingRecipe == null) {
        break missingId;
      }

      id = R.id.ll_zz_mm;
      LinearLayout llZzMm = ViewBindings.findChildViewById(rootView, id);
      if (llZzMm == null) {
        break missingId;
      }

      id = R.id.lv_app_recipe;
      NoScrollListview lvAppRecipe = ViewBindings.findChildViewById(rootView, id);
      if (lvAppRecipe == null) {
        break missingId;
      }

      id = R.id.lv_sport_recipe;
      NoScrollListview lvSportRecipe = ViewBindings.findChildViewById(rootView, id);
      if (lvSportRecipe == null) {
        break missingId;
      }

      // The lookup uses R.id.progress_step, and the result is assigned to a WeekIndexView. A view
      // of another class under that id would fail the cast on this line.
      id = R.id.progress_step;
      WeekIndexView progressStep = ViewBindings.findChildViewById(rootView, id);
      if (progressStep == null) {
        break missingId;
      }

      id = R.id.rl_app_code;
      RelativeLayout rlAppCode = ViewBindings.findChildViewById(rootView, id);
      if (rlAppCode == null) {
        break missingId;
      }

      // Found from the root like the others, even though this view may be laid out inside the
      // scroll view. Only its presence and type are checked.
      id = R.id.rv_flag;
      RecyclerView rvFlag = ViewBindings.findChildViewById(rootView, id);
      if (rvFlag == null) {
        break missingId;
      }

      id = R.id.sl_content;
      ScrollView slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.sv_step_broken;
      StepBrokenView svStepBroken = ViewBindings.findChildViewById(rootView, id);
      if (svStepBroken == null) {
        break missingId;
      }

      // Ids may contain digits, as with tv_7_day. The lookup treats them like any other resource
      // id.
      id = R.id.tv_7_day;
      TextView tv7Day = ViewBindings.findChildViewById(rootView, id);
      if (tv7Day == null) {
        break missingId;
      }

      id = R.id.tv_7_day_num;
      TextView tv7DayNum = ViewBindings.findChildViewById(rootView, id);
      if (tv7DayNum == null) {
        break missingId;
      }

      id = R.id.tv_7_rate;
      TextView tv7Rate = ViewBindings.findChildViewById(rootView, id);
      if (tv7Rate == null) {
        break missingId;
      }

      id = R.id.tv_7_rate_num;
      TextView tv7RateNum = ViewBindings.findChildViewById(rootView, id);
      if (tv7RateNum == null) {
        break missingId;
      }

      id = R.id.tv_7_step;
      TextView tv7Step = ViewBindings.findChildViewById(rootView, id);
      if (tv7Step == null) {
        break missingId;
      }

      id = R.id.tv_7_step_num;
      TextView tv7StepNum = ViewBindings.findChildViewById(rootView, id);
      if (tv7StepNum == null) {
        break missingId;
      }

      id = R.id.tv_all_step;
      TextView tvAllStep = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStep == null) {
        break missingId;
      }

      id = R.id.tv_all_step_num;
      TextView tvAllStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStepNum == null) {
        break missingId;
      }

      id = R.id.tv_amount_to;
      TextView tvAmountTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTo == null) {
        break missingId;
      }

      id = R.id.tv_amount_to2;
      TextView tvAmountTo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTo2 == null) {
        break missingId;
      }

      id = R.id.tv_app_mm;
      TextView tvAppMm = ViewBindings.findChildViewById(rootView, id);
      if (tvAppMm == null) {
        break missingId;
      }

      id = R.id.tv_app_mm_num;
      TextView tvAppMmNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAppMmNum == null) {
        break missingId;
      }

      id = R.id.tv_app_mm_time;
      TextView tvAppMmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppMmTime == null) {
        break missingId;
      }

      id = R.id.tv_app_mm_top;
      TextView tvAppMmTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAppMmTop == null) {
        break missingId;
      }

      id = R.id.tv_app_recipe_title;
      TextView tvAppRecipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRecipeTitle == null) {
        break missingId;
      }

      id = R.id.tv_app_tips;
      TextView tvAppTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTips == null) {
        break missingId;
      }

      id = R.id.tv_app_zz;
      TextView tvAppZz = ViewBindings.findChildViewById(rootView, id);
      if (tvAppZz == null) {
        break missingId;
      }

      id = R.id.tv_app_zz_num;
      TextView tvAppZzNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAppZzNum == null) {
        break missingId;
      }

      id = R.id.tv_app_zz_time;
      TextView tvAppZzTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppZzTime == null) {
        break missingId;
      }

      id = R.id.tv_app_zz_top;
      TextView tvAppZzTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAppZzTop == null) {
        break missingId;
      }

      id = R.id.tv_best;
      TextView tvBest = ViewBindings.findChildViewById(rootView, id);
      if (tvBest == null) {
        break missingId;
      }

      id = R.id.tv_best_step;
      TextView tvBestStep = ViewBindings.findChildViewById(rootView, id);
      if (tvBestStep == null) {
        break missingId;
      }

      id = R.id.tv_calendar_chart;
      TextView tvCalendarChart = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarChart == null) {
        break missingId;
      }

      id = R.id.tv_consume;
      TextView tvConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvConsume == null) {
        break missingId;
      }

      id = R.id.tv_continue_day;
      TextView tvContinueDay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueDay == null) {
        break missingId;
      }

      id = R.id.tv_continue_day_num;
      TextView tvContinueDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueDayNum == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_step;
      TextView tvDayStep = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStep == null) {
        break missingId;
      }

      id = R.id.tv_day_step_num;
      TextView tvDayStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStepNum == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_getnew_recipe;
      TextView tvGetnewRecipe = ViewBindings.findChildViewById(rootView, id);
      if (tvGetnewRecipe == null) {
        break missingId;
      }

      id = R.id.tv_line_chart;
      TextView tvLineChart = ViewBindings.findChildViewById(rootView, id);
      if (tvLineChart == null) {
        break missingId;
      }

      id = R.id.tv_mm;
      TextView tvMm = ViewBindings.findChildViewById(rootView, id);
      if (tvMm == null) {
        break missingId;
      }

      id = R.id.tv_mm_top;
      TextView tvMmTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMmTop == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_runway;
      TextView tvRunway = ViewBindings.findChildViewById(rootView, id);
      if (tvRunway == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_step_consume;
      TextView tvStepConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvStepConsume == null) {
        break missingId;
      }

      id = R.id.tv_step_day;
      TextView tvStepDay = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDay == null) {
        break missingId;
      }

      id = R.id.tv_step_distance;
      TextView tvStepDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDistance == null) {
        break missingId;
      }

      id = R.id.tv_step_kcal;
      TextView tvStepKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvStepKcal == null) {
        break missingId;
      }

      id = R.id.tv_step_num;
      TextView tvStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_recipe;
      TextView tvUpdateRecipe = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateRecipe == null) {
        break missingId;
      }

      id = R.id.tv_valid;
      TextView tvValid = ViewBindings.findChildViewById(rootView, id);
      if (tvValid == null) {
        break missingId;
      }

      id = R.id.tv_valid_step;
      TextView tvValidStep = ViewBindings.findChildViewById(rootView, id);
      if (tvValidStep == null) {
        break missingId;
      }

      id = R.id.tv_walking_recipe_title;
      TextView tvWalkingRecipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkingRecipeTitle == null) {
        break missingId;
      }

      id = R.id.tv_lorrero_rate;
      TextView tvLorreroRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLorreroRate == null) {
        break missingId;
      }

      id = R.id.tv_lorrero_rate_num;
      TextView tvLorreroRateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLorreroRateNum == null) {
        break missingId;
      }

      id = R.id.tv_zz;
      TextView tvZz = ViewBindings.findChildViewById(rootView, id);
      if (tvZz == null) {
        break missingId;
      }

      id = R.id.tv_zz_top;
      TextView tvZzTop = ViewBindings.findChildViewById(rootView, id);
      if (tvZzTop == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast to LinearLayout a
      // second time for the private root field, so the root field and llPage receive the same
      // object. The argument order must match the constructor's parameter list exactly.
      return new ActivitySportDetailsBinding((LinearLayout) rootView, calendarLayout, calendarView,
          container, ivBack, ivIconApp, ivShare, layoutTitle, llAnalysis, llAppPlan, llAppRecipe,
          llAppZzMm, llBestStep, llCalendarTagging, llContent, llHealthPlan, llPage, llStatistics,
          llTasks, llViewChart, llWalkingRecipe, llZzMm, lvAppRecipe, lvSportRecipe, progressStep,
          rlAppCode, rvFlag, slContent, svStepBroken, tv7Day, tv7DayNum, tv7Rate, tv7RateNum,
          tv7Step, tv7StepNum, tvAllStep, tvAllStepNum, tvAmountTo, tvAmountTo2, tvAppMm,
          tvAppMmNum, tvAppMmTime, tvAppMmTop, tvAppRecipeTitle, tvAppTips, tvAppZz, tvAppZzNum,
          tvAppZzTime, tvAppZzTop, tvBest, tvBestStep, tvCalendarChart, tvConsume, tvContinueDay,
          tvContinueDayNum, tvData, tvDay, tvDayStep, tvDayStepNum, tvDistance, tvGetnewRecipe,
          tvLineChart, tvMm, tvMmTop, tvRight, tvRunway, tvShareTitle, tvStatusBar, tvStepConsume,
          tvStepDay, tvStepDistance, tvStepKcal, tvStepNum, tvTitle, tvUpdateRecipe, tvValid,
          tvValidStep, tvWalkingRecipeTitle, tvLorreroRate, tvLorreroRateNum, tvZz, tvZzTop);
    }
    // Runs only after a break out of the labelled block. id still names the failed lookup, so if
    // tv_title were absent, id holds R.id.tv_title and getResourceName returns the full name in
    // the package:id/tv_title form.
    String missingId = rootView.getResources().getResourceName(id);
    // Continuing the example above, the message reads "Missing required view with ID: " followed
    // by that full name. The exception is unchecked, so it passes through both inflate overloads
    // to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
