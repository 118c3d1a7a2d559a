/*
 * Binds the temp_alertmanager_item_1 layout: a LinearLayout root holding a RelativeLayout, name,
 * time and week TextViews, and a ToggleButton. inflate creates the tree from the layout and
 * delegates to bind, which resolves the five children by id in a fixed order. The result has only
 * non-null fields, and any absent id ends in a NullPointerException that names it. The structure
 * matches TempAlertmanagerItem10Binding, with ids ending in 1 instead of 10, except the toggle id,
 * which is tb_01.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class TempAlertmanagerItem1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout alertLayout1;

    @NonNull
    public final TextView alertName1;

    @NonNull
    public final TextView alertTime1;

    @NonNull
    public final TextView alertWeek1;

    /**
     * Bound from the id tb_01, not tb_1, so a layout using the latter id would fail the lookup in
     * bind.
     */
    @NonNull
    public final ToggleButton tb01;

    private TempAlertmanagerItem1Binding(@NonNull LinearLayout rootView,
                                         @NonNull RelativeLayout alertLayout1,
                                         @NonNull TextView alertName1,
                                         @NonNull TextView alertTime1,
                                         @NonNull TextView alertWeek1,
                                         @NonNull ToggleButton tb01) {
        this.rootView = rootView;
        this.alertLayout1 = alertLayout1;
        this.alertName1 = alertName1;
        this.alertTime1 = alertTime1;
        this.alertWeek1 = alertWeek1;
        this.tb01 = tb01;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempAlertmanagerItem1Binding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempAlertmanagerItem1Binding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so the inflated root is returned even
        // when a parent is given. The attach happens on the next lines instead.
        View root = inflater.inflate(R.layout.temp_alertmanager_item_1, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempAlertmanagerItem1Binding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId:
        {
            // This is the first lookup, so alert_layout_1 is reported before any other missing id.
            id = R.id.alert_layout_1;
            RelativeLayout alertLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (alertLayout1 == null) {
                break missingId;
            }

            id = R.id.alert_name_1;
            TextView alertName1 = ViewBindings.findChildViewById(rootView, id);
            if (alertName1 == null) {
                break missingId;
            }

            id = R.id.alert_time_1;
            TextView alertTime1 = ViewBindings.findChildViewById(rootView, id);
            if (alertTime1 == null) {
                break missingId;
            }

            id = R.id.alert_week_1;
            TextView alertWeek1 = ViewBindings.findChildViewById(rootView, id);
            if (alertWeek1 == null) {
                break missingId;
            }

            id = R.id.tb_01;
            ToggleButton tb01 = ViewBindings.findChildViewById(rootView, id);
            if (tb01 == null) {
                break missingId;
            }

            // Needs a LinearLayout root; other root types throw ClassCastException.
            return new TempAlertmanagerItem1Binding((LinearLayout) rootView, alertLayout1, alertName1, alertTime1,
                    alertWeek1, tb01);
        }
        // id names the child whose lookup returned null, and getResourceName resolves it into the
        // text used in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
