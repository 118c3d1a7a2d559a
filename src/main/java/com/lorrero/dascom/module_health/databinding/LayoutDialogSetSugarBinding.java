/*
 * Binds the sugar-setting dialog layout: a LinearLayout root with an inner LinearLayout, nine text
 * views and six WheelView pickers. The text views cover the area, cancel, confirm, three meal
 * names and three dot labels, and the wheels form an H and M pair each for breakfast, lunch and
 * dinner. Both inflate overloads end in bind, which resolves sixteen children in a fixed sequence
 * and treats the root itself as rootLayout. Construction either succeeds with all seventeen public
 * fields non-null or throws at the first missing ID, so code using the dialog can read any wheel
 * or label without null checks.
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

public final class LayoutDialogSetSugarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout citySelectLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBreakfastDot;

  @NonNull
  public final TextView tvBreakfastName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDinnerDot;

  @NonNull
  public final TextView tvDinnerName;

  @NonNull
  public final TextView tvLunchDot;

  @NonNull
  public final TextView tvLunchName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final WheelView wheelViewBreakfastH;

  @NonNull
  public final WheelView wheelViewBreakfastM;

  @NonNull
  public final WheelView wheelViewDinnerH;

  @NonNull
  public final WheelView wheelViewDinnerM;

  @NonNull
  public final WheelView wheelViewLunchH;

  @NonNull
  public final WheelView wheelViewLunchM;

  private LayoutDialogSetSugarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout citySelectLayout, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvArea, @NonNull TextView tvBreakfastDot, @NonNull TextView tvBreakfastName,
      @NonNull TextView tvCancel, @NonNull TextView tvDinnerDot, @NonNull TextView tvDinnerName,
      @NonNull TextView tvLunchDot, @NonNull TextView tvLunchName, @NonNull TextView tvOk,
      @NonNull WheelView wheelViewBreakfastH, @NonNull WheelView wheelViewBreakfastM,
      @NonNull WheelView wheelViewDinnerH, @NonNull WheelView wheelViewDinnerM,
      @NonNull WheelView wheelViewLunchH, @NonNull WheelView wheelViewLunchM) {
    this.rootView = rootView;
    this.citySelectLayout = citySelectLayout;
    this.rootLayout = rootLayout;
    this.tvArea = tvArea;
    this.tvBreakfastDot = tvBreakfastDot;
    this.tvBreakfastName = tvBreakfastName;
    this.tvCancel = tvCancel;
    this.tvDinnerDot = tvDinnerDot;
    this.tvDinnerName = tvDinnerName;
    this.tvLunchDot = tvLunchDot;
    this.tvLunchName = tvLunchName;
    this.tvOk = tvOk;
    this.wheelViewBreakfastH = wheelViewBreakfastH;
    this.wheelViewBreakfastM = wheelViewBreakfastM;
    this.wheelViewDinnerH = wheelViewDinnerH;
    this.wheelViewDinnerM = wheelViewDinnerM;
    this.wheelViewLunchH = wheelViewLunchH;
    this.wheelViewLunchM = wheelViewLunchM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSetSugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSetSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The dialog layout is inflated detached. The parent, when given, only informs
    // layout-parameter resolution, and attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_dialog_set_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSetSugarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the break path can report which one
    // failed. For example, a layout lacking only wheelView_dinnerM passes the first thirteen
    // checks, fails on the fourteenth and names wheelView_dinnerM.
    missingId: {
      id = R.id.city_select_layout;
      LinearLayout citySelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (citySelectLayout == null) {
        break missingId;
      }

      // rootLayout is the root view itself. It is cast instead of searched because
      // findChildViewById examines only descendants, so rootLayout and the private rootView end up
      // as the same object. A root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_breakfast_dot;
      TextView tvBreakfastDot = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakfastDot == null) {
        break missingId;
      }

      id = R.id.tv_breakfast_name;
      TextView tvBreakfastName = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakfastName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dinner_dot;
      TextView tvDinnerDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDinnerDot == null) {
        break missingId;
      }

      id = R.id.tv_dinner_name;
      TextView tvDinnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDinnerName == null) {
        break missingId;
      }

      id = R.id.tv_lunch_dot;
      TextView tvLunchDot = ViewBindings.findChildViewById(rootView, id);
      if (tvLunchDot == null) {
        break missingId;
      }

      id = R.id.tv_lunch_name;
      TextView tvLunchName = ViewBindings.findChildViewById(rootView, id);
      if (tvLunchName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // findChildViewById returns its result cast to the assigned type, so a view with this ID
      // that is not a WheelView throws ClassCastException on assignment rather than yielding null.
      id = R.id.wheelView_breakfastH;
      WheelView wheelViewBreakfastH = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewBreakfastH == null) {
        break missingId;
      }

      id = R.id.wheelView_breakfastM;
      WheelView wheelViewBreakfastM = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewBreakfastM == null) {
        break missingId;
      }

      id = R.id.wheelView_dinnerH;
      WheelView wheelViewDinnerH = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewDinnerH == null) {
        break missingId;
      }

      id = R.id.wheelView_dinnerM;
      WheelView wheelViewDinnerM = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewDinnerM == null) {
        break missingId;
      }

      id = R.id.wheelView_lunchH;
      WheelView wheelViewLunchH = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewLunchH == null) {
        break missingId;
      }

      id = R.id.wheelView_lunchM;
      WheelView wheelViewLunchM = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewLunchM == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's declared order, and the constructor simply
      // stores each one. Swapping two views of the same type here would still compile but would
      // bind the wrong widget to the field.
      return new LayoutDialogSetSugarBinding((LinearLayout) rootView, citySelectLayout, rootLayout,
          tvArea, tvBreakfastDot, tvBreakfastName, tvCancel, tvDinnerDot, tvDinnerName, tvLunchDot,
          tvLunchName, tvOk, wheelViewBreakfastH, wheelViewBreakfastM, wheelViewDinnerH,
          wheelViewDinnerM, wheelViewLunchH, wheelViewLunchM);
    }
    // getResourceName turns the int ID back into its package:type/entry name for the message. The
    // failure surfaces as a NullPointerException rather than an inflation error, so callers
    // catching failures should expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
