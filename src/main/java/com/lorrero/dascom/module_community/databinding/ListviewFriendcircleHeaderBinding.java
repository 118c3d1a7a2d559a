/*
 * Gathers the views of the friend-circle list header layout into typed final fields so callers
 * look each one up only once. Both inflate methods create the layout and end in bind, which can
 * also be called directly on a view inflated elsewhere. bind checks each required id in a fixed
 * order, stops at the first one that is absent, and throws a NullPointerException naming that id.
 * The root view must be a RelativeLayout for the final cast to succeed.
 */
package com.lorrero.dascom.module_community.databinding;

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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_community.R;

/**
 * Each public field is final and non-null once constructed, so callers can use them without null
 * checks.
 */
public final class ListviewFriendcircleHeaderBinding implements ViewBinding {
    /**
     * The same view that getRoot returns; it is the layout's top element and is not found by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBgCircle;

    @NonNull
    public final CircleImageView ivFriendHeader;

    @NonNull
    public final ImageView ivHealthDot;

    @NonNull
    public final ImageView ivHealthRank;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final LinearLayout llRank;

    @NonNull
    public final RelativeLayout rlBgCircle;

    @NonNull
    public final RelativeLayout rlDayRank;

    @NonNull
    public final RelativeLayout rlFriendHeader;

    @NonNull
    public final RelativeLayout rlHealthRank;

    @NonNull
    public final RelativeLayout rlNoData;

    @NonNull
    public final TextView tvHealthRank;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvUserid;

    /**
     * Private, so instances come only from bind, which passes only views it has already found.
     */
    private ListviewFriendcircleHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBgCircle, @NonNull CircleImageView ivFriendHeader,
            @NonNull ImageView ivHealthDot, @NonNull ImageView ivHealthRank,
            @NonNull ImageView ivRank, @NonNull LinearLayout llRank,
            @NonNull RelativeLayout rlBgCircle, @NonNull RelativeLayout rlDayRank,
            @NonNull RelativeLayout rlFriendHeader, @NonNull RelativeLayout rlHealthRank,
            @NonNull RelativeLayout rlNoData, @NonNull TextView tvHealthRank,
            @NonNull TextView tvRank, @NonNull TextView tvUserid) {
        this.rootView = rootView;
        this.ivBgCircle = ivBgCircle;
        this.ivFriendHeader = ivFriendHeader;
        this.ivHealthDot = ivHealthDot;
        this.ivHealthRank = ivHealthRank;
        this.ivRank = ivRank;
        this.llRank = llRank;
        this.rlBgCircle = rlBgCircle;
        this.rlDayRank = rlDayRank;
        this.rlFriendHeader = rlFriendHeader;
        this.rlHealthRank = rlHealthRank;
        this.rlNoData = rlNoData;
        this.tvHealthRank = tvHealthRank;
        this.tvRank = tvRank;
        this.tvUserid = tvUserid;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewFriendcircleHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes have no container to be resolved
        // against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewFriendcircleHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only to supply layout params; attaching is done by addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.listview_friendcircle_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewFriendcircleHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A lookup that fails breaks out of this labeled block with id still set to the id it
        // looked for, so the code after the block can report it.
        missingId: {
            id = R.id.iv_bg_circle;
            // findViewById searches rootView and its descendants and returns null when none of
            // them has the id.
            ImageView ivBgCircle = rootView.findViewById(id);
            if (ivBgCircle == null) {
                break missingId;
            }

            id = R.id.iv_friend_header;
            // If the view with this id is not a CircleImageView, this assignment throws
            // ClassCastException instead of the missing-view error.
            CircleImageView ivFriendHeader = rootView.findViewById(id);
            if (ivFriendHeader == null) {
                break missingId;
            }

            id = R.id.iv_health_dot;
            ImageView ivHealthDot = rootView.findViewById(id);
            if (ivHealthDot == null) {
                break missingId;
            }

            id = R.id.iv_health_rank;
            ImageView ivHealthRank = rootView.findViewById(id);
            if (ivHealthRank == null) {
                break missingId;
            }

            id = R.id.iv_rank;
            ImageView ivRank = rootView.findViewById(id);
            if (ivRank == null) {
                break missingId;
            }

            id = R.id.ll_rank;
            LinearLayout llRank = rootView.findViewById(id);
            if (llRank == null) {
                break missingId;
            }

            id = R.id.rl_bg_circle;
            RelativeLayout rlBgCircle = rootView.findViewById(id);
            if (rlBgCircle == null) {
                break missingId;
            }

            id = R.id.rl_day_rank;
            RelativeLayout rlDayRank = rootView.findViewById(id);
            if (rlDayRank == null) {
                break missingId;
            }

            id = R.id.rl_friend_header;
            RelativeLayout rlFriendHeader = rootView.findViewById(id);
            if (rlFriendHeader == null) {
                break missingId;
            }

            id = R.id.rl_health_rank;
            RelativeLayout rlHealthRank = rootView.findViewById(id);
            if (rlHealthRank == null) {
                break missingId;
            }

            id = R.id.rl_no_data;
            RelativeLayout rlNoData = rootView.findViewById(id);
            if (rlNoData == null) {
                break missingId;
            }

            id = R.id.tv_health_rank;
            TextView tvHealthRank = rootView.findViewById(id);
            if (tvHealthRank == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = rootView.findViewById(id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_userid;
            TextView tvUserid = rootView.findViewById(id);
            if (tvUserid == null) {
                break missingId;
            }

            // Reached only when all 14 lookups found a view; the cast also requires the root
            // itself to be a RelativeLayout.
            return new ListviewFriendcircleHeaderBinding((RelativeLayout) rootView, ivBgCircle,
                    ivFriendHeader, ivHealthDot, ivHealthRank, ivRank, llRank, rlBgCircle, rlDayRank,
                    rlFriendHeader, rlHealthRank, rlNoData, tvHealthRank, tvRank, tvUserid);
        }
        // For example, if only iv_rank is absent, the five lookups before it pass, id holds
        // R.id.iv_rank, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
