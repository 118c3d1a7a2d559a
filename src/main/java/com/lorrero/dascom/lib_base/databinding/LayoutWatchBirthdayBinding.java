/*
 * Builds a typed holder for the birthday picker layout, whose root is a LinearLayout containing
 * cancel and confirm texts, a title and three WheelViews for year, month and day. Callers either
 * inflate the layout through inflate, which hands the new root to bind, or pass an already
 * inflated root straight to bind. bind looks up each child by id in a fixed order and stops at the
 * first one it cannot find, so a returned instance always has every field set.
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

public final class LayoutWatchBirthdayBinding implements ViewBinding {
  /**
   * Same object as lyMyinfoChangeaddress, since bind takes both from the one root view.
   */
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

  private LayoutWatchBirthdayBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull LinearLayout llBirthday, @NonNull LinearLayout lyChild,
      @NonNull LinearLayout lyMyinfoChangeaddress, @NonNull TextView tvTitle,
      @NonNull WheelView wvBirthDay, @NonNull WheelView wvBirthMonth,
      @NonNull WheelView wvBirthYear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.llBirthday = llBirthday;
    this.lyChild = lyChild;
    this.lyMyinfoChangeaddress = lyMyinfoChangeaddress;
    this.tvTitle = tvTitle;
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
  public static LayoutWatchBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatchBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent only
    // supplies layout params here and the add happens below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_watch_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatchBirthdayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view;
    // e.g. if btn_cancel and btn_sure are found but ll_birthday is not, the message names
    // ll_birthday and the later ids are never checked.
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

      // Not looked up: this field is the root itself, so the cast throws ClassCastException if
      // bind is given a root that is not a LinearLayout.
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

      return new LayoutWatchBirthdayBinding((LinearLayout) rootView, btnCancel, btnSure, llBirthday,
          lyChild, lyMyinfoChangeaddress, tvTitle, wvBirthDay, wvBirthMonth, wvBirthYear);
    }
    // Only reached after a break; getResourceName turns the stored id into a package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
