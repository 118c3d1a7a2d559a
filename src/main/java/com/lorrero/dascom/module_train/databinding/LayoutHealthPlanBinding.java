/*
 * Binds the views of the layout_health_plan layout, a DataWheelView, a calendar image, a date
 * container, four radio buttons and a radio group, to typed fields. Callers inflate through
 * inflate, which ends in bind, or call bind on an existing root. bind looks the views up in
 * alphabetical order of their id names and returns a binding only if every lookup succeeds.
 * Otherwise it throws, naming the first id that was not found.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.DataWheelView;
import com.lorrero.dascom.module_train.R;

/**
 * Built only by bind through the private constructor, so the public fields are never null once an
 * instance exists.
 */
public final class LayoutHealthPlanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DataWheelView dwvData;

    @NonNull
    public final ImageView ivCalendar;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final RadioButton rbAll;

    @NonNull
    public final RadioButton rbCamp;

    @NonNull
    public final RadioButton rbCompetition;

    @NonNull
    public final RadioButton rbCustom;

    @NonNull
    public final RadioGroup rgGroup;

    /**
     * The arguments must follow the order of the call in bind, since the four RadioButton
     * parameters share a type and a swap would still compile.
     */
    private LayoutHealthPlanBinding(@NonNull LinearLayout rootView, @NonNull DataWheelView dwvData,
            @NonNull ImageView ivCalendar, @NonNull LinearLayout llDate, @NonNull RadioButton rbAll,
            @NonNull RadioButton rbCamp, @NonNull RadioButton rbCompetition,
            @NonNull RadioButton rbCustom, @NonNull RadioGroup rgGroup) {
        this.rootView = rootView;
        this.dwvData = dwvData;
        this.ivCalendar = ivCalendar;
        this.llDate = llDate;
        this.rbAll = rbAll;
        this.rbCamp = rbCamp;
        this.rbCompetition = rbCompetition;
        this.rbCustom = rbCustom;
        this.rgGroup = rgGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHealthPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHealthPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attaching is done separately below so the same bind path
        // serves both cases.
        View root = inflater.inflate(R.layout.layout_health_plan, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHealthPlanBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        // Any null lookup breaks out of this block with id set to that view's id. Lookups run in
        // alphabetical id order, so if rb_camp and rg_group were both missing, rb_camp would be
        // reported.
        missingId: {
            id = R.id.dwv_data;
            DataWheelView dwvData = ViewBindings.findChildViewById(rootView, id);
            if (dwvData == null) {
                break missingId;
            }

            id = R.id.iv_calendar;
            ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendar == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.rb_all;
            RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
            if (rbAll == null) {
                break missingId;
            }

            id = R.id.rb_camp;
            RadioButton rbCamp = ViewBindings.findChildViewById(rootView, id);
            if (rbCamp == null) {
                break missingId;
            }

            id = R.id.rb_competition;
            RadioButton rbCompetition = ViewBindings.findChildViewById(rootView, id);
            if (rbCompetition == null) {
                break missingId;
            }

            id = R.id.rb_custom;
            RadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
            if (rbCustom == null) {
                break missingId;
            }

            id = R.id.rg_group;
            RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
            if (rgGroup == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout or this cast fails with ClassCastException.
            return new LayoutHealthPlanBinding((LinearLayout) rootView, dwvData, ivCalendar,
                    llDate, rbAll, rbCamp, rbCompetition, rbCustom, rgGroup);
        }
        // The message carries the resource name, not the raw integer, to identify which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
