/*
 * Gives typed access to the child views of R.layout.layout_community_fragment, so callers can use
 * them without repeated id lookups. Both inflate overloads inflate that layout and pass its root
 * to bind, and bind also works on a view already inflated from the same layout. bind looks up each
 * required child by id in a fixed order, stops at the first one it cannot find, and throws
 * NullPointerException naming that id. Only when every lookup succeeds does it call the private
 * constructor, which stores the views in public final fields next to the root that getRoot
 * returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.widget.CustomRadiusRelativeLayout;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_community.R;
import com.youth.banner.Banner;

/**
 * An instance holds strong references to one inflated view tree, so keeping the binding after that
 * tree is discarded keeps all of its views in memory. The fields are final, but the views they
 * point to are still changed through them.
 */
public final class LayoutCommunityFragmentBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout. Every other field was found among its
   * descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner adBanner;

  @NonNull
  public final CustomRadiusRelativeLayout adContainerRl;

  @NonNull
  public final TextView advertClose;

  @NonNull
  public final RelativeLayout advertRl;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The healthRank and stepRank fields mirror each other: a CustomRoundImageView background, three
   * TextViews for content, enter and unread count, and a RelativeLayout module. Code that updates
   * one group can usually be matched on the other.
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

  /**
   * Although its prefix is ll, this field is a RelativeLayout, as are llDayAnswer and llDaySign.
   * The type comes from the layout, not the prefix.
   */
  @NonNull
  public final RelativeLayout llActiveSquare;

  @NonNull
  public final RelativeLayout llDayAnswer;

  @NonNull
  public final RelativeLayout llDaySign;

  /**
   * This is the only LinearLayout field, so LinearLayout-specific calls such as setOrientation
   * work here but not on the other ll-prefixed fields.
   */
  @NonNull
  public final LinearLayout llWalkingUnread;

  @NonNull
  public final RelativeLayout rlExplain;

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
   * bind only looks this view up, and nothing here sets its adapter or layout manager. The caller
   * has to supply whatever the list needs before it shows items.
   */
  @NonNull
  public final RecyclerView rvListRmht;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView startPkText;

  /**
   * This is the stepRank counterpart of healthRankBg and has the same CustomRoundImageView type.
   */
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

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAdminEnter;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvDaySign;

  /**
   * This field is typed ImageView despite its tv prefix, so code that treats it as a TextView will
   * not compile.
   */
  @NonNull
  public final ImageView tvExplain;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvQa;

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
  public final TextView tvText2;

  @NonNull
  public final TextView tvTextPk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWalkingTip;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView walkingUnreadNum;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * already passed bind's null check. The constructor itself checks nothing and only assigns.
   */
  private LayoutCommunityFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Banner adBanner,
      @NonNull CustomRadiusRelativeLayout adContainerRl, @NonNull TextView advertClose,
      @NonNull RelativeLayout advertRl, @NonNull AppBarLayout appBarLayout,
      @NonNull CustomRoundImageView healthRankBg, @NonNull TextView healthRankContent,
      @NonNull TextView healthRankEnter, @NonNull TextView healthRankUnReadNum,
      @NonNull RelativeLayout healthRlModule, @NonNull RelativeLayout hotTopicRl,
      @NonNull RelativeLayout llActiveSquare, @NonNull RelativeLayout llDayAnswer,
      @NonNull RelativeLayout llDaySign, @NonNull LinearLayout llWalkingUnread,
      @NonNull RelativeLayout rlExplain, @NonNull RelativeLayout rlHealthFarm,
      @NonNull RelativeLayout rlRelatedMe, @NonNull RelativeLayout rlRmht,
      @NonNull RelativeLayout rlTitleBar, @NonNull RelativeLayout rlWalkPk,
      @NonNull RecyclerView rvListRmht, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView startPkText, @NonNull CustomRoundImageView stepRankBg,
      @NonNull TextView stepRankContent, @NonNull TextView stepRankEnter,
      @NonNull TextView stepRankUnReadNum, @NonNull RelativeLayout stepRlModule,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAdminEnter, @NonNull TextView tvClock,
      @NonNull TextView tvDaySign, @NonNull ImageView tvExplain, @NonNull TextView tvOffline,
      @NonNull TextView tvQa, @NonNull TextView tvRankingMore, @NonNull TextView tvRelatedNum,
      @NonNull TextView tvReleaseTrends, @NonNull TextView tvRmhtGd, @NonNull TextView tvStatusBar,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvTextPk,
      @NonNull TextView tvTitle, @NonNull TextView tvWalkingTip, @NonNull ViewPager viewPager,
      @NonNull TextView walkingUnreadNum) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.adContainerRl = adContainerRl;
    this.advertClose = advertClose;
    this.advertRl = advertRl;
    this.appBarLayout = appBarLayout;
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
    this.rlExplain = rlExplain;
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
    this.tvAdminEnter = tvAdminEnter;
    this.tvClock = tvClock;
    this.tvDaySign = tvDaySign;
    this.tvExplain = tvExplain;
    this.tvOffline = tvOffline;
    this.tvQa = tvQa;
    this.tvRankingMore = tvRankingMore;
    this.tvRelatedNum = tvRelatedNum;
    this.tvReleaseTrends = tvReleaseTrends;
    this.tvRmhtGd = tvRmhtGd;
    this.tvStatusBar = tvStatusBar;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvTextPk = tvTextPk;
    this.tvTitle = tvTitle;
    this.tvWalkingTip = tvWalkingTip;
    this.viewPager = viewPager;
    this.walkingUnreadNum = walkingUnreadNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the same RelativeLayout given to bind. After inflate with attachToParent true,
    // the root is already a child of that parent.
    return rootView;
  }

  @NonNull
  public static LayoutCommunityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from, so the root's
    // layout_width and layout_height attributes are ignored until the caller adds the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when the caller asks to attach.
    // LayoutInflater would otherwise return the parent instead of the inflated root, and bind
    // needs the root. The parent is still passed so that the root gets LayoutParams generated from
    // the parent.
    View root = inflater.inflate(R.layout.layout_community_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise parent.addView throws
    // NullPointerException. Attaching happens before bind, so if bind then throws, the partly
    // bound root stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws instead of returning null, so an inflate call either returns a complete binding
    // or fails.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout and must contain every required id below it. Lookups run in
   * field order and stop at the first absence. Because of that, only one missing id is reported
   * per call, even if several are absent.
   */
  @NonNull
  public static LayoutCommunityFragmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the code after the
    // block only on failure. At that point id still holds the value set just before the failed
    // lookup.
    missingId: {
      // id is assigned before each lookup, not after, so that a break at any step leaves the
      // failing id in place for the error message.
      id = R.id.ad_banner;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id. If the view found has a different class than the declared variable, the assignment
      // throws ClassCastException instead of the missing-view error.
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

      // Unlike most ids here, this one is camelCase (appBarLayout), as are tabLayout and
      // viewPager. The R.id name must match the layout exactly for the lookup to find it.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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
      RelativeLayout llActiveSquare = ViewBindings.findChildViewById(rootView, id);
      if (llActiveSquare == null) {
        break missingId;
      }

      id = R.id.ll_day_answer;
      RelativeLayout llDayAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llDayAnswer == null) {
        break missingId;
      }

      id = R.id.ll_day_sign;
      RelativeLayout llDaySign = ViewBindings.findChildViewById(rootView, id);
      if (llDaySign == null) {
        break missingId;
      }

      id = R.id.ll_walking_unread;
      LinearLayout llWalkingUnread = ViewBindings.findChildViewById(rootView, id);
      if (llWalkingUnread == null) {
        break missingId;
      }

      id = R.id.rl_explain;
      RelativeLayout rlExplain = ViewBindings.findChildViewById(rootView, id);
      if (rlExplain == null) {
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

      id = R.id.tv_admin_enter;
      TextView tvAdminEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminEnter == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_day_sign;
      TextView tvDaySign = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySign == null) {
        break missingId;
      }

      // The lookup is declared as ImageView, so if the layout's tv_explain is a TextView, the
      // lookup fails with ClassCastException rather than returning null.
      id = R.id.tv_explain;
      ImageView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_qa;
      TextView tvQa = ViewBindings.findChildViewById(rootView, id);
      if (tvQa == null) {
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

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local is non-null, which is what the
      // constructor's NonNull parameters expect.
      id = R.id.walking_unread_num;
      TextView walkingUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (walkingUnreadNum == null) {
        break missingId;
      }

      // The cast of rootView happens only after all children are found. A root that is not a
      // RelativeLayout but has every child therefore fails here with ClassCastException, not with
      // the missing-view message.
      return new LayoutCommunityFragmentBinding((RelativeLayout) rootView, adBanner,
          adContainerRl, advertClose, advertRl, appBarLayout, healthRankBg, healthRankContent,
          healthRankEnter, healthRankUnReadNum, healthRlModule, hotTopicRl, llActiveSquare,
          llDayAnswer, llDaySign, llWalkingUnread, rlExplain, rlHealthFarm, rlRelatedMe, rlRmht,
          rlTitleBar, rlWalkPk, rvListRmht, srlRefresh, startPkText, stepRankBg, stepRankContent,
          stepRankEnter, stepRankUnReadNum, stepRlModule, tabLayout, tvAdminEnter, tvClock,
          tvDaySign, tvExplain, tvOffline, tvQa, tvRankingMore, tvRelatedNum, tvReleaseTrends,
          tvRmhtGd, tvStatusBar, tvText1, tvText2, tvTextPk, tvTitle, tvWalkingTip, viewPager,
          walkingUnreadNum);
    }
    // getResourceName turns the int id into its full name in the form package:type/entry. For
    // example, if tv_title is absent but every earlier lookup passed, id is R.id.tv_title and
    // missingId ends with :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // This throws NullPointerException rather than returning null, so callers never get a binding
    // with an empty field. The message text shows, for example, "Missing required view with ID:
    // <package>:id/tv_title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
