/*
 * Binds the activity_weight_measure layout resource to typed references: a LinearLayout root
 * behind getRoot and fifteen fields for its children, one of them a nested Title3Binding for the
 * included title view. The inflate overloads build the view tree and pass it to bind. bind looks
 * up each child by resource ID in a fixed order, wraps the title view in its own binding, and only
 * then calls the private constructor. The first child not found stops bind, which throws a
 * NullPointerException carrying that child's resource name.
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

import com.lorrero.dascom.lib_base.databinding.Title3Binding;
import com.lorrero.dascom.lib_base.widget.GifImageView;
import com.lorrero.dascom.module_health.R;

public final class ActivityWeightMeasureBinding implements ViewBinding {
    /**
     * Private root, handed out typed as LinearLayout through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The lookup result is assigned straight to GifImageView, so a view of another class under
     * iv_gif_bluetooth causes ClassCastException inside bind.
     */
    @NonNull
    public final GifImageView ivGifBluetooth;

    @NonNull
    public final LinearLayout layoutButton;

    @NonNull
    public final LinearLayout layoutHint;

    @NonNull
    public final RelativeLayout layoutRetry;

    /**
     * A nested binding rather than a view: it is built from the view with ID title, and callers
     * reach that view's children through its own fields.
     */
    @NonNull
    public final Title3Binding title;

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

    @NonNull
    public final TextView tvStatusBar;

    /**
     * view and view1 are declared as plain View, so bind checks only that they exist, not what
     * class they are.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view1;

    /**
     * Only bind calls this, once every argument has passed its null check and title has been
     * wrapped.
     */
    private ActivityWeightMeasureBinding(@NonNull LinearLayout rootView,
                                         @NonNull GifImageView ivGifBluetooth,
                                         @NonNull LinearLayout layoutButton,
                                         @NonNull LinearLayout layoutHint,
                                         @NonNull RelativeLayout layoutRetry,
                                         @NonNull Title3Binding title,
                                         @NonNull TextView tvHint1,
                                         @NonNull TextView tvHint2,
                                         @NonNull TextView tvMeasureValue,
                                         @NonNull TextView tvModifyBleName,
                                         @NonNull TextView tvNotSave,
                                         @NonNull TextView tvRetry,
                                         @NonNull TextView tvSave,
                                         @NonNull TextView tvStatusBar,
                                         @NonNull View view,
                                         @NonNull View view1) {
        this.rootView = rootView;
        this.ivGifBluetooth = ivGifBluetooth;
        this.layoutButton = layoutButton;
        this.layoutHint = layoutHint;
        this.layoutRetry = layoutRetry;
        this.title = title;
        this.tvHint1 = tvHint1;
        this.tvHint2 = tvHint2;
        this.tvMeasureValue = tvMeasureValue;
        this.tvModifyBleName = tvModifyBleName;
        this.tvNotSave = tvNotSave;
        this.tvRetry = tvRetry;
        this.tvSave = tvSave;
        this.tvStatusBar = tvStatusBar;
        this.view = view;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeightMeasureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeightMeasureBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with false makes the inflater use parent only for layout params and return
        // the layout's own root, which is what bind searches and casts.
        View root = inflater.inflate(R.layout.activity_weight_measure, parent, false);
        // attachToParent true with a null parent fails on this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeightMeasureBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its resource name can be reported.
        int id;
        missingId:
        {
            // The lookups run in this order and id is reassigned before each one, so at a break it
            // names the first view that was absent.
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

            id = R.id.title;
            // Fetched as a plain View so the missing-ID check can run before the view is handed to
            // Title3Binding.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so whatever Title3Binding.bind does with the
            // title view happens before tv_hint_1 and the later IDs are checked.
            Title3Binding binding_title = Title3Binding.bind(title);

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

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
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

            // Reached only after all fifteen lookups succeed; the cast requires the layout's root
            // element to be a LinearLayout.
            return new ActivityWeightMeasureBinding((LinearLayout) rootView, ivGifBluetooth,
                    layoutButton, layoutHint, layoutRetry, binding_title, tvHint1, tvHint2, tvMeasureValue,
                    tvModifyBleName, tvNotSave, tvRetry, tvSave, tvStatusBar, view, view1);
        }
        // A missing tv_save view, for example, yields a resource name ending in id/tv_save, which
        // is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
