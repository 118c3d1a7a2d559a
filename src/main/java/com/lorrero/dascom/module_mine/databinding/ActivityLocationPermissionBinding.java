/*
 * Holds typed references to the views of the activity_location_permission layout, whose root is a
 * LinearLayout, along with a nested binding for its included header. Both inflate methods end in
 * bind. bind finds each id below the root, wraps the header view in LayoutMineTitleBarBinding, and
 * throws naming the first id not found, so a returned instance never holds a null field.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class ActivityLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed binding for the included header rather than its raw view. It is built by
   * LayoutMineTitleBarBinding.bind on the view found under R.id.header.
   */
  @NonNull
  public final LayoutMineTitleBarBinding header;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llUnlimited;

  @NonNull
  public final LinearLayout tlSetting;

  @NonNull
  public final TextView tvBatteryOptimization;

  @NonNull
  public final TextView tvLocationSetting;

  @NonNull
  public final TextView tvMineAppStep;

  @NonNull
  public final TextView tvRunInBackground;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvUnlimited;

  /**
   * Private, so only bind creates instances, and only after every argument has been found.
   */
  private ActivityLocationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMineTitleBarBinding header, @NonNull LinearLayout llBackground,
      @NonNull LinearLayout llUnlimited, @NonNull LinearLayout tlSetting,
      @NonNull TextView tvBatteryOptimization, @NonNull TextView tvLocationSetting,
      @NonNull TextView tvMineAppStep, @NonNull TextView tvRunInBackground,
      @NonNull TextView tvStatusBar, @NonNull TextView tvUnlimited) {
    this.rootView = rootView;
    this.header = header;
    this.llBackground = llBackground;
    this.llUnlimited = llUnlimited;
    this.tlSetting = tlSetting;
    this.tvBatteryOptimization = tvBatteryOptimization;
    this.tvLocationSetting = tvLocationSetting;
    this.tvMineAppStep = tvMineAppStep;
    this.tvRunInBackground = tvRunInBackground;
    this.tvStatusBar = tvStatusBar;
    this.tvUnlimited = tvUnlimited;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true, the root is added with addView
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The header is checked first. If it and later views are all absent, the error names header.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs as soon as the header is found, before the remaining lookups. Any
      // exception it throws therefore surfaces before a later missing id could be reported.
      LayoutMineTitleBarBinding binding_header = LayoutMineTitleBarBinding.bind(header);

      id = R.id.ll_background;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.ll_unlimited;
      LinearLayout llUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (llUnlimited == null) {
        break missingId;
      }

      id = R.id.tl_setting;
      LinearLayout tlSetting = ViewBindings.findChildViewById(rootView, id);
      if (tlSetting == null) {
        break missingId;
      }

      id = R.id.tv_battery_optimization;
      TextView tvBatteryOptimization = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryOptimization == null) {
        break missingId;
      }

      id = R.id.tv_location_setting;
      TextView tvLocationSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSetting == null) {
        break missingId;
      }

      id = R.id.tv_mine_app_step;
      TextView tvMineAppStep = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAppStep == null) {
        break missingId;
      }

      id = R.id.tv_run_in_background;
      TextView tvRunInBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvRunInBackground == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_unlimited;
      TextView tvUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimited == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups and succeeds only when the inflated root is a
      // LinearLayout.
      return new ActivityLocationPermissionBinding((LinearLayout) rootView, binding_header,
          llBackground, llUnlimited, tlSetting, tvBatteryOptimization, tvLocationSetting,
          tvMineAppStep, tvRunInBackground, tvStatusBar, tvUnlimited);
    }
    // For example, a layout without tv_unlimited passes every earlier check and breaks at the last
    // step, so the message names tv_unlimited with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
