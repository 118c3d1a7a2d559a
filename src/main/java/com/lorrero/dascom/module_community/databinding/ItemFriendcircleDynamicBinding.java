/*
 * Gives typed access to the views of the item_friendcircle_dynamic layout, whose root is a
 * RelativeLayout. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up each child by id and only then calls the private constructor, so every instance holds
 * thirteen non-null view references plus the root. A child missing from the tree stops bind with a
 * NullPointerException naming the first absent id, and the object keeps no other state.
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
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.view.AutoFitTextView;
import com.lorrero.dascom.module_community.view.PraiseWidget;

public final class ItemFriendcircleDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDynamicPic;

  @NonNull
  public final ImageView ivMost;

  @NonNull
  public final LinearLayout llTalkContent;

  @NonNull
  public final LinearLayout llThumb;

  @NonNull
  public final PraiseWidget pwThumbUser;

  /**
   * Not searched for among the children: bind sets it to the root view itself, so it is the same
   * object as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout rlMemberTalk;

  @NonNull
  public final RelativeLayout rlTalkOperation;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final CircleImageView rvMemberHead;

  @NonNull
  public final TextView tvDynamicDesc;

  @NonNull
  public final TextView tvNicename;

  @NonNull
  public final AutoFitTextView tvPicDesc;

  @NonNull
  public final TextView tvTalkTime;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is ever null
   * here.
   */
  private ItemFriendcircleDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDynamicPic, @NonNull ImageView ivMost,
      @NonNull LinearLayout llTalkContent, @NonNull LinearLayout llThumb,
      @NonNull PraiseWidget pwThumbUser, @NonNull RelativeLayout rlMemberTalk,
      @NonNull RelativeLayout rlTalkOperation, @NonNull RelativeLayout rlUserInfo,
      @NonNull CircleImageView rvMemberHead, @NonNull TextView tvDynamicDesc,
      @NonNull TextView tvNicename, @NonNull AutoFitTextView tvPicDesc,
      @NonNull TextView tvTalkTime) {
    this.rootView = rootView;
    this.ivDynamicPic = ivDynamicPic;
    this.ivMost = ivMost;
    this.llTalkContent = llTalkContent;
    this.llThumb = llThumb;
    this.pwThumbUser = pwThumbUser;
    this.rlMemberTalk = rlMemberTalk;
    this.rlTalkOperation = rlTalkOperation;
    this.rlUserInfo = rlUserInfo;
    this.rvMemberHead = rvMemberHead;
    this.tvDynamicDesc = tvDynamicDesc;
    this.tvNicename = tvNicename;
    this.tvPicDesc = tvPicDesc;
    this.tvTalkTime = tvTalkTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ItemFriendcircleDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendcircleDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply the root's layout params,
    // while attaching is left to the explicit addView below; the returned view is the layout's
    // root, not the parent.
    View root = inflater.inflate(R.layout.item_friendcircle_dynamic, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view already inflated from this layout, such as a recycled item view; rootView
   * must be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ItemFriendcircleDynamicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_dynamic_pic;
      // findChildViewById searches only below rootView, so an id carried by the root itself is
      // never matched this way; lookups run in a fixed order and stop at the first null.
      ImageView ivDynamicPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicPic == null) {
        break missingId;
      }

      id = R.id.iv_most;
      ImageView ivMost = ViewBindings.findChildViewById(rootView, id);
      if (ivMost == null) {
        break missingId;
      }

      id = R.id.ll_talk_content;
      LinearLayout llTalkContent = ViewBindings.findChildViewById(rootView, id);
      if (llTalkContent == null) {
        break missingId;
      }

      id = R.id.ll_thumb;
      LinearLayout llThumb = ViewBindings.findChildViewById(rootView, id);
      if (llThumb == null) {
        break missingId;
      }

      id = R.id.pw_thumb_user;
      PraiseWidget pwThumbUser = ViewBindings.findChildViewById(rootView, id);
      if (pwThumbUser == null) {
        break missingId;
      }

      // The root is used directly, which is why this step has no id assignment or null check.
      RelativeLayout rlMemberTalk = (RelativeLayout) rootView;

      id = R.id.rl_talk_operation;
      RelativeLayout rlTalkOperation = ViewBindings.findChildViewById(rootView, id);
      if (rlTalkOperation == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.rv_member_head;
      CircleImageView rvMemberHead = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberHead == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_desc;
      TextView tvDynamicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDesc == null) {
        break missingId;
      }

      id = R.id.tv_nicename;
      TextView tvNicename = ViewBindings.findChildViewById(rootView, id);
      if (tvNicename == null) {
        break missingId;
      }

      id = R.id.tv_pic_desc;
      AutoFitTextView tvPicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPicDesc == null) {
        break missingId;
      }

      id = R.id.tv_talk_time;
      TextView tvTalkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkTime == null) {
        break missingId;
      }

      return new ItemFriendcircleDynamicBinding((RelativeLayout) rootView, ivDynamicPic, ivMost,
          llTalkContent, llThumb, pwThumbUser, rlMemberTalk, rlTalkOperation, rlUserInfo,
          rvMemberHead, tvDynamicDesc, tvNicename, tvPicDesc, tvTalkTime);
    }
    // Only reached through a break, with id still holding the failed lookup: if iv_dynamic_pic is
    // found but iv_most is not, id is R.id.iv_most, and getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
