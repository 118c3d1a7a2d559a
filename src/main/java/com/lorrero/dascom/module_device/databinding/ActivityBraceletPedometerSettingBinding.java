/*
 * Collects typed references to the views of the bracelet pedometer settings screen, so callers
 * reach them through fields instead of id lookups. Either inflate overload turns the layout into a
 * view tree and passes its root to bind. bind searches for each required child id in a fixed
 * order, wraps every included section in that section's own binding, and builds the holder only
 * after all lookups succeed. The first absent id stops the search with a NullPointerException
 * naming that id, so a returned instance never carries a null field.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.lib_base.widget.flinglayout.FlingLayout;
import com.lorrero.dascom.module_device.R;

public final class ActivityBraceletPedometerSettingBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot hands it out unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlingLayout flingLayout;

  @NonNull
  public final ItemBasicInfoBinding itemBasicInfo;

  @NonNull
  public final ItemBraceletSettingBinding itemBraceletSetting;

  @NonNull
  public final ItemDeviceInfoBinding itemDeviceInfo;

  @NonNull
  public final ItemMorningOrEveningBinding itemEvening;

  /**
   * itemMorning and itemEvening share one binding type but wrap two different included views,
   * found under item_morning and item_evening, so each has its own set of child references.
   */
  @NonNull
  public final ItemMorningOrEveningBinding itemMorning;

  @NonNull
  public final ItemScanConnectBinding itemScanConnect;

  @NonNull
  public final ItemTimezoneBinding itemTimezone;

  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvDeviceIntroduce;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Private, so instances come only from bind, which passes nothing until every view has been
   * found; the fields cannot change afterwards.
   */
  private ActivityBraceletPedometerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FlingLayout flingLayout, @NonNull ItemBasicInfoBinding itemBasicInfo,
      @NonNull ItemBraceletSettingBinding itemBraceletSetting,
      @NonNull ItemDeviceInfoBinding itemDeviceInfo, @NonNull ItemMorningOrEveningBinding itemEvening,
      @NonNull ItemMorningOrEveningBinding itemMorning,
      @NonNull ItemScanConnectBinding itemScanConnect,
      @NonNull ItemTimezoneBinding itemTimezone, @NonNull Title2Binding title,
      @NonNull TextView tvDeviceIntroduce, @NonNull TextView tvStatusBar,
      @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.flingLayout = flingLayout;
    this.itemBasicInfo = itemBasicInfo;
    this.itemBraceletSetting = itemBraceletSetting;
    this.itemDeviceInfo = itemDeviceInfo;
    this.itemEvening = itemEvening;
    this.itemMorning = itemMorning;
    this.itemScanConnect = itemScanConnect;
    this.itemTimezone = itemTimezone;
    this.title = title;
    this.tvDeviceIntroduce = tvDeviceIntroduce;
    this.tvStatusBar = tvStatusBar;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBraceletPedometerSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters are not taken from any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBraceletPedometerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; parent is still passed so the root gets layout parameters suited to that container.
    View root = inflater.inflate(R.layout.activity_bracelet_pedometer_setting, parent, false);
    if (attachToParent) {
      // Attachment is done here by hand; with attachToParent true and a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBraceletPedometerSettingBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early and id names the missing view.
    int id;
    missingId: {
      id = R.id.flingLayout;
      // findChildViewById looks among the root's descendants, so a null result means the tree
      // lacks this id, whatever the view's visibility.
      FlingLayout flingLayout = ViewBindings.findChildViewById(rootView, id);
      if (flingLayout == null) {
        break missingId;
      }

      id = R.id.item_basic_info;
      View itemBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemBasicInfo == null) {
        break missingId;
      }
      // The included section is bound through its own bind, which may throw for ids missing inside
      // the section before any later lookup here runs.
      ItemBasicInfoBinding binditemBasicInfo = ItemBasicInfoBinding.bind(itemBasicInfo);

      id = R.id.item_bracelet_setting;
      View itemBraceletSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemBraceletSetting == null) {
        break missingId;
      }
      ItemBraceletSettingBinding binditemBraceletSetting = ItemBraceletSettingBinding.bind(itemBraceletSetting);

      id = R.id.item_device_info;
      View itemDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceInfo == null) {
        break missingId;
      }
      ItemDeviceInfoBinding binditemDeviceInfo = ItemDeviceInfoBinding.bind(itemDeviceInfo);

      id = R.id.item_evening;
      View itemEvening = ViewBindings.findChildViewById(rootView, id);
      if (itemEvening == null) {
        break missingId;
      }
      ItemMorningOrEveningBinding binditemEvening = ItemMorningOrEveningBinding.bind(itemEvening);

      id = R.id.item_morning;
      View itemMorning = ViewBindings.findChildViewById(rootView, id);
      if (itemMorning == null) {
        break missingId;
      }
      // Same binding type as the evening section, so exchanging the two ids would still compile
      // and silently swap which section each field controls.
      ItemMorningOrEveningBinding binditemMorning = ItemMorningOrEveningBinding.bind(itemMorning);

      id = R.id.item_scan_connect;
      View itemScanConnect = ViewBindings.findChildViewById(rootView, id);
      if (itemScanConnect == null) {
        break missingId;
      }
      ItemScanConnectBinding binditemScanConnect = ItemScanConnectBinding.bind(itemScanConnect);

      id = R.id.item_timezone;
      View itemTimezone = ViewBindings.findChildViewById(rootView, id);
      if (itemTimezone == null) {
        break missingId;
      }
      ItemTimezoneBinding binditemTimezone = ItemTimezoneBinding.bind(itemTimezone);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      Title2Binding bindtitle = Title2Binding.bind(title);

      id = R.id.tv_device_introduce;
      TextView tvDeviceIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIntroduce == null) {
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

      // Reached only when every lookup returned non-null; the LinearLayout cast runs last and
      // throws ClassCastException if the root has another type.
      return new ActivityBraceletPedometerSettingBinding((LinearLayout) rootView, flingLayout,
          binditemBasicInfo, binditemBraceletSetting, binditemDeviceInfo, binditemEvening,
          binditemMorning, binditemScanConnect, binditemTimezone, bindtitle, tvDeviceIntroduce,
          tvStatusBar, tvUnbind);
    }
    // getResourceName turns the numeric id into a package:id/name string; for example, if only
    // tv_unbind is absent, id still holds R.id.tv_unbind and the message ends with id/tv_unbind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
