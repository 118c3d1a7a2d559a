/*
 * Gives typed access to the views of the activity_ble_or_otg_pedometer_setting layout. That layout
 * holds a FlingLayout, six included layouts (basic info, device info, evening, morning, scan
 * connect and timezone entries, plus the title) and three TextViews. inflate always ends in bind,
 * which checks each id in a fixed order and wraps every include in its own binding class. bind
 * either builds one instance whose fields never change or throws at the first missing id. The
 * layout root must be a LinearLayout.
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

public final class ActivityBleOrOtgPedometerSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only raw view of a custom class kept here. The generic lookup result is cast to
   * FlingLayout at assignment, so a different class under that id fails with ClassCastException.
   */
  @NonNull
  public final FlingLayout flingLayout;

  @NonNull
  public final ItemBasicInfoBinding itemBasicInfo;

  @NonNull
  public final ItemDeviceInfoBinding itemDeviceInfo;

  /**
   * itemEvening and itemMorning are separate ItemMorningOrEveningBinding instances bound from
   * different ids. Member names inside them point at different views.
   */
  @NonNull
  public final ItemMorningOrEveningBinding itemEvening;

  @NonNull
  public final ItemMorningOrEveningBinding itemMorning;

  /**
   * Holds the wrapper for the scan and connect include. Its views are reached through this
   * binding, not through lookups on the root.
   */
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
   * This constructor is private and is reached only from bind, after all twelve lookups have
   * succeeded.
   */
  private ActivityBleOrOtgPedometerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FlingLayout flingLayout, @NonNull ItemBasicInfoBinding itemBasicInfo,
      @NonNull ItemDeviceInfoBinding itemDeviceInfo, @NonNull ItemMorningOrEveningBinding itemEvening,
      @NonNull ItemMorningOrEveningBinding itemMorning,
      @NonNull ItemScanConnectBinding itemScanConnect, @NonNull ItemTimezoneBinding itemTimezone,
      @NonNull Title2Binding title, @NonNull TextView tvDeviceIntroduce,
      @NonNull TextView tvStatusBar, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.flingLayout = flingLayout;
    this.itemBasicInfo = itemBasicInfo;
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
  public static ActivityBleOrOtgPedometerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleOrOtgPedometerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout root. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ble_or_otg_pedometer_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleOrOtgPedometerSettingBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after this block, leaving id at the id that failed.
    // Remaining lookups and include bindings are skipped.
    missingId: {
      id = R.id.flingLayout;
      // The FlingLayout lookup comes first, so if it is missing no include is bound and the
      // message names flingLayout.
      FlingLayout flingLayout = ViewBindings.findChildViewById(rootView, id);
      if (flingLayout == null) {
        break missingId;
      }

      id = R.id.item_basic_info;
      View itemBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemBasicInfo == null) {
        break missingId;
      }
      ItemBasicInfoBinding binding_itemBasicInfo = ItemBasicInfoBinding.bind(itemBasicInfo);

      id = R.id.item_device_info;
      View itemDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceInfo == null) {
        break missingId;
      }
      ItemDeviceInfoBinding binding_itemDeviceInfo = ItemDeviceInfoBinding.bind(itemDeviceInfo);

      id = R.id.item_evening;
      View itemEvening = ViewBindings.findChildViewById(rootView, id);
      if (itemEvening == null) {
        break missingId;
      }
      ItemMorningOrEveningBinding binding_itemEvening = ItemMorningOrEveningBinding.bind(itemEvening);

      id = R.id.item_morning;
      View itemMorning = ViewBindings.findChildViewById(rootView, id);
      if (itemMorning == null) {
        break missingId;
      }
      // Morning is checked after evening, so if both are absent only item_evening is reported.
      ItemMorningOrEveningBinding binding_itemMorning = ItemMorningOrEveningBinding.bind(itemMorning);

      id = R.id.item_scan_connect;
      View itemScanConnect = ViewBindings.findChildViewById(rootView, id);
      if (itemScanConnect == null) {
        break missingId;
      }
      // ItemScanConnectBinding.bind runs as soon as its include is found, before the timezone,
      // title and text view lookups.
      ItemScanConnectBinding binding_itemScanConnect = ItemScanConnectBinding.bind(itemScanConnect);

      id = R.id.item_timezone;
      View itemTimezone = ViewBindings.findChildViewById(rootView, id);
      if (itemTimezone == null) {
        break missingId;
      }
      // The timezone include is bound from its own root view. Only the resulting
      // ItemTimezoneBinding is stored.
      ItemTimezoneBinding binding_itemTimezone = ItemTimezoneBinding.bind(itemTimezone);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      Title2Binding binding_title = Title2Binding.bind(title);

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

      // The root cast requires a LinearLayout root. The constructor receives wrapped bindings for
      // every include and raw views only for flingLayout and the three TextViews.
      return new ActivityBleOrOtgPedometerSettingBinding((LinearLayout) rootView, flingLayout,
          binding_itemBasicInfo, binding_itemDeviceInfo, binding_itemEvening, binding_itemMorning,
          binding_itemScanConnect, binding_itemTimezone, binding_title, tvDeviceIntroduce,
          tvStatusBar, tvUnbind);
    }
    // For example, if only item_timezone is missing, the message ends with ":id/item_timezone" and
    // the title is never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
