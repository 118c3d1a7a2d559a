/*
 * Wraps the inflated fragment_bua_device layout and keeps direct references to ten of its child
 * views, so callers do not repeat lookups. Both inflate overloads end in bind. bind looks up each
 * id once under the root and stops at the first one that is absent. When all ten are found, it
 * passes them to the private constructor. The root must be a LinearLayout because bind casts it,
 * and every field is set once and never changed.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class FragmentBuaDeviceBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns it typed as LinearLayout
   * rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBleState;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ListView lvDevice;

  @NonNull
  public final RelativeLayout rlScan;

  @NonNull
  public final TextView tvAgainScan;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDownloadData;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint5;

  @NonNull
  public final TextView tvTextHint;

  private FragmentBuaDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBleState,
      @NonNull ImageView ivIcon, @NonNull ListView lvDevice, @NonNull RelativeLayout rlScan,
      @NonNull TextView tvAgainScan, @NonNull TextView tvConfirm, @NonNull TextView tvDownloadData,
      @NonNull TextView tvHint2, @NonNull TextView tvHint5, @NonNull TextView tvTextHint) {
    this.rootView = rootView;
    this.ivBleState = ivBleState;
    this.ivIcon = ivIcon;
    this.lvDevice = lvDevice;
    this.rlScan = rlScan;
    this.tvAgainScan = tvAgainScan;
    this.tvConfirm = tvConfirm;
    this.tvDownloadData = tvDownloadData;
    this.tvHint2 = tvHint2;
    this.tvHint5 = tvHint5;
    this.tvTextHint = tvTextHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuaDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuaDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so here the parent only supplies layout
    // parameters. Attaching happens below through addView, which means a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_bua_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuaDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first in this order
    // is named. For example, if tv_confirm and tv_hint_2 are both absent, id still holds
    // R.id.tv_confirm when the break fires, and tv_hint_2 is never tried.
    missingId: {
      id = R.id.iv_ble_state;
      ImageView ivBleState = ViewBindings.findChildViewById(rootView, id);
      if (ivBleState == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lv_device;
      ListView lvDevice = ViewBindings.findChildViewById(rootView, id);
      if (lvDevice == null) {
        break missingId;
      }

      id = R.id.rl_scan;
      RelativeLayout rlScan = ViewBindings.findChildViewById(rootView, id);
      if (rlScan == null) {
        break missingId;
      }

      id = R.id.tv_again_scan;
      TextView tvAgainScan = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainScan == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_download_data;
      TextView tvDownloadData = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadData == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint_5;
      TextView tvHint5 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint5 == null) {
        break missingId;
      }

      id = R.id.tv_text_hint;
      TextView tvTextHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHint == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeed. The cast throws ClassCastException if
      // the view given to bind is not a LinearLayout.
      return new FragmentBuaDeviceBinding((LinearLayout) rootView, ivBleState, ivIcon, lvDevice,
          rlScan, tvAgainScan, tvConfirm, tvDownloadData, tvHint2, tvHint5, tvTextHint);
    }
    // getResourceName yields the package:type/entry form, so a missing tv_confirm gives a message
    // ending in id/tv_confirm. No partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
