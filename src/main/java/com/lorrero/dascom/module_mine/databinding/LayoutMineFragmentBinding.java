/*
 * Gives typed access to the views of the layout_mine_fragment layout, whose root is a
 * RelativeLayout. The inflate overloads build the view tree and pass it to bind, which looks up
 * each required view by id and stops at the first one missing. The middle_navigation child is not
 * stored as a plain view: bind hands it to LayoutMiddleNavigationBinding.bind, so that section's
 * own required views are checked in the same pass and exposed through the middleNavigation field.
 * All fields are final and set once by the private constructor, which only bind calls.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_mine.R;

public final class LayoutMineFragmentBinding implements ViewBinding {
  /**
   * Private root of the tree, returned by getRoot; bind casts its argument to RelativeLayout to
   * fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView cvUserHeader;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMaxcard;

  @NonNull
  public final ImageView ivNoHonor;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView limitCard;

  @NonNull
  public final LinearLayout llFlower;

  @NonNull
  public final LinearLayout llHealthyCoin;

  @NonNull
  public final LinearLayout llUserInfoCard;

  /**
   * A nested binding rather than a view: its getRoot is the view found under id middle_navigation,
   * and its own fields reach into that section.
   */
  @NonNull
  public final LayoutMiddleNavigationBinding middleNavigation;

  @NonNull
  public final RelativeLayout rlMyHonor;

  /**
   * Typed LinearLayout, unlike rlTop and rlUserHeader. bind's generic lookup casts to this type,
   * so the view under rl_nice_name must be a LinearLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlNiceName;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlUserHeader;

  @NonNull
  public final RecyclerView rvHonorPic;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final ScrollView svPullRefresh;

  @NonNull
  public final TextView tvClickChangeBg;

  @NonNull
  public final TextView tvHealthCoin;

  @NonNull
  public final TextView tvMineAchievement;

  @NonNull
  public final TextView tvMineXhh;

  @NonNull
  public final TextView tvNiceName;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvLorreroDay;

  /**
   * Kept as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private; only bind calls it, after every lookup, including the nested binding, has succeeded.
   */
  private LayoutMineFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView cvUserHeader, @NonNull ImageView ivIcon, @NonNull ImageView ivMaxcard,
      @NonNull ImageView ivNoHonor, @NonNull ImageView ivRedPoint, @NonNull ImageView ivScan,
      @NonNull ImageView limitCard, @NonNull LinearLayout llFlower,
      @NonNull LinearLayout llHealthyCoin, @NonNull LinearLayout llUserInfoCard,
      @NonNull LayoutMiddleNavigationBinding middleNavigation, @NonNull RelativeLayout rlMyHonor,
      @NonNull LinearLayout rlNiceName, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlUserHeader, @NonNull RecyclerView rvHonorPic,
      @NonNull RecyclerView rvLabel, @NonNull ScrollView svPullRefresh,
      @NonNull TextView tvClickChangeBg, @NonNull TextView tvHealthCoin,
      @NonNull TextView tvMineAchievement, @NonNull TextView tvMineXhh, @NonNull TextView tvNiceName,
      @NonNull TextView tvStatusBar, @NonNull TextView tvLorreroDay, @NonNull View viewTop) {
    this.rootView = rootView;
    this.cvUserHeader = cvUserHeader;
    this.ivIcon = ivIcon;
    this.ivMaxcard = ivMaxcard;
    this.ivNoHonor = ivNoHonor;
    this.ivRedPoint = ivRedPoint;
    this.ivScan = ivScan;
    this.limitCard = limitCard;
    this.llFlower = llFlower;
    this.llHealthyCoin = llHealthyCoin;
    this.llUserInfoCard = llUserInfoCard;
    this.middleNavigation = middleNavigation;
    this.rlMyHonor = rlMyHonor;
    this.rlNiceName = rlNiceName;
    this.rlTop = rlTop;
    this.rlUserHeader = rlUserHeader;
    this.rvHonorPic = rvHonorPic;
    this.rvLabel = rvLabel;
    this.svPullRefresh = svPullRefresh;
    this.tvClickChangeBg = tvClickChangeBg;
    this.tvHealthCoin = tvHealthCoin;
    this.tvMineAchievement = tvMineAchievement;
    this.tvMineXhh = tvMineXhh;
    this.tvNiceName = tvNiceName;
    this.tvStatusBar = tvStatusBar;
    this.tvLorreroDay = tvLorreroDay;
    this.viewTop = viewTop;
  }

  /**
   * Narrows the return type to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent LayoutParams, and nothing is attached.
   */
  @NonNull
  public static LayoutMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view itself when asked, so the binding always
   * wraps the inflated root rather than parent. parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static LayoutMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and fails fast with NullPointerException on the first
   * missing one. A root of the wrong type fails with ClassCastException at the final cast.
   */
  @NonNull
  public static LayoutMineFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id in place for the error
    // message after this block.
    missingId: {
      id = R.id.cv_user_header;
      CircleImageView cvUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvUserHeader == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_maxcard;
      ImageView ivMaxcard = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxcard == null) {
        break missingId;
      }

      id = R.id.iv_no_honor;
      ImageView ivNoHonor = ViewBindings.findChildViewById(rootView, id);
      if (ivNoHonor == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.limit_card;
      ImageView limitCard = ViewBindings.findChildViewById(rootView, id);
      if (limitCard == null) {
        break missingId;
      }

      id = R.id.ll_flower;
      LinearLayout llFlower = ViewBindings.findChildViewById(rootView, id);
      if (llFlower == null) {
        break missingId;
      }

      id = R.id.ll_healthy_coin;
      LinearLayout llHealthyCoin = ViewBindings.findChildViewById(rootView, id);
      if (llHealthyCoin == null) {
        break missingId;
      }

      id = R.id.ll_user_info_card;
      LinearLayout llUserInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfoCard == null) {
        break missingId;
      }

      id = R.id.middle_navigation;
      // Found as a plain View because only the section's root is needed here; the nested bind does
      // the typed lookups.
      View middleNavigation = ViewBindings.findChildViewById(rootView, id);
      if (middleNavigation == null) {
        break missingId;
      }
      // Runs the nested bind before the remaining lookups. If middle_navigation is present but
      // lacks one of its own views, the NullPointerException thrown there names that inner id,
      // such as iv_card, and rl_my_honor and later ids are never checked. The nested root must
      // also be a LinearLayout, since the nested bind casts it.
      LayoutMiddleNavigationBinding binding_middleNavigation = LayoutMiddleNavigationBinding.bind(middleNavigation);

      id = R.id.rl_my_honor;
      RelativeLayout rlMyHonor = ViewBindings.findChildViewById(rootView, id);
      if (rlMyHonor == null) {
        break missingId;
      }

      id = R.id.rl_nice_name;
      LinearLayout rlNiceName = ViewBindings.findChildViewById(rootView, id);
      if (rlNiceName == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_user_header;
      RelativeLayout rlUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlUserHeader == null) {
        break missingId;
      }

      id = R.id.rv_honor_pic;
      RecyclerView rvHonorPic = ViewBindings.findChildViewById(rootView, id);
      if (rvHonorPic == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.sv_pull_refresh;
      ScrollView svPullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (svPullRefresh == null) {
        break missingId;
      }

      id = R.id.tv_click_change_bg;
      TextView tvClickChangeBg = ViewBindings.findChildViewById(rootView, id);
      if (tvClickChangeBg == null) {
        break missingId;
      }

      id = R.id.tv_health_coin;
      TextView tvHealthCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthCoin == null) {
        break missingId;
      }

      id = R.id.tv_mine_achievement;
      TextView tvMineAchievement = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAchievement == null) {
        break missingId;
      }

      id = R.id.tv_mine_xhh;
      TextView tvMineXhh = ViewBindings.findChildViewById(rootView, id);
      if (tvMineXhh == null) {
        break missingId;
      }

      id = R.id.tv_nice_name;
      TextView tvNiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvNiceName == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_lorrero_day;
      TextView tvLorreroDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLorreroDay == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Every lookup succeeded; binding_middleNavigation fills the constructor's middleNavigation
      // slot.
      return new LayoutMineFragmentBinding((RelativeLayout) rootView, cvUserHeader, ivIcon,
          ivMaxcard, ivNoHonor, ivRedPoint, ivScan, limitCard, llFlower, llHealthyCoin,
          llUserInfoCard, binding_middleNavigation, rlMyHonor, rlNiceName, rlTop, rlUserHeader,
          rvHonorPic, rvLabel, svPullRefresh, tvClickChangeBg, tvHealthCoin, tvMineAchievement,
          tvMineXhh, tvNiceName, tvStatusBar, tvLorreroDay, viewTop);
    }
    // Reached only by a break. For example, if ll_flower is missing, id still holds
    // R.id.ll_flower, and the message ends with its resource name, id/ll_flower.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
