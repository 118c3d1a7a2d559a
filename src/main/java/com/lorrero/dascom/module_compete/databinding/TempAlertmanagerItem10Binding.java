/*
 * Binds the temp_alertmanager_item_10 layout, a LinearLayout root with a RelativeLayout, three
 * TextViews and a ToggleButton, all with ids ending in 10. inflate builds the tree and hands it to
 * bind. bind looks each child up in order and either returns the binding with every field non-null
 * or throws a NullPointerException naming the first absent id. It follows the same pattern as
 * TempAlertmanagerItem1Binding, differing in the layout and the ids.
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

public final class TempAlertmanagerItem10Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout alertLayout10;

    @NonNull
    public final TextView alertName10;

    @NonNull
    public final TextView alertTime10;

    @NonNull
    public final TextView alertWeek10;

    /**
     * Typed as ToggleButton, so if tb_10 names a view of another type, the lookup in bind fails
     * with ClassCastException rather than returning null.
     */
    @NonNull
    public final ToggleButton tb10;

    private TempAlertmanagerItem10Binding(@NonNull LinearLayout rootView,
                                          @NonNull RelativeLayout alertLayout10,
                                          @NonNull TextView alertName10,
                                          @NonNull TextView alertTime10,
                                          @NonNull TextView alertWeek10,
                                          @NonNull ToggleButton tb10) {
        this.rootView = rootView;
        this.alertLayout10 = alertLayout10;
        this.alertName10 = alertName10;
        this.alertTime10 = alertTime10;
        this.alertWeek10 = alertWeek10;
        this.tb10 = tb10;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempAlertmanagerItem10Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent; the caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempAlertmanagerItem10Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params while still
        // returning the inflated root, which is what bind needs.
        View root = inflater.inflate(R.layout.temp_alertmanager_item_10, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since attachToParent true leads straight to addView on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempAlertmanagerItem10Binding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId:
        {
            // Lookups start with alert_layout_10, so it is the id reported if every child is
            // missing.
            id = R.id.alert_layout_10;
            RelativeLayout alertLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (alertLayout10 == null) {
                break missingId;
            }

            id = R.id.alert_name_10;
            TextView alertName10 = ViewBindings.findChildViewById(rootView, id);
            if (alertName10 == null) {
                break missingId;
            }

            id = R.id.alert_time_10;
            TextView alertTime10 = ViewBindings.findChildViewById(rootView, id);
            if (alertTime10 == null) {
                break missingId;
            }

            id = R.id.alert_week_10;
            TextView alertWeek10 = ViewBindings.findChildViewById(rootView, id);
            if (alertWeek10 == null) {
                break missingId;
            }

            id = R.id.tb_10;
            ToggleButton tb10 = ViewBindings.findChildViewById(rootView, id);
            if (tb10 == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new TempAlertmanagerItem10Binding((LinearLayout) rootView, alertLayout10, alertName10,
                    alertTime10, alertWeek10, tb10);
        }
        // Reached only through a break, with id left at the failed lookup's value. getResourceName
        // gives the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
