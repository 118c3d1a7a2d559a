/*
 * Binds the health_dialog_calendar_year layout, a LinearLayout root with a ViewPager2, navigation
 * and point images, hint and time-selection containers, and five text views. inflate creates the
 * view tree and forwards its root to bind. bind resolves eleven child IDs in order, stops at the
 * first one it cannot find, and throws with that resource's name. On success the binding exposes
 * the root both through getRoot and as the public rootLayout field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lorrero.dascom.module_health.R;

public final class HealthDialogCalendarYearBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ViewPager2 shows nothing until the caller sets an adapter on it.
     */
    @NonNull
    public final ViewPager2 healthVpPager;

    @NonNull
    public final ImageView ivCalendarLeft;

    @NonNull
    public final ImageView ivCalendarRight;

    @NonNull
    public final ImageView ivPoint;

    @NonNull
    public final RelativeLayout rlHint;

    /**
     * Refers to the root itself, not a child; bind fills it by casting rootView, so it is the same
     * object getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout timeSelectLayout;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvBackToday;

    @NonNull
    public final TextView tvCalendarTime;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    private HealthDialogCalendarYearBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPager2 healthVpPager, @NonNull ImageView ivCalendarLeft,
            @NonNull ImageView ivCalendarRight, @NonNull ImageView ivPoint,
            @NonNull RelativeLayout rlHint, @NonNull LinearLayout rootLayout,
            @NonNull RelativeLayout timeSelectLayout, @NonNull TextView tvArea,
            @NonNull TextView tvBackToday, @NonNull TextView tvCalendarTime,
            @NonNull TextView tvCancel, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.healthVpPager = healthVpPager;
        this.ivCalendarLeft = ivCalendarLeft;
        this.ivCalendarRight = ivCalendarRight;
        this.ivPoint = ivPoint;
        this.rlHint = rlHint;
        this.rootLayout = rootLayout;
        this.timeSelectLayout = timeSelectLayout;
        this.tvArea = tvArea;
        this.tvBackToday = tvBackToday;
        this.tvCalendarTime = tvCalendarTime;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HealthDialogCalendarYearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; otherwise the root is returned
     * detached for the caller to place.
     */
    @NonNull
    public static HealthDialogCalendarYearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.health_dialog_calendar_year, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from health_vp_pager through tv_ok; if health_vp_pager is missing, the break
     * happens at once with id equal to R.id.health_vp_pager and no other lookup runs.
     */
    @NonNull
    public static HealthDialogCalendarYearBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.health_vp_pager;
            ViewPager2 healthVpPager = ViewBindings.findChildViewById(rootView, id);
            if (healthVpPager == null) {
                break missingId;
            }

            id = R.id.iv_calendar_left;
            ImageView ivCalendarLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendarLeft == null) {
                break missingId;
            }

            id = R.id.iv_calendar_right;
            ImageView ivCalendarRight = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendarRight == null) {
                break missingId;
            }

            id = R.id.iv_point;
            ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivPoint == null) {
                break missingId;
            }

            id = R.id.rl_hint;
            RelativeLayout rlHint = ViewBindings.findChildViewById(rootView, id);
            if (rlHint == null) {
                break missingId;
            }

            // Taken from the root without a search, so it cannot trigger the missing-ID path; only
            // the cast can fail, with ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.time_select_layout;
            RelativeLayout timeSelectLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeSelectLayout == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_back_today;
            TextView tvBackToday = ViewBindings.findChildViewById(rootView, id);
            if (tvBackToday == null) {
                break missingId;
            }

            id = R.id.tv_calendar_time;
            TextView tvCalendarTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCalendarTime == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view; the root appears twice in the
            // arguments, as rootView and as rootLayout.
            return new HealthDialogCalendarYearBinding((LinearLayout) rootView, healthVpPager,
                    ivCalendarLeft, ivCalendarRight, ivPoint, rlHint, rootLayout, timeSelectLayout,
                    tvArea, tvBackToday, tvCalendarTime, tvCancel, tvOk);
        }
        // Produces the full resource name for the ID that failed, so the thrown message points to
        // the exact view absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
