/*
 * Holds typed references to the views of the layout_middle_navigation layout, so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree and hands it to
 * bind, which finds each required child by id and builds the instance in one step. bind can also
 * be called directly on a tree inflated elsewhere, as the mine-fragment binding does for its
 * nested section. Every field is final and set once in the private constructor, so an instance
 * either has all its views or is never created. The root LinearLayout also serves as llMedal.
 */
package com.lorrero.dascom.module_mine.databinding;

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

import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.widget.TopDrawableTextView;

public final class LayoutMiddleNavigationBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVipEnter;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivLimitImg;

  @NonNull
  public final LinearLayout llDetails;

  /**
   * Holds the same object as rootView: bind takes it from the cast root rather than from a child
   * lookup, so it is never checked as missing.
   */
  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final LinearLayout llRemainingDays;

  @NonNull
  public final LinearLayout llVipDetails;

  @NonNull
  public final ImageView rechargeImage;

  @NonNull
  public final TextView rechargeMember;

  @NonNull
  public final TextView remainingDaysNum;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RelativeLayout rlLimitCard;

  @NonNull
  public final RelativeLayout rlToVip;

  @NonNull
  public final RecyclerView rvVipLabel;

  @NonNull
  public final TopDrawableTextView ttvInviteFriends;

  @NonNull
  public final TopDrawableTextView ttvMineCollection;

  @NonNull
  public final TopDrawableTextView ttvMineDevices;

  @NonNull
  public final TopDrawableTextView ttvMineFriends;

  @NonNull
  public final TextView tvLimitDesc;

  @NonNull
  public final TextView tvPopularityLeve;

  @NonNull
  public final TextView tvToOpenVip;

  @NonNull
  public final TextView tvVipStatus;

  @NonNull
  public final TextView understandRights;

  private LayoutMiddleNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVipEnter, @NonNull ImageView ivCard, @NonNull ImageView ivLimitImg,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llMedal,
      @NonNull LinearLayout llRemainingDays, @NonNull LinearLayout llVipDetails,
      @NonNull ImageView rechargeImage, @NonNull TextView rechargeMember,
      @NonNull TextView remainingDaysNum, @NonNull RelativeLayout rlCard,
      @NonNull RelativeLayout rlLimitCard, @NonNull RelativeLayout rlToVip,
      @NonNull RecyclerView rvVipLabel, @NonNull TopDrawableTextView ttvInviteFriends,
      @NonNull TopDrawableTextView ttvMineCollection, @NonNull TopDrawableTextView ttvMineDevices,
      @NonNull TopDrawableTextView ttvMineFriends, @NonNull TextView tvLimitDesc,
      @NonNull TextView tvPopularityLeve, @NonNull TextView tvToOpenVip,
      @NonNull TextView tvVipStatus, @NonNull TextView understandRights) {
    this.rootView = rootView;
    this.imgVipEnter = imgVipEnter;
    this.ivCard = ivCard;
    this.ivLimitImg = ivLimitImg;
    this.llDetails = llDetails;
    this.llMedal = llMedal;
    this.llRemainingDays = llRemainingDays;
    this.llVipDetails = llVipDetails;
    this.rechargeImage = rechargeImage;
    this.rechargeMember = rechargeMember;
    this.remainingDaysNum = remainingDaysNum;
    this.rlCard = rlCard;
    this.rlLimitCard = rlLimitCard;
    this.rlToVip = rlToVip;
    this.rvVipLabel = rvVipLabel;
    this.ttvInviteFriends = ttvInviteFriends;
    this.ttvMineCollection = ttvMineCollection;
    this.ttvMineDevices = ttvMineDevices;
    this.ttvMineFriends = ttvMineFriends;
    this.tvLimitDesc = tvLimitDesc;
    this.tvPopularityLeve = tvPopularityLeve;
    this.tvToOpenVip = tvToOpenVip;
    this.tvVipStatus = tvVipStatus;
    this.understandRights = understandRights;
  }

  /**
   * Returns the root LinearLayout, narrowing the ViewBinding return type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent LayoutParams, and the tree is
   * not attached anywhere.
   */
  @NonNull
  public static LayoutMiddleNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attachToParent is true, so parent only supplies
   * LayoutParams during inflation. The view is then added by hand, which keeps the returned
   * binding over the inflated root rather than over parent. When attachToParent is true, parent
   * must be non-null, because addView is called on it.
   */
  @NonNull
  public static LayoutMiddleNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_middle_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in a fixed order and throws NullPointerException
   * naming the first id not found. rootView must be a LinearLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutMiddleNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after any break out of this block it still holds the
    // id that failed; the code after the block relies on that to build its message.
    missingId: {
      id = R.id.img_vip_enter;
      // findChildViewById searches the children of rootView and returns null, rather than
      // throwing, when no view carries the id.
      ImageView imgVipEnter = ViewBindings.findChildViewById(rootView, id);
      if (imgVipEnter == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_limit_img;
      ImageView ivLimitImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitImg == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      // No lookup here: the root itself is the view used as llMedal, and the child search does not
      // test the root, so the root is cast directly.
      LinearLayout llMedal = (LinearLayout) rootView;

      id = R.id.ll_remaining_days;
      LinearLayout llRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (llRemainingDays == null) {
        break missingId;
      }

      id = R.id.ll_vip_details;
      LinearLayout llVipDetails = ViewBindings.findChildViewById(rootView, id);
      if (llVipDetails == null) {
        break missingId;
      }

      id = R.id.recharge_image;
      ImageView rechargeImage = ViewBindings.findChildViewById(rootView, id);
      if (rechargeImage == null) {
        break missingId;
      }

      id = R.id.recharge_member;
      TextView rechargeMember = ViewBindings.findChildViewById(rootView, id);
      if (rechargeMember == null) {
        break missingId;
      }

      id = R.id.remaining_days_num;
      TextView remainingDaysNum = ViewBindings.findChildViewById(rootView, id);
      if (remainingDaysNum == null) {
        break missingId;
      }

      id = R.id.rl_card;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.rl_limit_card;
      RelativeLayout rlLimitCard = ViewBindings.findChildViewById(rootView, id);
      if (rlLimitCard == null) {
        break missingId;
      }

      id = R.id.rl_to_vip;
      RelativeLayout rlToVip = ViewBindings.findChildViewById(rootView, id);
      if (rlToVip == null) {
        break missingId;
      }

      id = R.id.rv_vip_label;
      RecyclerView rvVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvVipLabel == null) {
        break missingId;
      }

      id = R.id.ttv_invite_friends;
      TopDrawableTextView ttvInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (ttvInviteFriends == null) {
        break missingId;
      }

      id = R.id.ttv_mine_collection;
      TopDrawableTextView ttvMineCollection = ViewBindings.findChildViewById(rootView, id);
      if (ttvMineCollection == null) {
        break missingId;
      }

      id = R.id.ttv_mine_devices;
      TopDrawableTextView ttvMineDevices = ViewBindings.findChildViewById(rootView, id);
      if (ttvMineDevices == null) {
        break missingId;
      }

      id = R.id.ttv_mine_friends;
      TopDrawableTextView ttvMineFriends = ViewBindings.findChildViewById(rootView, id);
      if (ttvMineFriends == null) {
        break missingId;
      }

      id = R.id.tv_limit_desc;
      TextView tvLimitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDesc == null) {
        break missingId;
      }

      id = R.id.tv_popularity_leve;
      TextView tvPopularityLeve = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularityLeve == null) {
        break missingId;
      }

      id = R.id.tv_to_open_vip;
      TextView tvToOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvToOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_status;
      TextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }

      id = R.id.understand_rights;
      TextView understandRights = ViewBindings.findChildViewById(rootView, id);
      if (understandRights == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root gets the same LinearLayout cast already
      // applied for llMedal.
      return new LayoutMiddleNavigationBinding((LinearLayout) rootView, imgVipEnter, ivCard,
          ivLimitImg, llDetails, llMedal, llRemainingDays, llVipDetails, rechargeImage,
          rechargeMember, remainingDaysNum, rlCard, rlLimitCard, rlToVip, rvVipLabel,
          ttvInviteFriends, ttvMineCollection, ttvMineDevices, ttvMineFriends, tvLimitDesc,
          tvPopularityLeve, tvToOpenVip, tvVipStatus, understandRights);
    }
    // Reached only by a break, with id naming the missing view. getResourceName turns it into the
    // package:type/entry form, so a missing iv_card yields a message ending in id/iv_card. If
    // several views are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
