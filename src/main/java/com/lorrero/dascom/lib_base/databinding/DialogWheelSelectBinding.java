/*
 * Holds typed references to the views of the dialog_wheel_select layout: a LinearLayout root with
 * three WheelViews, three unit TextViews, title, cancel and confirm TextViews, and an inner
 * LinearLayout. Callers either use one of the inflate overloads, which always end in bind, or pass
 * an already inflated root to bind directly. bind resolves all ten child ids before constructing
 * anything, so a binding that exists never holds a null field, and getRoot returns the view the
 * lookups ran against.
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
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;

public final class DialogWheelSelectBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it with that narrower type
   * instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deviceSettingSelectLayout;

  @NonNull
  public final TextView settingWheelUnit0;

  @NonNull
  public final TextView settingWheelUnit1;

  @NonNull
  public final TextView settingWheelUnit2;

  @NonNull
  public final WheelView settingWheelViewDay;

  @NonNull
  public final WheelView settingWheelViewMonth;

  @NonNull
  public final WheelView settingWheelViewYear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each stored argument is
   * non-null.
   */
  private DialogWheelSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceSettingSelectLayout, @NonNull TextView settingWheelUnit0,
      @NonNull TextView settingWheelUnit1, @NonNull TextView settingWheelUnit2,
      @NonNull WheelView settingWheelViewDay, @NonNull WheelView settingWheelViewMonth,
      @NonNull WheelView settingWheelViewYear, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.deviceSettingSelectLayout = deviceSettingSelectLayout;
    this.settingWheelUnit0 = settingWheelUnit0;
    this.settingWheelUnit1 = settingWheelUnit1;
    this.settingWheelUnit2 = settingWheelUnit2;
    this.settingWheelViewDay = settingWheelViewDay;
    this.settingWheelViewMonth = settingWheelViewMonth;
    this.settingWheelViewYear = settingWheelViewYear;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; with true the inflater would return the parent instead of the layout root, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.dialog_wheel_select, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first absent id is reported: with both
      // tv_cancel and tv_title missing, the message names tv_cancel.
      id = R.id.device_setting_select_layout;
      LinearLayout deviceSettingSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingSelectLayout == null) {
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

      id = R.id.setting_wheel_unit2;
      TextView settingWheelUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (settingWheelUnit2 == null) {
        break missingId;
      }

      id = R.id.setting_wheelView_day;
      WheelView settingWheelViewDay = ViewBindings.findChildViewById(rootView, id);
      if (settingWheelViewDay == null) {
        break missingId;
      }

      id = R.id.setting_wheelView_month;
      WheelView settingWheelViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (settingWheelViewMonth == null) {
        break missingId;
      }

      id = R.id.setting_wheelView_year;
      WheelView settingWheelViewYear = ViewBindings.findChildViewById(rootView, id);
      if (settingWheelViewYear == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type raises
      // ClassCastException here, after all lookups passed.
      return new DialogWheelSelectBinding((LinearLayout) rootView, deviceSettingSelectLayout,
          settingWheelUnit0, settingWheelUnit1, settingWheelUnit2, settingWheelViewDay,
          settingWheelViewMonth, settingWheelViewYear, tvCancel, tvConfirm, tvTitle);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null;
    // getResourceName turns it into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
