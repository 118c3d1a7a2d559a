/*
 * Binds the notification layout showing a step count: a RelativeLayout root with two ImageViews
 * and three TextViews found by ID. inflate creates the view tree from the layout resource and
 * passes it to bind. bind checks the five children in order and returns a binding only when all
 * are present, otherwise throwing with the first missing ID. Callers reach the views through the
 * public fields and the root through getRoot.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotificationIcon;

  @NonNull
  public final ImageView ivProgressBar;

  @NonNull
  public final TextView tvStepUnit;

  @NonNull
  public final TextView tvTodayStepFlag;

  @NonNull
  public final TextView tvTodayStepNumber;

  private LayoutNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotificationIcon, @NonNull ImageView ivProgressBar,
      @NonNull TextView tvStepUnit, @NonNull TextView tvTodayStepFlag,
      @NonNull TextView tvTodayStepNumber) {
    this.rootView = rootView;
    this.ivNotificationIcon = ivNotificationIcon;
    this.ivProgressBar = ivProgressBar;
    this.tvStepUnit = tvStepUnit;
    this.tvTodayStepFlag = tvTodayStepFlag;
    this.tvTodayStepNumber = tvTodayStepNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater; passing true
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; with tv_step_unit and tv_today_step_number both missing, the
    // block breaks at tv_step_unit because it is checked first, and only that ID is reported.
    missingId: {
      id = R.id.iv_notification_icon;
      ImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = R.id.iv_progress_bar;
      ImageView ivProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_step_unit;
      TextView tvStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepUnit == null) {
        break missingId;
      }

      id = R.id.tv_today_step_flag;
      TextView tvTodayStepFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStepFlag == null) {
        break missingId;
      }

      id = R.id.tv_today_step_number;
      TextView tvTodayStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStepNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new LayoutNotificationBinding((RelativeLayout) rootView, ivNotificationIcon,
          ivProgressBar, tvStepUnit, tvTodayStepFlag, tvTodayStepNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
