/*
 * Binds the temp_dialog_glucose layout: a title, cancel and OK texts, a WheelView picker and two
 * LinearLayouts, one of which is the root itself. inflate creates the view tree and passes it to
 * bind. bind looks up each required id in order and either returns a fully populated binding or
 * throws, naming the first missing view. The private constructor allows no other way to create an
 * instance.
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

public final class TempDialogGlucoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout citySelectLayout;

  /**
   * Refers to the same LinearLayout as rootView and getRoot; bind assigns it by a cast, not by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wheelViewYear;

  private TempDialogGlucoseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout citySelectLayout, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @NonNull WheelView wheelViewYear) {
    this.rootView = rootView;
    this.citySelectLayout = citySelectLayout;
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.wheelViewYear = wheelViewYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempDialogGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempDialogGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this step; the root is added to it below
    // when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.temp_dialog_glucose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempDialogGlucoseBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.city_select_layout;
      LinearLayout citySelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (citySelectLayout == null) {
        break missingId;
      }

      // The root gets no lookup of its own; the cast assumes the layout's top element is a
      // LinearLayout and throws ClassCastException otherwise, before tv_cancel is checked.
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

      id = R.id.wheelView_year;
      // The result is typed as the WheelView from lib_base; a view with this id of a different
      // class would raise ClassCastException instead of the missing-view exception.
      WheelView wheelViewYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewYear == null) {
        break missingId;
      }

      return new TempDialogGlucoseBinding((LinearLayout) rootView, citySelectLayout, rootLayout,
          tvCancel, tvOk, tvTitle, wheelViewYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
