/*
 * Binds the activity_heart_trend_body layout's five views, including a RecyclerView, to final
 * fields. The two inflate overloads lead to bind, and bind can also take a root created elsewhere.
 * bind checks iv_indicator, recyclerView, tv_heart_measure_value, tv_measure_time and
 * tv_no_measure_hint in that order, and builds the holder only if all are present.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityHeartTrendBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHeartMeasureValue;

  @NonNull
  public final TextView tvMeasureTime;

  @NonNull
  public final TextView tvNoMeasureHint;

  /**
   * Private, so bind is the only path that sets these fields.
   */
  private ActivityHeartTrendBodyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvHeartMeasureValue, @NonNull TextView tvMeasureTime,
      @NonNull TextView tvNoMeasureHint) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.recyclerView = recyclerView;
    this.tvHeartMeasureValue = tvHeartMeasureValue;
    this.tvMeasureTime = tvMeasureTime;
    this.tvNoMeasureHint = tvNoMeasureHint;
  }

  /**
   * Returns the same root that bind was given, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartTrendBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartTrendBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params. Attaching is done separately, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_heart_trend_body, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartTrendBodyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      // The id is spelled recyclerView, unlike the snake_case ids around it, so renaming it in the
      // layout changes this constant's name too.
      id = R.id.recyclerView;
      // A view under this id that is not a RecyclerView fails with ClassCastException at this
      // assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_heart_measure_value;
      TextView tvHeartMeasureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartMeasureValue == null) {
        break missingId;
      }

      id = R.id.tv_measure_time;
      TextView tvMeasureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureTime == null) {
        break missingId;
      }

      id = R.id.tv_no_measure_hint;
      TextView tvNoMeasureHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMeasureHint == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, and the root must be a LinearLayout for
      // the cast.
      return new ActivityHeartTrendBodyBinding((LinearLayout) rootView, ivIndicator, recyclerView,
          tvHeartMeasureValue, tvMeasureTime, tvNoMeasureHint);
    }
    // For example, if tv_measure_time and tv_no_measure_hint are both absent, the name built here
    // is that of tv_measure_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
