/*
 * Binds the item_sugar_setting layout, a LinearLayout holding a title row, three setting rows and
 * a beep row with its own container, Switch and label. Three included rows are wrapped in
 * ItemSettingBaseBinding and the title in ItemSettingTitleBaseBinding, so the fields mix nested
 * bindings with plain views. inflate and bind share one path: inflate produces the view tree, then
 * bind checks the seven ids in the fixed order below. It either returns a fully populated binding
 * or throws for the first absent id.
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

public final class ItemSugarSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemSettingBaseBinding itemDefaultStateFlag;

  @NonNull
  public final ItemSettingBaseBinding itemSugarAlarm;

  @NonNull
  public final ItemSettingBaseBinding itemSugarUnit;

  @NonNull
  public final ItemSettingTitleBaseBinding itemTitle;

  @NonNull
  public final RelativeLayout rlSugarBeep;

  @NonNull
  public final Switch switchBeep;

  @NonNull
  public final TextView tvSugarBeep;

  private ItemSugarSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSettingBaseBinding itemDefaultStateFlag,
      @NonNull ItemSettingBaseBinding itemSugarAlarm,
      @NonNull ItemSettingBaseBinding itemSugarUnit,
      @NonNull ItemSettingTitleBaseBinding itemTitle, @NonNull RelativeLayout rlSugarBeep,
      @NonNull Switch switchBeep, @NonNull TextView tvSugarBeep) {
    this.rootView = rootView;
    this.itemDefaultStateFlag = itemDefaultStateFlag;
    this.itemSugarAlarm = itemSugarAlarm;
    this.itemSugarUnit = itemSugarUnit;
    this.itemTitle = itemTitle;
    this.rlSugarBeep = rlSugarBeep;
    this.switchBeep = switchBeep;
    this.tvSugarBeep = tvSugarBeep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSugarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSugarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // item_sugar_setting is inflated against parent without attaching, then added by hand when
    // asked. This returns the layout root itself rather than the parent, so bind receives the view
    // it expects.
    View root = inflater.inflate(R.layout.item_sugar_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSugarSettingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup, so the failing lookup leaves id naming exactly the
    // missing resource. For example, if rl_sugar_beep is absent, the four nested bindings already
    // built are dropped, and the error names rl_sugar_beep.
    missingId: {
      id = R.id.item_default_state_flag;
      View itemDefaultStateFlag = ViewBindings.findChildViewById(rootView, id);
      if (itemDefaultStateFlag == null) {
        break missingId;
      }
      // Nested bindings are created as soon as their container is found, before the remaining ids
      // are checked.
      ItemSettingBaseBinding binding_itemDefaultStateFlag = ItemSettingBaseBinding.bind(itemDefaultStateFlag);

      id = R.id.item_sugar_alarm;
      View itemSugarAlarm = ViewBindings.findChildViewById(rootView, id);
      if (itemSugarAlarm == null) {
        break missingId;
      }
      ItemSettingBaseBinding binding_itemSugarAlarm = ItemSettingBaseBinding.bind(itemSugarAlarm);

      id = R.id.item_sugar_unit;
      View itemSugarUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemSugarUnit == null) {
        break missingId;
      }
      ItemSettingBaseBinding binding_itemSugarUnit = ItemSettingBaseBinding.bind(itemSugarUnit);

      id = R.id.item_title;
      View itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      ItemSettingTitleBaseBinding binding_itemTitle = ItemSettingTitleBaseBinding.bind(itemTitle);

      id = R.id.rl_sugar_beep;
      RelativeLayout rlSugarBeep = ViewBindings.findChildViewById(rootView, id);
      if (rlSugarBeep == null) {
        break missingId;
      }

      id = R.id.switch_beep;
      Switch switchBeep = ViewBindings.findChildViewById(rootView, id);
      if (switchBeep == null) {
        break missingId;
      }

      id = R.id.tv_sugar_beep;
      TextView tvSugarBeep = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarBeep == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given this layout's root view and not
      // one of its children.
      return new ItemSugarSettingBinding((LinearLayout) rootView, binding_itemDefaultStateFlag,
          binding_itemSugarAlarm, binding_itemSugarUnit, binding_itemTitle, rlSugarBeep,
          switchBeep, tvSugarBeep);
    }
    // getResourceName turns the numeric id back into a readable name of the form package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
