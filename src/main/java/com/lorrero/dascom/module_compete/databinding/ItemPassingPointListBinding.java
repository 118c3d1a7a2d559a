/*
 * Collects the twelve views of the item_passing_point_list layout into one object: the
 * RelativeLayout root and eleven descendants. These are a CircleImageView, two ImageViews, two
 * nested RelativeLayouts, a LinearLayout and five TextViews. Data flows one way: inflate builds
 * the tree and hands the root to bind, and bind finds each child by id and passes them to the
 * private constructor in its parameter order. The fields are final, and nothing here changes view
 * state after construction.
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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemPassingPointListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView currentPointTip;

    /**
     * Declared a LinearLayout, so the view under name_rl must be one, or bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout nameRl;

    @NonNull
    public final ImageView passingPointHasPrize;

    @NonNull
    public final CircleImageView passingPointItemImg;

    @NonNull
    public final TextView passingPointItemName;

    @NonNull
    public final RelativeLayout passingPointItemRl;

    @NonNull
    public final TextView passingPointRanking;

    @NonNull
    public final RelativeLayout pointInfoRl;

    @NonNull
    public final TextView toBeUnlockText;

    @NonNull
    public final TextView unlockingMileageNumber;

    @NonNull
    public final TextView unlockingMileageText;

    /**
     * Private, so an instance can only come from bind or inflate, which guarantee all eleven
     * children were found.
     */
    private ItemPassingPointListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView currentPointTip,
            @NonNull LinearLayout nameRl, @NonNull ImageView passingPointHasPrize,
            @NonNull CircleImageView passingPointItemImg, @NonNull TextView passingPointItemName,
            @NonNull RelativeLayout passingPointItemRl, @NonNull TextView passingPointRanking,
            @NonNull RelativeLayout pointInfoRl, @NonNull TextView toBeUnlockText,
            @NonNull TextView unlockingMileageNumber, @NonNull TextView unlockingMileageText) {
        this.rootView = rootView;
        this.currentPointTip = currentPointTip;
        this.nameRl = nameRl;
        this.passingPointHasPrize = passingPointHasPrize;
        this.passingPointItemImg = passingPointItemImg;
        this.passingPointItemName = passingPointItemName;
        this.passingPointItemRl = passingPointItemRl;
        this.passingPointRanking = passingPointRanking;
        this.pointInfoRl = pointInfoRl;
        this.toBeUnlockText = toBeUnlockText;
        this.unlockingMileageNumber = unlockingMileageNumber;
        this.unlockingMileageText = unlockingMileageText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPassingPointListBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is unattached and has no parent-derived layout params, so the caller
        // adds it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPassingPointListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the item's own root; the parent, if
        // given, only supplies layout params.
        View root = inflater.inflate(R.layout.item_passing_point_list, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPassingPointListBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order below and stop at the first absent id. For example, with
        // current_point_tip present but name_rl absent, id equals R.id.name_rl when control leaves
        // the block.
        missingId: {
            id = R.id.current_point_tip;
            ImageView currentPointTip = ViewBindings.findChildViewById(rootView, id);
            if (currentPointTip == null) {
                break missingId;
            }

            id = R.id.name_rl;
            LinearLayout nameRl = ViewBindings.findChildViewById(rootView, id);
            if (nameRl == null) {
                break missingId;
            }

            id = R.id.passing_point_has_prize;
            ImageView passingPointHasPrize = ViewBindings.findChildViewById(rootView, id);
            if (passingPointHasPrize == null) {
                break missingId;
            }

            id = R.id.passing_point_item_img;
            // The assignment type drives the cast inside findChildViewById. A view under this id
            // that is not a CircleImageView throws ClassCastException rather than the missing-view
            // exception.
            CircleImageView passingPointItemImg = ViewBindings.findChildViewById(rootView, id);
            if (passingPointItemImg == null) {
                break missingId;
            }

            id = R.id.passing_point_item_name;
            TextView passingPointItemName = ViewBindings.findChildViewById(rootView, id);
            if (passingPointItemName == null) {
                break missingId;
            }

            id = R.id.passing_point_item_rl;
            RelativeLayout passingPointItemRl = ViewBindings.findChildViewById(rootView, id);
            if (passingPointItemRl == null) {
                break missingId;
            }

            id = R.id.passing_point_ranking;
            TextView passingPointRanking = ViewBindings.findChildViewById(rootView, id);
            if (passingPointRanking == null) {
                break missingId;
            }

            id = R.id.point_info_rl;
            // pointInfoRl and passingPointItemRl are two separate RelativeLayout lookups. The root
            // is a third RelativeLayout and is not one of them.
            RelativeLayout pointInfoRl = ViewBindings.findChildViewById(rootView, id);
            if (pointInfoRl == null) {
                break missingId;
            }

            id = R.id.toBe_unlock_text;
            TextView toBeUnlockText = ViewBindings.findChildViewById(rootView, id);
            if (toBeUnlockText == null) {
                break missingId;
            }

            id = R.id.unlocking_mileage_number;
            TextView unlockingMileageNumber = ViewBindings.findChildViewById(rootView, id);
            if (unlockingMileageNumber == null) {
                break missingId;
            }

            id = R.id.unlocking_mileage_text;
            TextView unlockingMileageText = ViewBindings.findChildViewById(rootView, id);
            if (unlockingMileageText == null) {
                break missingId;
            }

            // The root cast happens only after all lookups succeed. If a child is missing, the
            // NullPointerException comes first; with all children present, a root of the wrong
            // type gives a ClassCastException here.
            return new ItemPassingPointListBinding((RelativeLayout) rootView, currentPointTip, nameRl,
                    passingPointHasPrize, passingPointItemImg, passingPointItemName, passingPointItemRl,
                    passingPointRanking, pointInfoRl, toBeUnlockText, unlockingMileageNumber, unlockingMileageText);
        }
        // The exception type is NullPointerException even though the cause is a layout that lacks
        // the named id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
