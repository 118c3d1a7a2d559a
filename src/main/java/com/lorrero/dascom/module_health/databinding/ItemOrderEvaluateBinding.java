/*
 * Gives typed access to the views of the order-evaluate item layout: a delete image, a picture
 * image, a text view and the RelativeLayout root. inflate builds the tree from
 * R.layout.item_order_evaluate and always hands it to bind. bind looks up the three children by id
 * and throws if any is absent, before the private constructor stores them.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemOrderEvaluateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivEvaluatePic;

    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final TextView tvUrl;

    private ItemOrderEvaluateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDel,
            @NonNull ImageView ivEvaluatePic, @NonNull RelativeLayout rlItem,
            @NonNull TextView tvUrl) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.ivEvaluatePic = ivEvaluatePic;
        this.rlItem = rlItem;
        this.tvUrl = tvUrl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false; a given parent only supplies layout params until the
        // optional addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_order_evaluate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderEvaluateBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.iv_del;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_evaluate_pic;
            ImageView ivEvaluatePic = ViewBindings.findChildViewById(rootView, id);
            if (ivEvaluatePic == null) {
                break missingId;
            }

            // rlItem is the root view itself, not a child lookup, so it can never be missing and
            // id stays at R.id.iv_evaluate_pic during this step; rlItem and getRoot() return the
            // same object.
            RelativeLayout rlItem = (RelativeLayout) rootView;

            id = R.id.tv_url;
            TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvUrl == null) {
                break missingId;
            }

            return new ItemOrderEvaluateBinding((RelativeLayout) rootView, ivDel, ivEvaluatePic,
                    rlItem, tvUrl);
        }
        // If tv_url is absent, id still holds R.id.tv_url from its assignment above, so the
        // message names that view and not an earlier one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
