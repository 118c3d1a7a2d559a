/*
 * Binds the fragment_weight_measure layout to typed fields so callers reach its views without
 * repeated lookups. A caller gets an instance from one of the inflate overloads or by passing an
 * already inflated root to bind. bind looks up the thirteen required child views in a fixed order
 * and stops at the first one it cannot find. If all are present it casts the root to LinearLayout
 * and hands everything to the private constructor. Otherwise it throws with the resource name of
 * the missing ID. The fields are final, so a binding keeps the views it found at bind time.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.lib_base.widget.GifImageView;
import com.lorrero.dascom.module_health.R;

public final class FragmentWeightMeasureBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; bind gets it by casting the view it was given,
     * so that view must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GifImageView ivGifBluetooth;

    @NonNull
    public final LinearLayout layoutButton;

    @NonNull
    public final LinearLayout layoutHint;

    @NonNull
    public final RelativeLayout layoutRetry;

    @NonNull
    public final TextView tvHint1;

    @NonNull
    public final TextView tvHint2;

    @NonNull
    public final TextView tvMeasureValue;

    @NonNull
    public final TextView tvModifyBleName;

    @NonNull
    public final TextView tvNotSave;

    @NonNull
    public final TextView tvRetry;

    @NonNull
    public final TextView tvSave;

    /**
     * Declared as plain View, so any view type carrying this ID satisfies the lookup in bind.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view1;

    private FragmentWeightMeasureBinding(@NonNull LinearLayout rootView,
            @NonNull GifImageView ivGifBluetooth, @NonNull LinearLayout layoutButton,
            @NonNull LinearLayout layoutHint, @NonNull RelativeLayout layoutRetry,
            @NonNull TextView tvHint1, @NonNull TextView tvHint2, @NonNull TextView tvMeasureValue,
            @NonNull TextView tvModifyBleName, @NonNull TextView tvNotSave,
            @NonNull TextView tvRetry, @NonNull TextView tvSave, @NonNull View view,
            @NonNull View view1) {
        this.rootView = rootView;
        this.ivGifBluetooth = ivGifBluetooth;
        this.layoutButton = layoutButton;
        this.layoutHint = layoutHint;
        this.layoutRetry = layoutRetry;
        this.tvHint1 = tvHint1;
        this.tvHint2 = tvHint2;
        this.tvMeasureValue = tvMeasureValue;
        this.tvModifyBleName = tvModifyBleName;
        this.tvNotSave = tvNotSave;
        this.tvRetry = tvRetry;
        this.tvSave = tvSave;
        this.view = view;
        this.view1 = view1;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use
     * layout-specific methods.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentWeightMeasureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeightMeasureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout's own root rather than the parent,
        // which is what bind expects; the parent, when given, still shapes the root's layout
        // params.
        View root = inflater.inflate(R.layout.fragment_weight_measure, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWeightMeasureBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it still holds the ID that failed, and
        // the error below can name it.
        int id;
        // Leaving this labelled block early means a lookup failed; falling off its end can't
        // happen because the last step returns. For example, if tv_hint_1 is absent, id equals
        // R.id.tv_hint_1 when the break runs, and the lookups for tv_hint_2 through view1 are
        // skipped.
        missingId: {
            id = R.id.iv_gif_bluetooth;
            GifImageView ivGifBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (ivGifBluetooth == null) {
                break missingId;
            }

            id = R.id.layout_button;
            LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutButton == null) {
                break missingId;
            }

            id = R.id.layout_hint;
            LinearLayout layoutHint = ViewBindings.findChildViewById(rootView, id);
            if (layoutHint == null) {
                break missingId;
            }

            id = R.id.layout_retry;
            RelativeLayout layoutRetry = ViewBindings.findChildViewById(rootView, id);
            if (layoutRetry == null) {
                break missingId;
            }

            id = R.id.tv_hint_1;
            TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
            if (tvHint1 == null) {
                break missingId;
            }

            id = R.id.tv_hint_2;
            TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHint2 == null) {
                break missingId;
            }

            id = R.id.tv_measure_value;
            TextView tvMeasureValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMeasureValue == null) {
                break missingId;
            }

            id = R.id.tv_modify_ble_name;
            TextView tvModifyBleName = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyBleName == null) {
                break missingId;
            }

            id = R.id.tv_not_save;
            TextView tvNotSave = ViewBindings.findChildViewById(rootView, id);
            if (tvNotSave == null) {
                break missingId;
            }

            id = R.id.tv_retry;
            TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvRetry == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new FragmentWeightMeasureBinding((LinearLayout) rootView, ivGifBluetooth,
                    layoutButton, layoutHint, layoutRetry, tvHint1, tvHint2, tvMeasureValue,
                    tvModifyBleName, tvNotSave, tvRetry, tvSave, view, view1);
        }
        // Turns the numeric ID that failed into its full resource name, so the message shows a
        // readable name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException with the name attached, not by
        // returning null, so callers never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
