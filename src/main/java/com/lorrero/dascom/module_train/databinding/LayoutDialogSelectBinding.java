/*
 * Binds the select dialog layout: cancel and confirm TextViews, a title TextView, birth year,
 * month and day WheelViews, two further WheelViews, and LinearLayout containers. Either inflate
 * method hands its root to bind. bind looks up ten children by id and uses the root itself as one
 * of the fields. It builds the binding only when every lookup succeeds, and the fields stay fixed
 * afterwards.
 */
package com.lorrero.dascom.module_train.databinding;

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
import com.lorrero.dascom.module_train.R;

public final class LayoutDialogSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final LinearLayout llBirth;

  @NonNull
  public final LinearLayout lyChild;

  /**
   * Refers to the same object as the root, since bind assigns it from rootView without a lookup.
   * getRoot() and this field are therefore interchangeable.
   */
  @NonNull
  public final LinearLayout lyMyinfoChangeaddress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wvBirthDay;

  @NonNull
  public final WheelView wvBirthMonth;

  @NonNull
  public final WheelView wvBirthYear;

  @NonNull
  public final WheelView wvTemp1;

  @NonNull
  public final WheelView wvTemp2;

  /**
   * Private, so instances exist only through bind, after all ten lookups have found their views.
   */
  private LayoutDialogSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull LinearLayout llBirth, @NonNull LinearLayout lyChild,
      @NonNull LinearLayout lyMyinfoChangeaddress, @NonNull TextView tvTitle,
      @NonNull WheelView wvBirthDay, @NonNull WheelView wvBirthMonth,
      @NonNull WheelView wvBirthYear, @NonNull WheelView wvTemp1, @NonNull WheelView wvTemp2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.llBirth = llBirth;
    this.lyChild = lyChild;
    this.lyMyinfoChangeaddress = lyMyinfoChangeaddress;
    this.tvTitle = tvTitle;
    this.wvBirthDay = wvBirthDay;
    this.wvBirthMonth = wvBirthMonth;
    this.wvBirthYear = wvBirthYear;
    this.wvTemp1 = wvTemp1;
    this.wvTemp2 = wvTemp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, which gives it layout params from
    // parent. addView below then attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message when a view is missing.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view.
    // For example, a layout lacking both wv_temp1 and wv_temp2 reports wv_temp1, because that
    // lookup comes first.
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

      id = R.id.ll_birth;
      LinearLayout llBirth = ViewBindings.findChildViewById(rootView, id);
      if (llBirth == null) {
        break missingId;
      }

      id = R.id.ly_child;
      LinearLayout lyChild = ViewBindings.findChildViewById(rootView, id);
      if (lyChild == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.ly_child until tv_title replaces it. Nothing can
      // fail in between, so the message stays accurate. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout lyMyinfoChangeaddress = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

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

      id = R.id.wv_temp1;
      WheelView wvTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (wvTemp1 == null) {
        break missingId;
      }

      id = R.id.wv_temp2;
      WheelView wvTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (wvTemp2 == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as lyMyinfoChangeaddress.
      return new LayoutDialogSelectBinding((LinearLayout) rootView, btnCancel, btnSure, llBirth,
          lyChild, lyMyinfoChangeaddress, tvTitle, wvBirthDay, wvBirthMonth, wvBirthYear, wvTemp1,
          wvTemp2);
    }
    // Converts the failing id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
