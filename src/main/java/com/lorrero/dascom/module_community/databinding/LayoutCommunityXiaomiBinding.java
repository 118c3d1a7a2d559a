/*
 * Gives callers typed handles to each required view of the community layout resource, so screen
 * code can set text, listeners and adapters without calling findViewById. Control runs from
 * inflate (either overload) to bind to the private constructor. inflate creates the view tree,
 * bind looks up each child id in a fixed order, and the constructor stores the results in final
 * fields. A binding holds no state beyond those references, so it belongs to one inflated tree and
 * stays valid as long as that tree does. A layout lacking any listed id fails inside bind with an
 * exception, never with a partly filled binding.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.widget.CustomRadiusRelativeLayout;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_community.R;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot. The root is typed as
 * RelativeLayout because bind casts the view it is given to that type.
 */
public final class LayoutCommunityXiaomiBinding implements ViewBinding {
  /**
   * The same object that was passed to bind. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * null-checked, so none of them can be null once a binding exists.
   */
  @NonNull
  public final Banner adBanner;

  @NonNull
  public final CustomRadiusRelativeLayout adContainerRl;

  @NonNull
  public final TextView advertClose;

  @NonNull
  public final RelativeLayout advertRl;

  /**
   * The health and step groups mirror each other. Each has a CustomRoundImageView background,
   * content, enter and unread-count TextViews, and a RelativeLayout module container.
   */
  @NonNull
  public final CustomRoundImageView healthRankBg;

  @NonNull
  public final TextView healthRankContent;

  @NonNull
  public final TextView healthRankEnter;

  @NonNull
  public final TextView healthRankUnReadNum;

  @NonNull
  public final RelativeLayout healthRlModule;

  @NonNull
  public final RelativeLayout hotTopicRl;

  @NonNull
  public final LinearLayout llActiveSquare;

  @NonNull
  public final LinearLayout llDayAnswer;

  @NonNull
  public final LinearLayout llDaySign;

  @NonNull
  public final LinearLayout llWalkingUnread;

  @NonNull
  public final RelativeLayout rlHealthFarm;

  @NonNull
  public final RelativeLayout rlRelatedMe;

  @NonNull
  public final RelativeLayout rlRmht;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RelativeLayout rlWalkPk;

  /**
   * The binding only finds this RecyclerView. It sets no adapter or layout manager, so any such
   * setup is left to the caller.
   */
  @NonNull
  public final RecyclerView rvListRmht;

