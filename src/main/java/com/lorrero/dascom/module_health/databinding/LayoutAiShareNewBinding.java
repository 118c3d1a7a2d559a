/*
 * Binds the layout_ai_share_new layout to a holder with one final field per named view: images,
 * text values, containers and a CircleImageView. inflate loads the layout and calls bind. bind
 * runs 26 child lookups in field order, takes shartPart from the root itself, and then passes
 * everything to the private constructor in one call. Lookups stop at the first missing id, so at
 * most one missing view is reported per attempt, and a holder is returned only with every field
 * set.
 */
package com.lorrero.dascom.module_health.databinding;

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
import com.lorrero.dascom.module_health.R;

public final class LayoutAiShareNewBinding implements ViewBinding {
  /**
   * This holds the same object as shartPart; bind passes the cast root into both slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aiBottomImage;

  @NonNull
  public final ImageView aiShareClose;

  @NonNull
  public final TextView aiShareTitle;

  @NonNull
  public final TextView aiUserDes;

  /**
   * findChildViewById infers its return type from this assignment. The view at ai_user_header must
   * therefore be a CircleImageView, or the implicit cast throws ClassCastException.
   */
  @NonNull
  public final CircleImageView aiUserHeader;

  @NonNull
  public final TextView aiUserName;

  @NonNull
  public final ImageView countImage;

  @NonNull
  public final ImageView ivDownEwm;

  @NonNull
  public final LinearLayout llActionCount;

  @NonNull
  public final LinearLayout llShareData;

  @NonNull
  public final LinearLayout popRankShareLayout;

  @NonNull
  public final ImageView rankShareCommunity;

  @NonNull
  public final ImageView rankShareWechat;

  @NonNull
  public final ImageView rankShareWechatFriends;

  @NonNull
  public final RelativeLayout rlShareBig;

  @NonNull
  public final RelativeLayout rlShareCommunity;

  @NonNull
  public final RelativeLayout rlShareWechat;

  @NonNull
  public final RelativeLayout rlShareWechatFriends;

  @NonNull
  public final RelativeLayout rlUserInfo;

