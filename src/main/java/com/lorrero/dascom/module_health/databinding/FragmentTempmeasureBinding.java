/*
 * Gives typed field access to the views of the fragment_tempmeasure layout, whose root is a
 * LinearLayout. The two inflate methods inflate the layout and hand its root to bind, and bind is
 * also the entry point for a root inflated elsewhere. bind looks up nineteen required child ids
 * one after another, each a GifImageView, LinearLayout, RelativeLayout, TextView or plain View. It
 * calls the private constructor only once all of them are found. Any missing id ends the lookup at
 * once with a NullPointerException naming that id, so a built instance never holds a null field.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.GifImageView;
import com.lorrero.dascom.module_health.R;

public final class FragmentTempmeasureBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the library's GifImageView type, so bind's lookup of iv_gif_bluetooth yields
   * that type and callers need no cast.
   */
  @NonNull
  public final GifImageView ivGifBluetooth;

  @NonNull
  public final LinearLayout layoutHint;

  @NonNull
  public final RelativeLayout layoutRetry;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final RelativeLayout rlConnect;

  @NonNull
  public final RelativeLayout rlMeasure;

  @NonNull
  public final TextView tvForecast;

  @NonNull
  public final TextView tvForecastHint;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvMeasureHint;

  @NonNull
  public final TextView tvMeasureValue;

  @NonNull
  public final TextView tvMeasured;

  @NonNull
  public final TextView tvMeasuredHint;

  @NonNull
  public final TextView tvRealHint;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSave;

  /**
   * view1 and view2 are typed as plain View, so only View methods are reachable through them
   * without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private because bind is the only caller, and it passes arguments only after every lookup
   * returned non-null.
   */
  private FragmentTempmeasureBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView ivGifBluetooth, @NonNull LinearLayout layoutHint,
      @NonNull RelativeLayout layoutRetry, @NonNull LinearLayout llShow,
      @NonNull RelativeLayout rlConnect, @NonNull RelativeLayout rlMeasure,
      @NonNull TextView tvForecast, @NonNull TextView tvForecastHint, @NonNull TextView tvHint1,
      @NonNull TextView tvHint2, @NonNull TextView tvMeasureHint, @NonNull TextView tvMeasureValue,
      @NonNull TextView tvMeasured, @NonNull TextView tvMeasuredHint, @NonNull TextView tvRealHint,
      @NonNull TextView tvRetry, @NonNull TextView tvSave, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.ivGifBluetooth = ivGifBluetooth;
    this.layoutHint = layoutHint;
    this.layoutRetry = layoutRetry;
    this.llShow = llShow;
    this.rlConnect = rlConnect;
    this.rlMeasure = rlMeasure;
    this.tvForecast = tvForecast;
    this.tvForecastHint = tvForecastHint;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvMeasureHint = tvMeasureHint;
    this.tvMeasureValue = tvMeasureValue;
    this.tvMeasured = tvMeasured;
    this.tvMeasuredHint = tvMeasuredHint;
    this.tvRealHint = tvRealHint;
    this.tvRetry = tvRetry;
    this.tvSave = tvSave;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTempmeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching; the root then has no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempmeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but false for attaching, so the returned view is the layout
    // root and not parent, which lets bind cast it.
    View root = inflater.inflate(R.layout.fragment_tempmeasure, parent, false);
    // parent must be non-null here, since addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTempmeasureBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing id, skipping
    // the return and reaching the throw below.
    missingId: {
      id = R.id.iv_gif_bluetooth;
      // findChildViewById is generic, so its result is cast to GifImageView at this assignment; a
      // view of another type under this id throws ClassCastException.
      GifImageView ivGifBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivGifBluetooth == null) {
        break missingId;
      }

      id = R.id.layout_hint;
      LinearLayout layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.layout_retry;
      RelativeLayout layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.rl_connect;
      RelativeLayout rlConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlConnect == null) {
        break missingId;
      }

      id = R.id.rl_measure;
      RelativeLayout rlMeasure = ViewBindings.findChildViewById(rootView, id);
      if (rlMeasure == null) {
        break missingId;
      }

      id = R.id.tv_forecast;
      TextView tvForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvForecast == null) {
        break missingId;
      }

      id = R.id.tv_forecast_hint;
      TextView tvForecastHint = ViewBindings.findChildViewById(rootView, id);
      if (tvForecastHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_measure_hint;
      TextView tvMeasureHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureHint == null) {
        break missingId;
      }

      id = R.id.tv_measure_value;
      TextView tvMeasureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureValue == null) {
        break missingId;
      }

      // Ids are checked in field order. For example, with both tv_measured and tv_save missing,
      // tv_measured is checked first and is the one named.
      id = R.id.tv_measured;
      TextView tvMeasured = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasured == null) {
        break missingId;
      }

      id = R.id.tv_measured_hint;
      TextView tvMeasuredHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasuredHint == null) {
        break missingId;
      }

      id = R.id.tv_real_hint;
      TextView tvRealHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRealHint == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new FragmentTempmeasureBinding((LinearLayout) rootView, ivGifBluetooth, layoutHint,
          layoutRetry, llShow, rlConnect, rlMeasure, tvForecast, tvForecastHint, tvHint1, tvHint2,
          tvMeasureHint, tvMeasureValue, tvMeasured, tvMeasuredHint, tvRealHint, tvRetry, tvSave,
          view1, view2);
    }
    // Converts the failing id to its resource name for the message; the entry part of that name
    // matches the id used above, such as tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
