/*
 * Gives typed references to the views of R.layout.activity_vipdetails. The inflate overloads
 * inflate the layout and pass its root to bind; bind can also take a root inflated elsewhere. bind
 * resolves twenty-five descendants by id in field order, takes the root itself as the main field,
 * and calls the private constructor only when every lookup succeeds, otherwise throwing with the
 * name of the first missing id. The root therefore appears twice in each instance, as rootView and
 * as main.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_mine.R;

public final class ActivityVipdetailsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object as the public main field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The capitalised name follows the id R.id.VIP_back as it stands.
   */
  @NonNull
  public final ImageView VIPBack;

  @NonNull
  public final ImageView agreeService;

  @NonNull
  public final Button confirmToMember;

  @NonNull
  public final ImageView imgVipMemberText;

  /**
   * Typed as NoScrollListview from lib_base; a view of another class under R.id.list_view_service
   * makes bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final NoScrollListview listViewService;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llServiceTitle;

  /**
   * Not found by id: bind assigns the root view itself here, so main and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView rechargeImage;

  @NonNull
  public final TextView rechargeMember;

  @NonNull
  public final TextView remainingDaysNum;

  @NonNull
  public final RelativeLayout rlAgreeService;

  @NonNull
  public final RelativeLayout rlVIPTitle;

  @NonNull
  public final RelativeLayout rlVipFee;

  @NonNull
  public final RelativeLayout rlVipService;

  /**
   * bind only finds this RecyclerView; no adapter or layout manager is set anywhere in this class.
   */
  @NonNull
  public final RecyclerView rvVipPlans;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvPostponeDate;

  @NonNull
  public final TextView tvSelectedTip;

  @NonNull
  public final TextView tvServiceTerms;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvVipTip;

  @NonNull
  public final TextView tvVipUnit;

  @NonNull
  public final ImageView vipBackgroundImage;

  /**
   * Declared as plain View, so any widget class under R.id.vip_background_view is accepted.
   */
  @NonNull
  public final View vipBackgroundView;

  @NonNull
  public final ScrollView vipScroll;

  /**
   * Private, so instances come only from bind; main and rootView receive the same object.
   */
  private ActivityVipdetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView VIPBack,
      @NonNull ImageView agreeService, @NonNull Button confirmToMember,
      @NonNull ImageView imgVipMemberText, @NonNull NoScrollListview listViewService,
      @NonNull LinearLayout llRecharge, @NonNull LinearLayout llServiceTitle,
      @NonNull RelativeLayout main, @NonNull ImageView rechargeImage,
      @NonNull TextView rechargeMember, @NonNull TextView remainingDaysNum,
      @NonNull RelativeLayout rlAgreeService, @NonNull RelativeLayout rlVIPTitle,
      @NonNull RelativeLayout rlVipFee, @NonNull RelativeLayout rlVipService,
      @NonNull RecyclerView rvVipPlans, @NonNull TextView tvOpenVip,
      @NonNull TextView tvPostponeDate, @NonNull TextView tvSelectedTip,
      @NonNull TextView tvServiceTerms, @NonNull TextView tvStatusBar, @NonNull TextView tvVipTip,
      @NonNull TextView tvVipUnit, @NonNull ImageView vipBackgroundImage,
      @NonNull View vipBackgroundView, @NonNull ScrollView vipScroll) {
    this.rootView = rootView;
    this.VIPBack = VIPBack;
    this.agreeService = agreeService;
    this.confirmToMember = confirmToMember;
    this.imgVipMemberText = imgVipMemberText;
    this.listViewService = listViewService;
    this.llRecharge = llRecharge;
    this.llServiceTitle = llServiceTitle;
    this.main = main;
    this.rechargeImage = rechargeImage;
    this.rechargeMember = rechargeMember;
    this.remainingDaysNum = remainingDaysNum;
    this.rlAgreeService = rlAgreeService;
    this.rlVIPTitle = rlVIPTitle;
    this.rlVipFee = rlVipFee;
    this.rlVipService = rlVipService;
    this.rvVipPlans = rvVipPlans;
    this.tvOpenVip = tvOpenVip;
    this.tvPostponeDate = tvPostponeDate;
    this.tvSelectedTip = tvSelectedTip;
    this.tvServiceTerms = tvServiceTerms;
    this.tvStatusBar = tvStatusBar;
    this.tvVipTip = tvVipTip;
    this.tvVipUnit = tvVipUnit;
    this.vipBackgroundImage = vipBackgroundImage;
    this.vipBackgroundView = vipBackgroundView;
    this.vipScroll = vipScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object as main; every other public field is one of its descendants.
    return rootView;
  }

  @NonNull
  public static ActivityVipdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root, which bind needs; a given
    // parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_vipdetails, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here; otherwise the
      // root becomes the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipdetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A break leaves the block with id set to the failing lookup, e.g. R.id.agree_service when
      // VIP_back resolved but agree_service did not.
      id = R.id.VIP_back;
      ImageView VIPBack = ViewBindings.findChildViewById(rootView, id);
      if (VIPBack == null) {
        break missingId;
      }

      id = R.id.agree_service;
      ImageView agreeService = ViewBindings.findChildViewById(rootView, id);
      if (agreeService == null) {
        break missingId;
      }

      id = R.id.confirm_to_member;
      Button confirmToMember = ViewBindings.findChildViewById(rootView, id);
      if (confirmToMember == null) {
        break missingId;
      }

      id = R.id.img_vip_member_text;
      ImageView imgVipMemberText = ViewBindings.findChildViewById(rootView, id);
      if (imgVipMemberText == null) {
        break missingId;
      }

      id = R.id.list_view_service;
      NoScrollListview listViewService = ViewBindings.findChildViewById(rootView, id);
      if (listViewService == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.ll_service_title;
      LinearLayout llServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTitle == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so main is taken by casting the root directly;
      // this cast runs before the later lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here and any missing ids after this point go unreported. id is left
      // unchanged by this step, which has no effect because no break follows before the next
      // assignment.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.recharge_image;
      ImageView rechargeImage = ViewBindings.findChildViewById(rootView, id);
      if (rechargeImage == null) {
        break missingId;
      }

      id = R.id.recharge_member;
      TextView rechargeMember = ViewBindings.findChildViewById(rootView, id);
      if (rechargeMember == null) {
        break missingId;
      }

      id = R.id.remaining_days_num;
      TextView remainingDaysNum = ViewBindings.findChildViewById(rootView, id);
      if (remainingDaysNum == null) {
        break missingId;
      }

      id = R.id.rl_agree_service;
      RelativeLayout rlAgreeService = ViewBindings.findChildViewById(rootView, id);
      if (rlAgreeService == null) {
        break missingId;
      }

      // The id keeps its mixed case R.id.rl_VIP_title, which gives the field name rlVIPTitle.
      id = R.id.rl_VIP_title;
      RelativeLayout rlVIPTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlVIPTitle == null) {
        break missingId;
      }

      id = R.id.rl_vip_fee;
      RelativeLayout rlVipFee = ViewBindings.findChildViewById(rootView, id);
      if (rlVipFee == null) {
        break missingId;
      }

      id = R.id.rl_vip_service;
      RelativeLayout rlVipService = ViewBindings.findChildViewById(rootView, id);
      if (rlVipService == null) {
        break missingId;
      }

      id = R.id.rv_vip_plans;
      // findChildViewById returns null when no child under rootView has this id, which sends
      // control straight to the throw below.
      RecyclerView rvVipPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvVipPlans == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_postpone_date;
      TextView tvPostponeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostponeDate == null) {
        break missingId;
      }

      id = R.id.tv_selected_tip;
      TextView tvSelectedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTip == null) {
        break missingId;
      }

      id = R.id.tv_service_terms;
      TextView tvServiceTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTerms == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.tv_vip_unit;
      TextView tvVipUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVipUnit == null) {
        break missingId;
      }

      id = R.id.vip_background_image;
      ImageView vipBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (vipBackgroundImage == null) {
        break missingId;
      }

      id = R.id.vip_background_view;
      View vipBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (vipBackgroundView == null) {
        break missingId;
      }

      id = R.id.vip_scroll;
      ScrollView vipScroll = ViewBindings.findChildViewById(rootView, id);
      if (vipScroll == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null; rootView is cast again here
      // and passed as both the root and main.
      return new ActivityVipdetailsBinding((RelativeLayout) rootView, VIPBack, agreeService,
          confirmToMember, imgVipMemberText, listViewService, llRecharge, llServiceTitle, main,
          rechargeImage, rechargeMember, remainingDaysNum, rlAgreeService, rlVIPTitle, rlVipFee,
          rlVipService, rvVipPlans, tvOpenVip, tvPostponeDate, tvSelectedTip, tvServiceTerms,
          tvStatusBar, tvVipTip, tvVipUnit, vipBackgroundImage, vipBackgroundView, vipScroll);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive an instance with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
