/*
 * Wraps the temp_club_homepage_activity_list layout, whose root is a RelativeLayout, in ten typed
 * view fields. Both inflate overloads end in bind, and bind can also be called on an already
 * inflated root. bind checks ten child IDs one after another, stopping at the first that has no
 * view, and builds the object only when every one was found. The fields never change after
 * construction.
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
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.temp4club.RotateTextView;
import com.lorrero.dascom.module_community.R;

public final class TempClubHomepageActivityListBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActivityHead;

  @NonNull
  public final ImageView ivReviewState;

  @NonNull
  public final ImageView ivRewardIcon;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RotateTextView rtvSingle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and only with non-null views, so every public field is set to a real
   * view.
   */
  private TempClubHomepageActivityListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActivityHead, @NonNull ImageView ivReviewState,
      @NonNull ImageView ivRewardIcon, @NonNull RelativeLayout rlHead,
      @NonNull RotateTextView rtvSingle, @NonNull TextView tvAddress, @NonNull TextView tvCoinNum,
      @NonNull TextView tvDistance, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivActivityHead = ivActivityHead;
    this.ivReviewState = ivReviewState;
    this.ivRewardIcon = ivRewardIcon;
    this.rlHead = rlHead;
    this.rtvSingle = rtvSingle;
    this.tvAddress = tvAddress;
    this.tvCoinNum = tvCoinNum;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempClubHomepageActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubHomepageActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below with addView, so bind always
    // receives the inflated layout's own root. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.temp_club_homepage_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubHomepageActivityListBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. After a break it names the missing view:
    // if rl_head and tv_time are both absent, rl_head is checked first and is the one reported.
    int id;
    missingId: {
      id = R.id.iv_activity_head;
      ImageView ivActivityHead = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityHead == null) {
        break missingId;
      }

      id = R.id.iv_review_state;
      ImageView ivReviewState = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewState == null) {
        break missingId;
      }

      id = R.id.iv_reward_icon;
      ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rtv_single;
      // The result is cast to RotateTextView on assignment, so a view of another class under this
      // ID throws ClassCastException here instead of reaching the missing-ID error.
      RotateTextView rtvSingle = ViewBindings.findChildViewById(rootView, id);
      if (rtvSingle == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new TempClubHomepageActivityListBinding((RelativeLayout) rootView, ivActivityHead,
          ivReviewState, ivRewardIcon, rlHead, rtvSingle, tvAddress, tvCoinNum, tvDistance, tvName,
          tvTime);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
