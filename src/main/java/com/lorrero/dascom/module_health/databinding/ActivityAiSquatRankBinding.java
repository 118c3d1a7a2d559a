/*
 * Turns the squat rank screen layout into an object whose final fields point at its child views,
 * so callers reach each widget without looking it up again. The inflate overloads build the view
 * tree from R.layout.activity_ai_squat_rank, optionally add it to a parent, and pass the root to
 * bind. bind searches for every required ID in a fixed order and either builds the holder or
 * throws an error naming the first ID it could not find. The fields are set once by the private
 * constructor and hold no other state, and the layout's root must be a RelativeLayout because bind
 * casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;

public final class ActivityAiSquatRankBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; it is typed RelativeLayout because bind casts
     * the root to that class, so a layout with a different root type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final LinearLayout llTitleBar;

    @NonNull
    public final CircleImageView myAvatarImage;

    @NonNull
    public final ImageView myLikeButton;

    @NonNull
    public final TextView myLikeCountText;

    @NonNull
    public final TextView myNicknameText;

    @NonNull
    public final ImageView myRankImage;

    @NonNull
    public final TextView myRankText;

    @NonNull
    public final TextView myScoreText;

    @NonNull
    public final SmartRefreshLayout rankRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlDayWeekMonth;

    @NonNull
    public final ImageView squatBackgroundImage;

    /**
     * Declared as plain View, so any view class placed under squat_background_view satisfies bind
     * without a narrower cast.
     */
    @NonNull
    public final View squatBackgroundView;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvStatusBar;

    @NonNull
    public final TextView tvThird;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only way to get an instance is through inflate or bind, which pass in views
     * they have already found and checked for null.
     */
    private ActivityAiSquatRankBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout emptyView,
            @NonNull ImageView imageFirst, @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle,
            @NonNull LinearLayout llTitleBar, @NonNull CircleImageView myAvatarImage,
            @NonNull ImageView myLikeButton, @NonNull TextView myLikeCountText, @NonNull TextView myNicknameText,
            @NonNull ImageView myRankImage, @NonNull TextView myRankText, @NonNull TextView myScoreText,
            @NonNull SmartRefreshLayout rankRefresh, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlDayWeekMonth, @NonNull ImageView squatBackgroundImage,
            @NonNull View squatBackgroundView, @NonNull TextView tvFirst, @NonNull TextView tvSecond,
            @NonNull TextView tvStatusBar, @NonNull TextView tvThird, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.imageFirst = imageFirst;
        this.ivBack = ivBack;
        this.layoutTitle = layoutTitle;
        this.llTitleBar = llTitleBar;
        this.myAvatarImage = myAvatarImage;
        this.myLikeButton = myLikeButton;
        this.myLikeCountText = myLikeCountText;
        this.myNicknameText = myNicknameText;
        this.myRankImage = myRankImage;
        this.myRankText = myRankText;
        this.myScoreText = myScoreText;
        this.rankRefresh = rankRefresh;
        this.recyclerView = recyclerView;
        this.rlDayWeekMonth = rlDayWeekMonth;
        this.squatBackgroundImage = squatBackgroundImage;
        this.squatBackgroundView = squatBackgroundView;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvStatusBar = tvStatusBar;
        this.tvThird = tvThird;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view object that bind received, not a copy, so changes made through the
        // fields show up in this tree.
        return rootView;
    }

    @NonNull
    public static ActivityAiSquatRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root's layout_* attributes from the XML are not
        // turned into layout params until the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiSquatRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, because LayoutInflater would otherwise return
        // the parent rather than the layout root, and bind needs the root itself to cast and
        // search.
        View root = inflater.inflate(R.layout.activity_ai_squat_rank, parent, false);
        if (attachToParent) {
            // Adding the view by hand is what attachToParent controls; passing true with a null
            // parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiSquatRankBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its ID in id before searching, and a null result breaks out of this
        // labelled block past the return to the throw below. For example, if iv_back is absent,
        // the search stops after empty_view and image_first succeed, and the error names iv_back
        // while the later IDs are never searched.
        missingId: {
            id = R.id.empty_view;
            // findChildViewById searches the descendants of rootView, and the result is cast to
            // the type of the local variable at assignment, so a view of another class under this
            // ID fails with a ClassCastException rather than returning null.
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.image_first;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_title;
            RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.ll_title_bar;
            LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (llTitleBar == null) {
                break missingId;
            }

            id = R.id.my_avatar_image;
            CircleImageView myAvatarImage = ViewBindings.findChildViewById(rootView, id);
            if (myAvatarImage == null) {
                break missingId;
            }

            id = R.id.my_like_button;
            ImageView myLikeButton = ViewBindings.findChildViewById(rootView, id);
            if (myLikeButton == null) {
                break missingId;
            }

            id = R.id.my_like_count_text;
            TextView myLikeCountText = ViewBindings.findChildViewById(rootView, id);
            if (myLikeCountText == null) {
                break missingId;
            }

            id = R.id.my_nickname_text;
            TextView myNicknameText = ViewBindings.findChildViewById(rootView, id);
            if (myNicknameText == null) {
                break missingId;
            }

            id = R.id.my_rank_image;
            ImageView myRankImage = ViewBindings.findChildViewById(rootView, id);
            if (myRankImage == null) {
                break missingId;
            }

            id = R.id.my_rank_text;
            TextView myRankText = ViewBindings.findChildViewById(rootView, id);
            if (myRankText == null) {
                break missingId;
            }

            id = R.id.my_score_text;
            TextView myScoreText = ViewBindings.findChildViewById(rootView, id);
            if (myScoreText == null) {
                break missingId;
            }

            id = R.id.rank_refresh;
            SmartRefreshLayout rankRefresh = ViewBindings.findChildViewById(rootView, id);
            if (rankRefresh == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_day_week_month;
            RelativeLayout rlDayWeekMonth = ViewBindings.findChildViewById(rootView, id);
            if (rlDayWeekMonth == null) {
                break missingId;
            }

            id = R.id.squat_background_image;
            ImageView squatBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (squatBackgroundImage == null) {
                break missingId;
            }

            id = R.id.squat_background_view;
            View squatBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (squatBackgroundView == null) {
                break missingId;
            }

            id = R.id.tv_first;
            TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvFirst == null) {
                break missingId;
            }

            id = R.id.tv_second;
            TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_third;
            TextView tvThird = ViewBindings.findChildViewById(rootView, id);
            if (tvThird == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens only after every child has been found, so a missing child is
            // reported before a wrong root type is.
            return new ActivityAiSquatRankBinding((RelativeLayout) rootView, emptyView, imageFirst, ivBack,
                    layoutTitle, llTitleBar, myAvatarImage, myLikeButton, myLikeCountText, myNicknameText, myRankImage,
                    myRankText, myScoreText, rankRefresh, recyclerView, rlDayWeekMonth, squatBackgroundImage,
                    squatBackgroundView, tvFirst, tvSecond, tvStatusBar, tvThird, tvTitle);
        }
        // Converts the numeric ID kept in id into its resource name so the message shows which
        // view was missing rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with an unset
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
