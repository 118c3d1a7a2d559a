/*
 * Binds the views of the layout_information layout to typed fields so callers can reach them
 * without their own lookups. There are 28 child views: nine ImageViews, nine RelativeLayouts and
 * ten TextViews. Both inflate methods end in bind, which also accepts an already inflated root.
 * bind looks the views up one at a time in alphabetical order of their id names. It builds the
 * binding only when every lookup succeeds, and otherwise throws with the name of the first missing
 * id. The root is held as a LinearLayout and returned by getRoot.
 */
package com.lorrero.dascom.module_train.databinding;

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

import com.lorrero.dascom.module_train.R;

/**
 * Instances come only from bind through the private constructor, so every public field holds a
 * view found in the bound tree.
 */
public final class LayoutInformationBinding implements ViewBinding {
    /**
     * Holds the layout's root, cast to LinearLayout in bind, and is reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBirthdayRight;

    @NonNull
    public final ImageView ivDbpRight;

    @NonNull
    public final ImageView ivFpgRight;

    @NonNull
    public final ImageView ivGenderRight;

    @NonNull
    public final ImageView ivHeightRight;

    @NonNull
    public final ImageView ivPbgRight;

    @NonNull
    public final ImageView ivSbpRight;

    @NonNull
    public final ImageView ivWaistRight;

    @NonNull
    public final ImageView ivWeightRight;

    @NonNull
    public final RelativeLayout rlBirthday;

    @NonNull
    public final RelativeLayout rlDbp;

    @NonNull
    public final RelativeLayout rlFpg;

    /**
     * Bound from the id rl_genders, while the matching TextView and ImageView use gender, so a
     * layout must define rl_genders exactly or bind throws.
     */
    @NonNull
    public final RelativeLayout rlGenders;

    @NonNull
    public final RelativeLayout rlHeight;

    @NonNull
    public final RelativeLayout rlPbg;

    @NonNull
    public final RelativeLayout rlSbp;

    @NonNull
    public final RelativeLayout rlWaist;

    @NonNull
    public final RelativeLayout rlWeight;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvDbp;

    @NonNull
    public final TextView tvFpg;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvPbg;

    @NonNull
    public final TextView tvSbp;

    /**
     * The only TextView without a matching ImageView and RelativeLayout pair among these fields.
     */
    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvWaist;

    @NonNull
    public final TextView tvWeight;

