/*
 * Binds a picker layout whose LinearLayout root holds a city select container, area, cancel and ok
 * texts, and three WheelViews for day, month and year. inflate creates the tree and passes it to
 * bind. bind checks each id-based child in order and reuses the root as rootLayout. The first
 * missing child ends bind with a NullPointerException that names its resource.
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

@SuppressWarnings("all")
public final class LayoutHeightAndWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout citySelectLayout;

  /**
   * The root itself, assigned by cast in bind, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * The three WheelViews come from the base library's wheel widget. They are bound only and
   * receive no data or listeners here.
   */
  @NonNull
  public final WheelView wheelViewDay;

  @NonNull
  public final WheelView wheelViewMonth;

  @NonNull
  public final WheelView wheelViewYear;

  private LayoutHeightAndWeightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout citySelectLayout, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvArea, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull WheelView wheelViewDay, @NonNull WheelView wheelViewMonth,
      @NonNull WheelView wheelViewYear) {
    this.rootView = rootView;
    this.citySelectLayout = citySelectLayout;
    this.rootLayout = rootLayout;
    this.tvArea = tvArea;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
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
  public static LayoutHeightAndWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent combined with attachToParent true fails at addView with NullPointerException.
   */
  @NonNull
  public static LayoutHeightAndWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is always this layout's top view and bind can cast it
    // directly.
    View root = inflater.inflate(R.layout.layout_height_and_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeightAndWeightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // Begins the fixed lookup order; if several ids are missing, only the earliest is reported.
      id = R.id.city_select_layout;
      LinearLayout citySelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (citySelectLayout == null) {
        break missingId;
      }

      // Cannot fail as a lookup, but throws ClassCastException if the root is not a LinearLayout.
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

      // The wheel lookups run day, then month, then year, so a layout lacking all three reports
      // wheelView_day.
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

      // rootView and rootLayout receive the same LinearLayout instance.
      return new LayoutHeightAndWeightBinding((LinearLayout) rootView, citySelectLayout, rootLayout,
          tvArea, tvCancel, tvOk, wheelViewDay, wheelViewMonth, wheelViewYear);
    }
    // Only reached through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
