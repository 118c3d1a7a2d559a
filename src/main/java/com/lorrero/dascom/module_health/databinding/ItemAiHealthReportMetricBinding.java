/*
 * Binds a report metric item: a FrameLayout root holding label, unit and value text views and a
 * dot view. The inflate overloads pass the new tree to bind. bind resolves the four children in
 * the order label, unit, value, dot, and builds the binding only when all are present. An absent
 * child raises a NullPointerException that names it.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemAiHealthReportMetricBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMetricLabel;

  @NonNull
  public final TextView tvMetricUnit;

  @NonNull
  public final TextView tvMetricValue;

  /**
   * Typed as a plain View, so the lookup accepts any view class with this id, and callers can use
   * only View methods without a cast.
   */
  @NonNull
  public final View viewMetricDot;

  /**
   * Private, so only bind builds instances, and it has already confirmed every argument.
   */
  private ItemAiHealthReportMetricBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMetricLabel, @NonNull TextView tvMetricUnit,
      @NonNull TextView tvMetricValue, @NonNull View viewMetricDot) {
    this.rootView = rootView;
    this.tvMetricLabel = tvMetricLabel;
    this.tvMetricUnit = tvMetricUnit;
    this.tvMetricValue = tvMetricValue;
    this.viewMetricDot = viewMetricDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiHealthReportMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiHealthReportMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_health_report_metric, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiHealthReportMetricBinding bind(@NonNull View rootView) {
    // The first missing child ends the lookup and its id is reported.
    int id;
    // Lookups run in the order label, unit, value, dot. For example, if both tv_metric_unit and
    // view_metric_dot are absent, only tv_metric_unit is reported.
    missingId: {
      id = R.id.tv_metric_label;
      TextView tvMetricLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricLabel == null) {
        break missingId;
      }

      id = R.id.tv_metric_unit;
      TextView tvMetricUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricUnit == null) {
        break missingId;
      }

      id = R.id.tv_metric_value;
      TextView tvMetricValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricValue == null) {
        break missingId;
      }

      id = R.id.view_metric_dot;
      // Because the declared type is View, this lookup has no cast that can fail. Only an absent
      // id stops it.
      View viewMetricDot = ViewBindings.findChildViewById(rootView, id);
      if (viewMetricDot == null) {
        break missingId;
      }

      // The cast requires the item's top view to be a FrameLayout.
      return new ItemAiHealthReportMetricBinding((FrameLayout) rootView, tvMetricLabel,
          tvMetricUnit, tvMetricValue, viewMetricDot);
    }
    // getResourceName gives the full resource name of the id the break left behind, which goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
