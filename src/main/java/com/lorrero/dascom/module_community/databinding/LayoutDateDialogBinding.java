/*
 * Binds the views of the date dialog layout, a LinearLayout root holding date, hour and minute
 * wheels plus cancel, ok and title texts. inflate creates the tree and hands it to bind, which
 * checks each required id in order and passes the results to the private constructor. A missing id
 * stops binding with an exception that names it.
 */
package com.lorrero.dascom.module_community.databinding;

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
import com.lorrero.dascom.module_community.R;

/**
 * Instances exist only for a tree in which every listed view was found, so all public fields are
 * non-null.
 */
public final class LayoutDateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout citySelectLayout;

  /**
   * This field is not found by an id lookup. It is the root view itself, so it and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three WheelView fields are found but not configured here. Item data and listeners are left
   * to the caller.
   */
  @NonNull
  public final WheelView wheelViewDate;

  @NonNull
  public final WheelView wheelViewHour;

  @NonNull
  public final WheelView wheelViewMinute;

  private LayoutDateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout citySelectLayout, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @NonNull WheelView wheelViewDate, @NonNull WheelView wheelViewHour,
      @NonNull WheelView wheelViewMinute) {
    this.rootView = rootView;
    this.citySelectLayout = citySelectLayout;
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.wheelViewDate = wheelViewDate;
    this.wheelViewHour = wheelViewHour;
    this.wheelViewMinute = wheelViewMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the return value is the layout root. If attachToParent is
    // true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.layout_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.city_select_layout;
      LinearLayout citySelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (citySelectLayout == null) {
        break missingId;
      }

      // Uses the root itself rather than a lookup, since findChildViewById only searches below the
      // root. If the root is not a LinearLayout, this cast throws ClassCastException before the
      // remaining ids are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheelView_date;
      WheelView wheelViewDate = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewDate == null) {
        break missingId;
      }

      id = R.id.wheelView_hour;
      WheelView wheelViewHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewHour == null) {
        break missingId;
      }

      id = R.id.wheelView_minute;
      WheelView wheelViewMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMinute == null) {
        break missingId;
      }

      return new LayoutDateDialogBinding((LinearLayout) rootView, citySelectLayout, rootLayout,
          tvCancel, tvOk, tvTitle, wheelViewDate, wheelViewHour, wheelViewMinute);
    }
    // id still holds the lookup that failed, for example R.id.tv_ok when the cancel text was found
    // but the ok text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
