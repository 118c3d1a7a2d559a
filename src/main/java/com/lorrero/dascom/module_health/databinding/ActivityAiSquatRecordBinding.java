/*
 * Wraps the squat record screen layout, R.layout.activity_ai_squat_record, in an object that
 * exposes each required child view as a final field, including the weekly chart view and the
 * record list. Callers either inflate the layout through one of the two inflate methods or hand an
 * existing tree to bind. bind resolves the IDs one after another and fails on the first absent one
 * with an exception that carries its resource name. Instances are fixed once constructed, and the
 * root view must be a RelativeLayout.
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

import com.lorrero.dascom.lib_base.widget.healthdata.AiRecordWeekView;
import com.lorrero.dascom.module_health.R;

public final class ActivityAiSquatRecordBinding implements ViewBinding {
    /**
     * Layout root handed back by getRoot; bind casts the root to RelativeLayout, so the layout's
     * outer element must be of that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A custom chart class from the shared base library; bind searches for it first, so if it is
     * absent it is reported before any other missing view.
     */
    @NonNull
    public final AiRecordWeekView aiRecordChart;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivOrnament;

    @NonNull
    public final RelativeLayout layoutMonthHeader;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final LinearLayout llTitleBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlDayBest;

    @NonNull
    public final RelativeLayout rlRecordList;

    @NonNull
    public final ImageView squatBackgroundImage;

    /**
     * Typed as plain View, so bind accepts whatever view class carries the squat_background_view
     * ID.
     */
    @NonNull
    public final View squatBackgroundView;

    @NonNull
    public final TextView tvDayText;

    @NonNull
    public final TextView tvStatusBar;

    @NonNull
    public final TextView viewMoreRecord;

    /**
     * Maps to the ID view_more_record_2, which is a separate view from view_more_record; both must
     * be present for bind to succeed.
     */
    @NonNull
    public final TextView viewMoreRecord2;

    /**
     * Only reachable through bind, which guarantees that every argument is a view it has already
     * found.
     */
    private ActivityAiSquatRecordBinding(@NonNull RelativeLayout rootView,
            @NonNull AiRecordWeekView aiRecordChart, @NonNull LinearLayout emptyView,
            @NonNull ImageView ivBack, @NonNull ImageView ivOrnament,
            @NonNull RelativeLayout layoutMonthHeader, @NonNull RelativeLayout layoutTitle,
            @NonNull LinearLayout llTitleBar, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlDayBest, @NonNull RelativeLayout rlRecordList,
            @NonNull ImageView squatBackgroundImage, @NonNull View squatBackgroundView,
            @NonNull TextView tvDayText, @NonNull TextView tvStatusBar, @NonNull TextView viewMoreRecord,
            @NonNull TextView viewMoreRecord2) {
        this.rootView = rootView;
        this.aiRecordChart = aiRecordChart;
        this.emptyView = emptyView;
        this.ivBack = ivBack;
        this.ivOrnament = ivOrnament;
        this.layoutMonthHeader = layoutMonthHeader;
        this.layoutTitle = layoutTitle;
        this.llTitleBar = llTitleBar;
        this.recyclerView = recyclerView;
        this.rlDayBest = rlDayBest;
        this.rlRecordList = rlRecordList;
        this.squatBackgroundImage = squatBackgroundImage;
        this.squatBackgroundView = squatBackgroundView;
        this.tvDayText = tvDayText;
        this.tvStatusBar = tvStatusBar;
        this.viewMoreRecord = viewMoreRecord;
        this.viewMoreRecord2 = viewMoreRecord2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiSquatRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout_* attributes stay unapplied until the
        // view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiSquatRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that LayoutInflater returns the layout root rather than the parent,
        // then attaches it manually below when the caller asks.
        View root = inflater.inflate(R.layout.activity_ai_squat_record, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this call
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiSquatRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Jumping out of this block is the only path to the throw: id always holds the ID of the
        // lookup that returned null, and every lookup after it is skipped.
        missingId: {
            id = R.id.ai_record_chart;
            // The search covers rootView's descendants, and the assignment casts the found view to
            // AiRecordWeekView, so a different view class under ai_record_chart causes a
            // ClassCastException.
            AiRecordWeekView aiRecordChart = ViewBindings.findChildViewById(rootView, id);
            if (aiRecordChart == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_ornament;
            ImageView ivOrnament = ViewBindings.findChildViewById(rootView, id);
            if (ivOrnament == null) {
                break missingId;
            }

            id = R.id.layout_month_header;
            RelativeLayout layoutMonthHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutMonthHeader == null) {
                break missingId;
            }

            id = R.id.layout_title;
            RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.ll_title_bar;
            LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (llTitleBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_day_best;
            RelativeLayout rlDayBest = ViewBindings.findChildViewById(rootView, id);
            if (rlDayBest == null) {
                break missingId;
            }

            id = R.id.rl_record_list;
            RelativeLayout rlRecordList = ViewBindings.findChildViewById(rootView, id);
            if (rlRecordList == null) {
                break missingId;
            }

            id = R.id.squat_background_image;
            ImageView squatBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (squatBackgroundImage == null) {
                break missingId;
            }

            id = R.id.squat_background_view;
            View squatBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (squatBackgroundView == null) {
                break missingId;
            }

            id = R.id.tv_day_text;
            TextView tvDayText = ViewBindings.findChildViewById(rootView, id);
            if (tvDayText == null) {
                break missingId;
            }

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            id = R.id.view_more_record;
            TextView viewMoreRecord = ViewBindings.findChildViewById(rootView, id);
            if (viewMoreRecord == null) {
                break missingId;
            }

            id = R.id.view_more_record_2;
            TextView viewMoreRecord2 = ViewBindings.findChildViewById(rootView, id);
            if (viewMoreRecord2 == null) {
                break missingId;
            }

            // Reached only when all sixteen child lookups succeed, and the root cast is applied
            // only at this point.
            return new ActivityAiSquatRecordBinding((RelativeLayout) rootView, aiRecordChart, emptyView,
                    ivBack, ivOrnament, layoutMonthHeader, layoutTitle, llTitleBar, recyclerView,
                    rlDayBest, rlRecordList, squatBackgroundImage, squatBackgroundView, tvDayText,
                    tvStatusBar, viewMoreRecord, viewMoreRecord2);
        }
        // Resolves the failing ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An absent required view ends in this exception, never a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
