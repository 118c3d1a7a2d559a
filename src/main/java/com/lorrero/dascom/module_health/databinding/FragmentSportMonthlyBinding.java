/*
 * Wraps the views of the monthly sport fragment layout in one object whose final fields point at
 * typed children, so callers never call findViewById themselves. The inflate overloads build the
 * view tree and hand it to bind. bind looks up every required child by resource ID in a fixed
 * order and stops at the first one it cannot find. Two included sub-layouts are wrapped in their
 * own binding objects rather than stored as plain views. Once bind returns, the object is
 * immutable: every field is assigned once in the private constructor and never changes.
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

import com.lorrero.dascom.lib_base.widget.NoScrollGridView;
import com.lorrero.dascom.lib_base.widget.healthdata.StepMonthView;
import com.lorrero.dascom.lib_base.widget.healthdata.StepZzMmView;
import com.lorrero.dascom.module_health.R;

/**
 * Holds one reference per required view of the layout; a caller gets an instance only through
 * inflate or bind, and never with a null field.
 */
public final class FragmentSportMonthlyBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the object passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView achieveGoalDays;

    /**
     * A nested binding, not a View; the views inside the included advert layout are reached
     * through this object's own fields.
     */
    @NonNull
    public final LayoutEmotionAdvertBinding inAdvert;

    /**
     * Also a nested binding, built from the included placeholder view; its children are reached
     * through it.
     */
    @NonNull
    public final FragmentSportMonthlyNoDataBinding inNoMonthPlaceholder;

    @NonNull
    public final LinearLayout llHaveData;

    @NonNull
    public final LinearLayout llMmState;

    @NonNull
    public final LinearLayout llMonthRecipe;

    @NonNull
    public final LinearLayout llMonthStatistics;

    @NonNull
    public final LinearLayout llMonthWeekNum;

    @NonNull
    public final LinearLayout llMonthZm;

    @NonNull
    public final LinearLayout llWalkingTitle;

    @NonNull
    public final LinearLayout llZzState;

    /**
     * Shares its type with zzState; the two are separate instances bound to different IDs.
     */
    @NonNull
    public final StepZzMmView mmState;

    /**
     * Holds a NoScrollGridView from lib_base, not a plain GridView, so its API is what that class
     * offers.
     */
    @NonNull
    public final NoScrollGridView monthGridView;

    @NonNull
    public final TextView monthTotalDays;

    @NonNull
    public final ImageView monthlyCalendarEnter;

    @NonNull
    public final TextView monthlyDate;

    @NonNull
    public final ImageView monthlyNextDate;

    @NonNull
    public final ImageView monthlyPreDate;

    @NonNull
    public final TextView recipeAchieveGoalDays;

    @NonNull
    public final TextView recipeMonthTotalDays;

    @NonNull
    public final RelativeLayout rlMonthlySelect;

    @NonNull
    public final RelativeLayout rlSelectMonth;

    /**
     * Holds a StepMonthView from lib_base, bound by ID like the other views.
     */
    @NonNull
    public final StepMonthView stepMonthChart;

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
    public final TextView tvContinueDay;

    @NonNull
    public final TextView tvContinueDayNum;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvDayStep;

    @NonNull
    public final TextView tvDayStepNum;

    @NonNull
    public final TextView tvStepDay;

    @NonNull
    public final TextView tvLorreroRate;

    @NonNull
    public final TextView tvLorreroRateNum;

    @NonNull
    public final TextView zmAchieveGoalDays;

    @NonNull
    public final TextView zmMonthTotalDays;

    /**
     * Last field, matching the last parameter of the constructor and the last lookup in bind.
     */
    @NonNull
    public final StepZzMmView zzState;

    /**
     * Private, so bind is the only caller, and bind calls it only after every lookup has
     * succeeded; that is what makes the NonNull markings on the fields hold.
     */
    private FragmentSportMonthlyBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView achieveGoalDays, @NonNull LayoutEmotionAdvertBinding inAdvert,
            @NonNull FragmentSportMonthlyNoDataBinding inNoMonthPlaceholder,
            @NonNull LinearLayout llHaveData, @NonNull LinearLayout llMmState,
            @NonNull LinearLayout llMonthRecipe, @NonNull LinearLayout llMonthStatistics,
            @NonNull LinearLayout llMonthWeekNum, @NonNull LinearLayout llMonthZm,
            @NonNull LinearLayout llWalkingTitle, @NonNull LinearLayout llZzState,
            @NonNull StepZzMmView mmState, @NonNull NoScrollGridView monthGridView,
            @NonNull TextView monthTotalDays, @NonNull ImageView monthlyCalendarEnter,
            @NonNull TextView monthlyDate, @NonNull ImageView monthlyNextDate,
            @NonNull ImageView monthlyPreDate, @NonNull TextView recipeAchieveGoalDays,
            @NonNull TextView recipeMonthTotalDays, @NonNull RelativeLayout rlMonthlySelect,
            @NonNull RelativeLayout rlSelectMonth, @NonNull StepMonthView stepMonthChart,
            @NonNull TextView tv7Day, @NonNull TextView tv7DayNum, @NonNull TextView tv7Rate,
            @NonNull TextView tv7RateNum, @NonNull TextView tv7Step, @NonNull TextView tv7StepNum,
            @NonNull TextView tvAllStep, @NonNull TextView tvAllStepNum,
            @NonNull TextView tvContinueDay, @NonNull TextView tvContinueDayNum,
            @NonNull TextView tvDay, @NonNull TextView tvDayStep, @NonNull TextView tvDayStepNum,
            @NonNull TextView tvStepDay, @NonNull TextView tvLorreroRate,
            @NonNull TextView tvLorreroRateNum, @NonNull TextView zmAchieveGoalDays,
            @NonNull TextView zmMonthTotalDays, @NonNull StepZzMmView zzState) {
        // Parameters are positional and many share the type TextView, so swapping two arguments at
        // the call in bind would still compile but would wire fields to the wrong views; keep the
        // assignment order, parameter order and argument order aligned.
        this.rootView = rootView;
        this.achieveGoalDays = achieveGoalDays;
        this.inAdvert = inAdvert;
        this.inNoMonthPlaceholder = inNoMonthPlaceholder;
        this.llHaveData = llHaveData;
        this.llMmState = llMmState;
        this.llMonthRecipe = llMonthRecipe;
        this.llMonthStatistics = llMonthStatistics;
        this.llMonthWeekNum = llMonthWeekNum;
        this.llMonthZm = llMonthZm;
        this.llWalkingTitle = llWalkingTitle;
        this.llZzState = llZzState;
        this.mmState = mmState;
        this.monthGridView = monthGridView;
        this.monthTotalDays = monthTotalDays;
        this.monthlyCalendarEnter = monthlyCalendarEnter;
        this.monthlyDate = monthlyDate;
        this.monthlyNextDate = monthlyNextDate;
        this.monthlyPreDate = monthlyPreDate;
        this.recipeAchieveGoalDays = recipeAchieveGoalDays;
        this.recipeMonthTotalDays = recipeMonthTotalDays;
        this.rlMonthlySelect = rlMonthlySelect;
        this.rlSelectMonth = rlSelectMonth;
        this.stepMonthChart = stepMonthChart;
        this.tv7Day = tv7Day;
        this.tv7DayNum = tv7DayNum;
        this.tv7Rate = tv7Rate;
        this.tv7RateNum = tv7RateNum;
        this.tv7Step = tv7Step;
        this.tv7StepNum = tv7StepNum;
        this.tvAllStep = tvAllStep;
        this.tvAllStepNum = tvAllStepNum;
        this.tvContinueDay = tvContinueDay;
        this.tvContinueDayNum = tvContinueDayNum;
        this.tvDay = tvDay;
        this.tvDayStep = tvDayStep;
        this.tvDayStepNum = tvDayStepNum;
        this.tvStepDay = tvStepDay;
        this.tvLorreroRate = tvLorreroRate;
        this.tvLorreroRateNum = tvLorreroRateNum;
        this.zmAchieveGoalDays = zmAchieveGoalDays;
        this.zmMonthTotalDays = zmMonthTotalDays;
        this.zzState = zzState;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received, which a fragment can return from its
        // view-creation callback.
        return rootView;
    }

    @NonNull
    public static FragmentSportMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new tree is attached to nothing and the root's
        // layout parameters are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSportMonthlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller asked to attach. The
        // parent is still passed so the inflater can build layout parameters for the root from it.
        View root = inflater.inflate(R.layout.fragment_sport_monthly, parent, false);
        // With attachToParent true, parent must not be null, or the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional attach. A root that lacks a required view therefore
        // throws only after it has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentSportMonthlyBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup in progress, so after a break it names the exact view
        // that was not found.
        int id;
        // Labeled block. Any break leaves the block and falls through to the error path below it.
        // The success path returns from inside, so code after the block runs only on failure.
        missingId: {
            id = R.id.achieve_goal_days;
            // findChildViewById searches below rootView and returns null when nothing carries the
            // ID. Its result type is inferred from this variable, so a view with this ID but
            // another class fails with ClassCastException here, not with the missing-ID message.
            TextView achieveGoalDays = ViewBindings.findChildViewById(rootView, id);
            if (achieveGoalDays == null) {
                break missingId;
            }

            id = R.id.in_advert;
            // An included layout is fetched as a plain View, because only its own binding class
            // knows the structure underneath it.
            View inAdvert = ViewBindings.findChildViewById(rootView, id);
            if (inAdvert == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups. If the included layout lacks one
            // of its own required views, that exception escapes first and the later IDs are never
            // checked.
            LayoutEmotionAdvertBinding binding_inAdvert = LayoutEmotionAdvertBinding.bind(inAdvert);

            id = R.id.in_no_month_placeholder;
            View inNoMonthPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (inNoMonthPlaceholder == null) {
                break missingId;
            }
            // Same pattern as the advert include: the placeholder root is found by ID, then
            // wrapped in its own binding.
            FragmentSportMonthlyNoDataBinding binding_inNoMonthPlaceholder = FragmentSportMonthlyNoDataBinding.bind(inNoMonthPlaceholder);

            // Lookups follow the field order. When several views are missing, only the first in
            // this order is reported.
            id = R.id.ll_have_data;
            LinearLayout llHaveData = ViewBindings.findChildViewById(rootView, id);
            if (llHaveData == null) {
                break missingId;
            }

            // Each lookup repeats one shape: set id, search, break on null. Adding a view means
            // adding a field, a constructor parameter, an assignment, a block like this one and an
            // argument in the final call.
            id = R.id.ll_mm_state;
            LinearLayout llMmState = ViewBindings.findChildViewById(rootView, id);
            if (llMmState == null) {
                break missingId;
            }

            id = R.id.ll_month_recipe;
            LinearLayout llMonthRecipe = ViewBindings.findChildViewById(rootView, id);
            if (llMonthRecipe == null) {
                break missingId;
            }

            id = R.id.ll_month_statistics;
            LinearLayout llMonthStatistics = ViewBindings.findChildViewById(rootView, id);
            if (llMonthStatistics == null) {
                break missingId;
            }

            // Finding a view depends only on its ID. Where it sits in the tree does not matter, as
            // long as it is a descendant of rootView.
            id = R.id.ll_month_week_num;
            LinearLayout llMonthWeekNum = ViewBindings.findChildViewById(rootView, id);
            if (llMonthWeekNum == null) {
                break missingId;
            }

            id = R.id.ll_month_zm;
            LinearLayout llMonthZm = ViewBindings.findChildViewById(rootView, id);
            if (llMonthZm == null) {
                break missingId;
            }

            id = R.id.ll_walking_title;
            LinearLayout llWalkingTitle = ViewBindings.findChildViewById(rootView, id);
            if (llWalkingTitle == null) {
                break missingId;
            }

            id = R.id.ll_zz_state;
            LinearLayout llZzState = ViewBindings.findChildViewById(rootView, id);
            if (llZzState == null) {
                break missingId;
            }

            // mmState and zzState share the StepZzMmView type, so only the ID tells them apart;
            // mixing up R.id.mm_state and R.id.zz_state would compile.
            id = R.id.mm_state;
            StepZzMmView mmState = ViewBindings.findChildViewById(rootView, id);
            if (mmState == null) {
                break missingId;
            }

            // The declared type must match the class named in the layout for this ID, or the
            // inferred cast fails.
            id = R.id.month_grid_view;
            NoScrollGridView monthGridView = ViewBindings.findChildViewById(rootView, id);
            if (monthGridView == null) {
                break missingId;
            }

            id = R.id.month_total_days;
            TextView monthTotalDays = ViewBindings.findChildViewById(rootView, id);
            if (monthTotalDays == null) {
                break missingId;
            }

            // monthlyCalendarEnter, monthlyNextDate and monthlyPreDate are the only ImageView
            // fields, looked up in a row.
            id = R.id.monthly_calendar_enter;
            ImageView monthlyCalendarEnter = ViewBindings.findChildViewById(rootView, id);
            if (monthlyCalendarEnter == null) {
                break missingId;
            }

            id = R.id.monthly_date;
            TextView monthlyDate = ViewBindings.findChildViewById(rootView, id);
            if (monthlyDate == null) {
                break missingId;
            }

            id = R.id.monthly_next_date;
            ImageView monthlyNextDate = ViewBindings.findChildViewById(rootView, id);
            if (monthlyNextDate == null) {
                break missingId;
            }

            id = R.id.monthly_pre_date;
            ImageView monthlyPreDate = ViewBindings.findChildViewById(rootView, id);
            if (monthlyPreDate == null) {
                break missingId;
            }

            id = R.id.recipe_achieve_goal_days;
            TextView recipeAchieveGoalDays = ViewBindings.findChildViewById(rootView, id);
            if (recipeAchieveGoalDays == null) {
                break missingId;
            }

            id = R.id.recipe_month_total_days;
            TextView recipeMonthTotalDays = ViewBindings.findChildViewById(rootView, id);
            if (recipeMonthTotalDays == null) {
                break missingId;
            }

            // rlMonthlySelect and rlSelectMonth are both RelativeLayout and have similar names,
            // but they are bound to different IDs and are separate views.
            id = R.id.rl_monthly_select;
            RelativeLayout rlMonthlySelect = ViewBindings.findChildViewById(rootView, id);
            if (rlMonthlySelect == null) {
                break missingId;
            }

            // Needs to exist only somewhere under rootView; whether it nests inside
            // rlMonthlySelect does not matter to this lookup.
            id = R.id.rl_select_month;
            RelativeLayout rlSelectMonth = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectMonth == null) {
                break missingId;
            }

            // The chart view is a custom class, so the type check happens through the inferred
            // cast here, as for the grid view.
            id = R.id.step_month_chart;
            StepMonthView stepMonthChart = ViewBindings.findChildViewById(rootView, id);
            if (stepMonthChart == null) {
                break missingId;
            }

            // The tv_7_* IDs are looked up in pairs; each entry with and without the num suffix is
            // its own TextView and its own required ID.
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

            // Like every other lookup, a missing tv_all_step stops binding at this point, and the
            // error message names R.id.tv_all_step.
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

            id = R.id.tv_continue_day;
            TextView tvContinueDay = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueDay == null) {
                break missingId;
            }

            // The continue-day pair follows the same rule as the other pairs: both IDs must be
            // present.
            id = R.id.tv_continue_day_num;
            TextView tvContinueDayNum = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueDayNum == null) {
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

            // tvStepDay and tvDayStep have near-identical names but distinct IDs; check which one
            // a change means before editing.
            id = R.id.tv_step_day;
            TextView tvStepDay = ViewBindings.findChildViewById(rootView, id);
            if (tvStepDay == null) {
                break missingId;
            }

            // The rate pair is looked up label first, then number, matching the field and
            // parameter order.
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

            // The zm-prefixed day counters are separate from achieveGoalDays and monthTotalDays at
            // the top and from the recipe-prefixed pair, each with its own ID.
            id = R.id.zm_achieve_goal_days;
            TextView zmAchieveGoalDays = ViewBindings.findChildViewById(rootView, id);
            if (zmAchieveGoalDays == null) {
                break missingId;
            }

            // The second to last lookup; only zz_state remains before construction.
            id = R.id.zm_month_total_days;
            TextView zmMonthTotalDays = ViewBindings.findChildViewById(rootView, id);
            if (zmMonthTotalDays == null) {
                break missingId;
            }

            // This is the final lookup, so reaching the return below means every required ID
            // resolved.
            id = R.id.zz_state;
            StepZzMmView zzState = ViewBindings.findChildViewById(rootView, id);
            if (zzState == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a RelativeLayout. It is checked only
            // after all child lookups succeed, so a wrong root type with all children present
            // fails here with ClassCastException.
            return new FragmentSportMonthlyBinding((RelativeLayout) rootView, achieveGoalDays,
                    binding_inAdvert, binding_inNoMonthPlaceholder, llHaveData, llMmState,
                    llMonthRecipe, llMonthStatistics, llMonthWeekNum, llMonthZm, llWalkingTitle,
                    llZzState, mmState, monthGridView, monthTotalDays, monthlyCalendarEnter,
                    monthlyDate, monthlyNextDate, monthlyPreDate, recipeAchieveGoalDays,
                    recipeMonthTotalDays, rlMonthlySelect, rlSelectMonth, stepMonthChart, tv7Day,
                    tv7DayNum, tv7Rate, tv7RateNum, tv7Step, tv7StepNum, tvAllStep, tvAllStepNum,
                    tvContinueDay, tvContinueDayNum, tvDay, tvDayStep, tvDayStepNum, tvStepDay,
                    tvLorreroRate, tvLorreroRateNum, zmAchieveGoalDays, zmMonthTotalDays, zzState);
        }
        // getResourceName turns the numeric ID into a readable name of the form package:id/entry.
        // A missing tv_day, for example, is reported as its package followed by :id/tv_day.
        String missingId = rootView.getResources().getResourceName(id);
        // bind either returns a complete object or throws; it never returns null or a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
