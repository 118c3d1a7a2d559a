/*
 * Wraps the dialog_watch_open_bluetooth layout as a holder for its LinearLayout root, a nested
 * LinearLayout and three text views. The inflate overloads build the tree and pass it to bind,
 * which resolves the four children by id and creates the holder only when all are found. The first
 * missing child halts the search and raises a NullPointerException carrying its resource name.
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

import com.lorrero.dascom.module_device.R;

public final class DialogWatchOpenBluetoothBinding implements ViewBinding {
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

  private DialogWatchOpenBluetoothBinding(@NonNull LinearLayout rootView,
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
  public static DialogWatchOpenBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the inflater no parent, so the returned root is unattached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchOpenBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent informs the layout params while attach stays false, so the returned view is the
    // layout root that bind expects. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_watch_open_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchOpenBluetoothBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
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

      // The cast relies on the layout root being a LinearLayout.
      return new DialogWatchOpenBluetoothBinding((LinearLayout) rootView, llButton, tvOpenBluetooth,
          tvOpenBluetoothCancel, tvOpenBluetoothTip);
    }
    // With ll_button present but tv_open_bluetooth missing, id is R.id.tv_open_bluetooth and the
    // two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
