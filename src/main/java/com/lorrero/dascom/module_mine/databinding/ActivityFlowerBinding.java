/*
 * Holds typed references to the views of the activity_flower layout, so callers reach them without
 * repeated id lookups. A binding comes either from inflate, which builds the layout and passes its
 * root to bind, or from bind called directly on an existing root. bind looks up each required
 * child by id in a fixed order. It returns one object holding all of them, or throws as soon as
 * one is absent. All fields are final and set once in the private constructor, so a binding always
 * refers to the view tree it was built from.
 */
package com.lorrero.dascom.module_mine.databinding;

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

import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.widget.HorizontalProgressBar;

public final class ActivityFlowerBinding implements ViewBinding {
    /**
     * Returned by getRoot and identical to rlParent, because bind casts the same root view for
     * both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFlowerLeft;

    @NonNull
    public final ImageView ivFlowerRight;

    @NonNull
    public final ImageView ivFlowerRule;

    @NonNull
    public final ImageView ivFlowerScale;

    @NonNull
    public final ImageView ivFlowerToast;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivLimitScale;

    @NonNull
    public final ImageView ivMiao100;

    @NonNull
    public final ImageView ivMiao365;

    @NonNull
    public final ImageView ivPen;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivSignal;

    /**
     * The view under progress_left and progress_right must be of this project's
     * HorizontalProgressBar class, because bind casts the found view to this type.
     */
    @NonNull
    public final HorizontalProgressBar progressLeft;

    @NonNull
    public final HorizontalProgressBar progressRight;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final RelativeLayout rlHua;

    @NonNull
    public final RelativeLayout rlLimitFlower;

    /**
     * This field is not looked up by id: bind fills it with the root view itself, so it is always
     * the same object as getRoot().
     */
    @NonNull
    public final RelativeLayout rlParent;

    @NonNull
    public final RelativeLayout rlUseFlower;

    @NonNull
    public final TextView tvFlowerNumber;

    @NonNull
    public final TextView tvLimitNumber;

