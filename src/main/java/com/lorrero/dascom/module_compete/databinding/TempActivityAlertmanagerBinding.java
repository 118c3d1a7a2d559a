/*
 * Binds the temp_activity_alertmanager layout, a LinearLayout root with a single ScrollView child
 * reached through the ScrollView field. inflate builds the tree and calls bind, which finds that
 * one child by id and either returns the binding or throws, naming the id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class TempActivityAlertmanagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the only child bound by this class, found under the id R.id.ScrollView.
     */
    @NonNull
    public final ScrollView ScrollView;

    private TempActivityAlertmanagerBinding(@NonNull LinearLayout rootView, @NonNull ScrollView ScrollView) {
        this.rootView = rootView;
        this.ScrollView = ScrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempActivityAlertmanagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempActivityAlertmanagerBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. Attaching, if requested, happens below, so that bind
        // receives the inflated LinearLayout rather than the parent.
        View root = inflater.inflate(R.layout.temp_activity_alertmanager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempActivityAlertmanagerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId:
        {
            // With a single lookup, a failure here always reports the name of R.id.ScrollView.
            id = R.id.ScrollView;
            ScrollView ScrollView = ViewBindings.findChildViewById(rootView, id);
            if (ScrollView == null) {
                break missingId;
            }

            // Casting requires the root to be a LinearLayout, or ClassCastException is thrown.
            return new TempActivityAlertmanagerBinding((LinearLayout) rootView, ScrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
