/*
 * Binds the layout_birthday_dialog layout: two text buttons, nested LinearLayouts and three
 * WheelViews for the parts of a date. inflate loads the layout and calls bind. bind looks up each
 * child by id in field order, takes lyMyinfoChangeaddress from the root itself, and constructs the
 * holder once all lookups succeed. Any missing child ends in a NullPointerException that names the
 * first id not found.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_health.R;

public final class LayoutBirthdayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout lyChild;

  /**
   * This field is not looked up by id. It is the root view, so it always equals getRoot.
   */
  @NonNull
  public final LinearLayout lyMyinfoChangeaddress;

  @NonNull
  public final WheelView wvBirthDay;

  @NonNull
  public final WheelView wvBirthMonth;

  @NonNull
  public final WheelView wvBirthYear;

  /**
   * Three LinearLayout parameters and three WheelView parameters sit side by side. bind must pass
   * day, month and year, and the three layouts, in exactly this order, because a swap would still
   * compile but would wire the wrong views.
   */
  private LayoutBirthdayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSure, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout lyChild, @NonNull LinearLayout lyMyinfoChangeaddress,
      @NonNull WheelView wvBirthDay, @NonNull WheelView wvBirthMonth,
      @NonNull WheelView wvBirthYear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.llBirthday = llBirthday;
    this.lyChild = lyChild;
    this.lyMyinfoChangeaddress = lyMyinfoChangeaddress;
    this.wvBirthDay = wvBirthDay;
    this.wvBirthMonth = wvBirthMonth;
    this.wvBirthYear = wvBirthYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBirthdayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBirthdayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides matching layout params. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_birthday_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBirthdayDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last tried id is reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ly_child;
      LinearLayout lyChild = ViewBindings.findChildViewById(rootView, id);
      if (lyChild == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root that is not a LinearLayout throws
      // ClassCastException here, after btn_cancel through ly_child have been found and before any
      // wheel is tried.
      LinearLayout lyMyinfoChangeaddress = (LinearLayout) rootView;

      // The wheels are looked up day, month, year. If the month and year wheels are both missing,
      // the error names wv_birth_month, because the block stops at the first failure.
      id = R.id.wv_birth_day;
      WheelView wvBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (wvBirthDay == null) {
        break missingId;
      }

      id = R.id.wv_birth_month;
      WheelView wvBirthMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvBirthMonth == null) {
        break missingId;
      }

      id = R.id.wv_birth_year;
      WheelView wvBirthYear = ViewBindings.findChildViewById(rootView, id);
      if (wvBirthYear == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. It is the same object already stored in
      // lyMyinfoChangeaddress.
      return new LayoutBirthdayDialogBinding((LinearLayout) rootView, btnCancel, btnSure,
          llBirthday, lyChild, lyMyinfoChangeaddress, wvBirthDay, wvBirthMonth, wvBirthYear);
    }
    // The id still holds the last lookup tried. If only wv_birth_year is missing, the message ends
    // with ":id/wv_birth_year".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
