/*
 * Binds the other-health-index row layout and exposes its children as typed fields: a name and
 * value text pair, a description text, two arrow images and their containers. Either inflate
 * overload inflates R.layout.item_other_health_index_item and routes the tree through bind, the
 * only path to the private constructor. bind fetches the seven children by id in order and fails
 * on the first absent one.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemOtherHealthIndexItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDescDown;

    @NonNull
    public final ImageView ivDescUp;

    /**
     * llItem is a child found by id and is separate from the LinearLayout root, so changes to it
     * do not touch getRoot().
     */
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final RelativeLayout rlDesc;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvItemValue;

    /**
     * Receives views that bind has already resolved and null-checked; each field is final and set
     * once here.
     */
    private ItemOtherHealthIndexItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDescDown, @NonNull ImageView ivDescUp,
            @NonNull LinearLayout llItem, @NonNull RelativeLayout rlDesc,
            @NonNull TextView tvDesc, @NonNull TextView tvItemName,
            @NonNull TextView tvItemValue) {
        this.rootView = rootView;
        this.ivDescDown = ivDescDown;
        this.ivDescUp = ivDescUp;
        this.llItem = llItem;
        this.rlDesc = rlDesc;
        this.tvDesc = tvDesc;
        this.tvItemName = tvItemName;
        this.tvItemValue = tvItemValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherHealthIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherHealthIndexItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the conditional addView attaches only
        // when attachToParent is true, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.item_other_health_index_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOtherHealthIndexItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookup order decides which id is reported when several views are absent. If both
        // iv_desc_up and tv_desc are gone, the search stops at iv_desc_up, the second lookup, and
        // only that name reaches the message.
        missingId: {
            id = R.id.iv_desc_down;
            ImageView ivDescDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDescDown == null) {
                break missingId;
            }

            id = R.id.iv_desc_up;
            ImageView ivDescUp = ViewBindings.findChildViewById(rootView, id);
            if (ivDescUp == null) {
                break missingId;
            }

            id = R.id.ll_item;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.rl_desc;
            RelativeLayout rlDesc = ViewBindings.findChildViewById(rootView, id);
            if (rlDesc == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tv_item_value;
            TextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
            if (tvItemValue == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new ItemOtherHealthIndexItemBinding((LinearLayout) rootView, ivDescDown,
                    ivDescUp, llItem, rlDesc, tvDesc, tvItemName, tvItemValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
