/*
 * Binds item_bracelet_setting, whose LinearLayout root mixes wrapped children with plain views.
 * Six children are included layouts: five are wrapped in ItemSettingBaseBinding and item_title in
 * ItemSettingTitleBaseBinding. A RelativeLayout, a Switch and a TextView are exposed directly.
 * bind checks nine ids in a fixed order, wrapping each included child as soon as it is found. Any
 * missing id stops the search with an exception naming it. Both inflate overloads route through
 * bind, so every instance carries all nine members non-null.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ItemBraceletSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding around the item_alarm child, separate from the switchAlarm Switch found directly in
   * the root layout.
   */
  @NonNull
  public final ItemSettingBaseBinding itemAlarm;

  @NonNull
  public final ItemSettingBaseBinding itemInterfaceSetting;

  @NonNull
  public final ItemSettingBaseBinding itemSitLongRemind;

  @NonNull
  public final ItemSettingBaseBinding itemSleepDetect;

  @NonNull
  public final ItemSettingTitleBaseBinding itemTitle;

  @NonNull
  public final ItemSettingBaseBinding itemVersionCheck;

  /**
   * Unlike the item_ fields, these three are raw views, found by id and stored without wrapping.
   */
  @NonNull
  public final RelativeLayout rlRaiseLight;

  /**
   * Cast from the generic lookup on assignment, so the view under switch_alarm must be an
   * android.widget.Switch.
   */
  @NonNull
  public final Switch switchAlarm;

  @NonNull
  public final TextView tvRaiseLight;

  private ItemBraceletSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSettingBaseBinding itemAlarm,
      @NonNull ItemSettingBaseBinding itemInterfaceSetting,
      @NonNull ItemSettingBaseBinding itemSitLongRemind,
      @NonNull ItemSettingBaseBinding itemSleepDetect,
      @NonNull ItemSettingTitleBaseBinding itemTitle,
      @NonNull ItemSettingBaseBinding itemVersionCheck, @NonNull RelativeLayout rlRaiseLight,
      @NonNull Switch switchAlarm, @NonNull TextView tvRaiseLight) {
    this.rootView = rootView;
    this.itemAlarm = itemAlarm;
    this.itemInterfaceSetting = itemInterfaceSetting;
    this.itemSitLongRemind = itemSitLongRemind;
    this.itemSleepDetect = itemSleepDetect;
    this.itemTitle = itemTitle;
    this.itemVersionCheck = itemVersionCheck;
    this.rlRaiseLight = rlRaiseLight;
    this.switchAlarm = switchAlarm;
    this.tvRaiseLight = tvRaiseLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBraceletSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBraceletSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params. The addView below
    // attaches the root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bracelet_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBraceletSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order matters for reporting: the six wrapped children are checked first, then
    // rl_raise_light, switch_alarm and tv_raise_light. If only tv_raise_light were absent, all six
    // wrappers would already be built before the break sets id to R.id.tv_raise_light.
    missingId: {
      id = R.id.item_alarm;
      View itemAlarm = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarm == null) {
        break missingId;
      }
      // Each wrap follows its null check, so nested bind calls only ever receive a found view.
      ItemSettingBaseBinding binditemAlarm = ItemSettingBaseBinding.bind(itemAlarm);

      id = R.id.item_interface_setting;
      View itemInterfaceSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemInterfaceSetting == null) {
        break missingId;
      }
      ItemSettingBaseBinding binditemInterfaceSetting = ItemSettingBaseBinding.bind(itemInterfaceSetting);

      id = R.id.item_sit_long_remind;
      View itemSitLongRemind = ViewBindings.findChildViewById(rootView, id);
      if (itemSitLongRemind == null) {
        break missingId;
      }
      ItemSettingBaseBinding binditemSitLongRemind = ItemSettingBaseBinding.bind(itemSitLongRemind);

      id = R.id.item_sleep_detect;
      View itemSleepDetect = ViewBindings.findChildViewById(rootView, id);
      if (itemSleepDetect == null) {
        break missingId;
      }
      ItemSettingBaseBinding binditemSleepDetect = ItemSettingBaseBinding.bind(itemSleepDetect);

      id = R.id.item_title;
      View itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      // item_title is the one child paired with ItemSettingTitleBaseBinding. Every other item_
      // child here uses ItemSettingBaseBinding.
      ItemSettingTitleBaseBinding binditemTitle = ItemSettingTitleBaseBinding.bind(itemTitle);

      id = R.id.item_version_check;
      View itemVersionCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemVersionCheck == null) {
        break missingId;
      }
      ItemSettingBaseBinding binditemVersionCheck = ItemSettingBaseBinding.bind(itemVersionCheck);

      // The remaining three lookups are stored as found, with no wrapping step.
      id = R.id.rl_raise_light;
      RelativeLayout rlRaiseLight = ViewBindings.findChildViewById(rootView, id);
      if (rlRaiseLight == null) {
        break missingId;
      }

      id = R.id.switch_alarm;
      Switch switchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarm == null) {
        break missingId;
      }

      id = R.id.tv_raise_light;
      TextView tvRaiseLight = ViewBindings.findChildViewById(rootView, id);
      if (tvRaiseLight == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The six bindings and the
      // three views share no types across groups, so only a swap among same-typed values would
      // still compile.
      return new ItemBraceletSettingBinding((LinearLayout) rootView, binditemAlarm,
          binditemInterfaceSetting, binditemSitLongRemind, binditemSleepDetect, binditemTitle,
          binditemVersionCheck, rlRaiseLight, switchAlarm, tvRaiseLight);
    }
    // Names only the first missing id. The earlier wrappers are dropped when the exception is
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
