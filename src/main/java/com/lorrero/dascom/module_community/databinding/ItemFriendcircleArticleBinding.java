/*
 * Holds typed references to the views of the item_friendcircle_article layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree from that layout and pass it to bind, which
 * can also be given a tree inflated elsewhere. bind finds seventeen children by id in a fixed
 * order and uses the root itself for rlMemberTalk. It builds a binding only if all are present;
 * otherwise it throws a NullPointerException naming the first id missing in that order. Every
 * reference is final and set once.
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
import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.view.PraiseWidget;

/**
 * 朋友圈-item文章
 */
public final class ItemFriendcircleArticleBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot or through rlMemberTalk, which holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyGridView gvArticlePic;

  @NonNull
  public final HeightFixedListview hlCommentList;

  @NonNull
  public final ImageView ivArticleCover;

  @NonNull
  public final ImageView ivDomore;

  /**
   * 点赞上面线
   */
  @NonNull
  public final View lineThumb;

  @NonNull
  public final LinearLayout llTalkContent;

  /**
   * 点赞列表
   */
  @NonNull
  public final LinearLayout llThumb;

  /**
   * 点赞的用户
   */
  @NonNull
  public final PraiseWidget pwThumbUser;

  @NonNull
  public final RelativeLayout rlForward;

  /**
   * Filled in bind by casting the root, not by an id lookup, so it is identical to getRoot().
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
  public final TextView tvArticleContent;

  @NonNull
  public final TextView tvArticleTitle;

  /**
   * 删除
   */
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNicename;

  @NonNull
  public final TextView tvTalkTime;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked every view
   * passed here.
   */
  private ItemFriendcircleArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull MyGridView gvArticlePic, @NonNull HeightFixedListview hlCommentList,
      @NonNull ImageView ivArticleCover, @NonNull ImageView ivDomore, @NonNull View lineThumb,
      @NonNull LinearLayout llTalkContent, @NonNull LinearLayout llThumb,
      @NonNull PraiseWidget pwThumbUser, @NonNull RelativeLayout rlForward,
      @NonNull RelativeLayout rlMemberTalk, @NonNull RelativeLayout rlTalkOperation,
      @NonNull RelativeLayout rlUserInfo, @NonNull CircleImageView rvMemberHead,
      @NonNull TextView tvArticleContent, @NonNull TextView tvArticleTitle,
      @NonNull TextView tvDelete, @NonNull TextView tvNicename, @NonNull TextView tvTalkTime) {
    this.rootView = rootView;
    this.gvArticlePic = gvArticlePic;
    this.hlCommentList = hlCommentList;
    this.ivArticleCover = ivArticleCover;
    this.ivDomore = ivDomore;
    this.lineThumb = lineThumb;
    this.llTalkContent = llTalkContent;
    this.llThumb = llThumb;
    this.pwThumbUser = pwThumbUser;
    this.rlForward = rlForward;
    this.rlMemberTalk = rlMemberTalk;
    this.rlTalkOperation = rlTalkOperation;
    this.rlUserInfo = rlUserInfo;
    this.rvMemberHead = rvMemberHead;
    this.tvArticleContent = tvArticleContent;
    this.tvArticleTitle = tvArticleTitle;
    this.tvDelete = tvDelete;
    this.tvNicename = tvNicename;
    this.tvTalkTime = tvTalkTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendcircleArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendcircleArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the result is the layout's own root, which bind
    // requires. The parent, which must be non-null when attachToParent is true, supplies layout
    // parameters and is attached through addView afterwards.
    View root = inflater.inflate(R.layout.item_friendcircle_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendcircleArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each check breaks out of the labeled block with id still holding the id it searched, and the
    // code after the block reports it. Order matters: with both tv_article_title and tv_delete
    // absent, the lookup of tv_article_title fails first, so only that name appears in the
    // message.
    missingId: {
      id = R.id.gv_article_pic;
      MyGridView gvArticlePic = ViewBindings.findChildViewById(rootView, id);
      if (gvArticlePic == null) {
        break missingId;
      }

      id = R.id.hl_comment_list;
      HeightFixedListview hlCommentList = ViewBindings.findChildViewById(rootView, id);
      if (hlCommentList == null) {
        break missingId;
      }

      id = R.id.iv_article_cover;
      ImageView ivArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleCover == null) {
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

      // findChildViewById is generic, so the declared PraiseWidget type drives the cast. A view
      // with this id of another type fails with ClassCastException here rather than returning
      // null.
      id = R.id.pw_thumb_user;
      PraiseWidget pwThumbUser = ViewBindings.findChildViewById(rootView, id);
      if (pwThumbUser == null) {
        break missingId;
      }

      id = R.id.rl_forward;
      RelativeLayout rlForward = ViewBindings.findChildViewById(rootView, id);
      if (rlForward == null) {
        break missingId;
      }

      // The lookup searches only below the root, so this field takes the root itself by a cast.
      // That cast throws ClassCastException if the root is not a RelativeLayout.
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

      id = R.id.tv_article_content;
      TextView tvArticleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleContent == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      // rootView is both the private root and, through the cast above, rlMemberTalk, so both refer
      // to one object.
      return new ItemFriendcircleArticleBinding((RelativeLayout) rootView, gvArticlePic,
          hlCommentList, ivArticleCover, ivDomore, lineThumb, llTalkContent, llThumb, pwThumbUser,
          rlForward, rlMemberTalk, rlTalkOperation, rlUserInfo, rvMemberHead, tvArticleContent,
          tvArticleTitle, tvDelete, tvNicename, tvTalkTime);
    }
    // Turns the last id tried into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind and the inflate overloads declare no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
