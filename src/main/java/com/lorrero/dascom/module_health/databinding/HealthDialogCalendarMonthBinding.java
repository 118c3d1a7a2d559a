/*
 * Binds the health_dialog_calendar_month layout, a LinearLayout root holding a calendar layout and
 * view from the base library, navigation images, hint and time-selection containers, and several
 * text views. Callers obtain a binding from inflate or bind; inflate always routes through bind.
 * bind resolves twelve child IDs in order and builds the binding only when every one is found. The
 * root is exposed twice, as the private rootView returned by getRoot and as the public rootLayout
 * field. A failed lookup throws with the missing resource name.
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

import com.lorrero.dascom.lib_base.widget.calender.CalendarLayout;
import com.lorrero.dascom.lib_base.widget.calender.CalendarView;
import com.lorrero.dascom.module_health.R;

public final class HealthDialogCalendarMonthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * CalendarLayout from the base widget package; bind requires the view with ID calendarLayout
     * to be this type.
     */
    @NonNull
    public final CalendarLayout calendarLayout;

    /**
     * CalendarView from the same base widget package, found by its own ID, separately from
     * calendarLayout.
     */
    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final ImageView ivCalendarLeft;

    @NonNull
    public final ImageView ivCalendarRight;

    @NonNull
    public final ImageView ivPoint;

    @NonNull
    public final RelativeLayout rlHint;

    /**
     * Same object as rootView, because bind casts the root instead of looking up a child; it gives
     * public access to the root under this name.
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

    private HealthDialogCalendarMonthBinding(@NonNull LinearLayout rootView,
            @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
            @NonNull ImageView ivCalendarLeft, @NonNull ImageView ivCalendarRight,
            @NonNull ImageView ivPoint, @NonNull RelativeLayout rlHint,
            @NonNull LinearLayout rootLayout, @NonNull RelativeLayout timeSelectLayout,
            @NonNull TextView tvArea, @NonNull TextView tvBackToday,
            @NonNull TextView tvCalendarTime, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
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
    public static HealthDialogCalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then optionally adds the root to parent, so bind always gets the
     * layout's own root view.
     */
    @NonNull
    public static HealthDialogCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.health_dialog_calendar_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the IDs in this order: calendarLayout, calendarView, iv_calendar_left,
     * iv_calendar_right, iv_point, rl_hint, time_select_layout, tv_area, tv_back_today,
     * tv_calendar_time, tv_cancel, tv_ok; the first absent one is the one reported.
     */
    @NonNull
    public static HealthDialogCalendarMonthBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.calendarLayout;
            CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
            if (calendarLayout == null) {
                break missingId;
            }

            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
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

            // No lookup and no break here: the root itself serves as rootLayout, and the cast
            // throws ClassCastException if the root is not a LinearLayout.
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

            // rootView and rootLayout are passed as the same LinearLayout, so both fields and
            // getRoot refer to one view.
            return new HealthDialogCalendarMonthBinding((LinearLayout) rootView, calendarLayout,
                    calendarView, ivCalendarLeft, ivCalendarRight, ivPoint, rlHint, rootLayout,
                    timeSelectLayout, tvArea, tvBackToday, tvCalendarTime, tvCancel, tvOk);
        }
        // id holds the ID whose lookup returned null; for example, a missing tv_cancel is named
        // here, and tv_ok is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
