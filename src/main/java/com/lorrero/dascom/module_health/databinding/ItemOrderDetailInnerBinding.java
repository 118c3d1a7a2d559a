/*
 * Wraps one inflated order-detail item and gives typed references to its six named child views, so
 * callers need no lookups of their own. Either inflate overload builds the view tree from
 * R.layout.item_order_detail_inner and passes it to bind. bind finds each child by id and checks
 * that every one is present, and only then calls the private constructor. The binding keeps fixed
 * references to those views and sets nothing on them.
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

public final class ItemOrderDetailInnerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGoodsPic;

    @NonNull
    public final RelativeLayout rlOrderItem;

    @NonNull
    public final TextView tvGoodsColor;

    @NonNull
    public final TextView tvGoodsCount;

    @NonNull
    public final TextView tvGoodsName;

    /**
     * Despite its text-view-style name, this field is a LinearLayout, the type bind looks up for
     * R.id.tv_goods_price, so callers must find any text inside it themselves.
     */
    @NonNull
    public final LinearLayout tvGoodsPrice;

    /**
     * Private, so every instance comes from bind, which has already checked that no argument is
     * null.
     */
    private ItemOrderDetailInnerBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivGoodsPic, @NonNull RelativeLayout rlOrderItem,
            @NonNull TextView tvGoodsColor, @NonNull TextView tvGoodsCount,
            @NonNull TextView tvGoodsName, @NonNull LinearLayout tvGoodsPrice) {
        this.rootView = rootView;
        this.ivGoodsPic = ivGoodsPic;
        this.rlOrderItem = rlOrderItem;
        this.tvGoodsColor = tvGoodsColor;
        this.tvGoodsCount = tvGoodsCount;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsPrice = tvGoodsPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDetailInnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDetailInnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the inflater can take layout params from parent
        // without adding the view; adding it is a separate step below.
        View root = inflater.inflate(R.layout.item_order_detail_inner, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order and stops at the first one absent; the root itself
     * must be a LinearLayout, or the cast in the return throws ClassCastException.
     */
    @NonNull
    public static ItemOrderDetailInnerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.iv_goods_pic;
            ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsPic == null) {
                break missingId;
            }

            id = R.id.rl_order_item;
            RelativeLayout rlOrderItem = ViewBindings.findChildViewById(rootView, id);
            if (rlOrderItem == null) {
                break missingId;
            }

            id = R.id.tv_goods_color;
            TextView tvGoodsColor = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsColor == null) {
                break missingId;
            }

            id = R.id.tv_goods_count;
            TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsCount == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_goods_price;
            LinearLayout tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsPrice == null) {
                break missingId;
            }

            return new ItemOrderDetailInnerBinding((LinearLayout) rootView, ivGoodsPic, rlOrderItem,
                    tvGoodsColor, tvGoodsCount, tvGoodsName, tvGoodsPrice);
        }
        // Turns the id of the first missing view into its full resource name. For example, a
        // layout that has iv_goods_pic but no rl_order_item fails on the second lookup and gives
        // "Missing required view with ID: <package>:id/rl_order_item".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
