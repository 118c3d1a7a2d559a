/*
 * Binds the fragment_sport_daily layout to typed fields, one per required child view under a
 * RelativeLayout root. Both inflate overloads build the view tree from the layout resource and
 * then pass it to bind. bind looks up each id under the root and wraps the two included
 * sub-layouts in their own binding classes. It then either calls the private constructor with
 * every reference it found, or throws an exception that names the first id it could not find. All
 * fields are final and set once, so a binding reflects the view tree as it was when bind ran.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.healthdata.StepDailyIndexView;
import com.lorrero.dascom.lib_base.widget.healthdata.StepLineWeekView;
import com.lorrero.dascom.lib_base.widget.healthdata.StepWeekView;
import com.lorrero.dascom.module_health.R;

/**
 * Instances exist only through inflate or bind, because the constructor is private; every field is
 * then known to hold a view that bind found.
 */
public final class FragmentSportDailyBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to RelativeLayout; getRoot returns it so callers
   * can add it to a hierarchy or return it from a fragment.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView consumeChickenLegs;

  @NonNull
  public final TextView consumeKcalNum;

  @NonNull
  public final TextView consumeText;

  @NonNull
  public final ImageView dailyCalendarEnter;

  @NonNull
  public final TextView dailyDate;

  @NonNull
  public final ImageView dailyNextDate;

  @NonNull
  public final ImageView dailyPreDate;

  @NonNull
  public final TextView dailyStepNum;

  /**
   * Holds a binding for an included layout rather than a raw view; it is built by
   * LayoutEmotionAdvertBinding.bind on the included root, so its child views are reached through
   * this object.
   */
  @NonNull
  public final LayoutEmotionAdvertBinding inDailyAdvert;

  /**
   * Also an included-layout binding, created from the view with id in_no_placeholder in the same
   * way as inDailyAdvert.
   */
  @NonNull
  public final FragmentSportDailyNoDataBinding inNoPlaceholder;

  @NonNull
  public final ImageView ivStepWay;

  @NonNull
  public final LinearLayout llHaveData;

  @NonNull
  public final LinearLayout llMorningStep;

  @NonNull
  public final LinearLayout llNewRecipeTip;

  @NonNull
  public final LinearLayout llNightStep;

  @NonNull
  public final LinearLayout llPersonalGoalsEdit;

  @NonNull
  public final LinearLayout llRecipeDetails;

  @NonNull
  public final LinearLayout llStepRecipe;

  @NonNull
  public final LinearLayout llStepTitle;

  @NonNull
  public final LinearLayout llStepType;

  @NonNull
  public final LinearLayout llStepZm;

  @NonNull
  public final LinearLayout llZzMmDetails;

  /**
   * A list view class from lib_base, not a framework list; bind only finds it if the layout
   * declares this exact class (or a subclass) for lv_app_recipe.
   */
  @NonNull
  public final NoScrollListview lvAppRecipe;

  @NonNull
  public final TextView mileageKmNum;

  @NonNull
  public final TextView mileageRunway;

  @NonNull
  public final TextView mileageText;

  @NonNull
  public final TextView morningStepDuration;

  @NonNull
  public final TextView morningStepGoals;

  @NonNull
  public final TextView morningStepNum;

  @NonNull
  public final TextView morningStepState;

  @NonNull
  public final TextView nightStepDuration;

  @NonNull
  public final TextView nightStepGoals;

  @NonNull
  public final TextView nightStepNum;

  @NonNull
  public final TextView nightStepState;

  /**
   * A custom view type from lib_base; like the other custom types here, it must match what the
   * layout declares for progress_step.
   */
  @NonNull
  public final StepDailyIndexView progressStep;

  @NonNull
  public final TextView recipeValidTime;

  @NonNull
  public final RelativeLayout rlDailySelect;

  @NonNull
  public final RelativeLayout rlEditBasicInfo;

  @NonNull
  public final RelativeLayout rlRecipeUpdate;

  @NonNull
  public final RelativeLayout rlSelectDaily;

  @NonNull
  public final RelativeLayout rlStepNum;

  @NonNull
  public final RelativeLayout rlSyncHealthData;

  @NonNull
  public final RecyclerView rvFlag;

  @NonNull
  public final TextView selectCustomView;

  /**
   * The layout must declare StepWeekView for step_bar_chart, and StepLineWeekView for
   * step_line_chart below, for the typed lookups in bind to succeed.
   */
  @NonNull
  public final StepWeekView stepBarChart;

  @NonNull
  public final StepLineWeekView stepLineChart;

  @NonNull
  public final TextView tvStepDailyNum;

  @NonNull
  public final TextView tvStepTargetNum;

  @NonNull
  public final TextView tvStepWay;

  @NonNull
  public final TextView tvSyncTip;

  @NonNull
  public final TextView tvSyncWalking;

  /**
   * Parameters follow the same order as the fields and as the single call in bind; adding,
   * removing or reordering a view means changing all three together, or arguments of the same type
   * will silently swap.
   */
  private FragmentSportDailyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView consumeChickenLegs, @NonNull TextView consumeKcalNum,
      @NonNull TextView consumeText, @NonNull ImageView dailyCalendarEnter,
      @NonNull TextView dailyDate, @NonNull ImageView dailyNextDate,
      @NonNull ImageView dailyPreDate, @NonNull TextView dailyStepNum,
      @NonNull LayoutEmotionAdvertBinding inDailyAdvert,
      @NonNull FragmentSportDailyNoDataBinding inNoPlaceholder, @NonNull ImageView ivStepWay,
      @NonNull LinearLayout llHaveData, @NonNull LinearLayout llMorningStep,
      @NonNull LinearLayout llNewRecipeTip, @NonNull LinearLayout llNightStep,
      @NonNull LinearLayout llPersonalGoalsEdit, @NonNull LinearLayout llRecipeDetails,
      @NonNull LinearLayout llStepRecipe, @NonNull LinearLayout llStepTitle,
      @NonNull LinearLayout llStepType, @NonNull LinearLayout llStepZm,
      @NonNull LinearLayout llZzMmDetails, @NonNull NoScrollListview lvAppRecipe,
      @NonNull TextView mileageKmNum, @NonNull TextView mileageRunway, @NonNull TextView mileageText,
      @NonNull TextView morningStepDuration, @NonNull TextView morningStepGoals,
      @NonNull TextView morningStepNum, @NonNull TextView morningStepState,
      @NonNull TextView nightStepDuration, @NonNull TextView nightStepGoals,
      @NonNull TextView nightStepNum, @NonNull TextView nightStepState,
      @NonNull StepDailyIndexView progressStep, @NonNull TextView recipeValidTime,
      @NonNull RelativeLayout rlDailySelect, @NonNull RelativeLayout rlEditBasicInfo,
      @NonNull RelativeLayout rlRecipeUpdate, @NonNull RelativeLayout rlSelectDaily,
      @NonNull RelativeLayout rlStepNum, @NonNull RelativeLayout rlSyncHealthData,
      @NonNull RecyclerView rvFlag, @NonNull TextView selectCustomView,
      @NonNull StepWeekView stepBarChart, @NonNull StepLineWeekView stepLineChart,
      @NonNull TextView tvStepDailyNum, @NonNull TextView tvStepTargetNum,
      @NonNull TextView tvStepWay, @NonNull TextView tvSyncTip, @NonNull TextView tvSyncWalking) {
    // Plain assignments with no null checks: the non-null guarantee comes entirely from bind,
    // which reaches this constructor only after every lookup has succeeded.
    this.rootView = rootView;
    this.consumeChickenLegs = consumeChickenLegs;
    this.consumeKcalNum = consumeKcalNum;
    this.consumeText = consumeText;
    this.dailyCalendarEnter = dailyCalendarEnter;
    this.dailyDate = dailyDate;
    this.dailyNextDate = dailyNextDate;
    this.dailyPreDate = dailyPreDate;
    this.dailyStepNum = dailyStepNum;
    this.inDailyAdvert = inDailyAdvert;
    this.inNoPlaceholder = inNoPlaceholder;
    this.ivStepWay = ivStepWay;
    this.llHaveData = llHaveData;
    this.llMorningStep = llMorningStep;
    this.llNewRecipeTip = llNewRecipeTip;
    this.llNightStep = llNightStep;
    this.llPersonalGoalsEdit = llPersonalGoalsEdit;
    this.llRecipeDetails = llRecipeDetails;
    this.llStepRecipe = llStepRecipe;
    this.llStepTitle = llStepTitle;
    this.llStepType = llStepType;
    this.llStepZm = llStepZm;
    this.llZzMmDetails = llZzMmDetails;
    this.lvAppRecipe = lvAppRecipe;
    this.mileageKmNum = mileageKmNum;
    this.mileageRunway = mileageRunway;
    this.mileageText = mileageText;
    this.morningStepDuration = morningStepDuration;
    this.morningStepGoals = morningStepGoals;
    this.morningStepNum = morningStepNum;
    this.morningStepState = morningStepState;
    this.nightStepDuration = nightStepDuration;
    this.nightStepGoals = nightStepGoals;
    this.nightStepNum = nightStepNum;
    this.nightStepState = nightStepState;
    this.progressStep = progressStep;
    this.recipeValidTime = recipeValidTime;
    this.rlDailySelect = rlDailySelect;
    this.rlEditBasicInfo = rlEditBasicInfo;
    this.rlRecipeUpdate = rlRecipeUpdate;
    this.rlSelectDaily = rlSelectDaily;
    this.rlStepNum = rlStepNum;
    this.rlSyncHealthData = rlSyncHealthData;
    this.rvFlag = rvFlag;
    this.selectCustomView = selectCustomView;
    this.stepBarChart = stepBarChart;
    this.stepLineChart = stepLineChart;
    this.tvStepDailyNum = tvStepDailyNum;
    this.tvStepTargetNum = tvStepTargetNum;
    this.tvStepWay = tvStepWay;
    this.tvSyncTip = tvSyncTip;
    this.tvSyncWalking = tvSyncWalking;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to resolve the root's layout parameters
   * against; use the three-argument form when a container is known.
   */
  @NonNull
  public static FragmentSportDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it directly
   * and a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentSportDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: the parent is used only to build layout parameters for the root,
    // and attaching is done separately by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_sport_daily, parent, false);
    // The root is added to the parent before bind runs, so if bind throws for a missing view, the
    // root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every instance, whichever overload created it, comes from bind, so the missing-view check
    // applies to every binding.
    return bind(root);
  }

  /**
   * The argument must be the root of this layout or of an equal tree; ids are looked up beneath
   * it, and it is cast to RelativeLayout only once all lookups have succeeded.
   */
  @NonNull
  public static FragmentSportDailyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts binding.
    int id;
    // A labeled block stands in for a chain of nested ifs: each break jumps past the return to the
    // throw below. Because id is assigned just before each lookup, it still holds the failed id
    // when control leaves the block.
    missingId: {
      // Lookups run in the order written, so when several views are absent, the error names only
      // the first in this sequence. For example, if both consume_text and daily_date are missing,
      // consume_text is reported.
      id = R.id.consume_chicken_legs;
      // The result type comes from the variable being assigned. A view with the right id but the
      // wrong class makes the implicit cast throw ClassCastException, not return null, so that
      // case never reaches the missing-id error.
      TextView consumeChickenLegs = ViewBindings.findChildViewById(rootView, id);
      if (consumeChickenLegs == null) {
        break missingId;
      }

      id = R.id.consume_kcal_num;
      TextView consumeKcalNum = ViewBindings.findChildViewById(rootView, id);
      if (consumeKcalNum == null) {
        break missingId;
      }

      id = R.id.consume_text;
      TextView consumeText = ViewBindings.findChildViewById(rootView, id);
      if (consumeText == null) {
        break missingId;
      }

      id = R.id.daily_calendar_enter;
      ImageView dailyCalendarEnter = ViewBindings.findChildViewById(rootView, id);
      if (dailyCalendarEnter == null) {
        break missingId;
      }

      id = R.id.daily_date;
      TextView dailyDate = ViewBindings.findChildViewById(rootView, id);
      if (dailyDate == null) {
        break missingId;
      }

      id = R.id.daily_next_date;
      ImageView dailyNextDate = ViewBindings.findChildViewById(rootView, id);
      if (dailyNextDate == null) {
        break missingId;
      }

      id = R.id.daily_pre_date;
      ImageView dailyPreDate = ViewBindings.findChildViewById(rootView, id);
      if (dailyPreDate == null) {
        break missingId;
      }

      id = R.id.daily_step_num;
      TextView dailyStepNum = ViewBindings.findChildViewById(rootView, id);
      if (dailyStepNum == null) {
        break missingId;
      }

      id = R.id.in_daily_advert;
      // Included layouts are fetched as plain View, because only their root's id is known here;
      // their own children are resolved in the next step by the included binding.
      View inDailyAdvert = ViewBindings.findChildViewById(rootView, id);
      if (inDailyAdvert == null) {
        break missingId;
      }
      // This nested bind runs while the lookups are still in progress; any exception it throws
      // propagates straight out of this method, and the ids after in_daily_advert are then never
      // checked.
      LayoutEmotionAdvertBinding binding_inDailyAdvert = LayoutEmotionAdvertBinding.bind(inDailyAdvert);

      id = R.id.in_no_placeholder;
      View inNoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (inNoPlaceholder == null) {
        break missingId;
      }
      // Same pattern as inDailyAdvert: the included root is wrapped right away, so a failure
      // inside the placeholder layout stops binding before iv_step_way is looked up.
      FragmentSportDailyNoDataBinding binding_inNoPlaceholder = FragmentSportDailyNoDataBinding.bind(inNoPlaceholder);

      id = R.id.iv_step_way;
      ImageView ivStepWay = ViewBindings.findChildViewById(rootView, id);
      if (ivStepWay == null) {
        break missingId;
      }

      id = R.id.ll_have_data;
      LinearLayout llHaveData = ViewBindings.findChildViewById(rootView, id);
      if (llHaveData == null) {
        break missingId;
      }

      id = R.id.ll_morning_step;
      LinearLayout llMorningStep = ViewBindings.findChildViewById(rootView, id);
      if (llMorningStep == null) {
        break missingId;
      }

      id = R.id.ll_new_recipe_tip;
      LinearLayout llNewRecipeTip = ViewBindings.findChildViewById(rootView, id);
      if (llNewRecipeTip == null) {
        break missingId;
      }

      id = R.id.ll_night_step;
      LinearLayout llNightStep = ViewBindings.findChildViewById(rootView, id);
      if (llNightStep == null) {
        break missingId;
      }

      id = R.id.ll_personal_goals_edit;
      LinearLayout llPersonalGoalsEdit = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalGoalsEdit == null) {
        break missingId;
      }

      id = R.id.ll_recipe_details;
      LinearLayout llRecipeDetails = ViewBindings.findChildViewById(rootView, id);
      if (llRecipeDetails == null) {
        break missingId;
      }

      id = R.id.ll_step_recipe;
      LinearLayout llStepRecipe = ViewBindings.findChildViewById(rootView, id);
      if (llStepRecipe == null) {
        break missingId;
      }

      id = R.id.ll_step_title;
      LinearLayout llStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (llStepTitle == null) {
        break missingId;
      }

      id = R.id.ll_step_type;
      LinearLayout llStepType = ViewBindings.findChildViewById(rootView, id);
      if (llStepType == null) {
        break missingId;
      }

      id = R.id.ll_step_zm;
      LinearLayout llStepZm = ViewBindings.findChildViewById(rootView, id);
      if (llStepZm == null) {
        break missingId;
      }

      id = R.id.ll_zz_mm_details;
      LinearLayout llZzMmDetails = ViewBindings.findChildViewById(rootView, id);
      if (llZzMmDetails == null) {
        break missingId;
      }

      id = R.id.lv_app_recipe;
      // The lookup is typed as NoScrollListview; a plain ListView in the layout under this id
      // would fail the cast rather than report a missing view.
      NoScrollListview lvAppRecipe = ViewBindings.findChildViewById(rootView, id);
      if (lvAppRecipe == null) {
        break missingId;
      }

      id = R.id.mileage_km_num;
      TextView mileageKmNum = ViewBindings.findChildViewById(rootView, id);
      if (mileageKmNum == null) {
        break missingId;
      }

      id = R.id.mileage_runway;
      TextView mileageRunway = ViewBindings.findChildViewById(rootView, id);
      if (mileageRunway == null) {
        break missingId;
      }

      id = R.id.mileage_text;
      TextView mileageText = ViewBindings.findChildViewById(rootView, id);
      if (mileageText == null) {
        break missingId;
      }

      id = R.id.morning_step_duration;
      TextView morningStepDuration = ViewBindings.findChildViewById(rootView, id);
      if (morningStepDuration == null) {
        break missingId;
      }

      id = R.id.morning_step_goals;
      TextView morningStepGoals = ViewBindings.findChildViewById(rootView, id);
      if (morningStepGoals == null) {
        break missingId;
      }

      id = R.id.morning_step_num;
      TextView morningStepNum = ViewBindings.findChildViewById(rootView, id);
      if (morningStepNum == null) {
        break missingId;
      }

      id = R.id.morning_step_state;
      TextView morningStepState = ViewBindings.findChildViewById(rootView, id);
      if (morningStepState == null) {
        break missingId;
      }

      id = R.id.night_step_duration;
      TextView nightStepDuration = ViewBindings.findChildViewById(rootView, id);
      if (nightStepDuration == null) {
        break missingId;
      }

      id = R.id.night_step_goals;
      TextView nightStepGoals = ViewBindings.findChildViewById(rootView, id);
      if (nightStepGoals == null) {
        break missingId;
      }

      id = R.id.night_step_num;
      TextView nightStepNum = ViewBindings.findChildViewById(rootView, id);
      if (nightStepNum == null) {
        break missingId;
      }

      id = R.id.night_step_state;
      TextView nightStepState = ViewBindings.findChildViewById(rootView, id);
      if (nightStepState == null) {
        break missingId;
      }

      id = R.id.progress_step;
      // The progress_step lookup depends on the layout using the lib_base StepDailyIndexView
      // class, as do the two chart lookups further down.
      StepDailyIndexView progressStep = ViewBindings.findChildViewById(rootView, id);
      if (progressStep == null) {
        break missingId;
      }

      id = R.id.recipe_valid_time;
      TextView recipeValidTime = ViewBindings.findChildViewById(rootView, id);
      if (recipeValidTime == null) {
        break missingId;
      }

      id = R.id.rl_daily_select;
      RelativeLayout rlDailySelect = ViewBindings.findChildViewById(rootView, id);
      if (rlDailySelect == null) {
        break missingId;
      }

      id = R.id.rl_edit_basic_info;
      RelativeLayout rlEditBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlEditBasicInfo == null) {
        break missingId;
      }

      id = R.id.rl_recipe_update;
      RelativeLayout rlRecipeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlRecipeUpdate == null) {
        break missingId;
      }

      id = R.id.rl_select_daily;
      RelativeLayout rlSelectDaily = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectDaily == null) {
        break missingId;
      }

      id = R.id.rl_step_num;
      RelativeLayout rlStepNum = ViewBindings.findChildViewById(rootView, id);
      if (rlStepNum == null) {
        break missingId;
      }

      id = R.id.rl_sync_health_data;
      RelativeLayout rlSyncHealthData = ViewBindings.findChildViewById(rootView, id);
      if (rlSyncHealthData == null) {
        break missingId;
      }

      id = R.id.rv_flag;
      // A RecyclerView found here has no adapter or layout manager set by this binding; that setup
      // is left to the code that uses the binding.
      RecyclerView rvFlag = ViewBindings.findChildViewById(rootView, id);
      if (rvFlag == null) {
        break missingId;
      }

      id = R.id.select_custom_view;
      TextView selectCustomView = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomView == null) {
        break missingId;
      }

      id = R.id.step_bar_chart;
      StepWeekView stepBarChart = ViewBindings.findChildViewById(rootView, id);
      if (stepBarChart == null) {
        break missingId;
      }

      id = R.id.step_line_chart;
      StepLineWeekView stepLineChart = ViewBindings.findChildViewById(rootView, id);
      if (stepLineChart == null) {
        break missingId;
      }

      id = R.id.tv_step_daily_num;
      TextView tvStepDailyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDailyNum == null) {
        break missingId;
      }

      id = R.id.tv_step_target_num;
      TextView tvStepTargetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTargetNum == null) {
        break missingId;
      }

      id = R.id.tv_step_way;
      TextView tvStepWay = ViewBindings.findChildViewById(rootView, id);
      if (tvStepWay == null) {
        break missingId;
      }

      id = R.id.tv_sync_tip;
      TextView tvSyncTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTip == null) {
        break missingId;
      }

      id = R.id.tv_sync_walking;
      // This is the last lookup; if it succeeds, the block ends in the return below and the throw
      // after the block is never reached.
      TextView tvSyncWalking = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncWalking == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after every child was found. A root of
      // another type therefore throws ClassCastException instead of the missing-view error.
      // Argument order must match the constructor's parameter list exactly.
      return new FragmentSportDailyBinding((RelativeLayout) rootView, consumeChickenLegs,
          consumeKcalNum, consumeText, dailyCalendarEnter, dailyDate, dailyNextDate, dailyPreDate,
          dailyStepNum, binding_inDailyAdvert, binding_inNoPlaceholder, ivStepWay, llHaveData,
          llMorningStep, llNewRecipeTip, llNightStep, llPersonalGoalsEdit, llRecipeDetails,
          llStepRecipe, llStepTitle, llStepType, llStepZm, llZzMmDetails, lvAppRecipe,
          mileageKmNum, mileageRunway, mileageText, morningStepDuration, morningStepGoals,
          morningStepNum, morningStepState, nightStepDuration, nightStepGoals, nightStepNum,
          nightStepState, progressStep, recipeValidTime, rlDailySelect, rlEditBasicInfo,
          rlRecipeUpdate, rlSelectDaily, rlStepNum, rlSyncHealthData, rvFlag, selectCustomView,
          stepBarChart, stepLineChart, tvStepDailyNum, tvStepTargetNum, tvStepWay, tvSyncTip,
          tvSyncWalking);
    }
    // Reached only through a break, with id holding the lookup that returned null. getResourceName
    // turns it into the full name in "package:type/entry" form, for example ending in
    // "id/consume_text".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name appended, so
    // callers catching a specific exception type for layout errors must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
