/*
 * Gives typed access to the views of the item_device_info layout, a LinearLayout root holding one
 * title row and five setting rows, each wrapped in its own nested binding. The two inflate
 * overloads build the view tree and pass its root to bind. bind looks up every required child by
 * id, binds each row as it goes, and either returns an instance holding all of them or throws. The
 * constructor is private, so every instance comes out of bind with all fields set.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ItemDeviceInfoBinding implements ViewBinding {
  /**
   * The layout's own root, returned unchanged by getRoot and fixed for the life of the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row field is a nested binding that its own class's bind produced, so the views inside the
   * row were checked as well.
   */
  @NonNull
  public final ItemSettingBaseBinding itemBindTime;

  @NonNull
  public final ItemSettingBaseBinding itemBleName;

  @NonNull
  public final ItemSettingBaseBinding itemDeviceName;

  @NonNull
  public final ItemSettingBaseBinding itemPower;

  @NonNull
  public final ItemSettingTitleBaseBinding itemTitle;

  @NonNull
  public final ItemSettingBaseBinding itemUpgrade;

  private ItemDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSettingBaseBinding itemBindTime, @NonNull ItemSettingBaseBinding itemBleName,
      @NonNull ItemSettingBaseBinding itemDeviceName, @NonNull ItemSettingBaseBinding itemPower,
      @NonNull ItemSettingTitleBaseBinding itemTitle, @NonNull ItemSettingBaseBinding itemUpgrade) {
    this.rootView = rootView;
    this.itemBindTime = itemBindTime;
    this.itemBleName = itemBleName;
    this.itemDeviceName = itemDeviceName;
    this.itemPower = itemPower;
    this.itemTitle = itemTitle;
    this.itemUpgrade = itemUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // returned View is the layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_device_info, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.item_bind_time;
      View itemBindTime = ViewBindings.findChildViewById(rootView, id);
      if (itemBindTime == null) {
        break missingId;
      }
      // The row is bound straight after it is found, so a view missing inside item_bind_time's row
      // is reported before item_ble_name is even looked up.
      ItemSettingBaseBinding binditemBindTime = ItemSettingBaseBinding.bind(itemBindTime);

      id = R.id.item_ble_name;
      View itemBleName = ViewBindings.findChildViewById(rootView, id);
      if (itemBleName == null) {
        break missingId;
      }
      ItemSettingBaseBinding binditemBleName = ItemSettingBaseBinding.bind(itemBleName);

      id = R.id.item_device_name;
      View itemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceName == null) {
        break missingId;
      }
      ItemSettingBaseBinding binditemDeviceName = ItemSettingBaseBinding.bind(itemDeviceName);

      id = R.id.item_power;
      View itemPower = ViewBindings.findChildViewById(rootView, id);
      if (itemPower == null) {
        break missingId;
      }
      ItemSettingBaseBinding binditemPower = ItemSettingBaseBinding.bind(itemPower);

      id = R.id.item_title;
      View itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      ItemSettingTitleBaseBinding binditemTitle = ItemSettingTitleBaseBinding.bind(itemTitle);

      id = R.id.item_upgrade;
      View itemUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (itemUpgrade == null) {
        break missingId;
      }
      ItemSettingBaseBinding binditemUpgrade = ItemSettingBaseBinding.bind(itemUpgrade);

      // Reached only when all six children were found; the cast requires the root to be a
      // LinearLayout and throws ClassCastException for any other root type.
      return new ItemDeviceInfoBinding((LinearLayout) rootView, binditemBindTime, binditemBleName,
          binditemDeviceName, binditemPower, binditemTitle, binditemUpgrade);
    }
    // id still holds the last id tried, which is the first one not found; getResourceName gives it
    // in "package:type/name" form, so a missing item_power row yields "Missing required view with
    // ID: <package>:id/item_power".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
