/*
 * Binds the recipe setting screen. inflate builds the tree from R.layout.activity_recipe_setting,
 * and bind resolves twelve required children, including two RadioGroups and six RadioButtons, each
 * kept in its own field. Groups and buttons are looked up independently by id, so the holder
 * records no link between a button and a group; any pairing comes only from the view hierarchy.
 * The first absent id stops bind with a NullPointerException. Otherwise the private constructor
 * stores every reference, and these stay fixed for the life of the instance.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityRecipeSettingBinding implements ViewBinding {
    /**
     * Root view, held as LinearLayout because bind casts to that type; returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * The rb and rc fields are separate RadioButtons. Reading the selected choice can go through a
     * group's checked id or through each button's checked state, since both are exposed.
     */
    @NonNull
    public final RadioButton rbFiveTime;

    @NonNull
    public final RadioButton rbNoTime;

    @NonNull
    public final RadioButton rbOneTime;

    @NonNull
    public final RadioButton rbThreeTime;

    @NonNull
    public final RadioButton rcContinuous;

    @NonNull
    public final RadioButton rcNoContinuous;

    /**
     * The two RadioGroups are bound alongside their buttons, so callers can use group-level
     * listeners without another lookup.
     */
    @NonNull
    public final RadioGroup rgContinuous;

    @NonNull
    public final RadioGroup rgRestTime;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvStatusBar;

    /**
     * Takes thirteen positional arguments, six of them RadioButtons, so swapping two of those
     * still compiles but binds the wrong buttons; keep the order in step with bind.
     */
    private ActivityRecipeSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull RadioButton rbFiveTime, @NonNull RadioButton rbNoTime,
            @NonNull RadioButton rbOneTime, @NonNull RadioButton rbThreeTime,
            @NonNull RadioButton rcContinuous, @NonNull RadioButton rcNoContinuous,
            @NonNull RadioGroup rgContinuous, @NonNull RadioGroup rgRestTime,
            @NonNull RelativeLayout rlTop, @NonNull TextView tvSave, @NonNull TextView tvStatusBar) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rbFiveTime = rbFiveTime;
        this.rbNoTime = rbNoTime;
        this.rbOneTime = rbOneTime;
        this.rbThreeTime = rbThreeTime;
        this.rcContinuous = rcContinuous;
        this.rcNoContinuous = rcNoContinuous;
        this.rgContinuous = rgContinuous;
        this.rgRestTime = rgRestTime;
        this.rlTop = rlTop;
        this.tvSave = tvSave;
        this.tvStatusBar = tvStatusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecipeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, giving a detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecipeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; a non-null parent is used only for layout params, and
        // addView attaches when asked. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_recipe_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecipeSettingBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        // Checks follow the order written: if rb_one_time and tv_save are both missing, the break
        // at rb_one_time fires first, so only that id is reported.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rb_five_time;
            // The lookup's result type is inferred from the variable, so a view with this id but
            // another class throws ClassCastException here rather than the missing-view message.
            RadioButton rbFiveTime = ViewBindings.findChildViewById(rootView, id);
            if (rbFiveTime == null) {
                break missingId;
            }

            id = R.id.rb_no_time;
            RadioButton rbNoTime = ViewBindings.findChildViewById(rootView, id);
            if (rbNoTime == null) {
                break missingId;
            }

            id = R.id.rb_one_time;
            RadioButton rbOneTime = ViewBindings.findChildViewById(rootView, id);
            if (rbOneTime == null) {
                break missingId;
            }

            id = R.id.rb_three_time;
            RadioButton rbThreeTime = ViewBindings.findChildViewById(rootView, id);
            if (rbThreeTime == null) {
                break missingId;
            }

            id = R.id.rc_continuous;
            RadioButton rcContinuous = ViewBindings.findChildViewById(rootView, id);
            if (rcContinuous == null) {
                break missingId;
            }

            id = R.id.rc_no_continuous;
            RadioButton rcNoContinuous = ViewBindings.findChildViewById(rootView, id);
            if (rcNoContinuous == null) {
                break missingId;
            }

            id = R.id.rg_continuous;
            // Looked up as a RadioGroup, after all six buttons have already been found.
            RadioGroup rgContinuous = ViewBindings.findChildViewById(rootView, id);
            if (rgContinuous == null) {
                break missingId;
            }

            id = R.id.rg_rest_time;
            RadioGroup rgRestTime = ViewBindings.findChildViewById(rootView, id);
            if (rgRestTime == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast of rootView can still fail
            // if the layout's root is not a LinearLayout.
            return new ActivityRecipeSettingBinding((LinearLayout) rootView, ivBack, rbFiveTime,
                    rbNoTime, rbOneTime, rbThreeTime, rcContinuous, rcNoContinuous, rgContinuous,
                    rgRestTime, rlTop, tvSave, tvStatusBar);
        }
        // getResourceName turns the numeric id left by the last attempted lookup into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
