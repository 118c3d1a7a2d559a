/*
 * Exposes the views of the health write-info row: an EditText for the value, text views for name,
 * tips and unit, a state image and a LinearLayout, all under a RelativeLayout root. Construction
 * runs inflate, then bind, then the private constructor. bind resolves each child by id and stops
 * at the first absent one with a NullPointerException naming it.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemOtherHealthWriteInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etValue;

    @NonNull
    public final LinearLayout llText;

    @NonNull
    public final TextView tvName;

    /**
     * Typed as ImageView despite its name, the class bind requests for R.id.tv_state, so image
     * calls apply to it, not setText.
     */
    @NonNull
    public final ImageView tvState;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvUnit;

    private ItemOtherHealthWriteInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etValue, @NonNull LinearLayout llText, @NonNull TextView tvName,
            @NonNull ImageView tvState, @NonNull TextView tvTips, @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.etValue = etValue;
        this.llText = llText;
        this.tvName = tvName;
        this.tvState = tvState;
        this.tvTips = tvTips;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherHealthWriteInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherHealthWriteInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation, while parent still supplies layout params; the add
        // below happens only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_other_health_write_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOtherHealthWriteInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Each lookup first stores the view's id, so after a break id names the view that failed.
        // For example, a layout lacking tv_tips breaks after tv_state was found, and the error
        // names tv_tips.
        missingId: {
            id = R.id.et_value;
            EditText etValue = ViewBindings.findChildViewById(rootView, id);
            if (etValue == null) {
                break missingId;
            }

            id = R.id.ll_text;
            LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
            if (llText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_state;
            ImageView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemOtherHealthWriteInfoBinding((RelativeLayout) rootView, etValue, llText,
                    tvName, tvState, tvTips, tvUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
