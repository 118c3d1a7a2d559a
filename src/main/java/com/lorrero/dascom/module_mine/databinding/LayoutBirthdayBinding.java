/*
 * Binds the birthday picker layout: cancel and confirm text views, three wheels for year, month
 * and day, and the LinearLayouts around them. inflate feeds the inflated root to bind, which looks
 * up each required child in turn and throws on the first one missing. One field,
 * lyMyinfoChangeaddress, is not looked up at all but is the root itself, so it and getRoot refer
 * to the same view.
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

import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_mine.R;

public final class LayoutBirthdayBinding implements ViewBinding {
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
   * Same object as rootView; it is taken from the root rather than searched for among the
   * children.
   */
  @NonNull
  public final LinearLayout lyMyinfoChangeaddress;

  @NonNull
  public final WheelView wvBirthDay;

  @NonNull
  public final WheelView wvBirthMonth;

  @NonNull
  public final WheelView wvBirthYear;

  private LayoutBirthdayBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull LinearLayout llBirth, @NonNull LinearLayout lyChild,
      @NonNull LinearLayout lyMyinfoChangeaddress, @NonNull WheelView wvBirthDay,
      @NonNull WheelView wvBirthMonth, @NonNull WheelView wvBirthYear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.llBirth = llBirth;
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
  public static LayoutBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind; the manual addView below then
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so the break leaves id naming the child that failed; if
    // both ly_child and wv_birth_year are absent, only ly_child is reported because it is checked
    // first.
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

      // No lookup or null check is needed here: the root view already carries this id, so it is
      // reused directly.
      LinearLayout lyMyinfoChangeaddress = (LinearLayout) rootView;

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

      // Arguments must follow the constructor's parameter order; all three wheels share the
      // WheelView type, so swapping day, month and year would compile but bind the wrong wheels.
      return new LayoutBirthdayBinding((LinearLayout) rootView, btnCancel, btnSure, llBirth,
          lyChild, lyMyinfoChangeaddress, wvBirthDay, wvBirthMonth, wvBirthYear);
    }
    // Converts the failing int id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
