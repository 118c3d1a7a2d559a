/*
 * Binds the fragment_blood_device layout: a LinearLayout root plus ten children, namely a
 * ListView, a RelativeLayout, two ImageViews and six TextViews. Both inflate overloads inflate the
 * layout and return bind's result. bind looks each child up by id in declaration order and
 * constructs the instance only when all ten are found. Fields are final and public, so callers
 * read views directly, while the root is reached through getRoot.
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

public final class FragmentBloodDeviceBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind, so a different root type in the layout fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBleState;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Found by R.id.lv_device and typed as ListView. A view of another type under that id makes the
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final ListView lvDevice;

  /**
   * A container rather than a leaf widget. It is bound by id like the others, and its own children
   * are not given fields here.
   */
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

  private FragmentBloodDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBleState, @NonNull ImageView ivIcon, @NonNull ListView lvDevice,
      @NonNull RelativeLayout rlScan, @NonNull TextView tvAgainScan, @NonNull TextView tvConfirm,
      @NonNull TextView tvDownloadData, @NonNull TextView tvHint2, @NonNull TextView tvHint5,
      @NonNull TextView tvTextHint) {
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
  public static FragmentBloodDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false in the inflater call so bind gets the root itself. When attachToParent
    // is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_blood_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodDeviceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // On a miss, id still names the view just tried. For example, a layout lacking rl_scan but
    // holding the first three views ends here with id at R.id.rl_scan, and the later six are not
    // searched.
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

      return new FragmentBloodDeviceBinding((LinearLayout) rootView, ivBleState, ivIcon, lvDevice,
          rlScan, tvAgainScan, tvConfirm, tvDownloadData, tvHint2, tvHint5, tvTextHint);
    }
    // Converts that id into its resource name so the exception text identifies which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
