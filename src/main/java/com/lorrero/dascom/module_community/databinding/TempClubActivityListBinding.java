/*
 * Gives typed access to the views of the temp_club_activity_list layout. Either inflate overload
 * creates the layout and passes its root to bind. bind looks up eleven child views by id in a
 * fixed order and throws as soon as one is absent. An instance is built only after every lookup
 * has succeeded and the root has been cast to RelativeLayout, so each public field is non-null and
 * is final once set by the constructor.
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

public final class TempClubActivityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActivityHead;

  @NonNull
  public final ImageView ivReviewState;

  @NonNull
  public final ImageView ivRewardIcon;

  /**
   * Declared as plain View, so any view class at line_broadcast is accepted. Each narrower field
   * instead makes bind throw ClassCastException, on the assignment from findChildViewById, if the
   * layout puts a different class at its id.
   */
  @NonNull
  public final View lineBroadcast;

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

  private TempClubActivityListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActivityHead, @NonNull ImageView ivReviewState,
      @NonNull ImageView ivRewardIcon, @NonNull View lineBroadcast,
      @NonNull RelativeLayout rlHead, @NonNull RotateTextView rtvSingle,
      @NonNull TextView tvAddress, @NonNull TextView tvCoinNum, @NonNull TextView tvDistance,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivActivityHead = ivActivityHead;
    this.ivReviewState = ivReviewState;
    this.ivRewardIcon = ivRewardIcon;
    this.lineBroadcast = lineBroadcast;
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
  public static TempClubActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because when asked to attach, LayoutInflater returns the parent
    // rather than the new view, and bind needs the layout's own root. Passing parent still lets
    // the root's layout attributes become params suited to that parent.
    View root = inflater.inflate(R.layout.temp_club_activity_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubActivityListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The order of these checks decides which id is reported when several are missing. For
    // example, with both tv_name and tv_time absent, tv_name is checked first, so the break leaves
    // id set to it and the message names tv_name.
    missingId: {
      id = R.id.iv_activity_head;
      // findChildViewById searches below rootView, not rootView itself, and returns null if
      // nothing matches or rootView is not a ViewGroup.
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

      id = R.id.line_broadcast;
      View lineBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (lineBroadcast == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rtv_single;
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

      // The cast runs only after all eleven lookups succeed; a layout whose root is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      return new TempClubActivityListBinding((RelativeLayout) rootView, ivActivityHead,
          ivReviewState, ivRewardIcon, lineBroadcast, rlHead, rtvSingle, tvAddress, tvCoinNum,
          tvDistance, tvName, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a name ending in something like id/tv_time instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
