/*
 * Gives typed access to the dialog_watch_bluetooth layout: a LinearLayout root with a nested
 * LinearLayout and three text views. The two inflate overloads and bind form one path: inflation
 * first, then bind's ordered id checks. Those checks either yield a complete holder or throw
 * NullPointerException with the missing id's resource name.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class DialogWatchBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvOpenBluetooth;

  @NonNull
  public final TextView tvOpenBluetoothCancel;

  @NonNull
  public final TextView tvOpenBluetoothTip;

  private DialogWatchBluetoothBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llButton, @NonNull TextView tvOpenBluetooth,
      @NonNull TextView tvOpenBluetoothCancel, @NonNull TextView tvOpenBluetoothTip) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.tvOpenBluetooth = tvOpenBluetooth;
    this.tvOpenBluetoothCancel = tvOpenBluetoothCancel;
    this.tvOpenBluetoothTip = tvOpenBluetoothTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_width and layout_height are not turned into layout
    // params, so whoever adds getRoot to a container sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_watch_bluetooth, parent, false);
    // Calling with attachToParent true and a null parent reaches addView on null and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchBluetoothBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ll_button is checked before the three text views, so a layout missing both it and a text
      // view reports ll_button.
      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tv_open_bluetooth;
      TextView tvOpenBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_open_bluetooth_cancel;
      TextView tvOpenBluetoothCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBluetoothCancel == null) {
        break missingId;
      }

      id = R.id.tv_open_bluetooth_tip;
      TextView tvOpenBluetoothTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBluetoothTip == null) {
        break missingId;
      }

      return new DialogWatchBluetoothBinding((LinearLayout) rootView, llButton, tvOpenBluetooth,
          tvOpenBluetoothCancel, tvOpenBluetoothTip);
    }
    // getResourceName maps the int id back to its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