    @NonNull
    public final TextView tvStatusBar;

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * present; the constructor only stores references and validates nothing.
     */
    private ActivityFlowerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivFlowerLeft, @NonNull ImageView ivFlowerRight,
            @NonNull ImageView ivFlowerRule, @NonNull ImageView ivFlowerScale,
            @NonNull ImageView ivFlowerToast, @NonNull ImageView ivLeft,
            @NonNull ImageView ivLimitScale, @NonNull ImageView ivMiao100,
            @NonNull ImageView ivMiao365, @NonNull ImageView ivPen, @NonNull ImageView ivRight,
            @NonNull ImageView ivSignal, @NonNull HorizontalProgressBar progressLeft,
            @NonNull HorizontalProgressBar progressRight, @NonNull RelativeLayout relativeLayout2,
            @NonNull RelativeLayout rlHua, @NonNull RelativeLayout rlLimitFlower,
            @NonNull RelativeLayout rlParent, @NonNull RelativeLayout rlUseFlower,
            @NonNull TextView tvFlowerNumber, @NonNull TextView tvLimitNumber,
            @NonNull TextView tvStatusBar) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivFlowerLeft = ivFlowerLeft;
        this.ivFlowerRight = ivFlowerRight;
        this.ivFlowerRule = ivFlowerRule;
        this.ivFlowerScale = ivFlowerScale;
        this.ivFlowerToast = ivFlowerToast;
        this.ivLeft = ivLeft;
        this.ivLimitScale = ivLimitScale;
        this.ivMiao100 = ivMiao100;
        this.ivMiao365 = ivMiao365;
        this.ivPen = ivPen;
        this.ivRight = ivRight;
        this.ivSignal = ivSignal;
        this.progressLeft = progressLeft;
        this.progressRight = progressRight;
        this.relativeLayout2 = relativeLayout2;
        this.rlHua = rlHua;
        this.rlLimitFlower = rlLimitFlower;
        this.rlParent = rlParent;
        this.rlUseFlower = rlUseFlower;
        this.tvFlowerNumber = tvFlowerNumber;
        this.tvLimitNumber = tvLimitNumber;
        this.tvStatusBar = tvStatusBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, root layout attributes that depend on a container are not turned into
     * layout params, and the view stays detached.
     */
    @NonNull
    public static ActivityFlowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlowerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because with attach true it would return the
        // parent instead of the layout root, and bind would then search and cast the wrong view.
        // Passing parent still lets it build matching layout params.
        View root = inflater.inflate(R.layout.activity_flower, parent, false);
        // Attaching is done here instead; parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root whose descendants carry these ids with compatible types, not only on views
     * made by inflate.
     */
    @NonNull
    public static ActivityFlowerBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it names the missing
        // view.
        int id;
        // Labelled block: any failed lookup breaks out to the error path below, and only reaching
        // its end returns a binding.
        missingId: {
            id = R.id.iv_back;
            // findChildViewById searches the root's descendants and its result is cast to the
            // declared type, so a view of another class under this id fails with
            // ClassCastException instead of the missing-id error.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_flower_left;
            ImageView ivFlowerLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivFlowerLeft == null) {
                break missingId;
            }

            id = R.id.iv_flower_right;
            ImageView ivFlowerRight = ViewBindings.findChildViewById(rootView, id);
            if (ivFlowerRight == null) {
                break missingId;
            }

            id = R.id.iv_flower_rule;
            ImageView ivFlowerRule = ViewBindings.findChildViewById(rootView, id);
            if (ivFlowerRule == null) {
                break missingId;
            }

            id = R.id.iv_flower_scale;
            ImageView ivFlowerScale = ViewBindings.findChildViewById(rootView, id);
            if (ivFlowerScale == null) {
                break missingId;
            }

            id = R.id.iv_flowerToast;
            ImageView ivFlowerToast = ViewBindings.findChildViewById(rootView, id);
            if (ivFlowerToast == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_limit_scale;
            ImageView ivLimitScale = ViewBindings.findChildViewById(rootView, id);
            if (ivLimitScale == null) {
                break missingId;
            }

            id = R.id.iv_miao100;
            ImageView ivMiao100 = ViewBindings.findChildViewById(rootView, id);
            if (ivMiao100 == null) {
                break missingId;
            }

            id = R.id.iv_miao365;
            ImageView ivMiao365 = ViewBindings.findChildViewById(rootView, id);
            if (ivMiao365 == null) {
                break missingId;
            }

            id = R.id.iv_pen;
            ImageView ivPen = ViewBindings.findChildViewById(rootView, id);
            if (ivPen == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_signal;
            ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
            if (ivSignal == null) {
                break missingId;
            }

            id = R.id.progress_left;
            HorizontalProgressBar progressLeft = ViewBindings.findChildViewById(rootView, id);
            if (progressLeft == null) {
                break missingId;
            }

            id = R.id.progress_right;
            HorizontalProgressBar progressRight = ViewBindings.findChildViewById(rootView, id);
            if (progressRight == null) {
                break missingId;
            }

            id = R.id.relativeLayout2;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.rl_hua;
            RelativeLayout rlHua = ViewBindings.findChildViewById(rootView, id);
            if (rlHua == null) {
                break missingId;
            }

            id = R.id.rl_limit_flower;
            RelativeLayout rlLimitFlower = ViewBindings.findChildViewById(rootView, id);
            if (rlLimitFlower == null) {
                break missingId;
            }

            // No check is needed because this is the root itself; a root that is not a
            // RelativeLayout fails here with ClassCastException rather than through the missing-id
            // path.
            RelativeLayout rlParent = (RelativeLayout) rootView;

            id = R.id.rl_use_flower;
            RelativeLayout rlUseFlower = ViewBindings.findChildViewById(rootView, id);
            if (rlUseFlower == null) {
                break missingId;
            }

            id = R.id.tv_flowerNumber;
            TextView tvFlowerNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvFlowerNumber == null) {
                break missingId;
            }

            id = R.id.tv_limitNumber;
            TextView tvLimitNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitNumber == null) {
                break missingId;
            }

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            // Reached only when all 22 lookups succeeded; the root is cast again for the private
            // rootView field.
            return new ActivityFlowerBinding((RelativeLayout) rootView, ivBack, ivFlowerLeft,
                    ivFlowerRight, ivFlowerRule, ivFlowerScale, ivFlowerToast, ivLeft, ivLimitScale,
                    ivMiao100, ivMiao365, ivPen, ivRight, ivSignal, progressLeft, progressRight,
                    relativeLayout2, rlHua, rlLimitFlower, rlParent, rlUseFlower, tvFlowerNumber,
                    tvLimitNumber, tvStatusBar);
        }
        // Only the first missing view is reported. If both iv_back and iv_pen are absent, lookups
        // stop at iv_back, and getResourceName gives its name in package:id/iv_back form.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers catching that type also catch a layout that
        // lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
