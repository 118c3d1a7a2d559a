/*
 * Binds the views of the rank-share layout, whose root is a RelativeLayout, to typed public fields
 * so callers can reach each child without further lookups. The inflate overloads inflate the
 * layout resource and pass its root to bind. bind looks up each required child by resource ID in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find. The shartPart
 * field is not looked up at all but is the root itself. All fields are final, so a binding stays
 * tied to the one view tree it was built from.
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

public final class LayoutRankShareBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and to shartPart.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView headerPhoto;

  @NonNull
  public final CircleImageView headerPhotoMedal;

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
  public final RelativeLayout rlMedalBig;

  @NonNull
  public final RelativeLayout rlMedalShareCut;

  @NonNull
  public final RelativeLayout rlRankShareCut;

  @NonNull
  public final RelativeLayout rlShareBig;

  @NonNull
  public final TextView shareRankData;

  /**
   * Not looked up by ID: bind assigns the root view here, so this is the same RelativeLayout as
   * rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout shartPart;

  @NonNull
  public final TextView tvShareDate;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvShareNameMedal;

  @NonNull
  public final TextView typeTv;

  /**
   * Private, so instances come only from bind, which has already checked that every child exists;
   * that is what lets every field be marked non-null.
   */
  private LayoutRankShareBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView headerPhoto, @NonNull CircleImageView headerPhotoMedal,
      @NonNull ImageView medalImageShare, @NonNull ImageView medalShareBg,
      @NonNull TextView medalTitleShare, @NonNull LinearLayout popRankShareLayout,
      @NonNull TextView rankIndex, @NonNull TextView rankNumber, @NonNull ImageView rankShareBack,
      @NonNull ImageView rankShareCommunity, @NonNull ImageView rankShareMedalBack,
      @NonNull ImageView rankShareWechat, @NonNull ImageView rankShareWechatFriends,
      @NonNull RelativeLayout rlHeadAndName, @NonNull RelativeLayout rlMedalBig,
      @NonNull RelativeLayout rlMedalShareCut, @NonNull RelativeLayout rlRankShareCut,
      @NonNull RelativeLayout rlShareBig, @NonNull TextView shareRankData,
      @NonNull RelativeLayout shartPart, @NonNull TextView tvShareDate,
      @NonNull TextView tvShareName, @NonNull TextView tvShareNameMedal,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.headerPhoto = headerPhoto;
    this.headerPhotoMedal = headerPhotoMedal;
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
    this.rlMedalBig = rlMedalBig;
    this.rlMedalShareCut = rlMedalShareCut;
    this.rlRankShareCut = rlRankShareCut;
    this.rlShareBig = rlShareBig;
    this.shareRankData = shareRankData;
    this.shartPart = shartPart;
    this.tvShareDate = tvShareDate;
    this.tvShareName = tvShareName;
    this.tvShareNameMedal = tvShareNameMedal;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied and the view stays detached
    // until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent;
    // attaching is done separately below, so bind always receives that root.
    View root = inflater.inflate(R.layout.layout_rank_share, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankShareBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after any break it still names the view that was
    // missing, for the message below.
    int id;
    // Labeled block: each failed lookup breaks out, skipping the return and falling through to the
    // exception; only when all lookups succeed is a binding built.
    missingId: {
      id = R.id.header_photo;
      // Returns null when no view under rootView has this ID, which triggers the break; a view
      // with the right ID but another class fails the cast with ClassCastException instead.
      CircleImageView headerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (headerPhoto == null) {
        break missingId;
      }

      id = R.id.header_photo_medal;
      CircleImageView headerPhotoMedal = ViewBindings.findChildViewById(rootView, id);
      if (headerPhotoMedal == null) {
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

      id = R.id.share_rank_data;
      TextView shareRankData = ViewBindings.findChildViewById(rootView, id);
      if (shareRankData == null) {
        break missingId;
      }

      // No lookup and no missing-ID check here, and id is left unchanged; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout shartPart = (RelativeLayout) rootView;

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

      // The root is cast once more and stored as rootView, alongside the same object already held
      // as shartPart.
      return new LayoutRankShareBinding((RelativeLayout) rootView, headerPhoto, headerPhotoMedal,
          medalImageShare, medalShareBg, medalTitleShare, popRankShareLayout, rankIndex,
          rankNumber, rankShareBack, rankShareCommunity, rankShareMedalBack, rankShareWechat,
          rankShareWechatFriends, rlHeadAndName, rlMedalBig, rlMedalShareCut, rlRankShareCut,
          rlShareBig, shareRankData, shartPart, tvShareDate, tvShareName, tvShareNameMedal,
          typeTv);
    }
    // Reached only through a break; turns the integer ID of the first missing view into its
    // resource name, in the package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partial binding: one absent child makes the whole bind fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
