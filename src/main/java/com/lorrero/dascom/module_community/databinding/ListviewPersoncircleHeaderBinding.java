/*
 * Gathers the views of the person-circle list header layout into typed final fields. It has the
 * same background, avatar, no-data and user-id views as the friend-circle header but none of its
 * rank views. Both inflate methods end in bind, which checks the six ids in order, throws a
 * NullPointerException naming the first absent one, and casts the root to RelativeLayout.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_community.R;

public final class ListviewPersoncircleHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBgCircle;

    @NonNull
    public final CircleImageView ivFriendHeader;

    @NonNull
    public final RelativeLayout rlBgCircle;

    @NonNull
    public final RelativeLayout rlFriendHeader;

    @NonNull
    public final RelativeLayout rlNoData;

    @NonNull
    public final TextView tvUserid;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private ListviewPersoncircleHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBgCircle, @NonNull CircleImageView ivFriendHeader,
            @NonNull RelativeLayout rlBgCircle, @NonNull RelativeLayout rlFriendHeader,
            @NonNull RelativeLayout rlNoData, @NonNull TextView tvUserid) {
        this.rootView = rootView;
        this.ivBgCircle = ivBgCircle;
        this.ivFriendHeader = ivFriendHeader;
        this.rlBgCircle = rlBgCircle;
        this.rlFriendHeader = rlFriendHeader;
        this.rlNoData = rlNoData;
        this.tvUserid = tvUserid;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewPersoncircleHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against any container and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewPersoncircleHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation; addView below does the attaching, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.listview_personcircle_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewPersoncircleHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup leaves id set to the id it looked for and jumps past the return to the
        // error code below.
        missingId: {
            id = R.id.iv_bg_circle;
            ImageView ivBgCircle = rootView.findViewById(id);
            if (ivBgCircle == null) {
                break missingId;
            }

            id = R.id.iv_friend_header;
            // If the view with this id is not a CircleImageView, this throws ClassCastException
            // rather than the missing-view error.
            CircleImageView ivFriendHeader = rootView.findViewById(id);
            if (ivFriendHeader == null) {
                break missingId;
            }

            id = R.id.rl_bg_circle;
            RelativeLayout rlBgCircle = rootView.findViewById(id);
            if (rlBgCircle == null) {
                break missingId;
            }

            id = R.id.rl_friend_header;
            RelativeLayout rlFriendHeader = rootView.findViewById(id);
            if (rlFriendHeader == null) {
                break missingId;
            }

            id = R.id.rl_no_data;
            RelativeLayout rlNoData = rootView.findViewById(id);
            if (rlNoData == null) {
                break missingId;
            }

            id = R.id.tv_userid;
            TextView tvUserid = rootView.findViewById(id);
            if (tvUserid == null) {
                break missingId;
            }

            // Reached only when all six views were found; a root that is not a RelativeLayout
            // makes the cast throw.
            return new ListviewPersoncircleHeaderBinding((RelativeLayout) rootView, ivBgCircle,
                    ivFriendHeader, rlBgCircle, rlFriendHeader, rlNoData, tvUserid);
        }
        // For example, a missing tv_userid lets the first five lookups pass, and the message names
        // that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
