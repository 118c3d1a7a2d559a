/*
 * Binds the temp_alarm_dialog layout: a LinearLayout root containing a nested LinearLayout, three
 * TextViews and three WheelViews for day, month and year. inflate builds the tree and passes it to
 * bind, which looks the children up in a fixed order and throws, naming the first absent id.
 * rootLayout differs from the other fields: it is not a child but the root itself, so getRoot()
 * and rootLayout return the same object.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_compete.R;

public final class TempAlarmDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout citySelectLayout;

    /**
     * Same object as rootView, as bind assigns it from the root rather than by lookup.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WheelView wheelViewDay;

    @NonNull
    public final WheelView wheelViewMonth;

    @NonNull
    public final WheelView wheelViewYear;

    private TempAlarmDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout citySelectLayout,
                                   @NonNull LinearLayout rootLayout, @NonNull TextView tvCancel,
                                   @NonNull TextView tvOk, @NonNull TextView tvTitle,
                                   @NonNull WheelView wheelViewDay, @NonNull WheelView wheelViewMonth,
                                   @NonNull WheelView wheelViewYear) {
        this.rootView = rootView;
        this.citySelectLayout = citySelectLayout;
        this.rootLayout = rootLayout;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
        this.wheelViewDay = wheelViewDay;
        this.wheelViewMonth = wheelViewMonth;
        this.wheelViewYear = wheelViewYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempAlarmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempAlarmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToParent is applied by hand below, so the inflater uses parent only to build
        // layout params, and bind gets the inflated root.
        View root = inflater.inflate(R.layout.temp_alarm_dialog, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempAlarmDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.city_select_layout;
            LinearLayout citySelectLayout = ViewBindings.findChildViewById(rootView, id);
            if (citySelectLayout == null) {
                break missingId;
            }

            // There is no lookup here, because the root view is reused, so id is not updated. The
            // cast fails with ClassCastException if the root is not a LinearLayout, before the
            // remaining lookups run.
            LinearLayout rootLayout = (LinearLayout) rootView;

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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The wheels are looked up in the order day, month, year. If only wheelView_month and
            // wheelView_year are missing, the error names wheelView_month.
            id = R.id.wheelView_day;
            WheelView wheelViewDay = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewDay == null) {
                break missingId;
            }

            id = R.id.wheelView_month;
            WheelView wheelViewMonth = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewMonth == null) {
                break missingId;
            }

            id = R.id.wheelView_year;
            WheelView wheelViewYear = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewYear == null) {
                break missingId;
            }

            // The same root object is passed twice, once as the private root and once as
            // rootLayout.
            return new TempAlarmDialogBinding((LinearLayout) rootView, citySelectLayout, rootLayout, tvCancel, tvOk,
                    tvTitle, wheelViewDay, wheelViewMonth, wheelViewYear);
        }
        // id still holds the last assigned lookup id, which is that of the child that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
