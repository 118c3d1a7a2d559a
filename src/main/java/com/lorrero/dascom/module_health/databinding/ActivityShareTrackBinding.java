/*
 * Binds the views of the activity_share_track layout to typed final fields, so callers reach them
 * without their own id lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which end in bind, or calls bind directly on a view already inflated from that
 * layout. bind looks up each required child by id in a fixed order. It then either builds the
 * binding or throws, naming the first id it could not find. The root must be a RelativeLayout; it
 * is held as rootView, returned by getRoot and also exposed as rlShareMap.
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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.DINCondTextView;
import com.lorrero.dascom.module_health.R;

/**
 * Instances are created only by bind after every lookup has succeeded, so each public field is
 * non-null once a binding exists; the fields are final and never reassigned.
 */
public final class ActivityShareTrackBinding implements ViewBinding {
    /**
     * Root of the inflated tree; rlShareMap refers to this same object because bind takes both
     * from the root view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView civUserHead;

    @NonNull
    public final DINCondTextView ctvNoPermissionDis;

    @NonNull
    public final DINCondTextView ctvNoPermissionTime;

    @NonNull
    public final DINCondTextView ctvSpeedNum;

    @NonNull
    public final DINCondTextView ctvStepNum;

    @NonNull
    public final DINCondTextView ctvTrackDis;

    @NonNull
    public final DINCondTextView ctvTrackStep;

    @NonNull
    public final DINCondTextView ctvTrackTime;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivScreenShot;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final LinearLayout llRate;

    @NonNull
    public final LinearLayout llUserData;

    @NonNull
    public final RelativeLayout rlBottomData;

    @NonNull
    public final RelativeLayout rlNoPermission;

    /**
     * Not looked up by id: bind casts the root itself, so this is the same RelativeLayout that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlShareMap;

    @NonNull
    public final RelativeLayout rlStepLength;

    @NonNull
    public final RelativeLayout rlStepNum;

    @NonNull
    public final RelativeLayout rlStepSpeed;

    @NonNull
    public final TextView tvCurrentDate;

    @NonNull
    public final TextView tvDisCell;

    @NonNull
    public final TextView tvLengthCell;

    @NonNull
    public final TextView tvLogo;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvStatusBar;

    @NonNull
    public final TextView tvStep;

    @NonNull
    public final TextView tvUsername;

    /**
     * Private so that bind, after checking every view, is the only path that creates a binding; it
     * only stores the references it is given.
     */
    private ActivityShareTrackBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView civUserHead,
            @NonNull DINCondTextView ctvNoPermissionDis, @NonNull DINCondTextView ctvNoPermissionTime,
            @NonNull DINCondTextView ctvSpeedNum, @NonNull DINCondTextView ctvStepNum,
            @NonNull DINCondTextView ctvTrackDis, @NonNull DINCondTextView ctvTrackStep,
            @NonNull DINCondTextView ctvTrackTime, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
            @NonNull ImageView ivRight, @NonNull ImageView ivScreenShot, @NonNull RelativeLayout layoutTitle,
            @NonNull LinearLayout llRate, @NonNull LinearLayout llUserData, @NonNull RelativeLayout rlBottomData,
            @NonNull RelativeLayout rlNoPermission, @NonNull RelativeLayout rlShareMap,
            @NonNull RelativeLayout rlStepLength, @NonNull RelativeLayout rlStepNum,
            @NonNull RelativeLayout rlStepSpeed, @NonNull TextView tvCurrentDate, @NonNull TextView tvDisCell,
            @NonNull TextView tvLengthCell, @NonNull TextView tvLogo, @NonNull TextView tvSpeed,
            @NonNull TextView tvStatusBar, @NonNull TextView tvStep, @NonNull TextView tvUsername) {
        this.rootView = rootView;
        this.civUserHead = civUserHead;
        this.ctvNoPermissionDis = ctvNoPermissionDis;
        this.ctvNoPermissionTime = ctvNoPermissionTime;
        this.ctvSpeedNum = ctvSpeedNum;
        this.ctvStepNum = ctvStepNum;
        this.ctvTrackDis = ctvTrackDis;
        this.ctvTrackStep = ctvTrackStep;
        this.ctvTrackTime = ctvTrackTime;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.ivRight = ivRight;
        this.ivScreenShot = ivScreenShot;
        this.layoutTitle = layoutTitle;
        this.llRate = llRate;
        this.llUserData = llUserData;
        this.rlBottomData = rlBottomData;
        this.rlNoPermission = rlNoPermission;
        this.rlShareMap = rlShareMap;
        this.rlStepLength = rlStepLength;
        this.rlStepNum = rlStepNum;
        this.rlStepSpeed = rlStepSpeed;
        this.tvCurrentDate = tvCurrentDate;
        this.tvDisCell = tvDisCell;
        this.tvLengthCell = tvLengthCell;
        this.tvLogo = tvLogo;
        this.tvSpeed = tvSpeed;
        this.tvStatusBar = tvStatusBar;
        this.tvStep = tvStep;
        this.tvUsername = tvUsername;
    }

    /**
     * Returns the same RelativeLayout that was passed to bind, the view to add to a hierarchy when
     * the binding was not attached.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes from the XML are not resolved
     * against any container and the root stays detached; the caller must add getRoot() to a
     * hierarchy itself.
     */
    @NonNull
    public static ActivityShareTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent so the root's layout attributes are resolved against it, but always false
        // for attaching, so the view is added only by the addView below; with attachToParent true,
        // parent must be non-null or that call throws.
        View root = inflater.inflate(R.layout.activity_share_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view already inflated from activity_share_track; rootView must be a
     * RelativeLayout, or the casts below throw ClassCastException.
     */
    @NonNull
    public static ActivityShareTrackBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming the view that was
        // missing; lookups run in this fixed order and stop at the first failure, so only one
        // missing id is reported even when several are absent.
        missingId: {
            id = R.id.civ_user_head;
            // findChildViewById searches the views below rootView and returns null when none has
            // this id, which is what the break tests; the typed assignment casts, so a view of a
            // different class with this id fails with ClassCastException instead.
            CircleImageView civUserHead = ViewBindings.findChildViewById(rootView, id);
            if (civUserHead == null) {
                break missingId;
            }

            id = R.id.ctv_no_permission_dis;
            DINCondTextView ctvNoPermissionDis = ViewBindings.findChildViewById(rootView, id);
            if (ctvNoPermissionDis == null) {
                break missingId;
            }

            id = R.id.ctv_no_permission_time;
            DINCondTextView ctvNoPermissionTime = ViewBindings.findChildViewById(rootView, id);
            if (ctvNoPermissionTime == null) {
                break missingId;
            }

            id = R.id.ctv_speed_num;
            DINCondTextView ctvSpeedNum = ViewBindings.findChildViewById(rootView, id);
            if (ctvSpeedNum == null) {
                break missingId;
            }

            id = R.id.ctv_step_num;
            DINCondTextView ctvStepNum = ViewBindings.findChildViewById(rootView, id);
            if (ctvStepNum == null) {
                break missingId;
            }

            id = R.id.ctv_track_dis;
            DINCondTextView ctvTrackDis = ViewBindings.findChildViewById(rootView, id);
            if (ctvTrackDis == null) {
                break missingId;
            }

            id = R.id.ctv_track_step;
            DINCondTextView ctvTrackStep = ViewBindings.findChildViewById(rootView, id);
            if (ctvTrackStep == null) {
                break missingId;
            }

            id = R.id.ctv_track_time;
            DINCondTextView ctvTrackTime = ViewBindings.findChildViewById(rootView, id);
            if (ctvTrackTime == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_screen_shot;
            ImageView ivScreenShot = ViewBindings.findChildViewById(rootView, id);
            if (ivScreenShot == null) {
                break missingId;
            }

            id = R.id.layout_title;
            RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.ll_rate;
            LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
            if (llRate == null) {
                break missingId;
            }

            id = R.id.ll_user_data;
            LinearLayout llUserData = ViewBindings.findChildViewById(rootView, id);
            if (llUserData == null) {
                break missingId;
            }

            id = R.id.rl_bottom_data;
            RelativeLayout rlBottomData = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomData == null) {
                break missingId;
            }

            id = R.id.rl_no_permission;
            RelativeLayout rlNoPermission = ViewBindings.findChildViewById(rootView, id);
            if (rlNoPermission == null) {
                break missingId;
            }

            // The root itself is the share map layout, so no lookup or null check is needed; this
            // cast runs before the remaining lookups, so a root of the wrong class fails here even
            // if later views are missing.
            RelativeLayout rlShareMap = (RelativeLayout) rootView;

            id = R.id.rl_step_length;
            RelativeLayout rlStepLength = ViewBindings.findChildViewById(rootView, id);
            if (rlStepLength == null) {
                break missingId;
            }

            id = R.id.rl_step_num;
            RelativeLayout rlStepNum = ViewBindings.findChildViewById(rootView, id);
            if (rlStepNum == null) {
                break missingId;
            }

            id = R.id.rl_step_speed;
            RelativeLayout rlStepSpeed = ViewBindings.findChildViewById(rootView, id);
            if (rlStepSpeed == null) {
                break missingId;
            }

            id = R.id.tv_current_date;
            TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDate == null) {
                break missingId;
            }

            id = R.id.tv_dis_cell;
            TextView tvDisCell = ViewBindings.findChildViewById(rootView, id);
            if (tvDisCell == null) {
                break missingId;
            }

            id = R.id.tv_length_cell;
            TextView tvLengthCell = ViewBindings.findChildViewById(rootView, id);
            if (tvLengthCell == null) {
                break missingId;
            }

            id = R.id.tv_logo;
            TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
            if (tvLogo == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_step;
            TextView tvStep = ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast again for rootView,
            // giving the same object as rlShareMap.
            return new ActivityShareTrackBinding((RelativeLayout) rootView, civUserHead, ctvNoPermissionDis,
                    ctvNoPermissionTime, ctvSpeedNum, ctvStepNum, ctvTrackDis, ctvTrackStep, ctvTrackTime, ivBack,
                    ivCover, ivRight, ivScreenShot, layoutTitle, llRate, llUserData, rlBottomData, rlNoPermission,
                    rlShareMap, rlStepLength, rlStepNum, rlStepSpeed, tvCurrentDate, tvDisCell, tvLengthCell, tvLogo,
                    tvSpeed, tvStatusBar, tvStep, tvUsername);
        }
        // Example: if iv_cover is absent, the break at its check leaves id equal to R.id.iv_cover,
        // getResourceName turns it into a full resource name ending in id/iv_cover, and the
        // message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers receive either a complete binding or
        // an exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