  /**
   * shartPart is not a child found by id. It is the root view itself, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout shartPart;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final TextView tvCaloriesValue;

  @NonNull
  public final TextView tvCoinValue;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView tvTotalDays;

  /**
   * There is one parameter per field, and runs of adjacent parameters share a type. Swapping two
   * ImageView or two RelativeLayout arguments in bind would still compile but would bind the wrong
   * views, so bind must keep this order.
   */
  private LayoutAiShareNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aiBottomImage, @NonNull ImageView aiShareClose,
      @NonNull TextView aiShareTitle, @NonNull TextView aiUserDes,
      @NonNull CircleImageView aiUserHeader, @NonNull TextView aiUserName,
      @NonNull ImageView countImage, @NonNull ImageView ivDownEwm,
      @NonNull LinearLayout llActionCount, @NonNull LinearLayout llShareData,
      @NonNull LinearLayout popRankShareLayout, @NonNull ImageView rankShareCommunity,
      @NonNull ImageView rankShareWechat, @NonNull ImageView rankShareWechatFriends,
      @NonNull RelativeLayout rlShareBig, @NonNull RelativeLayout rlShareCommunity,
      @NonNull RelativeLayout rlShareWechat, @NonNull RelativeLayout rlShareWechatFriends,
      @NonNull RelativeLayout rlUserInfo, @NonNull RelativeLayout shartPart,
      @NonNull ImageView sportIcon, @NonNull TextView tvCaloriesValue,
      @NonNull TextView tvCoinValue, @NonNull TextView tvCountValue,
      @NonNull TextView tvDurationValue, @NonNull TextView tvScoreValue,
      @NonNull TextView tvTotalDays) {
    this.rootView = rootView;
    this.aiBottomImage = aiBottomImage;
    this.aiShareClose = aiShareClose;
    this.aiShareTitle = aiShareTitle;
    this.aiUserDes = aiUserDes;
    this.aiUserHeader = aiUserHeader;
    this.aiUserName = aiUserName;
    this.countImage = countImage;
    this.ivDownEwm = ivDownEwm;
    this.llActionCount = llActionCount;
    this.llShareData = llShareData;
    this.popRankShareLayout = popRankShareLayout;
    this.rankShareCommunity = rankShareCommunity;
    this.rankShareWechat = rankShareWechat;
    this.rankShareWechatFriends = rankShareWechatFriends;
    this.rlShareBig = rlShareBig;
    this.rlShareCommunity = rlShareCommunity;
    this.rlShareWechat = rlShareWechat;
    this.rlShareWechatFriends = rlShareWechatFriends;
    this.rlUserInfo = rlUserInfo;
    this.shartPart = shartPart;
    this.sportIcon = sportIcon;
    this.tvCaloriesValue = tvCaloriesValue;
    this.tvCoinValue = tvCoinValue;
    this.tvCountValue = tvCountValue;
    this.tvDurationValue = tvDurationValue;
    this.tvScoreValue = tvScoreValue;
    this.tvTotalDays = tvTotalDays;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiShareNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view. attachToParent true with a
    // null parent fails at addView, because nothing checks for null.
    View root = inflater.inflate(R.layout.layout_ai_share_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiShareNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last tried id is reported.
    int id;
    // The lookups run in the same order as the fields. If both ai_share_close and tv_total_days
    // are absent, only ai_share_close appears in the error, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.ai_bottom_image;
      ImageView aiBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (aiBottomImage == null) {
        break missingId;
      }

      id = R.id.ai_share_close;
      ImageView aiShareClose = ViewBindings.findChildViewById(rootView, id);
      if (aiShareClose == null) {
        break missingId;
      }

      id = R.id.ai_share_title;
      TextView aiShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (aiShareTitle == null) {
        break missingId;
      }

      id = R.id.ai_user_des;
      TextView aiUserDes = ViewBindings.findChildViewById(rootView, id);
      if (aiUserDes == null) {
        break missingId;
      }

      id = R.id.ai_user_header;
      CircleImageView aiUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (aiUserHeader == null) {
        break missingId;
      }

      id = R.id.ai_user_name;
      TextView aiUserName = ViewBindings.findChildViewById(rootView, id);
      if (aiUserName == null) {
        break missingId;
      }

      id = R.id.count_image;
      ImageView countImage = ViewBindings.findChildViewById(rootView, id);
      if (countImage == null) {
        break missingId;
      }

      id = R.id.iv_down_ewm;
      ImageView ivDownEwm = ViewBindings.findChildViewById(rootView, id);
      if (ivDownEwm == null) {
        break missingId;
      }

      id = R.id.ll_action_count;
      LinearLayout llActionCount = ViewBindings.findChildViewById(rootView, id);
      if (llActionCount == null) {
        break missingId;
      }

      id = R.id.ll_share_data;
      LinearLayout llShareData = ViewBindings.findChildViewById(rootView, id);
      if (llShareData == null) {
        break missingId;
      }

      id = R.id.pop_rank_share_layout;
      LinearLayout popRankShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (popRankShareLayout == null) {
        break missingId;
      }

      id = R.id.rank_share_community;
      ImageView rankShareCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rankShareCommunity == null) {
        break missingId;
      }

      id = R.id.rank_share_wechat;
      ImageView rankShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (rankShareWechat == null) {
        break missingId;
      }

      // The id keeps its mixed case. R field names are case-sensitive, so the layout's id must
      // match rank_share_WechatFriends exactly.
      id = R.id.rank_share_WechatFriends;
      ImageView rankShareWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (rankShareWechatFriends == null) {
        break missingId;
      }

      id = R.id.rl_share_big;
      RelativeLayout rlShareBig = ViewBindings.findChildViewById(rootView, id);
      if (rlShareBig == null) {
        break missingId;
      }

      id = R.id.rl_share_community;
      RelativeLayout rlShareCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rlShareCommunity == null) {
        break missingId;
      }

      id = R.id.rl_share_wechat;
      RelativeLayout rlShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlShareWechat == null) {
        break missingId;
      }

      // This mixed-case id must also match the layout exactly. It is distinct from
      // rl_share_wechat, looked up just above.
      id = R.id.rl_share_WechatFriends;
      RelativeLayout rlShareWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (rlShareWechatFriends == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      // The cast runs between the lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, after 19 lookups have passed and before sport_icon and the text
      // views are tried, and no id-based message is produced.
      RelativeLayout shartPart = (RelativeLayout) rootView;

      id = R.id.sport_icon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.tv_calories_value;
      TextView tvCaloriesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesValue == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      TextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_count_value;
      TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tv_duration_value;
      TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_score_value;
      TextView tvScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreValue == null) {
        break missingId;
      }

      id = R.id.tv_total_days;
      TextView tvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDays == null) {
        break missingId;
      }

      // shartPart is passed twice, once as rootView and once for its own field, which is why both
      // refer to the same view.
      return new LayoutAiShareNewBinding(shartPart, aiBottomImage, aiShareClose, aiShareTitle,
          aiUserDes, aiUserHeader, aiUserName, countImage, ivDownEwm, llActionCount, llShareData,
          popRankShareLayout, rankShareCommunity, rankShareWechat, rankShareWechatFriends,
          rlShareBig, rlShareCommunity, rlShareWechat, rlShareWechatFriends, rlUserInfo, shartPart,
          sportIcon, tvCaloriesValue, tvCoinValue, tvCountValue, tvDurationValue, tvScoreValue,
          tvTotalDays);
    }
    // getResourceName gives the full package:type/entry name. A missing sport_icon therefore
    // yields a message ending in ":id/sport_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
