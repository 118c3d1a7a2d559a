/*
 * Gives typed access to the device management screen: a fling container, seven included sections,
 * a back image, a title bar and text views under a RelativeLayout root. inflate produces the tree
 * and bind resolves the required ids in a fixed order, binding each included section through that
 * section's own binding class. The holder is constructed only once every id resolved. The first
 * absent id ends the walk with a NullPointerException carrying its resource name; main is the root
 * itself and is taken by cast, not by lookup.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.flinglayout.FlingLayout;
import com.lorrero.dascom.module_device.R;

public final class ActivityDeviceManagementBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlingLayout flingLayout;

  /**
   * Nested binding over an included section; that section's child views are reached through its
   * fields rather than through this class.
   */
  @NonNull
  public final ItemDialCenterBinding itemDialCenter;

  @NonNull
  public final ItemHealthGoalsBinding itemHealthGoals;

  @NonNull
  public final ItemPersonalInfoBinding itemPersonalInfo;

  @NonNull
  public final ItemScanConnectBinding itemScanConnect;

  @NonNull
  public final ItemSystemBinding itemSystem;

  @NonNull
  public final ItemWatchInfoBinding itemWatchInfo;

  @NonNull
  public final ItemWatchSettingBinding itemWatchSetting;

  @NonNull
  public final ImageView ivManageBack;

  /**
   * The root view itself, held a second time under this name.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlManageTitle;

  @NonNull
  public final TextView tvManageTitle;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvUnbind;

  @NonNull
  public final TextView tvWatchIntroduce;

  /**
   * Private; only bind constructs it, and only after every required view was found.
   */
  private ActivityDeviceManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull FlingLayout flingLayout, @NonNull ItemDialCenterBinding itemDialCenter,
      @NonNull ItemHealthGoalsBinding itemHealthGoals,
      @NonNull ItemPersonalInfoBinding itemPersonalInfo,
      @NonNull ItemScanConnectBinding itemScanConnect, @NonNull ItemSystemBinding itemSystem,
      @NonNull ItemWatchInfoBinding itemWatchInfo, @NonNull ItemWatchSettingBinding itemWatchSetting,
      @NonNull ImageView ivManageBack, @NonNull RelativeLayout main,
      @NonNull RelativeLayout rlManageTitle, @NonNull TextView tvManageTitle,
      @NonNull TextView tvStatusBar, @NonNull TextView tvUnbind,
      @NonNull TextView tvWatchIntroduce) {
    this.rootView = rootView;
    this.flingLayout = flingLayout;
    this.itemDialCenter = itemDialCenter;
    this.itemHealthGoals = itemHealthGoals;
    this.itemPersonalInfo = itemPersonalInfo;
    this.itemScanConnect = itemScanConnect;
    this.itemSystem = itemSystem;
    this.itemWatchInfo = itemWatchInfo;
    this.itemWatchSetting = itemWatchSetting;
    this.ivManageBack = ivManageBack;
    this.main = main;
    this.rlManageTitle = rlManageTitle;
    this.tvManageTitle = tvManageTitle;
    this.tvStatusBar = tvStatusBar;
    this.tvUnbind = tvUnbind;
    this.tvWatchIntroduce = tvWatchIntroduce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root; parent, if any, is used
    // only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_device_management, parent, false);
    if (attachToParent) {
      // Manual attachment; throws a NullPointerException when attachToParent is true but parent is
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManagementBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early and id names the missing view.
    int id;
    missingId: {
      id = R.id.flingLayout;
      // Looks among the root's descendants; the generic result is checked against FlingLayout on
      // assignment, so a view of another type under this id would throw ClassCastException.
      FlingLayout flingLayout = ViewBindings.findChildViewById(rootView, id);
      if (flingLayout == null) {
        break missingId;
      }

      id = R.id.item_dial_center;
      View itemDialCenter = ViewBindings.findChildViewById(rootView, id);
      if (itemDialCenter == null) {
        break missingId;
      }
      // The section's own bind runs right away and may throw for a view missing inside it, before
      // the later ids here are checked.
      ItemDialCenterBinding binditemDialCenter = ItemDialCenterBinding.bind(itemDialCenter);

      id = R.id.item_health_goals;
      View itemHealthGoals = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthGoals == null) {
        break missingId;
      }
      ItemHealthGoalsBinding binditemHealthGoals = ItemHealthGoalsBinding.bind(itemHealthGoals);

      id = R.id.item_personal_info;
      View itemPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalInfo == null) {
        break missingId;
      }
      ItemPersonalInfoBinding binditemPersonalInfo = ItemPersonalInfoBinding.bind(itemPersonalInfo);

      id = R.id.item_scan_connect;
      View itemScanConnect = ViewBindings.findChildViewById(rootView, id);
      if (itemScanConnect == null) {
        break missingId;
      }
      // Uses the same section binding type as the bracelet pedometer settings screen; each screen
      // gets a separate instance bound to its own views.
      ItemScanConnectBinding binditemScanConnect = ItemScanConnectBinding.bind(itemScanConnect);

      id = R.id.item_system;
      View itemSystem = ViewBindings.findChildViewById(rootView, id);
      if (itemSystem == null) {
        break missingId;
      }
      ItemSystemBinding binditemSystem = ItemSystemBinding.bind(itemSystem);

      id = R.id.item_watch_info;
      View itemWatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchInfo == null) {
        break missingId;
      }
      ItemWatchInfoBinding binditemWatchInfo = ItemWatchInfoBinding.bind(itemWatchInfo);

      id = R.id.item_watch_setting;
      View itemWatchSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchSetting == null) {
        break missingId;
      }
      ItemWatchSettingBinding binditemWatchSetting = ItemWatchSettingBinding.bind(itemWatchSetting);

      id = R.id.iv_manage_back;
      ImageView ivManageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivManageBack == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so main is rootView cast; a root of another type
      // throws ClassCastException here, after the sections above are already bound.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_manage_title;
      RelativeLayout rlManageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlManageTitle == null) {
        break missingId;
      }

      id = R.id.tv_manage_title;
      TextView tvManageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManageTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = R.id.tv_watch_introduce;
      TextView tvWatchIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchIntroduce == null) {
        break missingId;
      }

      // Every lookup succeeded, so no field is null; the first argument and main are the same
      // RelativeLayout.
      return new ActivityDeviceManagementBinding((RelativeLayout) rootView, flingLayout,
          binditemDialCenter, binditemHealthGoals, binditemPersonalInfo, binditemScanConnect,
          binditemSystem, binditemWatchInfo, binditemWatchSetting, ivManageBack, main,
          rlManageTitle, tvManageTitle, tvStatusBar, tvUnbind, tvWatchIntroduce);
    }
    // For example, with every section present but tv_watch_introduce absent, all seven section
    // binds have already run, id holds R.id.tv_watch_introduce, and the message ends with
    // id/tv_watch_introduce.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
