/*
 * Holds references to the recipe start screen's views. inflate builds the tree from
 * R.layout.activity_recipe_start, and bind resolves twenty-nine required children before calling
 * the private constructor with the root cast to RelativeLayout. The fields cover image views, six
 * LinearLayout sections, seventeen TextViews, one ImageButton, a nested RelativeLayout and a plain
 * View. All of them are final, and only a fully successful bind can produce an instance, so code
 * holding a binding can use any field without a null check. Any absent id aborts bind with a
 * NullPointerException that names it.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityRecipeStartBinding implements ViewBinding {
    /**
     * Root typed as RelativeLayout to match the cast in bind; getRoot returns this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * ImageButton is a subclass of ImageView, but bind requires this exact type; a plain ImageView
     * under ib_setting fails with ClassCastException.
     */
    @NonNull
    public final ImageButton ibSetting;

    @NonNull
    public final ImageView imageRecipeGif;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivStatue;

    /**
     * The six LinearLayout fields are bound as containers, so callers can change a whole group's
     * visibility or click handling through one reference.
     */
    @NonNull
    public final LinearLayout llGetStepTip;

    @NonNull
    public final LinearLayout llGotoSetting;

    @NonNull
    public final LinearLayout llPace;

    @NonNull
    public final LinearLayout llRecipeRule;

    @NonNull
    public final LinearLayout llSport;

    @NonNull
    public final LinearLayout llStateRight;

    @NonNull
    public final TextView recipeStepTip;

    /**
     * A RelativeLayout nested below the RelativeLayout root; it is a different object from
     * rootView and is found by its own id.
     */
    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvAllUse;

    @NonNull
    public final TextView tvBegin;

    @NonNull
    public final TextView tvNowPace;

    @NonNull
    public final TextView tvPace;

    @NonNull
    public final TextView tvPaceSuffix;

    @NonNull
    public final TextView tvPause;

    @NonNull
    public final TextView tvPreRequire;

    @NonNull
    public final TextView tvReady;

    @NonNull
    public final TextView tvRecipeFail;

    @NonNull
    public final TextView tvRecipeNameTraining;

    @NonNull
    public final TextView tvRecipeRule;

    @NonNull
    public final TextView tvRecipeTime;

    @NonNull
    public final TextView tvRecipeType;

    /**
     * Bound under the id tv_setting_tishi; the name is used here exactly as the layout defines it.
     */
    @NonNull
    public final TextView tvSettingTishi;

    @NonNull
    public final TextView tvStateRight;

    @NonNull
    public final TextView tvStatusBar;

    /**
     * Typed as plain View, so any view class carrying v_line passes bind; callers get only View
     * methods without a cast.
     */
    @NonNull
    public final View vLine;

    /**
     * Thirty positional parameters, seventeen of them TextViews. Swapping two of those still
     * compiles but silently binds the wrong views, so the order here, in bind's return and in the
     * field list must stay in step.
     */
    private ActivityRecipeStartBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton ibSetting, @NonNull ImageView imageRecipeGif,
            @NonNull ImageView ivBack, @NonNull ImageView ivStatue,
            @NonNull LinearLayout llGetStepTip, @NonNull LinearLayout llGotoSetting,
            @NonNull LinearLayout llPace, @NonNull LinearLayout llRecipeRule,
            @NonNull LinearLayout llSport, @NonNull LinearLayout llStateRight,
            @NonNull TextView recipeStepTip, @NonNull RelativeLayout rlTop,
            @NonNull TextView tvAllUse, @NonNull TextView tvBegin, @NonNull TextView tvNowPace,
            @NonNull TextView tvPace, @NonNull TextView tvPaceSuffix, @NonNull TextView tvPause,
            @NonNull TextView tvPreRequire, @NonNull TextView tvReady,
            @NonNull TextView tvRecipeFail, @NonNull TextView tvRecipeNameTraining,
            @NonNull TextView tvRecipeRule, @NonNull TextView tvRecipeTime,
            @NonNull TextView tvRecipeType, @NonNull TextView tvSettingTishi,
            @NonNull TextView tvStateRight, @NonNull TextView tvStatusBar, @NonNull View vLine) {
        this.rootView = rootView;
        this.ibSetting = ibSetting;
        this.imageRecipeGif = imageRecipeGif;
        this.ivBack = ivBack;
        this.ivStatue = ivStatue;
        this.llGetStepTip = llGetStepTip;
        this.llGotoSetting = llGotoSetting;
        this.llPace = llPace;
        this.llRecipeRule = llRecipeRule;
        this.llSport = llSport;
        this.llStateRight = llStateRight;
        this.recipeStepTip = recipeStepTip;
        this.rlTop = rlTop;
        this.tvAllUse = tvAllUse;
        this.tvBegin = tvBegin;
        this.tvNowPace = tvNowPace;
        this.tvPace = tvPace;
        this.tvPaceSuffix = tvPaceSuffix;
        this.tvPause = tvPause;
        this.tvPreRequire = tvPreRequire;
        this.tvReady = tvReady;
        this.tvRecipeFail = tvRecipeFail;
        this.tvRecipeNameTraining = tvRecipeNameTraining;
        this.tvRecipeRule = tvRecipeRule;
        this.tvRecipeTime = tvRecipeTime;
        this.tvRecipeType = tvRecipeType;
        this.tvSettingTishi = tvSettingTishi;
        this.tvStateRight = tvStateRight;
        this.tvStatusBar = tvStatusBar;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecipeStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecipeStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater: a non-null parent only shapes layout params,
        // and addView attaches afterwards. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_recipe_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecipeStartBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        // Lookups go in the written order, which here follows the id names alphabetically. If
        // ll_pace and tv_pause are both missing, ll_pace is checked first, so it is the one
        // reported.
        missingId: {
            id = R.id.ib_setting;
            // The lookup's type parameter is inferred from the variable, so a view with a matching
            // id but an incompatible class throws ClassCastException instead of reaching the
            // missing-view message.
            ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
            if (ibSetting == null) {
                break missingId;
            }

            id = R.id.image_recipe_gif;
            ImageView imageRecipeGif = ViewBindings.findChildViewById(rootView, id);
            if (imageRecipeGif == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_statue;
            ImageView ivStatue = ViewBindings.findChildViewById(rootView, id);
            if (ivStatue == null) {
                break missingId;
            }

            id = R.id.ll_get_step_tip;
            // The LinearLayout containers are found by id anywhere below the root, independent of
            // any TextViews they may contain, which are looked up separately.
            LinearLayout llGetStepTip = ViewBindings.findChildViewById(rootView, id);
            if (llGetStepTip == null) {
                break missingId;
            }

            id = R.id.ll_goto_setting;
            LinearLayout llGotoSetting = ViewBindings.findChildViewById(rootView, id);
            if (llGotoSetting == null) {
                break missingId;
            }

            id = R.id.ll_pace;
            LinearLayout llPace = ViewBindings.findChildViewById(rootView, id);
            if (llPace == null) {
                break missingId;
            }

            id = R.id.ll_recipe_rule;
            LinearLayout llRecipeRule = ViewBindings.findChildViewById(rootView, id);
            if (llRecipeRule == null) {
                break missingId;
            }

            id = R.id.ll_sport;
            LinearLayout llSport = ViewBindings.findChildViewById(rootView, id);
            if (llSport == null) {
                break missingId;
            }

            id = R.id.ll_state_right;
            LinearLayout llStateRight = ViewBindings.findChildViewById(rootView, id);
            if (llStateRight == null) {
                break missingId;
            }

            id = R.id.recipe_step_tip;
            TextView recipeStepTip = ViewBindings.findChildViewById(rootView, id);
            if (recipeStepTip == null) {
                break missingId;
            }

            id = R.id.rl_top;
            // Searching below the root, this lookup finds the nested RelativeLayout, never
            // rootView itself, even though both share the class.
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv_all_use;
            TextView tvAllUse = ViewBindings.findChildViewById(rootView, id);
            if (tvAllUse == null) {
                break missingId;
            }

            id = R.id.tv_begin;
            TextView tvBegin = ViewBindings.findChildViewById(rootView, id);
            if (tvBegin == null) {
                break missingId;
            }

            id = R.id.tv_now_pace;
            TextView tvNowPace = ViewBindings.findChildViewById(rootView, id);
            if (tvNowPace == null) {
                break missingId;
            }

            id = R.id.tv_pace;
            TextView tvPace = ViewBindings.findChildViewById(rootView, id);
            if (tvPace == null) {
                break missingId;
            }

            id = R.id.tv_pace_suffix;
            TextView tvPaceSuffix = ViewBindings.findChildViewById(rootView, id);
            if (tvPaceSuffix == null) {
                break missingId;
            }

            id = R.id.tv_pause;
            TextView tvPause = ViewBindings.findChildViewById(rootView, id);
            if (tvPause == null) {
                break missingId;
            }

            id = R.id.tv_pre_require;
            TextView tvPreRequire = ViewBindings.findChildViewById(rootView, id);
            if (tvPreRequire == null) {
                break missingId;
            }

            id = R.id.tv_ready;
            TextView tvReady = ViewBindings.findChildViewById(rootView, id);
            if (tvReady == null) {
                break missingId;
            }

            id = R.id.tv_recipe_fail;
            TextView tvRecipeFail = ViewBindings.findChildViewById(rootView, id);
            if (tvRecipeFail == null) {
                break missingId;
            }

            id = R.id.tv_recipe_name_training;
            TextView tvRecipeNameTraining = ViewBindings.findChildViewById(rootView, id);
            if (tvRecipeNameTraining == null) {
                break missingId;
            }

            id = R.id.tv_recipe_rule;
            TextView tvRecipeRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRecipeRule == null) {
                break missingId;
            }

            id = R.id.tv_recipe_time;
            TextView tvRecipeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecipeTime == null) {
                break missingId;
            }

            id = R.id.tv_recipe_type;
            TextView tvRecipeType = ViewBindings.findChildViewById(rootView, id);
            if (tvRecipeType == null) {
                break missingId;
            }

            id = R.id.tv_setting_tishi;
            TextView tvSettingTishi = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingTishi == null) {
                break missingId;
            }

            id = R.id.tv_state_right;
            TextView tvStateRight = ViewBindings.findChildViewById(rootView, id);
            if (tvStateRight == null) {
                break missingId;
            }

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            id = R.id.v_line;
            // Only nullness is checked here, since the declared type View accepts any view class.
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Reached only after all twenty-nine lookups return non-null; the cast throws
            // ClassCastException if the layout's root is not a RelativeLayout.
            return new ActivityRecipeStartBinding((RelativeLayout) rootView, ibSetting,
                    imageRecipeGif, ivBack, ivStatue, llGetStepTip, llGotoSetting, llPace,
                    llRecipeRule, llSport, llStateRight, recipeStepTip, rlTop, tvAllUse, tvBegin,
                    tvNowPace, tvPace, tvPaceSuffix, tvPause, tvPreRequire, tvReady, tvRecipeFail,
                    tvRecipeNameTraining, tvRecipeRule, tvRecipeTime, tvRecipeType, tvSettingTishi,
                    tvStateRight, tvStatusBar, vLine);
        }
        // id still holds the value from the lookup that broke out, and getResourceName turns it
        // into its package:type/entry form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
