/*
 * Holds typed references to the item_package_deatail_goods layout: a RelativeLayout root and
 * fourteen named descendants, namely three image views, four LinearLayouts, a nested
 * RelativeLayout and six TextViews. inflate produces the tree and passes its root to bind. bind
 * resolves every child by id in a fixed order and only then calls the private constructor, so an
 * instance never has an unset field. A layout lacking any of these ids makes bind throw instead of
 * returning a partial binding.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemPackageDeatailGoodsBinding implements ViewBinding {
    /**
     * bind casts whatever view it receives to RelativeLayout, so the layout's top element must be
     * one or binding fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView bigImage;

    @NonNull
    public final LinearLayout bigTypeAll;

    @NonNull
    public final LinearLayout bigTypeLinear;

    @NonNull
    public final CustomRoundImageView ivImg;

    @NonNull
    public final RelativeLayout rlLayout;

    @NonNull
    public final ImageView smallImage;

    @NonNull
    public final LinearLayout smallTypeAll;

    @NonNull
    public final LinearLayout smallTypeLinear;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvParamKey;

    @NonNull
    public final TextView tvParamToKey;

    @NonNull
    public final TextView tvParamToValue;

    @NonNull
    public final TextView tvParamValue;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the references as given, without checks. bind is the only caller and has already
     * rejected every null, which is what lets every field be marked NonNull.
     */
    private ItemPackageDeatailGoodsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bigImage,
            @NonNull LinearLayout bigTypeAll, @NonNull LinearLayout bigTypeLinear,
            @NonNull CustomRoundImageView ivImg, @NonNull RelativeLayout rlLayout, @NonNull ImageView smallImage,
            @NonNull LinearLayout smallTypeAll, @NonNull LinearLayout smallTypeLinear, @NonNull TextView tvNum,
            @NonNull TextView tvParamKey, @NonNull TextView tvParamToKey, @NonNull TextView tvParamToValue,
            @NonNull TextView tvParamValue, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bigImage = bigImage;
        this.bigTypeAll = bigTypeAll;
        this.bigTypeLinear = bigTypeLinear;
        this.ivImg = ivImg;
        this.rlLayout = rlLayout;
        this.smallImage = smallImage;
        this.smallTypeAll = smallTypeAll;
        this.smallTypeLinear = smallTypeLinear;
        this.tvNum = tvNum;
        this.tvParamKey = tvParamKey;
        this.tvParamToKey = tvParamToKey;
        this.tvParamToValue = tvParamToValue;
        this.tvParamValue = tvParamValue;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPackageDeatailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the item's root element are not turned into
        // layout params, and the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPackageDeatailGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false, because with true the inflater returns the parent rather
        // than the item root. Passing parent still lets its type build the child's layout params.
        View root = inflater.inflate(R.layout.item_package_deatail_goods, parent, false);
        if (attachToParent) {
            // Attaching is the caller's opt-in and needs a non-null parent; with a null parent,
            // addView is called on null and throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPackageDeatailGoodsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out to the error path below while id still holds the id just
        // tried, so the first absent view in this order is the one reported. For example, if
        // big_image exists but big_type_all does not, the message names big_type_all and no later
        // id is checked.
        missingId: {
            id = R.id.big_image;
            ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
            if (bigImage == null) {
                break missingId;
            }

            id = R.id.big_type_all;
            LinearLayout bigTypeAll = ViewBindings.findChildViewById(rootView, id);
            if (bigTypeAll == null) {
                break missingId;
            }

            id = R.id.big_type_Linear;
            LinearLayout bigTypeLinear = ViewBindings.findChildViewById(rootView, id);
            if (bigTypeLinear == null) {
                break missingId;
            }

            id = R.id.iv_img;
            // findChildViewById is generic, so this assignment performs the cast. A view with this
            // id that is not a CustomRoundImageView throws ClassCastException instead of taking
            // the missing-id path.
            CustomRoundImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.rl_layout;
            RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlLayout == null) {
                break missingId;
            }

            id = R.id.small_image;
            ImageView smallImage = ViewBindings.findChildViewById(rootView, id);
            if (smallImage == null) {
                break missingId;
            }

            id = R.id.small_type_all;
            LinearLayout smallTypeAll = ViewBindings.findChildViewById(rootView, id);
            if (smallTypeAll == null) {
                break missingId;
            }

            id = R.id.small_type_Linear;
            LinearLayout smallTypeLinear = ViewBindings.findChildViewById(rootView, id);
            if (smallTypeLinear == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_param_key;
            TextView tvParamKey = ViewBindings.findChildViewById(rootView, id);
            if (tvParamKey == null) {
                break missingId;
            }

            id = R.id.tv_param_to_key;
            TextView tvParamToKey = ViewBindings.findChildViewById(rootView, id);
            if (tvParamToKey == null) {
                break missingId;
            }

            id = R.id.tv_param_to_value;
            TextView tvParamToValue = ViewBindings.findChildViewById(rootView, id);
            if (tvParamToValue == null) {
                break missingId;
            }

            id = R.id.tv_param_value;
            TextView tvParamValue = ViewBindings.findChildViewById(rootView, id);
            if (tvParamValue == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Several share a type (four
            // LinearLayouts, six TextViews), so swapping two would compile and bind the wrong
            // views.
            return new ItemPackageDeatailGoodsBinding((RelativeLayout) rootView, bigImage, bigTypeAll, bigTypeLinear,
                    ivImg, rlLayout, smallImage, smallTypeAll, smallTypeLinear, tvNum, tvParamKey, tvParamToKey,
                    tvParamToValue, tvParamValue, tvTitle);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/name form for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
