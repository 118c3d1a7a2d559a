/*
 * Gives typed references to the coupon views of the overtime item layout: a price container and
 * text views for description, type, amount, amount explanation and time limit. Both inflate
 * overloads inflate R.layout.item_overtime and pass the root to bind. bind resolves the six
 * children by id in order and builds the binding only when every one is present. The first absent
 * child ends the search with a NullPointerException naming it.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemOvertimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCouponPrice;

    @NonNull
    public final TextView tvCouponDesc;

    @NonNull
    public final TextView tvCouponType;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvMoneyExplain;

    @NonNull
    public final TextView tvTimeLimit;

    /**
     * Only bind calls this, after each argument has passed its null check.
     */
    private ItemOvertimeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCouponPrice, @NonNull TextView tvCouponDesc,
            @NonNull TextView tvCouponType, @NonNull TextView tvMoney,
            @NonNull TextView tvMoneyExplain, @NonNull TextView tvTimeLimit) {
        this.rootView = rootView;
        this.llCouponPrice = llCouponPrice;
        this.tvCouponDesc = tvCouponDesc;
        this.tvCouponType = tvCouponType;
        this.tvMoney = tvMoney;
        this.tvMoneyExplain = tvMoneyExplain;
        this.tvTimeLimit = tvTimeLimit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOvertimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; if attachToParent is true the view is then added to parent,
        // which must be non-null.
        View root = inflater.inflate(R.layout.item_overtime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOvertimeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // For example, if tv_money is the first id not found, tv_coupon_desc and tv_coupon_type
        // have already been resolved, id equals R.id.tv_money, and the throw below reports that
        // name.
        missingId: {
            id = R.id.ll_coupon_price;
            LinearLayout llCouponPrice = ViewBindings.findChildViewById(rootView, id);
            if (llCouponPrice == null) {
                break missingId;
            }

            id = R.id.tv_coupon_desc;
            TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDesc == null) {
                break missingId;
            }

            id = R.id.tv_coupon_type;
            TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponType == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_money_explain;
            TextView tvMoneyExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyExplain == null) {
                break missingId;
            }

            id = R.id.tv_time_limit;
            TextView tvTimeLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLimit == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout root; any other type throws ClassCastException.
            return new ItemOvertimeBinding((LinearLayout) rootView, llCouponPrice, tvCouponDesc,
                    tvCouponType, tvMoney, tvMoneyExplain, tvTimeLimit);
        }
        // getResourceName turns the numeric id into a "package:type/entry" string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