  /**
   * The binding registers no refresh or load-more listener on this SmartRefreshLayout, so the
   * caller has to add one to react to pulls.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView startPkText;

  @NonNull
  public final CustomRoundImageView stepRankBg;

  @NonNull
  public final TextView stepRankContent;

  @NonNull
  public final TextView stepRankEnter;

  @NonNull
  public final TextView stepRankUnReadNum;

  @NonNull
  public final RelativeLayout stepRlModule;

  /**
   * The binding adds no tabs, so this TabLayout starts with whatever the layout file declares.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDaySign;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvRankingMore;

  @NonNull
  public final TextView tvRelatedNum;

  @NonNull
  public final TextView tvReleaseTrends;

  @NonNull
  public final TextView tvRmhtGd;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvTextPk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWalkingTip;

  @NonNull
  public final TextView walkingUnreadNum;

  /**
   * Private so that instances only come from bind, which has checked every argument for null. The
   * parameter order matches the lookup order in bind and must stay aligned with the call at the
   * end of bind whenever a view is added or removed.
   */
  private LayoutCommunityXiaomiBinding(@NonNull RelativeLayout rootView, @NonNull Banner adBanner,
      @NonNull CustomRadiusRelativeLayout adContainerRl, @NonNull TextView advertClose,
      @NonNull RelativeLayout advertRl, @NonNull CustomRoundImageView healthRankBg,
      @NonNull TextView healthRankContent, @NonNull TextView healthRankEnter,
      @NonNull TextView healthRankUnReadNum, @NonNull RelativeLayout healthRlModule,
      @NonNull RelativeLayout hotTopicRl, @NonNull LinearLayout llActiveSquare,
      @NonNull LinearLayout llDayAnswer, @NonNull LinearLayout llDaySign,
      @NonNull LinearLayout llWalkingUnread, @NonNull RelativeLayout rlHealthFarm,
      @NonNull RelativeLayout rlRelatedMe, @NonNull RelativeLayout rlRmht,
      @NonNull RelativeLayout rlTitleBar, @NonNull RelativeLayout rlWalkPk,
      @NonNull RecyclerView rvListRmht, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView startPkText, @NonNull CustomRoundImageView stepRankBg,
      @NonNull TextView stepRankContent, @NonNull TextView stepRankEnter,
      @NonNull TextView stepRankUnReadNum, @NonNull RelativeLayout stepRlModule,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDaySign, @NonNull TextView tvExplain,
      @NonNull TextView tvRankingMore, @NonNull TextView tvRelatedNum,
      @NonNull TextView tvReleaseTrends, @NonNull TextView tvRmhtGd, @NonNull TextView tvStatusBar,
      @NonNull TextView tvText1, @NonNull TextView tvTextPk, @NonNull TextView tvTitle,
      @NonNull TextView tvWalkingTip, @NonNull TextView walkingUnreadNum) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.adContainerRl = adContainerRl;
    this.advertClose = advertClose;
    this.advertRl = advertRl;
    this.healthRankBg = healthRankBg;
    this.healthRankContent = healthRankContent;
    this.healthRankEnter = healthRankEnter;
    this.healthRankUnReadNum = healthRankUnReadNum;
    this.healthRlModule = healthRlModule;
    this.hotTopicRl = hotTopicRl;
    this.llActiveSquare = llActiveSquare;
    this.llDayAnswer = llDayAnswer;
    this.llDaySign = llDaySign;
    this.llWalkingUnread = llWalkingUnread;
    this.rlHealthFarm = rlHealthFarm;
    this.rlRelatedMe = rlRelatedMe;
    this.rlRmht = rlRmht;
    this.rlTitleBar = rlTitleBar;
    this.rlWalkPk = rlWalkPk;
    this.rvListRmht = rvListRmht;
    this.srlRefresh = srlRefresh;
    this.startPkText = startPkText;
    this.stepRankBg = stepRankBg;
    this.stepRankContent = stepRankContent;
    this.stepRankEnter = stepRankEnter;
    this.stepRankUnReadNum = stepRankUnReadNum;
    this.stepRlModule = stepRlModule;
    this.tabLayout = tabLayout;
    this.tvDaySign = tvDaySign;
    this.tvExplain = tvExplain;
    this.tvRankingMore = tvRankingMore;
    this.tvRelatedNum = tvRelatedNum;
    this.tvReleaseTrends = tvReleaseTrends;
    this.tvRmhtGd = tvRmhtGd;
    this.tvStatusBar = tvStatusBar;
    this.tvText1 = tvText1;
    this.tvTextPk = tvTextPk;
    this.tvTitle = tvTitle;
    this.tvWalkingTip = tvWalkingTip;
    this.walkingUnreadNum = walkingUnreadNum;
  }

  /**
   * Returns the view handed to bind, not a copy. After inflate this is the freshly inflated root,
   * whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With no parent, the root element's
   * layout parameters are not resolved against any container, so the caller must supply them when
   * it adds the view somewhere.
   */
  @NonNull
  public static LayoutCommunityXiaomiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityXiaomiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true. The parent is then used only
    // to build correct layout parameters, and the view is added by hand below. This keeps the
    // return value the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_community_xiaomi, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has already been attached, so a failed lookup leaves the view
    // inside the parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is this layout's root. The view must be
   * a RelativeLayout or the final cast throws ClassCastException, and each listed id must exist
   * among its descendants.
   */
  @NonNull
  public static LayoutCommunityXiaomiBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block used as a single exit for every failed lookup. Any null result breaks to the
    // code after the block, and only a full run reaches the return inside it.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view. For example, if
      // ad_banner is found but ad_container_rl is not, bind breaks with id set to
      // R.id.ad_container_rl, and the later ids are never checked.
      id = R.id.ad_banner;
      Banner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.ad_container_rl;
      CustomRadiusRelativeLayout adContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (adContainerRl == null) {
        break missingId;
      }

      id = R.id.advert_close;
      TextView advertClose = ViewBindings.findChildViewById(rootView, id);
      if (advertClose == null) {
        break missingId;
      }

      id = R.id.advert_rl;
      RelativeLayout advertRl = ViewBindings.findChildViewById(rootView, id);
      if (advertRl == null) {
        break missingId;
      }

      id = R.id.health_rank_bg;
      CustomRoundImageView healthRankBg = ViewBindings.findChildViewById(rootView, id);
      if (healthRankBg == null) {
        break missingId;
      }

      id = R.id.health_rank_content;
      TextView healthRankContent = ViewBindings.findChildViewById(rootView, id);
      if (healthRankContent == null) {
        break missingId;
      }

      id = R.id.health_rank_enter;
      TextView healthRankEnter = ViewBindings.findChildViewById(rootView, id);
      if (healthRankEnter == null) {
        break missingId;
      }

      id = R.id.health_rank_unReadNum;
      TextView healthRankUnReadNum = ViewBindings.findChildViewById(rootView, id);
      if (healthRankUnReadNum == null) {
        break missingId;
      }

      id = R.id.health_rl_module;
      RelativeLayout healthRlModule = ViewBindings.findChildViewById(rootView, id);
      if (healthRlModule == null) {
        break missingId;
      }

      id = R.id.hot_topic_rl;
      RelativeLayout hotTopicRl = ViewBindings.findChildViewById(rootView, id);
      if (hotTopicRl == null) {
        break missingId;
      }

      id = R.id.ll_active_square;
      LinearLayout llActiveSquare = ViewBindings.findChildViewById(rootView, id);
      if (llActiveSquare == null) {
        break missingId;
      }

      id = R.id.ll_day_answer;
      LinearLayout llDayAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llDayAnswer == null) {
        break missingId;
      }

      id = R.id.ll_day_sign;
      LinearLayout llDaySign = ViewBindings.findChildViewById(rootView, id);
      if (llDaySign == null) {
        break missingId;
      }

      id = R.id.ll_walking_unread;
      LinearLayout llWalkingUnread = ViewBindings.findChildViewById(rootView, id);
      if (llWalkingUnread == null) {
        break missingId;
      }

      id = R.id.rl_health_farm;
      RelativeLayout rlHealthFarm = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthFarm == null) {
        break missingId;
      }

      id = R.id.rl_related_me;
      RelativeLayout rlRelatedMe = ViewBindings.findChildViewById(rootView, id);
      if (rlRelatedMe == null) {
        break missingId;
      }

      id = R.id.rl_rmht;
      RelativeLayout rlRmht = ViewBindings.findChildViewById(rootView, id);
      if (rlRmht == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_walk_pk;
      RelativeLayout rlWalkPk = ViewBindings.findChildViewById(rootView, id);
      if (rlWalkPk == null) {
        break missingId;
      }

      id = R.id.rv_list_rmht;
      RecyclerView rvListRmht = ViewBindings.findChildViewById(rootView, id);
      if (rvListRmht == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.start_pk_text;
      TextView startPkText = ViewBindings.findChildViewById(rootView, id);
      if (startPkText == null) {
        break missingId;
      }

      id = R.id.step_rank_bg;
      CustomRoundImageView stepRankBg = ViewBindings.findChildViewById(rootView, id);
      if (stepRankBg == null) {
        break missingId;
      }

      id = R.id.step_rank_content;
      TextView stepRankContent = ViewBindings.findChildViewById(rootView, id);
      if (stepRankContent == null) {
        break missingId;
      }

      id = R.id.step_rank_enter;
      TextView stepRankEnter = ViewBindings.findChildViewById(rootView, id);
      if (stepRankEnter == null) {
        break missingId;
      }

      id = R.id.step_rank_unReadNum;
      TextView stepRankUnReadNum = ViewBindings.findChildViewById(rootView, id);
      if (stepRankUnReadNum == null) {
        break missingId;
      }

      id = R.id.step_rl_module;
      RelativeLayout stepRlModule = ViewBindings.findChildViewById(rootView, id);
      if (stepRlModule == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_day_sign;
      TextView tvDaySign = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySign == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_ranking_more;
      TextView tvRankingMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingMore == null) {
        break missingId;
      }

      id = R.id.tv_related_num;
      TextView tvRelatedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedNum == null) {
        break missingId;
      }

      id = R.id.tv_release_trends;
      TextView tvReleaseTrends = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseTrends == null) {
        break missingId;
      }

      id = R.id.tv_rmht_gd;
      TextView tvRmhtGd = ViewBindings.findChildViewById(rootView, id);
      if (tvRmhtGd == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_pk;
      TextView tvTextPk = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_walking_tip;
      TextView tvWalkingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkingTip == null) {
        break missingId;
      }

      id = R.id.walking_unread_num;
      TextView walkingUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (walkingUnreadNum == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast assumes the root is a
      // RelativeLayout, and the argument list must follow the constructor's parameter order.
      return new LayoutCommunityXiaomiBinding((RelativeLayout) rootView, adBanner, adContainerRl,
          advertClose, advertRl, healthRankBg, healthRankContent, healthRankEnter,
          healthRankUnReadNum, healthRlModule, hotTopicRl, llActiveSquare, llDayAnswer, llDaySign,
          llWalkingUnread, rlHealthFarm, rlRelatedMe, rlRmht, rlTitleBar, rlWalkPk, rvListRmht,
          srlRefresh, startPkText, stepRankBg, stepRankContent, stepRankEnter, stepRankUnReadNum,
          stepRlModule, tabLayout, tvDaySign, tvExplain, tvRankingMore, tvRelatedNum,
          tvReleaseTrends, tvRmhtGd, tvStatusBar, tvText1, tvTextPk, tvTitle, tvWalkingTip,
          walkingUnreadNum);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so in the
    // earlier example the message ends in id/ad_container_rl. This call itself throws
    // Resources.NotFoundException if the view's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
