/*
 * Turns the recipe history layout into a typed holder. inflate builds the view tree from
 * R.layout.activity_recipe_history and passes the root to bind. bind looks up six required
 * children by id and hands them, with the root cast to LinearLayout, to the private constructor.
 * Since bind is the only way to reach that constructor, every instance holds non-null references,
 * and a layout lacking any child fails at once instead of yielding a partly filled holder.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityRecipeHistoryBinding implements ViewBinding {
    /**
     * Root of the inflated tree, typed LinearLayout because bind casts the view it receives to
     * that class; callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is final and set once in the constructor, so a holder always points
     * at the views found during its own bind call.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final LinearLayout llNoPage;

    @NonNull
    public final ListView lvRecipeHistory;

    @NonNull
    public final TextView tvStatusBar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes out of bind after all six lookups have returned non-null.
     */
    private ActivityRecipeHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout llNoPage,
            @NonNull ListView lvRecipeHistory, @NonNull TextView tvStatusBar,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.layoutTitle = layoutTitle;
        this.llNoPage = llNoPage;
        this.lvRecipeHistory = lvRecipeHistory;
        this.tvStatusBar = tvStatusBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecipeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no parent-derived layout params and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecipeHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so a non-null parent only supplies layout params
        // and addView does the attaching; a true attachToParent with a null parent fails at
        // parent.addView with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_recipe_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecipeHistoryBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        // Lookups run in a fixed order: if ll_no_page and tv_title are both absent, the break at
        // ll_no_page leaves id holding that value, and only that id is reported.
        missingId: {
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

            id = R.id.ll_no_page;
            LinearLayout llNoPage = ViewBindings.findChildViewById(rootView, id);
            if (llNoPage == null) {
                break missingId;
            }

            id = R.id.lv_recipe_history;
            ListView lvRecipeHistory = ViewBindings.findChildViewById(rootView, id);
            if (lvRecipeHistory == null) {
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

            // Reached only when all six lookups succeeded; a root that is not a LinearLayout still
            // throws ClassCastException at this cast.
            return new ActivityRecipeHistoryBinding((LinearLayout) rootView, ivBack, layoutTitle,
                    llNoPage, lvRecipeHistory, tvStatusBar, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
