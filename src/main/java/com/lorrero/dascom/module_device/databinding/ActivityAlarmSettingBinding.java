/*
 * Gives typed access to the views of the activity_alarm_setting layout: two WheelView fields with
 * two unit TextViews, three RelativeLayout rows, two divider views, several text and image views,
 * and an included title. inflate always ends in bind, which performs 17 lookups by id in a fixed
 * order and stops at the first one that fails. When all succeed, bind wraps the title include in a
 * Title3Binding and passes everything to the private constructor. The layout root must be a
 * LinearLayout.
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

import com.lorrero.dascom.lib_base.databinding.Title3Binding;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_device.R;

public final class ActivityAlarmSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deviceAlarmSelectLayout;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRepeatLeft;

  /**
   * lineOne and lineTwo are typed as plain View, so any view class under those ids satisfies the
   * binding.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final RelativeLayout rlAlarm;

  @NonNull
  public final RelativeLayout rlSelectLabel;

  @NonNull
  public final RelativeLayout rlSelectRepeat;

  @NonNull
  public final TextView settingWheelUnit0;

  @NonNull
  public final TextView settingWheelUnit1;

  /**
   * Holds the binding of the included title layout, not the included View itself; reach the
   * title's own views through this object.
   */
  @NonNull
  public final Title3Binding title;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final WheelView wvHour;

  @NonNull
  public final WheelView wvMinute;

  /**
   * This constructor is private. bind supplies every argument only after all 17 lookups succeed,
   * so a constructed instance never has a null field.
   */
  private ActivityAlarmSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceAlarmSelectLayout, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRepeatLeft, @NonNull View lineOne, @NonNull View lineTwo,
      @NonNull RelativeLayout rlAlarm, @NonNull RelativeLayout rlSelectLabel,
      @NonNull RelativeLayout rlSelectRepeat, @NonNull TextView settingWheelUnit0,
      @NonNull TextView settingWheelUnit1, @NonNull Title3Binding title, @NonNull TextView tvLabel,
      @NonNull TextView tvRepeat, @NonNull TextView tvState, @NonNull TextView tvStatusBar,
      @NonNull WheelView wvHour, @NonNull WheelView wvMinute) {
    this.rootView = rootView;
    this.deviceAlarmSelectLayout = deviceAlarmSelectLayout;
    this.ivLeft = ivLeft;
    this.ivRepeatLeft = ivRepeatLeft;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.rlAlarm = rlAlarm;
    this.rlSelectLabel = rlSelectLabel;
    this.rlSelectRepeat = rlSelectRepeat;
    this.settingWheelUnit0 = settingWheelUnit0;
    this.settingWheelUnit1 = settingWheelUnit1;
    this.title = title;
    this.tvLabel = tvLabel;
    this.tvRepeat = tvRepeat;
    this.tvState = tvState;
    this.tvStatusBar = tvStatusBar;
    this.wvHour = wvHour;
    this.wvMinute = wvMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout root. A requested attach
    // is done afterwards with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_alarm_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null, breaking to the throw with id left at
    // the failing id. The message therefore reports only one missing id even when several views
    // are absent.
    missingId: {
      id = R.id.device_alarm_select_layout;
      LinearLayout deviceAlarmSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceAlarmSelectLayout == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_repeat_left;
      ImageView ivRepeatLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeatLeft == null) {
        break missingId;
      }

      id = R.id.line_one;
      // Assigned to View, so no particular view class is required under line_one.
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.line_two;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.rl_alarm;
      RelativeLayout rlAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarm == null) {
        break missingId;
      }

      id = R.id.rl_select_label;
      RelativeLayout rlSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectLabel == null) {
        break missingId;
      }

      id = R.id.rl_select_repeat;
      RelativeLayout rlSelectRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectRepeat == null) {
        break missingId;
      }

      id = R.id.setting_wheel_unit0;
      TextView settingWheelUnit0 = ViewBindings.findChildViewById(rootView, id);
      if (settingWheelUnit0 == null) {
        break missingId;
      }

      id = R.id.setting_wheel_unit1;
      TextView settingWheelUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (settingWheelUnit1 == null) {
        break missingId;
      }

      id = R.id.title;
      // The include is fetched as a plain View and handed to Title3Binding.bind. The outer binding
      // stores only the result.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      Title3Binding binding_title = Title3Binding.bind(title);

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.wv_hour;
      // The generic lookup result is cast to WheelView at this assignment. A view of another class
      // under wv_hour would therefore fail with ClassCastException, not with the missing-id
      // exception.
      WheelView wvHour = ViewBindings.findChildViewById(rootView, id);
      if (wvHour == null) {
        break missingId;
      }

      id = R.id.wv_minute;
      WheelView wvMinute = ViewBindings.findChildViewById(rootView, id);
      if (wvMinute == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout, which getRoot then returns
      // with that type.
      return new ActivityAlarmSettingBinding((LinearLayout) rootView, deviceAlarmSelectLayout,
          ivLeft, ivRepeatLeft, lineOne, lineTwo, rlAlarm, rlSelectLabel, rlSelectRepeat,
          settingWheelUnit0, settingWheelUnit1, binding_title, tvLabel, tvRepeat, tvState,
          tvStatusBar, wvHour, wvMinute);
    }
    // For example, if only wv_minute is missing, every earlier lookup passes and the message ends
    // with ":id/wv_minute".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
