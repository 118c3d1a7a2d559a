/*
 * Wraps the inflated activity_health_walking_pk layout and exposes thirteen required children as
 * typed, non-null fields, among them a RecyclerView, a SmartRefreshLayout and the nested
 * ItemHealthWalkPkStateBinding. Both inflate overloads inflate the layout detached and then call
 * bind. bind finds each child in a fixed order, stops at the first absent id and reports that id
 * in the exception it throws. A built object therefore always has all its fields set. Its root
 * must be a LinearLayout.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.module_compete.R;

public final class ActivityHealthWalkingPkBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWalkingBack;

  @NonNull
  public final ImageView launchPk;

  /**
   * Binding made in bind from the view with id pk_mine_two, so its own children are reached
   * through this field instead of the raw view.
   */
  @NonNull
  public final ItemHealthWalkPkStateBinding pkMineTwo;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlPkResultPage;

  @NonNull
  public final RelativeLayout rlWalkingTitle;

  @NonNull
  public final RecyclerView rvPkList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvPkgc;

  @NonNull
  public final TextView tvWdpk;

  @NonNull
  public final TextView walkingStatusBar;

  @NonNull
  public final TextView walkingTitle;

  /**
   * Private; bind is the only caller, and it passes only references it has already checked for
   * null.
   */
  private ActivityHealthWalkingPkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWalkingBack, @NonNull ImageView launchPk,
      @NonNull ItemHealthWalkPkStateBinding pkMineTwo, @NonNull RelativeLayout rlNoData,
      @NonNull RelativeLayout rlPkResultPage, @NonNull RelativeLayout rlWalkingTitle,
      @NonNull RecyclerView rvPkList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvGz, @NonNull TextView tvPkgc, @NonNull TextView tvWdpk,
      @NonNull TextView walkingStatusBar, @NonNull TextView walkingTitle) {
    this.rootView = rootView;
    this.ivWalkingBack = ivWalkingBack;
    this.launchPk = launchPk;
    this.pkMineTwo = pkMineTwo;
    this.rlNoData = rlNoData;
    this.rlPkResultPage = rlPkResultPage;
    this.rlWalkingTitle = rlWalkingTitle;
    this.rvPkList = rvPkList;
    this.srlRefresh = srlRefresh;
    this.tvGz = tvGz;
    this.tvPkgc = tvPkgc;
    this.tvWdpk = tvWdpk;
    this.walkingStatusBar = walkingStatusBar;
    this.walkingTitle = walkingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthWalkingPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthWalkingPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the root's layout params, because attachToRoot is false. The
    // binding always wraps the layout's own root, and attachToParent true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_health_walking_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view can be bound if its subtree holds all thirteen ids and it is itself a LinearLayout;
   * otherwise NullPointerException or ClassCastException is thrown.
   */
  @NonNull
  public static ActivityHealthWalkingPkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // id is reassigned before each lookup, so the break leaves the id of the first absent view.
    // For example, if rv_pk_list is missing, the six views after it are not searched, and the
    // message names rv_pk_list.
    missingId: {
      id = R.id.iv_walking_back;
      ImageView ivWalkingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWalkingBack == null) {
        break missingId;
      }

      id = R.id.launch_pk;
      ImageView launchPk = ViewBindings.findChildViewById(rootView, id);
      if (launchPk == null) {
        break missingId;
      }

      id = R.id.pk_mine_two;
      View pkMineTwo = ViewBindings.findChildViewById(rootView, id);
      if (pkMineTwo == null) {
        break missingId;
      }
      // Reached only when pk_mine_two exists, so the nested bind never receives null.
      ItemHealthWalkPkStateBinding binding_pkMineTwo = ItemHealthWalkPkStateBinding.bind(pkMineTwo);

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rl_pk_result_page;
      RelativeLayout rlPkResultPage = ViewBindings.findChildViewById(rootView, id);
      if (rlPkResultPage == null) {
        break missingId;
      }

      id = R.id.rl_walking_title;
      RelativeLayout rlWalkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWalkingTitle == null) {
        break missingId;
      }

      id = R.id.rv_pk_list;
      RecyclerView rvPkList = ViewBindings.findChildViewById(rootView, id);
      if (rvPkList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = ViewBindings.findChildViewById(rootView, id);
      if (tvGz == null) {
        break missingId;
      }

      id = R.id.tv_pkgc;
      TextView tvPkgc = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgc == null) {
        break missingId;
      }

      id = R.id.tv_wdpk;
      TextView tvWdpk = ViewBindings.findChildViewById(rootView, id);
      if (tvWdpk == null) {
        break missingId;
      }

      id = R.id.walking_status_bar;
      TextView walkingStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (walkingStatusBar == null) {
        break missingId;
      }

      id = R.id.walking_title;
      TextView walkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (walkingTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires a LinearLayout root.
      return new ActivityHealthWalkingPkBinding((LinearLayout) rootView, ivWalkingBack, launchPk,
          binding_pkMineTwo, rlNoData, rlPkResultPage, rlWalkingTitle, rvPkList, srlRefresh, tvGz,
          tvPkgc, tvWdpk, walkingStatusBar, walkingTitle);
    }
    // Runs only after a break. getResourceName expands id to "package:type/entry", so a missing
    // tv_wdpk yields a message ending in ":id/tv_wdpk".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
