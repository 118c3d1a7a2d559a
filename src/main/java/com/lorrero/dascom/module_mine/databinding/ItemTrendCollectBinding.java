/*
 * Binds the item_trend_collect layout, a LinearLayout whose subtree must hold 41 required child
 * views. These include a grid, a list, image and text views, four llType containers, forwarding
 * blocks and a collapsible text view. inflate creates the tree and passes it to bind, which looks
 * up each view in a fixed order and throws at the first one it cannot find. Otherwise bind hands
 * every reference to the private constructor. Callers keep the resulting object with a row and
 * read its public final fields, so no lookup by id is repeated while the row is reused.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.view.CollapsibleBaseTextView;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.HeightFixedListview;
import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.utils.PraiseWidgetUtil;

public final class ItemTrendCollectBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayout, and handed out unchanged by getRoot.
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
  public final RoundAngleImageView ivArticleCover;

  @NonNull
  public final RoundAngleImageView ivArticlePic;

  @NonNull
  public final RoundAngleImageView ivDynamicPic;

  /**
   * Typed as plain View, so any widget class under line_thumb satisfies the lookup, but only View
   * methods are reachable without a cast.
   */
  @NonNull
  public final View lineThumb;

  @NonNull
  public final LinearLayout llAllContent;

  @NonNull
  public final LinearLayout llAllFun;

  @NonNull
  public final LinearLayout llDynamicPic;

  @NonNull
  public final LinearLayout llRelation;

  @NonNull
  public final LinearLayout llThumbUp;

  /**
   * The four llType containers are each required; bind fetches all of them and leaves any choice
   * among them to the caller.
   */
  @NonNull
  public final LinearLayout llType1;

  @NonNull
  public final LinearLayout llType2;

  @NonNull
  public final LinearLayout llType3;

  @NonNull
  public final LinearLayout llType4;

  /**
   * Filled by the same child lookup as the widgets, which only accepts View subclasses, so
   * PraiseWidgetUtil has to extend View for bind to compile.
   */
  @NonNull
  public final PraiseWidgetUtil pwThumbUser;

  @NonNull
  public final RelativeLayout rlForward;

  /**
   * rl_forword is a separate id from rl_forward above, and bind requires both. Renaming either in
   * the layout without updating this class makes binding throw.
   */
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
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDynamicDesc;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvForwordArticleTitle;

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

  /**
   * Declared as CollapsibleBaseTextView, so the layout must use that class for tv_talk, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CollapsibleBaseTextView tvTalk;

  @NonNull
  public final TextView tvTalkTime;

  @NonNull
  public final TextView tvThumbNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the root plus all 41 children in the order bind finds them. Only bind calls it, and it
   * just stores each reference, so every public field is non-null and fixed for the life of the
   * binding.
   */
  private ItemTrendCollectBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView gvTalkPics, @NonNull HeightFixedListview hlCommentList,
      @NonNull RoundAngleImageView imgRelationIcon, @NonNull ImageView imgThumbIcon,
      @NonNull ImageView imgV, @NonNull RoundAngleImageView ivArticleCover,
      @NonNull RoundAngleImageView ivArticlePic, @NonNull RoundAngleImageView ivDynamicPic,
      @NonNull View lineThumb, @NonNull LinearLayout llAllContent, @NonNull LinearLayout llAllFun,
      @NonNull LinearLayout llDynamicPic, @NonNull LinearLayout llRelation,
      @NonNull LinearLayout llThumbUp, @NonNull LinearLayout llType1, @NonNull LinearLayout llType2,
      @NonNull LinearLayout llType3, @NonNull LinearLayout llType4,
      @NonNull PraiseWidgetUtil pwThumbUser, @NonNull RelativeLayout rlForward,
      @NonNull RelativeLayout rlForword, @NonNull RelativeLayout rlTalkContent,
      @NonNull CircleImageView rvMemberHead, @NonNull RoundAngleImageView singleTalkPicture,
      @NonNull TextView tvArticleContent, @NonNull TextView tvArticleTitle,
      @NonNull TextView tvCollection, @NonNull TextView tvComment, @NonNull TextView tvDesc,
      @NonNull TextView tvDynamicDesc, @NonNull TextView tvForward,
      @NonNull TextView tvForwordArticleTitle, @NonNull TextView tvLeader,
      @NonNull TextView tvLevel, @NonNull TextView tvNicename, @NonNull TextView tvPrestige,
      @NonNull TextView tvRelationDesc, @NonNull CollapsibleBaseTextView tvTalk,
      @NonNull TextView tvTalkTime, @NonNull TextView tvThumbNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.gvTalkPics = gvTalkPics;
    this.hlCommentList = hlCommentList;
    this.imgRelationIcon = imgRelationIcon;
    this.imgThumbIcon = imgThumbIcon;
    this.imgV = imgV;
    this.ivArticleCover = ivArticleCover;
    this.ivArticlePic = ivArticlePic;
    this.ivDynamicPic = ivDynamicPic;
    this.lineThumb = lineThumb;
    this.llAllContent = llAllContent;
    this.llAllFun = llAllFun;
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
    this.tvDesc = tvDesc;
    this.tvDynamicDesc = tvDynamicDesc;
    this.tvForward = tvForward;
    this.tvForwordArticleTitle = tvForwordArticleTitle;
    this.tvLeader = tvLeader;
    this.tvLevel = tvLevel;
    this.tvNicename = tvNicename;
    this.tvPrestige = tvPrestige;
    this.tvRelationDesc = tvRelationDesc;
    this.tvTalk = tvTalk;
    this.tvTalkTime = tvTalkTime;
    this.tvThumbNum = tvThumbNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout rather than View, so callers need no cast to use
    // LinearLayout methods.
    return rootView;
  }

  @NonNull
  public static ItemTrendCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and stays
    // unattached, for callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets LayoutInflater derive layout params from parent without
    // attaching. If the inflater attached the row, it would return parent rather than the row, and
    // bind would search the wrong tree. So addView below does the attaching, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trend_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendCollectBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. The labeled block lets any failed lookup
    // jump past the constructor with id still naming that view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing the error
      // names the first in that order. For example, if tv_leader and tv_time are both absent, the
      // message reports tv_leader.
      id = R.id.gv_talk_pics;
      MyGridView gvTalkPics = ViewBindings.findChildViewById(rootView, id);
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

      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so a root carrying one of these ids would not satisfy the lookup.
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

      id = R.id.ll_all_fun;
      LinearLayout llAllFun = ViewBindings.findChildViewById(rootView, id);
      if (llAllFun == null) {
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
      PraiseWidgetUtil pwThumbUser = ViewBindings.findChildViewById(rootView, id);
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
      CollapsibleBaseTextView tvTalk = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Control reaches this line only when none of the 41 lookups broke out. The cast requires
      // the layout root to be a LinearLayout.
      return new ItemTrendCollectBinding((LinearLayout) rootView, gvTalkPics, hlCommentList,
          imgRelationIcon, imgThumbIcon, imgV, ivArticleCover, ivArticlePic, ivDynamicPic, lineThumb,
          llAllContent, llAllFun, llDynamicPic, llRelation, llThumbUp, llType1, llType2, llType3,
          llType4, pwThumbUser, rlForward, rlForword, rlTalkContent, rvMemberHead, singleTalkPicture,
          tvArticleContent, tvArticleTitle, tvCollection, tvComment, tvDesc, tvDynamicDesc,
          tvForward, tvForwordArticleTitle, tvLeader, tvLevel, tvNicename, tvPrestige,
          tvRelationDesc, tvTalk, tvTalkTime, tvThumbNum, tvTime);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its full
    // resource name, so the message reads like the id in the layout rather than a raw integer. The
    // NullPointerException then propagates to whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
