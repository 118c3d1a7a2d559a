/*
 * Binds the blood-pressure screen layout, exposing its title bar views and a pull-to-refresh
 * scroll view as typed fields. inflate builds the tree from the layout resource and hands the
 * detached root to bind. bind finds eight required descendants in order and either builds the
 * binding or throws, naming the first missing id.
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

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.module_health.R;

/**
 * ActivityBloodBinding 血压页面
 */
public final class ActivityBloodBinding implements ViewBinding {
    /**
     * LinearLayout root of the inflated tree; getRoot returns it and it is what callers attach to
     * a window or parent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final RelativeLayout llTitle;

    @NonNull
    public final PullToRefreshScrollView pullRefreshView;

    @NonNull
    public final View titleLine;

    @NonNull
    public final TextView tvStatusBar;

    @NonNull
    public final TextView tvTitle;

    private ActivityBloodBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivTitle, @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout llTitle,
            @NonNull PullToRefreshScrollView pullRefreshView, @NonNull View titleLine,
            @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivTitle = ivTitle;
        this.layoutTitle = layoutTitle;
        this.llTitle = llTitle;
        this.pullRefreshView = pullRefreshView;
        this.titleLine = titleLine;
        this.tvStatusBar = tvStatusBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBloodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false gives the root its layout params while still
     * returning the root itself; addView runs only when requested and needs a non-null parent.
     */
    @NonNull
    public static ActivityBloodBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_blood, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBloodBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup so that after a break it names the view that failed;
        // lookups run from iv_back to tv_title, so the first missing one in that order is
        // reported.
        missingId: {
            id = R.id.iv_back;
            // Searches rootView's descendants and returns null if the id is absent; the result is
            // cast to ImageView, so a view of another type throws ClassCastException.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                // Skips the return and drops to the error path after the block.
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.layout_title;
            RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.ll_title;
            RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.pullRefreshView;
            PullToRefreshScrollView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
            if (pullRefreshView == null) {
                break missingId;
            }

            id = R.id.title_line;
            View titleLine = ViewBindings.findChildViewById(rootView, id);
            if (titleLine == null) {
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

            // Reached only when all eight lookups succeeded; the root must be a LinearLayout for
            // this cast.
            return new ActivityBloodBinding((LinearLayout) rootView, ivBack, ivTitle, layoutTitle, llTitle,
                    pullRefreshView, titleLine, tvStatusBar, tvTitle);
        }
        // Converts the failed id to its resource name, e.g. a missing title_line gives a name
        // ending in "id/title_line", which the exception message then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
