/*
 * Gives typed access to the views of the item_friendcircle_forwordarticle layout, whose root is a
 * RelativeLayout. Both inflate overloads create the tree and pass it to bind, which resolves
 * seventeen view fields and then calls the private constructor. As a result, a constructed
 * instance never has a null field. The lookups run one after another, and the first id that cannot
 * be found aborts binding with a NullPointerException naming that id. The binding only stores
 * references and holds no other state.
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
import com.lorrero.dascom.lib_base.widget.HeightFixedListview;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.view.PraiseWidget;

public final class ItemFriendcircleForwordarticleBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object as rlMemberTalk, because bind passes the root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeightFixedListview hlCommentList;

  @NonNull
  public final ImageView ivArticlePic;

  @NonNull
  public final ImageView ivDomore;

  /**
   * Declared as a plain View, so any view class under line_thumb satisfies the lookup, and callers
   * need a cast to reach subclass methods.
   */
  @NonNull
  public final View lineThumb;

  @NonNull
  public final LinearLayout llTalkContent;

  @NonNull
  public final LinearLayout llThumb;

  @NonNull
  public final PraiseWidget pwThumbUser;

  @NonNull
  public final RelativeLayout rlForword;

  /**
   * Set from the root itself in bind rather than found by id, so it is identical to getRoot().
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
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvForwordArticleTitle;

  @NonNull
  public final TextView tvNicename;

  @NonNull
  public final TextView tvTalkTime;

  /**
   * Private so that bind is the only way in, which guarantees that all references were found
   * before they are stored.
   */
  private ItemFriendcircleForwordarticleBinding(@NonNull RelativeLayout rootView,
      @NonNull HeightFixedListview hlCommentList, @NonNull ImageView ivArticlePic,
      @NonNull ImageView ivDomore, @NonNull View lineThumb, @NonNull LinearLayout llTalkContent,
      @NonNull LinearLayout llThumb, @NonNull PraiseWidget pwThumbUser,
      @NonNull RelativeLayout rlForword, @NonNull RelativeLayout rlMemberTalk,
      @NonNull RelativeLayout rlTalkOperation, @NonNull RelativeLayout rlUserInfo,
      @NonNull CircleImageView rvMemberHead, @NonNull TextView tvDelete, @NonNull TextView tvDesc,
      @NonNull TextView tvForwordArticleTitle, @NonNull TextView tvNicename,
      @NonNull TextView tvTalkTime) {
    this.rootView = rootView;
    this.hlCommentList = hlCommentList;
    this.ivArticlePic = ivArticlePic;
    this.ivDomore = ivDomore;
    this.lineThumb = lineThumb;
    this.llTalkContent = llTalkContent;
    this.llThumb = llThumb;
    this.pwThumbUser = pwThumbUser;
    this.rlForword = rlForword;
    this.rlMemberTalk = rlMemberTalk;
    this.rlTalkOperation = rlTalkOperation;
    this.rlUserInfo = rlUserInfo;
    this.rvMemberHead = rvMemberHead;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
    this.tvForwordArticleTitle = tvForwordArticleTitle;
    this.tvNicename = tvNicename;
    this.tvTalkTime = tvTalkTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching, so the root receives no layout
   * params from a container.
   */
  @NonNull
  public static ItemFriendcircleForwordarticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendcircleForwordarticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root even when a
    // parent is given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_friendcircle_forwordarticle, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, including one being reused; it must be a
   * RelativeLayout, or the root casts throw ClassCastException.
   */
  @NonNull
  public static ItemFriendcircleForwordarticleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.hl_comment_list;
      // findChildViewById casts to the declared type at this assignment, so a view of another
      // class under this id fails with ClassCastException instead of taking the missing-id path.
      HeightFixedListview hlCommentList = ViewBindings.findChildViewById(rootView, id);
      if (hlCommentList == null) {
        break missingId;
      }

      id = R.id.iv_article_pic;
      ImageView ivArticlePic = ViewBindings.findChildViewById(rootView, id);
      if (ivArticlePic == null) {
        break missingId;
      }

      id = R.id.iv_domore;
      ImageView ivDomore = ViewBindings.findChildViewById(rootView, id);
      if (ivDomore == null) {
        break missingId;
      }

      id = R.id.line_thumb;
      View lineThumb = ViewBindings.findChildViewById(rootView, id);
      if (lineThumb == null) {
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

      id = R.id.rl_forword;
      RelativeLayout rlForword = ViewBindings.findChildViewById(rootView, id);
      if (rlForword == null) {
        break missingId;
      }

      // No lookup is done, because findChildViewById skips rootView itself; the root is used as
      // this field directly.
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

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_forword_article_title;
      TextView tvForwordArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForwordArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_nicename;
      TextView tvNicename = ViewBindings.findChildViewById(rootView, id);
      if (tvNicename == null) {
        break missingId;
      }

      id = R.id.tv_talk_time;
      TextView tvTalkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkTime == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through rlMemberTalk, as a view field, so both
      // refer to the same object.
      return new ItemFriendcircleForwordarticleBinding((RelativeLayout) rootView, hlCommentList,
          ivArticlePic, ivDomore, lineThumb, llTalkContent, llThumb, pwThumbUser, rlForword,
          rlMemberTalk, rlTalkOperation, rlUserInfo, rvMemberHead, tvDelete, tvDesc,
          tvForwordArticleTitle, tvNicename, tvTalkTime);
    }
    // id still holds the lookup that returned null: with every view up to rl_forword present but
    // rl_talk_operation absent, the message names R.id.rl_talk_operation, and later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
