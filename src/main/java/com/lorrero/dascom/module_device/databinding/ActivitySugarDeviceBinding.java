/*
 * Binds the activity_sugar_device layout, which nests four other bindings: the title plus three
 * item includes. Each include is found as a plain View and then wrapped by its own binding's bind.
 * Inflation through either overload ends in bind, which checks eight ids in order. bind returns an
 * instance only when every id is found, and otherwise throws naming the first missing one.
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

/**
 * 血糖设备页
 */
public final class ActivitySugarDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup's result is cast to FlingLayout on assignment, so a view of another type under this
   * id throws ClassCastException.
   */
  @NonNull
  public final FlingLayout flingLayout;

  /**
   * Nested binding created from the view found under R.id.item_device_info.
   */
  @NonNull
  public final ItemDeviceInfoBinding itemDeviceInfo;

  @NonNull
  public final ItemScanConnectBinding itemScanConnect;

  @NonNull
  public final ItemSugarSettingBinding itemSugarSetting;

  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvDeviceIntroduce;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Private; bind passes views and nested bindings that already passed their null checks.
   */
  private ActivitySugarDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull FlingLayout flingLayout, @NonNull ItemDeviceInfoBinding itemDeviceInfo,
      @NonNull ItemScanConnectBinding itemScanConnect,
      @NonNull ItemSugarSettingBinding itemSugarSetting, @NonNull Title2Binding title,
      @NonNull TextView tvDeviceIntroduce, @NonNull TextView tvStatusBar,
      @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.flingLayout = flingLayout;
    this.itemDeviceInfo = itemDeviceInfo;
    this.itemScanConnect = itemScanConnect;
    this.itemSugarSetting = itemSugarSetting;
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
  public static ActivitySugarDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySugarDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; any attaching happens below, so bind gets the layout root.
    View root = inflater.inflate(R.layout.activity_sugar_device, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySugarDeviceBinding bind(@NonNull View rootView) {
    // Holds the last id tried, which is the missing one after a break.
    int id;
    // Lookups stop at the first null; e.g. with flingLayout and item_device_info present but
    // item_scan_connect absent, id is R.id.item_scan_connect.
    missingId: {
      id = R.id.flingLayout;
      FlingLayout flingLayout = ViewBindings.findChildViewById(rootView, id);
      if (flingLayout == null) {
        break missingId;
      }

      id = R.id.item_device_info;
      View itemDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceInfo == null) {
        break missingId;
      }
      // Each include is wrapped only after its own null check, so a nested bind never receives
      // null.
      ItemDeviceInfoBinding binding_itemDeviceInfo = ItemDeviceInfoBinding.bind(itemDeviceInfo);

      id = R.id.item_scan_connect;
      View itemScanConnect = ViewBindings.findChildViewById(rootView, id);
      if (itemScanConnect == null) {
        break missingId;
      }
      ItemScanConnectBinding binding_itemScanConnect = ItemScanConnectBinding.bind(itemScanConnect);

      id = R.id.item_sugar_setting;
      View itemSugarSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemSugarSetting == null) {
        break missingId;
      }
      ItemSugarSettingBinding binding_itemSugarSetting = ItemSugarSettingBinding.bind(itemSugarSetting);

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

      // Reached only when all eight lookups succeed; the root is cast to LinearLayout here.
      return new ActivitySugarDeviceBinding((LinearLayout) rootView, flingLayout,
          binding_itemDeviceInfo, binding_itemScanConnect, binding_itemSugarSetting, binding_title,
          tvDeviceIntroduce, tvStatusBar, tvUnbind);
    }
    // Resolves the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
