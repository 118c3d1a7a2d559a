/*
 * Binds the heart rate measuring layout: a LinearLayout root containing a HeartMeasureView, a
 * disconnect image, a trend container with a RecyclerView and three text views. inflate produces
 * the tree and delegates to bind. bind resolves all seven children by id in a fixed order and
 * fails fast with a NullPointerException naming the first absent id. Unlike the other bindings
 * here, the root is not stored in any public field and is reachable only through getRoot.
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
import com.lorrero.dascom.module_health.view.HeartMeasureView;

@SuppressWarnings("all")
public final class LayoutHeartRateMeasureBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout's custom view from this module; the binding only holds the reference and does no
   * setup.
   */
  @NonNull
  public final HeartMeasureView heartMeasureView;

  @NonNull
  public final ImageView ivDisconnect;

  @NonNull
  public final LinearLayout llHeartTrend;

  /**
   * Found through the id named recyclerView. The binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvNoMeasureHint;

  private LayoutHeartRateMeasureBodyBinding(@NonNull LinearLayout rootView,
      @NonNull HeartMeasureView heartMeasureView, @NonNull ImageView ivDisconnect,
      @NonNull LinearLayout llHeartTrend, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvHint, @NonNull TextView tvMeasure, @NonNull TextView tvNoMeasureHint) {
    this.rootView = rootView;
    this.heartMeasureView = heartMeasureView;
    this.ivDisconnect = ivDisconnect;
    this.llHeartTrend = llHeartTrend;
    this.recyclerView = recyclerView;
    this.tvHint = tvHint;
    this.tvMeasure = tvMeasure;
    this.tvNoMeasureHint = tvNoMeasureHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root keeps only the layout parameters its own attributes give it
   * and remains detached.
   */
  @NonNull
  public static LayoutHeartRateMeasureBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeartRateMeasureBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root. When requested, attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.layout_heart_rate_measure_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeartRateMeasureBodyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // A view with this id but of another type would fail at this assignment with
      // ClassCastException, not with the missing view message.
      id = R.id.heart_measure_view;
      HeartMeasureView heartMeasureView = ViewBindings.findChildViewById(rootView, id);
      if (heartMeasureView == null) {
        break missingId;
      }

      id = R.id.iv_disconnect;
      ImageView ivDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect == null) {
        break missingId;
      }

      id = R.id.ll_heart_trend;
      LinearLayout llHeartTrend = ViewBindings.findChildViewById(rootView, id);
      if (llHeartTrend == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.tv_no_measure_hint;
      TextView tvNoMeasureHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMeasureHint == null) {
        break missingId;
      }

      // The cast of the root happens only here, so a non-LinearLayout root is noticed only after
      // all the lookups have succeeded.
      return new LayoutHeartRateMeasureBodyBinding((LinearLayout) rootView, heartMeasureView,
          ivDisconnect, llHeartTrend, recyclerView, tvHint, tvMeasure, tvNoMeasureHint);
    }
    // Builds the message from whichever of the seven ids was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