    /**
     * Takes 29 arguments that must follow the order of the call in bind. Nine ImageViews, nine
     * RelativeLayouts and ten TextViews share types, so swapping two of the same type compiles but
     * wires the wrong view.
     */
    private LayoutInformationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBirthdayRight, @NonNull ImageView ivDbpRight,
            @NonNull ImageView ivFpgRight, @NonNull ImageView ivGenderRight,
            @NonNull ImageView ivHeightRight, @NonNull ImageView ivPbgRight,
            @NonNull ImageView ivSbpRight, @NonNull ImageView ivWaistRight,
            @NonNull ImageView ivWeightRight, @NonNull RelativeLayout rlBirthday,
            @NonNull RelativeLayout rlDbp, @NonNull RelativeLayout rlFpg,
            @NonNull RelativeLayout rlGenders, @NonNull RelativeLayout rlHeight,
            @NonNull RelativeLayout rlPbg, @NonNull RelativeLayout rlSbp,
            @NonNull RelativeLayout rlWaist, @NonNull RelativeLayout rlWeight,
            @NonNull TextView tvBirthday, @NonNull TextView tvDbp, @NonNull TextView tvFpg,
            @NonNull TextView tvGender, @NonNull TextView tvHeight, @NonNull TextView tvPbg,
            @NonNull TextView tvSbp, @NonNull TextView tvSubmit, @NonNull TextView tvWaist,
            @NonNull TextView tvWeight) {
        // Only stores references; null checks have already been done in bind.
        this.rootView = rootView;
        this.ivBirthdayRight = ivBirthdayRight;
        this.ivDbpRight = ivDbpRight;
        this.ivFpgRight = ivFpgRight;
        this.ivGenderRight = ivGenderRight;
        this.ivHeightRight = ivHeightRight;
        this.ivPbgRight = ivPbgRight;
        this.ivSbpRight = ivSbpRight;
        this.ivWaistRight = ivWaistRight;
        this.ivWeightRight = ivWeightRight;
        this.rlBirthday = rlBirthday;
        this.rlDbp = rlDbp;
        this.rlFpg = rlFpg;
        this.rlGenders = rlGenders;
        this.rlHeight = rlHeight;
        this.rlPbg = rlPbg;
        this.rlSbp = rlSbp;
        this.rlWaist = rlWaist;
        this.rlWeight = rlWeight;
        this.tvBirthday = tvBirthday;
        this.tvDbp = tvDbp;
        this.tvFpg = tvFpg;
        this.tvGender = tvGender;
        this.tvHeight = tvHeight;
        this.tvPbg = tvPbg;
        this.tvSbp = tvSbp;
        this.tvSubmit = tvSubmit;
        this.tvWaist = tvWaist;
        this.tvWeight = tvWeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root get layout params for that container, while attaching
        // always happens as a separate step.
        View root = inflater.inflate(R.layout.layout_information, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInformationBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        // A failed lookup breaks out of this labeled block with id still set to that view's id,
        // skipping the return and reaching the throw. Because the lookups run in alphabetical id
        // order, the earliest missing name wins. For example, if both rl_dbp and tv_weight are
        // absent, the message names rl_dbp.
        missingId: {
            // The nine ImageView lookups come first, then the nine RelativeLayouts from
            // rl_birthday, then the ten TextViews from tv_birthday.
            id = R.id.iv_birthday_right;
            ImageView ivBirthdayRight = ViewBindings.findChildViewById(rootView, id);
            if (ivBirthdayRight == null) {
                break missingId;
            }

            id = R.id.iv_dbp_right;
            ImageView ivDbpRight = ViewBindings.findChildViewById(rootView, id);
            if (ivDbpRight == null) {
                break missingId;
            }

            id = R.id.iv_fpg_right;
            ImageView ivFpgRight = ViewBindings.findChildViewById(rootView, id);
            if (ivFpgRight == null) {
                break missingId;
            }

            id = R.id.iv_gender_right;
            ImageView ivGenderRight = ViewBindings.findChildViewById(rootView, id);
            if (ivGenderRight == null) {
                break missingId;
            }

            id = R.id.iv_height_right;
            ImageView ivHeightRight = ViewBindings.findChildViewById(rootView, id);
            if (ivHeightRight == null) {
                break missingId;
            }

            id = R.id.iv_pbg_right;
            ImageView ivPbgRight = ViewBindings.findChildViewById(rootView, id);
            if (ivPbgRight == null) {
                break missingId;
            }

            id = R.id.iv_sbp_right;
            ImageView ivSbpRight = ViewBindings.findChildViewById(rootView, id);
            if (ivSbpRight == null) {
                break missingId;
            }

            id = R.id.iv_waist_right;
            ImageView ivWaistRight = ViewBindings.findChildViewById(rootView, id);
            if (ivWaistRight == null) {
                break missingId;
            }

            id = R.id.iv_weight_right;
            ImageView ivWeightRight = ViewBindings.findChildViewById(rootView, id);
            if (ivWeightRight == null) {
                break missingId;
            }

            // RelativeLayout lookups begin here; the same null check applies to each.
            id = R.id.rl_birthday;
            RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
            if (rlBirthday == null) {
                break missingId;
            }

            id = R.id.rl_dbp;
            RelativeLayout rlDbp = ViewBindings.findChildViewById(rootView, id);
            if (rlDbp == null) {
                break missingId;
            }

            id = R.id.rl_fpg;
            RelativeLayout rlFpg = ViewBindings.findChildViewById(rootView, id);
            if (rlFpg == null) {
                break missingId;
            }

            id = R.id.rl_genders;
            RelativeLayout rlGenders = ViewBindings.findChildViewById(rootView, id);
            if (rlGenders == null) {
                break missingId;
            }

            id = R.id.rl_height;
            RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
            if (rlHeight == null) {
                break missingId;
            }

            id = R.id.rl_pbg;
            RelativeLayout rlPbg = ViewBindings.findChildViewById(rootView, id);
            if (rlPbg == null) {
                break missingId;
            }

            id = R.id.rl_sbp;
            RelativeLayout rlSbp = ViewBindings.findChildViewById(rootView, id);
            if (rlSbp == null) {
                break missingId;
            }

            id = R.id.rl_waist;
            RelativeLayout rlWaist = ViewBindings.findChildViewById(rootView, id);
            if (rlWaist == null) {
                break missingId;
            }

            id = R.id.rl_weight;
            RelativeLayout rlWeight = ViewBindings.findChildViewById(rootView, id);
            if (rlWeight == null) {
                break missingId;
            }

            // TextView lookups begin here and end with tv_weight, the 28th and last required view.
            id = R.id.tv_birthday;
            TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = R.id.tv_dbp;
            TextView tvDbp = ViewBindings.findChildViewById(rootView, id);
            if (tvDbp == null) {
                break missingId;
            }

            id = R.id.tv_fpg;
            TextView tvFpg = ViewBindings.findChildViewById(rootView, id);
            if (tvFpg == null) {
                break missingId;
            }

            id = R.id.tv_gender;
            TextView tvGender = ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tv_height;
            TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tv_pbg;
            TextView tvPbg = ViewBindings.findChildViewById(rootView, id);
            if (tvPbg == null) {
                break missingId;
            }

            id = R.id.tv_sbp;
            TextView tvSbp = ViewBindings.findChildViewById(rootView, id);
            if (tvSbp == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_waist;
            TextView tvWaist = ViewBindings.findChildViewById(rootView, id);
            if (tvWaist == null) {
                break missingId;
            }

            id = R.id.tv_weight;
            TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvWeight == null) {
                break missingId;
            }

            // Reached only when all 28 lookups returned non-null; the root must be a LinearLayout
            // or this cast throws ClassCastException.
            return new LayoutInformationBinding((LinearLayout) rootView, ivBirthdayRight, ivDbpRight,
                    ivFpgRight, ivGenderRight, ivHeightRight, ivPbgRight, ivSbpRight, ivWaistRight,
                    ivWeightRight, rlBirthday, rlDbp, rlFpg, rlGenders, rlHeight, rlPbg, rlSbp,
                    rlWaist, rlWeight, tvBirthday, tvDbp, tvFpg, tvGender, tvHeight, tvPbg, tvSbp,
                    tvSubmit, tvWaist, tvWeight);
        }
        // Converts the integer id into its resource name so the error identifies the view
        // directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
