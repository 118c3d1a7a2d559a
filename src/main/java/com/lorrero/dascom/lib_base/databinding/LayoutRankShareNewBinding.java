/*
 * Gives typed access to every view in the RelativeLayout tree of R.layout.layout_rank_share_new,
 * so callers reach its text, image and container views without repeated lookups. A caller gets an
 * instance from one of the inflate overloads, which build the tree and hand its root to bind, or
 * calls bind directly on a tree inflated elsewhere. bind resolves each id in a fixed order and
 * either returns an instance with every field set or throws, so no field is null once construction
 * succeeds. The root is exposed twice, through getRoot and through the public shartPart field.
 */
package com.lorrero.dascom.lib_base.databinding;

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

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.CircleImageView;

public final class LayoutRankShareNewBinding implements ViewBinding {
  /**
   * The same object as shartPart; it is kept private and returned through getRoot to satisfy the
   * ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView headerPhoto;

  @NonNull
  public final CircleImageView headerPhotoMedal;

  @NonNull
  public final ImageView ivDownEwm;

  @NonNull
  public final ImageView ivIconLauncher;

  @NonNull
  public final ImageView ivJkxwzs;

  @NonNull
  public final ImageView ivWbhyphbJb;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final ImageView medalImageShare;

  @NonNull
  public final ImageView medalShareBg;

  @NonNull
  public final TextView medalTitleShare;

  @NonNull
  public final LinearLayout popRankShareLayout;

  @NonNull
  public final TextView rankIndex;

  @NonNull
  public final TextView rankNumber;

  @NonNull
  public final ImageView rankShareBack;

  @NonNull
  public final ImageView rankShareCommunity;

  @NonNull
  public final ImageView rankShareMedalBack;

  @NonNull
  public final ImageView rankShareWechat;

  @NonNull
  public final ImageView rankShareWechatFriends;

  @NonNull
  public final RelativeLayout rlHeadAndName;

  @NonNull
  public final RelativeLayout rlMedal;

  @NonNull
  public final RelativeLayout rlMedalBig;

  @NonNull
  public final RelativeLayout rlMedalShareCut;

  @NonNull
  public final RelativeLayout rlRankShareCut;

  @NonNull
  public final RelativeLayout rlShareBig;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTopBj;

  @NonNull
  public final RelativeLayout rlTopHeader;

  @NonNull
  public final TextView shareRankData;

  /**
   * Not a child view: bind fills this by casting the root, so it holds exactly the reference
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout shartPart;

  @NonNull
  public final TextView tvRankTitle;

  @NonNull
  public final TextView tvShareDate;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvShareNameMedal;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final View viewLine1;

  /**
   * Private, so instances come only from bind, after each argument has been found. The parameter
   * order must match the argument order in bind's return statement, because many parameters share
   * a type and a swap would still compile.
   */
  private LayoutRankShareNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView headerPhoto, @NonNull CircleImageView headerPhotoMedal,
      @NonNull ImageView ivDownEwm, @NonNull ImageView ivIconLauncher, @NonNull ImageView ivJkxwzs,
      @NonNull ImageView ivWbhyphbJb, @NonNull LinearLayout llInfo,
      @NonNull ImageView medalImageShare, @NonNull ImageView medalShareBg,
      @NonNull TextView medalTitleShare, @NonNull LinearLayout popRankShareLayout,
      @NonNull TextView rankIndex, @NonNull TextView rankNumber, @NonNull ImageView rankShareBack,
      @NonNull ImageView rankShareCommunity, @NonNull ImageView rankShareMedalBack,
      @NonNull ImageView rankShareWechat, @NonNull ImageView rankShareWechatFriends,
      @NonNull RelativeLayout rlHeadAndName, @NonNull RelativeLayout rlMedal,
      @NonNull RelativeLayout rlMedalBig, @NonNull RelativeLayout rlMedalShareCut,
      @NonNull RelativeLayout rlRankShareCut, @NonNull RelativeLayout rlShareBig,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTopBj,
      @NonNull RelativeLayout rlTopHeader, @NonNull TextView shareRankData,
      @NonNull RelativeLayout shartPart, @NonNull TextView tvRankTitle,
      @NonNull TextView tvShareDate, @NonNull TextView tvShareName,
      @NonNull TextView tvShareNameMedal, @NonNull TextView typeTv, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.headerPhoto = headerPhoto;
    this.headerPhotoMedal = headerPhotoMedal;
    this.ivDownEwm = ivDownEwm;
    this.ivIconLauncher = ivIconLauncher;
    this.ivJkxwzs = ivJkxwzs;
    this.ivWbhyphbJb = ivWbhyphbJb;
    this.llInfo = llInfo;
    this.medalImageShare = medalImageShare;
    this.medalShareBg = medalShareBg;
    this.medalTitleShare = medalTitleShare;
    this.popRankShareLayout = popRankShareLayout;
    this.rankIndex = rankIndex;
    this.rankNumber = rankNumber;
    this.rankShareBack = rankShareBack;
    this.rankShareCommunity = rankShareCommunity;
    this.rankShareMedalBack = rankShareMedalBack;
    this.rankShareWechat = rankShareWechat;
    this.rankShareWechatFriends = rankShareWechatFriends;
    this.rlHeadAndName = rlHeadAndName;
    this.rlMedal = rlMedal;
    this.rlMedalBig = rlMedalBig;
    this.rlMedalShareCut = rlMedalShareCut;
    this.rlRankShareCut = rlRankShareCut;
    this.rlShareBig = rlShareBig;
    this.rlTop = rlTop;
    this.rlTopBj = rlTopBj;
    this.rlTopHeader = rlTopHeader;
    this.shareRankData = shareRankData;
    this.shartPart = shartPart;
    this.tvRankTitle = tvRankTitle;
    this.tvShareDate = tvShareDate;
    this.tvShareName = tvShareName;
    this.tvShareNameMedal = tvShareNameMedal;
    this.typeTv = typeTv;
    this.viewLine1 = viewLine1;
  }

  /**
   * Returns the top-level RelativeLayout; every other public view is one of its descendants.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add it somewhere.
   */
  @NonNull
  public static LayoutRankShareNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to generate layout params for the root. When attachToParent is true,
   * the root is added afterwards with addView, so parent must then be non-null.
   */
  @NonNull
  public static LayoutRankShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent. bind
    // relies on this because it casts that view to RelativeLayout.
    View root = inflater.inflate(R.layout.layout_rank_share_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants carry every id checked below, normally the
   * root produced by inflating layout_rank_share_new.
   */
  @NonNull
  public static LayoutRankShareNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried, which
    // lets the code after the block report which view was absent. The block ends in a return, so
    // it is left only by a break.
    missingId: {
      // id is assigned before each lookup rather than passed inline, so that it names the failing
      // view when a break runs.
      id = R.id.header_photo;
      // findChildViewById searches the children of rootView and their descendants. The assignment
      // also casts the result to CircleImageView, so a view with this id but another class fails
      // with ClassCastException rather than the missing-view exception.
      CircleImageView headerPhoto = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first absent view, so only that one is reported even if later ids are
      // missing too. For example, if iv_down_ewm is absent, the header_photo checks pass, id
      // becomes R.id.iv_down_ewm and the exception names that resource.
      if (headerPhoto == null) {
        break missingId;
      }

      id = R.id.header_photo_medal;
      CircleImageView headerPhotoMedal = ViewBindings.findChildViewById(rootView, id);
      if (headerPhotoMedal == null) {
        break missingId;
      }

      id = R.id.iv_down_ewm;
      ImageView ivDownEwm = ViewBindings.findChildViewById(rootView, id);
      if (ivDownEwm == null) {
        break missingId;
      }

      id = R.id.iv_icon_launcher;
      ImageView ivIconLauncher = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLauncher == null) {
        break missingId;
      }

      id = R.id.iv_jkxwzs;
      ImageView ivJkxwzs = ViewBindings.findChildViewById(rootView, id);
      if (ivJkxwzs == null) {
        break missingId;
      }

      id = R.id.iv_wbhyphb_jb;
      ImageView ivWbhyphbJb = ViewBindings.findChildViewById(rootView, id);
      if (ivWbhyphbJb == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.medal_image_share;
      ImageView medalImageShare = ViewBindings.findChildViewById(rootView, id);
      if (medalImageShare == null) {
        break missingId;
      }

      id = R.id.medal_share_bg;
      ImageView medalShareBg = ViewBindings.findChildViewById(rootView, id);
      if (medalShareBg == null) {
        break missingId;
      }

      id = R.id.medal_title_share;
      TextView medalTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (medalTitleShare == null) {
        break missingId;
      }

      id = R.id.pop_rank_share_layout;
      LinearLayout popRankShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (popRankShareLayout == null) {
        break missingId;
      }

      id = R.id.rank_index;
      TextView rankIndex = ViewBindings.findChildViewById(rootView, id);
      if (rankIndex == null) {
        break missingId;
      }

      id = R.id.rank_number;
      TextView rankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankNumber == null) {
        break missingId;
      }

      id = R.id.rank_share_back;
      ImageView rankShareBack = ViewBindings.findChildViewById(rootView, id);
      if (rankShareBack == null) {
        break missingId;
      }

      id = R.id.rank_share_community;
      ImageView rankShareCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rankShareCommunity == null) {
        break missingId;
      }

      id = R.id.rank_share_medal_back;
      ImageView rankShareMedalBack = ViewBindings.findChildViewById(rootView, id);
      if (rankShareMedalBack == null) {
        break missingId;
      }

      id = R.id.rank_share_wechat;
      ImageView rankShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (rankShareWechat == null) {
        break missingId;
      }

      // This resource name keeps its mixed-case spelling, while the field is camelCase. A rename
      // in the layout needs this R.id reference changed to match.
      id = R.id.rank_share_WechatFriends;
      ImageView rankShareWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (rankShareWechatFriends == null) {
        break missingId;
      }

      id = R.id.rl_head_and_name;
      RelativeLayout rlHeadAndName = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadAndName == null) {
        break missingId;
      }

      id = R.id.rl_medal;
      RelativeLayout rlMedal = ViewBindings.findChildViewById(rootView, id);
      if (rlMedal == null) {
        break missingId;
      }

      id = R.id.rl_medal_big;
      RelativeLayout rlMedalBig = ViewBindings.findChildViewById(rootView, id);
      if (rlMedalBig == null) {
        break missingId;
      }

      id = R.id.rl_medal_share_cut;
      RelativeLayout rlMedalShareCut = ViewBindings.findChildViewById(rootView, id);
      if (rlMedalShareCut == null) {
        break missingId;
      }

      id = R.id.rl_rank_share_cut;
      RelativeLayout rlRankShareCut = ViewBindings.findChildViewById(rootView, id);
      if (rlRankShareCut == null) {
        break missingId;
      }

      id = R.id.rl_share_big;
      RelativeLayout rlShareBig = ViewBindings.findChildViewById(rootView, id);
      if (rlShareBig == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_top_bj;
      RelativeLayout rlTopBj = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBj == null) {
        break missingId;
      }

      id = R.id.rl_top_header;
      RelativeLayout rlTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTopHeader == null) {
        break missingId;
      }

      id = R.id.share_rank_data;
      TextView shareRankData = ViewBindings.findChildViewById(rootView, id);
      if (shareRankData == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, because searching the root's children would
      // not find the root itself. A root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout shartPart = (RelativeLayout) rootView;

      id = R.id.tv_rank_title;
      TextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_date;
      TextView tvShareDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDate == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.tv_share_name_medal;
      TextView tvShareNameMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNameMedal == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Requested as a plain View, so any widget class carrying view_line_1 is accepted.
      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter, giving the same object that shartPart holds.
      return new LayoutRankShareNewBinding((RelativeLayout) rootView, headerPhoto, headerPhotoMedal,
          ivDownEwm, ivIconLauncher, ivJkxwzs, ivWbhyphbJb, llInfo, medalImageShare, medalShareBg,
          medalTitleShare, popRankShareLayout, rankIndex, rankNumber, rankShareBack,
          rankShareCommunity, rankShareMedalBack, rankShareWechat, rankShareWechatFriends,
          rlHeadAndName, rlMedal, rlMedalBig, rlMedalShareCut, rlRankShareCut, rlShareBig, rlTop,
          rlTopBj, rlTopHeader, shareRankData, shartPart, tvRankTitle, tvShareDate, tvShareName,
          tvShareNameMedal, typeTv, viewLine1);
    }
    // Runs only after a break; it turns the numeric id into its full package:type/entry resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first view the tree lacks, so bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
