/*
 * Holds typed references to the two children of the other-health-index item layout, a RecyclerView
 * and a date TextView, under a ConstraintLayout root. Both inflate overloads build
 * R.layout.item_other_health_index and pass the result to bind. bind checks recy_data and then
 * tv_date before it constructs the binding.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemOtherHealthIndexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyData;

    @NonNull
    public final TextView tvDate;

    private ItemOtherHealthIndexBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyData, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.recyData = recyData;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherHealthIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherHealthIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false, so the view is not attached during inflation; it is
        // attached below only when asked for, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_other_health_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout for the cast in the return to succeed. A missing child
     * ends in a NullPointerException whose message carries the resource name from getResourceName.
     */
    @NonNull
    public static ItemOtherHealthIndexBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.recy_data;
            RecyclerView recyData = ViewBindings.findChildViewById(rootView, id);
            if (recyData == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            return new ItemOtherHealthIndexBinding((ConstraintLayout) rootView, recyData, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
