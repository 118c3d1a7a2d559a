/*
 * Binds the views of layout_dialog_birthday: a LinearLayout root, a nested LinearLayout, four
 * TextViews and three WheelView columns for day, month and year. Both inflate overloads end in
 * bind, which looks up each child id in a fixed order and hands all of them to the private
 * constructor, so every public field is non-null. rootLayout and the root are one object under two
 * names. A missing child id stops the lookups and raises a NullPointerException that names it.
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

public final class LayoutDialogBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout citySelectLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final WheelView wheelViewDay;

  @NonNull
  public final WheelView wheelViewMonth;

  @NonNull
  public final WheelView wheelViewYear;

  private LayoutDialogBirthdayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout citySelectLayout, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvArea, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvPoint, @NonNull WheelView wheelViewDay, @NonNull WheelView wheelViewMonth,
      @NonNull WheelView wheelViewYear) {
    this.rootView = rootView;
    this.citySelectLayout = citySelectLayout;
    this.rootLayout = rootLayout;
    this.tvArea = tvArea;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvPoint = tvPoint;
    this.wheelViewDay = wheelViewDay;
    this.wheelViewMonth = wheelViewMonth;
    this.wheelViewYear = wheelViewYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no container layout params and is not attached; the caller
    // adds getRoot() wherever the dialog needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only shapes layout params. attachToParent
    // true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBirthdayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookup order is city_select_layout, tv_area, tv_cancel, tv_ok, tv_point, then wheelView_day,
    // wheelView_month and wheelView_year. Only the first absent id in that order is reported; for
    // example, with both tv_ok and wheelView_year missing, the message names tv_ok.
    missingId: {
      id = R.id.city_select_layout;
      LinearLayout citySelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (citySelectLayout == null) {
        break missingId;
      }

      // rootLayout is the root view itself, so it is cast rather than looked up and can never be
      // the missing id. Because this cast runs before tv_area is searched, a root that is not a
      // LinearLayout fails here with ClassCastException even if later children are also absent.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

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

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.wheelView_day;
      WheelView wheelViewDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewDay == null) {
        break missingId;
      }

      id = R.id.wheelView_month;
      WheelView wheelViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMonth == null) {
        break missingId;
      }

      id = R.id.wheelView_year;
      WheelView wheelViewYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewYear == null) {
        break missingId;
      }

      // The first two LinearLayout arguments are the same view, so getRoot() and rootLayout return
      // one object.
      return new LayoutDialogBirthdayBinding((LinearLayout) rootView, citySelectLayout, rootLayout,
          tvArea, tvCancel, tvOk, tvPoint, wheelViewDay, wheelViewMonth, wheelViewYear);
    }
    // Reached only by a break, so id holds the lookup that failed and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
