/*
 * Binds the views of the layout_health_today layout, three containers, a NoScrollListview and a
 * title text, to typed fields. The inflate methods end in bind, which can also be called on an
 * existing root. bind returns a binding only when every child lookup succeeds and otherwise
 * throws, naming the missing id. The llHealthPlan field is not looked up: it is the root view
 * itself.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_train.R;

public final class LayoutHealthTodayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final LinearLayout llHealthPlan;

    @NonNull
    public final LinearLayout llSportAction;

    @NonNull
    public final LinearLayout llSportReset;

    @NonNull
    public final NoScrollListview lvSportAction;

    @NonNull
    public final TextView tvSportActionTitle;

    private LayoutHealthTodayBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llHealthPlan, @NonNull LinearLayout llSportAction,
            @NonNull LinearLayout llSportReset, @NonNull NoScrollListview lvSportAction,
            @NonNull TextView tvSportActionTitle) {
        this.rootView = rootView;
        this.llHealthPlan = llHealthPlan;
        this.llSportAction = llSportAction;
        this.llSportReset = llSportReset;
        this.lvSportAction = lvSportAction;
        this.tvSportActionTitle = tvSportActionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHealthTodayBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached root that has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHealthTodayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so that a parent can supply layout params without being required;
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_health_today, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHealthTodayBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            // Takes the root itself instead of searching for a child, so this assignment cannot
            // break out of the block. Only the four lookups below can, and a root that is not a
            // LinearLayout fails here with ClassCastException.
            LinearLayout llHealthPlan = (LinearLayout) rootView;

            // Each assignment to id precedes its lookup, so a break leaves id naming the view that
            // was not found.
            id = R.id.ll_sport_action;
            LinearLayout llSportAction = ViewBindings.findChildViewById(rootView, id);
            if (llSportAction == null) {
                break missingId;
            }

            id = R.id.ll_sport_reset;
            LinearLayout llSportReset = ViewBindings.findChildViewById(rootView, id);
            if (llSportReset == null) {
                break missingId;
            }

            id = R.id.lv_sport_action;
            NoScrollListview lvSportAction = ViewBindings.findChildViewById(rootView, id);
            if (lvSportAction == null) {
                break missingId;
            }

            id = R.id.tv_sport_action_title;
            TextView tvSportActionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSportActionTitle == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as llHealthPlan.
            return new LayoutHealthTodayBinding((LinearLayout) rootView, llHealthPlan, llSportAction,
                    llSportReset, lvSportAction, tvSportActionTitle);
        }
        // Reached only through a break; it converts id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
