/*
 * Turns the inflated item_friendcircle_talk layout into one object that holds a typed, non-null
 * reference to each child view the code reads, plus the LinearLayout at its root. Callers either
 * use one of the two inflate methods, which build the view tree and hand it to bind, or call bind
 * directly on a tree they already have. bind looks up each child by resource id in a fixed order.
 * It then either builds the binding through the private constructor or throws, naming the first id
 * it could not find, so a caller never gets a partly filled binding. Every field is final and set
 * once at construction, and the object holds no other state.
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
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.view.CollapsibleTextView;
import com.lorrero.dascom.module_community.view.PraiseWidget;

/**
 * Instances come only from bind, because the constructor is private, and both inflate methods end
 * in bind as well.
 */
public final class ItemFriendcircleTalkBinding implements ViewBinding {
  /**
   * The root of the tree passed to bind, kept private and handed out through getRoot; the cast in
   * bind means it is always a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGridView gvTalkPics;

  @NonNull
  public final HeightFixedListview hlCommentList;

  @NonNull
  public final RoundAngleImageView imgRelationIcon;

  @NonNull
  public final ImageView imgThumbIcon;

  @NonNull
  public final ImageView imgV;

  @NonNull
  public final ImageView ivAdminFun;

  @NonNull
  public final RoundAngleImageView ivArticleCover;

  @NonNull
  public final RoundAngleImageView ivArticlePic;

  @NonNull
  public final RoundAngleImageView ivDynamicPic;

  @NonNull
  public final ImageView ivMoreFun;

  @NonNull
  public final View lineThumb;

  @NonNull
  public final LinearLayout llAllContent;

  @NonNull
  public final LinearLayout llDynamicPic;

  @NonNull
  public final LinearLayout llRelation;

  @NonNull
  public final LinearLayout llThumbUp;

  @NonNull
  public final LinearLayout llType1;

  @NonNull
  public final LinearLayout llType2;

  @NonNull
  public final LinearLayout llType3;

  @NonNull
  public final LinearLayout llType4;

  @NonNull
  public final PraiseWidget pwThumbUser;

  @NonNull
  public final RelativeLayout rlForward;

  @NonNull
  public final RelativeLayout rlForword;

  @NonNull
  public final RelativeLayout rlTalkContent;

  @NonNull
  public final CircleImageView rvMemberHead;

  @NonNull
  public final RoundAngleImageView singleTalkPicture;

  @NonNull
  public final TextView tvArticleContent;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDynamicDesc;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvForwordArticleTitle;

  @NonNull
  public final TextView tvInterrelation;

  @NonNull
  public final TextView tvLeader;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNicename;

  @NonNull
  public final TextView tvPrestige;

  @NonNull
  public final TextView tvRelationDesc;

  @NonNull
  public final CollapsibleTextView tvTalk;

  @NonNull
  public final TextView tvTalkTime;

  @NonNull
  public final TextView tvThumbNum;

  /**
   * Arguments are matched by position with the single call at the end of bind. Many parameters
   * share a type, such as the TextView and LinearLayout ones, so swapping two of them in either
   * list still compiles but wires the wrong view to a field.
   */
  private ItemFriendcircleTalkBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView gvTalkPics, @NonNull HeightFixedListview hlCommentList,
      @NonNull RoundAngleImageView imgRelationIcon, @NonNull ImageView imgThumbIcon,
      @NonNull ImageView imgV, @NonNull ImageView ivAdminFun,
      @NonNull RoundAngleImageView ivArticleCover, @NonNull RoundAngleImageView ivArticlePic,
      @NonNull RoundAngleImageView ivDynamicPic, @NonNull ImageView ivMoreFun,
      @NonNull View lineThumb, @NonNull LinearLayout llAllContent,
      @NonNull LinearLayout llDynamicPic, @NonNull LinearLayout llRelation,
      @NonNull LinearLayout llThumbUp, @NonNull LinearLayout llType1, @NonNull LinearLayout llType2,
      @NonNull LinearLayout llType3, @NonNull LinearLayout llType4,
      @NonNull PraiseWidget pwThumbUser, @NonNull RelativeLayout rlForward,
      @NonNull RelativeLayout rlForword, @NonNull RelativeLayout rlTalkContent,
      @NonNull CircleImageView rvMemberHead, @NonNull RoundAngleImageView singleTalkPicture,
      @NonNull TextView tvArticleContent, @NonNull TextView tvArticleTitle,
      @NonNull TextView tvCollection, @NonNull TextView tvComment, @NonNull TextView tvDelete,
      @NonNull TextView tvDesc, @NonNull TextView tvDynamicDesc, @NonNull TextView tvForward,
      @NonNull TextView tvForwordArticleTitle, @NonNull TextView tvInterrelation,
      @NonNull TextView tvLeader, @NonNull TextView tvLevel, @NonNull TextView tvNicename,
      @NonNull TextView tvPrestige, @NonNull TextView tvRelationDesc,
      @NonNull CollapsibleTextView tvTalk, @NonNull TextView tvTalkTime,
      @NonNull TextView tvThumbNum) {
    this.rootView = rootView;
    this.gvTalkPics = gvTalkPics;
    this.hlCommentList = hlCommentList;
    this.imgRelationIcon = imgRelationIcon;
    this.imgThumbIcon = imgThumbIcon;
    this.imgV = imgV;
    this.ivAdminFun = ivAdminFun;
    this.ivArticleCover = ivArticleCover;
    this.ivArticlePic = ivArticlePic;
    this.ivDynamicPic = ivDynamicPic;
    this.ivMoreFun = ivMoreFun;
    this.lineThumb = lineThumb;
    this.llAllContent = llAllContent;
    this.llDynamicPic = llDynamicPic;
    this.llRelation = llRelation;
    this.llThumbUp = llThumbUp;
    this.llType1 = llType1;
    this.llType2 = llType2;
    this.llType3 = llType3;
    this.llType4 = llType4;
    this.pwThumbUser = pwThumbUser;
    this.rlForward = rlForward;
    this.rlForword = rlForword;
    this.rlTalkContent = rlTalkContent;
    this.rvMemberHead = rvMemberHead;
    this.singleTalkPicture = singleTalkPicture;
    this.tvArticleContent = tvArticleContent;
    this.tvArticleTitle = tvArticleTitle;
    this.tvCollection = tvCollection;
    this.tvComment = tvComment;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
    this.tvDynamicDesc = tvDynamicDesc;
    this.tvForward = tvForward;
    this.tvForwordArticleTitle = tvForwordArticleTitle;
    this.tvInterrelation = tvInterrelation;
    this.tvLeader = tvLeader;
    this.tvLevel = tvLevel;
    this.tvNicename = tvNicename;
    this.tvPrestige = tvPrestige;
    this.tvRelationDesc = tvRelationDesc;
    this.tvTalk = tvTalk;
    this.tvTalkTime = tvTalkTime;
    this.tvThumbNum = tvThumbNum;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater creates no layout params for the root and its
   * layout_ attributes from XML are not applied; use the three-argument form when the view will
   * sit in a known container.
   */
  @NonNull
  public static ItemFriendcircleTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it; with
   * false, parent may be null and is used only to shape the root's layout params.
   */
  @NonNull
  public static ItemFriendcircleTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With a parent
    // it still builds layout params for the root, and attaching by hand below keeps root as the
    // layout's own root rather than the parent, which LayoutInflater returns when it attaches
    // itself.
    View root = inflater.inflate(R.layout.item_friendcircle_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a required child is missing, bind throws even though
    // the view has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and whose descendants include every required id.
   * The root itself is never matched, because ViewBindings.findChildViewById searches only inside
   * the children of a ViewGroup and returns null for a root that is not a ViewGroup.
   */
  @NonNull
  public static ItemFriendcircleTalkBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so it always names the search in progress; when a lookup fails
    // and control leaves the block, id names exactly the view that was missing.
    int id;
    // The labelled block is the single failure exit: each failed lookup breaks out of it and skips
    // the constructor call, and only the success path returns from inside. The String local named
    // missingId after the block does not clash with this label, because Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      id = R.id.gv_talk_pics;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment; a view of another class under this id throws ClassCastException here instead
      // of reaching the null check. If an id occurs more than once, the root's children are
      // searched in order and the first subtree with a match wins.
      MyGridView gvTalkPics = ViewBindings.findChildViewById(rootView, id);
      // A null here ends all further lookups, and later ids are never checked, so the exception
      // reports only the first missing view in this order.
      if (gvTalkPics == null) {
        break missingId;
      }

      id = R.id.hl_comment_list;
      HeightFixedListview hlCommentList = ViewBindings.findChildViewById(rootView, id);
      if (hlCommentList == null) {
        break missingId;
      }

      id = R.id.img_relation_icon;
      RoundAngleImageView imgRelationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRelationIcon == null) {
        break missingId;
      }

      id = R.id.img_thumb_icon;
      ImageView imgThumbIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbIcon == null) {
        break missingId;
      }

      id = R.id.img_v;
      ImageView imgV = ViewBindings.findChildViewById(rootView, id);
      if (imgV == null) {
        break missingId;
      }

      id = R.id.iv_admin_fun;
      ImageView ivAdminFun = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminFun == null) {
        break missingId;
      }

      id = R.id.iv_article_cover;
      RoundAngleImageView ivArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleCover == null) {
        break missingId;
      }

      id = R.id.iv_article_pic;
      RoundAngleImageView ivArticlePic = ViewBindings.findChildViewById(rootView, id);
      if (ivArticlePic == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_pic;
      RoundAngleImageView ivDynamicPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicPic == null) {
        break missingId;
      }

      id = R.id.iv_more_fun;
      ImageView ivMoreFun = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreFun == null) {
        break missingId;
      }

      id = R.id.line_thumb;
      View lineThumb = ViewBindings.findChildViewById(rootView, id);
      if (lineThumb == null) {
        break missingId;
      }

      id = R.id.ll_all_content;
      LinearLayout llAllContent = ViewBindings.findChildViewById(rootView, id);
      if (llAllContent == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_pic;
      LinearLayout llDynamicPic = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicPic == null) {
        break missingId;
      }

      id = R.id.ll_relation;
      LinearLayout llRelation = ViewBindings.findChildViewById(rootView, id);
      if (llRelation == null) {
        break missingId;
      }

      id = R.id.ll_thumb_up;
      LinearLayout llThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (llThumbUp == null) {
        break missingId;
      }

      id = R.id.ll_type_1;
      LinearLayout llType1 = ViewBindings.findChildViewById(rootView, id);
      if (llType1 == null) {
        break missingId;
      }

      id = R.id.ll_type_2;
      LinearLayout llType2 = ViewBindings.findChildViewById(rootView, id);
      if (llType2 == null) {
        break missingId;
      }

      // Example: if the layout lacked ll_type_3, every lookup through ll_type_2 would succeed, id
      // would become R.id.ll_type_3, the check below would see null, and the exception text would
      // end in that view's full resource name, of the form package:id/ll_type_3.
      id = R.id.ll_type_3;
      LinearLayout llType3 = ViewBindings.findChildViewById(rootView, id);
      if (llType3 == null) {
        break missingId;
      }

      id = R.id.ll_type_4;
      LinearLayout llType4 = ViewBindings.findChildViewById(rootView, id);
      if (llType4 == null) {
        break missingId;
      }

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

      id = R.id.rl_forword;
      RelativeLayout rlForword = ViewBindings.findChildViewById(rootView, id);
      if (rlForword == null) {
        break missingId;
      }

      id = R.id.rl_talk_content;
      RelativeLayout rlTalkContent = ViewBindings.findChildViewById(rootView, id);
      if (rlTalkContent == null) {
        break missingId;
      }

      id = R.id.rv_member_head;
      CircleImageView rvMemberHead = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberHead == null) {
        break missingId;
      }

      id = R.id.single_talk_picture;
      RoundAngleImageView singleTalkPicture = ViewBindings.findChildViewById(rootView, id);
      if (singleTalkPicture == null) {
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

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      id = R.id.tv_dynamic_desc;
      TextView tvDynamicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDesc == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tv_forword_article_title;
      TextView tvForwordArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForwordArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_interrelation;
      TextView tvInterrelation = ViewBindings.findChildViewById(rootView, id);
      if (tvInterrelation == null) {
        break missingId;
      }

      id = R.id.tv_leader;
      TextView tvLeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLeader == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_nicename;
      TextView tvNicename = ViewBindings.findChildViewById(rootView, id);
      if (tvNicename == null) {
        break missingId;
      }

      id = R.id.tv_prestige;
      TextView tvPrestige = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestige == null) {
        break missingId;
      }

      id = R.id.tv_relation_desc;
      TextView tvRelationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationDesc == null) {
        break missingId;
      }

      id = R.id.tv_talk;
      // tv_talk must inflate as a CollapsibleTextView; a plain TextView under that id fails the
      // assignment cast rather than returning null.
      CollapsibleTextView tvTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvTalk == null) {
        break missingId;
      }

      id = R.id.tv_talk_time;
      TextView tvTalkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkTime == null) {
        break missingId;
      }

      id = R.id.tv_thumb_num;
      TextView tvThumbNum = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbNum == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to LinearLayout happens
      // here, after all the searches, so a root of another class throws ClassCastException only
      // once every child has been found.
      return new ItemFriendcircleTalkBinding((LinearLayout) rootView, gvTalkPics, hlCommentList,
          imgRelationIcon, imgThumbIcon, imgV, ivAdminFun, ivArticleCover, ivArticlePic,
          ivDynamicPic, ivMoreFun, lineThumb, llAllContent, llDynamicPic, llRelation, llThumbUp,
          llType1, llType2, llType3, llType4, pwThumbUser, rlForward, rlForword, rlTalkContent,
          rvMemberHead, singleTalkPicture, tvArticleContent, tvArticleTitle, tvCollection, tvComment,
          tvDelete, tvDesc, tvDynamicDesc, tvForward, tvForwordArticleTitle, tvInterrelation,
          tvLeader, tvLevel, tvNicename, tvPrestige, tvRelationDesc, tvTalk, tvTalkTime,
          tvThumbNum);
    }
    // getResourceName returns the package-qualified name, for example package:id/tv_thumb_num, so
    // the message shows a readable name instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than returning null, which keeps the @NonNull
    // contract on bind; callers that may pass an incomplete tree must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
