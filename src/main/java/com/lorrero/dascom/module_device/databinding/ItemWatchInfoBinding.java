/*
 * Binds the item_watch_info layout, a LinearLayout carrying sixteen child references: four text
 * views in left/right pairs, four included rows wrapped in ItemWatchManageChildrenBinding, six
 * images, one RelativeLayout and a title text. Callers obtain an instance from either inflate
 * overload or from bind on an existing view. All routes end in bind, which resolves the ids in a
 * fixed order. It yields either a binding with every field set or an exception naming the first
 * missing id.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ItemWatchInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four text fields come in left/right pairs and are plain TextViews, so setting their
   * content is left to the caller.
   */
  @NonNull
  public final TextView audioBluetoothLeft;

  @NonNull
  public final TextView audioBluetoothRight;

  @NonNull
  public final TextView currentPowerLeft;

  @NonNull
  public final TextView currentPowerRight;

  /**
   * These four fields hold bindings, not views; the container views they were built from are not
   * kept as separate fields.
   */
  @NonNull
  public final ItemWatchManageChildrenBinding itemWatchBindTime;

  @NonNull
  public final ItemWatchManageChildrenBinding itemWatchMac;

  @NonNull
  public final ItemWatchManageChildrenBinding itemWatchName;

  @NonNull
  public final ItemWatchManageChildrenBinding itemWatchSerialNumber;

  @NonNull
  public final ImageView ivBatteryLevel;

  @NonNull
  public final ImageView ivBluetoothLine;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivSelectArrow;

  @NonNull
  public final ImageView ivUnopened;

  @NonNull
  public final ImageView ivWatchInfoTitle;

  @NonNull
  public final RelativeLayout rlAudioBluetooth;

  @NonNull
  public final TextView tvWatchInfoTitle;

  /**
   * Private, so instances come only from bind, which guarantees each argument was found in the
   * tree before it is stored.
   */
  private ItemWatchInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioBluetoothLeft, @NonNull TextView audioBluetoothRight,
      @NonNull TextView currentPowerLeft, @NonNull TextView currentPowerRight,
      @NonNull ItemWatchManageChildrenBinding itemWatchBindTime,
      @NonNull ItemWatchManageChildrenBinding itemWatchMac,
      @NonNull ItemWatchManageChildrenBinding itemWatchName,
      @NonNull ItemWatchManageChildrenBinding itemWatchSerialNumber,
      @NonNull ImageView ivBatteryLevel, @NonNull ImageView ivBluetoothLine,
      @NonNull ImageView ivLine, @NonNull ImageView ivSelectArrow, @NonNull ImageView ivUnopened,
      @NonNull ImageView ivWatchInfoTitle, @NonNull RelativeLayout rlAudioBluetooth,
      @NonNull TextView tvWatchInfoTitle) {
    this.rootView = rootView;
    this.audioBluetoothLeft = audioBluetoothLeft;
    this.audioBluetoothRight = audioBluetoothRight;
    this.currentPowerLeft = currentPowerLeft;
    this.currentPowerRight = currentPowerRight;
    this.itemWatchBindTime = itemWatchBindTime;
    this.itemWatchMac = itemWatchMac;
    this.itemWatchName = itemWatchName;
    this.itemWatchSerialNumber = itemWatchSerialNumber;
    this.ivBatteryLevel = ivBatteryLevel;
    this.ivBluetoothLine = ivBluetoothLine;
    this.ivLine = ivLine;
    this.ivSelectArrow = ivSelectArrow;
    this.ivUnopened = ivUnopened;
    this.ivWatchInfoTitle = ivWatchInfoTitle;
    this.rlAudioBluetooth = rlAudioBluetooth;
    this.tvWatchInfoTitle = tvWatchInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned unattached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attach off so the returned view is this layout's root rather than parent.
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_watch_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Sixteen lookups run in field order. A failure at any step, say iv_unopened, skips every
    // later lookup and the construction, so the message names iv_unopened even if other views are
    // missing too.
    missingId: {
      id = R.id.audio_bluetooth_left;
      TextView audioBluetoothLeft = ViewBindings.findChildViewById(rootView, id);
      if (audioBluetoothLeft == null) {
        break missingId;
      }

      id = R.id.audio_bluetooth_right;
      TextView audioBluetoothRight = ViewBindings.findChildViewById(rootView, id);
      if (audioBluetoothRight == null) {
        break missingId;
      }

      id = R.id.current_power_left;
      TextView currentPowerLeft = ViewBindings.findChildViewById(rootView, id);
      if (currentPowerLeft == null) {
        break missingId;
      }

      id = R.id.current_power_right;
      TextView currentPowerRight = ViewBindings.findChildViewById(rootView, id);
      if (currentPowerRight == null) {
        break missingId;
      }

      id = R.id.item_watch_bind_time;
      View itemWatchBindTime = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchBindTime == null) {
        break missingId;
      }
      // Each included row is bound right after its container is found. The same
      // ItemWatchManageChildrenBinding type serves all four rows, which are told apart only by the
      // container id.
      ItemWatchManageChildrenBinding binding_itemWatchBindTime = ItemWatchManageChildrenBinding.bind(itemWatchBindTime);

      id = R.id.item_watch_mac;
      View itemWatchMac = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchMac == null) {
        break missingId;
      }
      ItemWatchManageChildrenBinding binding_itemWatchMac = ItemWatchManageChildrenBinding.bind(itemWatchMac);

      id = R.id.item_watch_name;
      View itemWatchName = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchName == null) {
        break missingId;
      }
      ItemWatchManageChildrenBinding binding_itemWatchName = ItemWatchManageChildrenBinding.bind(itemWatchName);

      id = R.id.item_watch_serial_number;
      View itemWatchSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchSerialNumber == null) {
        break missingId;
      }
      ItemWatchManageChildrenBinding binding_itemWatchSerialNumber = ItemWatchManageChildrenBinding.bind(itemWatchSerialNumber);

      id = R.id.iv_battery_level;
      ImageView ivBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryLevel == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth_line;
      ImageView ivBluetoothLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetoothLine == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_select_arrow;
      ImageView ivSelectArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectArrow == null) {
        break missingId;
      }

      id = R.id.iv_unopened;
      ImageView ivUnopened = ViewBindings.findChildViewById(rootView, id);
      if (ivUnopened == null) {
        break missingId;
      }

      id = R.id.iv_watch_info_title;
      ImageView ivWatchInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchInfoTitle == null) {
        break missingId;
      }

      id = R.id.rl_audio_bluetooth;
      RelativeLayout rlAudioBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_watch_info_title;
      TextView tvWatchInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchInfoTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly. Several share a type (ImageView,
      // TextView), so swapping two would still compile yet attach the wrong view to a field.
      return new ItemWatchInfoBinding((LinearLayout) rootView, audioBluetoothLeft,
          audioBluetoothRight, currentPowerLeft, currentPowerRight, binding_itemWatchBindTime,
          binding_itemWatchMac, binding_itemWatchName, binding_itemWatchSerialNumber,
          ivBatteryLevel, ivBluetoothLine, ivLine, ivSelectArrow, ivUnopened, ivWatchInfoTitle,
          rlAudioBluetooth, tvWatchInfoTitle);
    }
    // The numeric id is turned into its resource name, of the form package:id/entry, so the
    // NullPointerException points to the layout element that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
