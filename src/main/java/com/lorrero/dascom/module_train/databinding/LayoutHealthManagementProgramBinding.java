/*
 * Binds the views of the layout_health_management_program layout to typed fields so callers need
 * no lookups of their own. Both inflate methods end in bind, and bind also accepts a root that was
 * inflated elsewhere. bind finds each of the eight child views by id and builds the binding only
 * when all of them are present. Otherwise it throws, naming the first missing id. The root is kept
 * as a LinearLayout and handed out by getRoot.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_train.R;

/**
 * The constructor is private, so instances come only from bind, and every field refers to a view
 * found in the same inflated tree.
 */
public final class LayoutHealthManagementProgramBinding implements ViewBinding {
    /**
     * Holds the layout's root, cast to LinearLayout in bind, and is exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout llCustomTrain;

    @NonNull
    public final RelativeLayout rlHealthProgram;

    @NonNull
    public final TextView tvCustomPrograms;

    @NonNull
    public final TextView tvCustomize;

    @NonNull
    public final TextView tvManagementDesc;

    @NonNull
    public final TextView tvManagementTitle;

    @NonNull
    public final TextView tvTrainDesc;

    @NonNull
    public final TextView tvTrainDescTo;

    /**
     * Only stores references, because bind has already rejected any null view before calling this.
     */
    private LayoutHealthManagementProgramBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout llCustomTrain, @NonNull RelativeLayout rlHealthProgram,
            @NonNull TextView tvCustomPrograms, @NonNull TextView tvCustomize,
            @NonNull TextView tvManagementDesc, @NonNull TextView tvManagementTitle,
            @NonNull TextView tvTrainDesc, @NonNull TextView tvTrainDescTo) {
        this.rootView = rootView;
        this.llCustomTrain = llCustomTrain;
        this.rlHealthProgram = rlHealthProgram;
        this.tvCustomPrograms = tvCustomPrograms;
        this.tvCustomize = tvCustomize;
        this.tvManagementDesc = tvManagementDesc;
        this.tvManagementTitle = tvManagementTitle;
        this.tvTrainDesc = tvTrainDesc;
        this.tvTrainDescTo = tvTrainDescTo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHealthManagementProgramBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHealthManagementProgramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are built for that container, but
        // attaching is left to the next step; with attachToParent true, parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.layout_health_management_program, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHealthManagementProgramBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        // Labeled block: a break skips the return and falls through to the throw, with id still
        // holding the failed lookup. For example, if ll_custom_train is found but
        // rl_health_program is not, id is R.id.rl_health_program on exit.
        missingId: {
            id = R.id.ll_custom_train;
            RelativeLayout llCustomTrain = ViewBindings.findChildViewById(rootView, id);
            if (llCustomTrain == null) {
                break missingId;
            }

            id = R.id.rl_health_program;
            RelativeLayout rlHealthProgram = ViewBindings.findChildViewById(rootView, id);
            if (rlHealthProgram == null) {
                break missingId;
            }

            id = R.id.tv_custom_programs;
            TextView tvCustomPrograms = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomPrograms == null) {
                break missingId;
            }

            id = R.id.tv_customize;
            TextView tvCustomize = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomize == null) {
                break missingId;
            }

            id = R.id.tv_management_desc;
            TextView tvManagementDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvManagementDesc == null) {
                break missingId;
            }

            id = R.id.tv_management_title;
            TextView tvManagementTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvManagementTitle == null) {
                break missingId;
            }

            id = R.id.tv_train_desc;
            TextView tvTrainDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainDesc == null) {
                break missingId;
            }

            id = R.id.tv_train_desc_to;
            TextView tvTrainDescTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainDescTo == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned non-null; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new LayoutHealthManagementProgramBinding((LinearLayout) rootView, llCustomTrain,
                    rlHealthProgram, tvCustomPrograms, tvCustomize, tvManagementDesc,
                    tvManagementTitle, tvTrainDesc, tvTrainDescTo);
        }
        // Turns the integer id into its resource name so the message names the view instead of a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
