/*
 * Holds typed references to the five views of layout_blood_graph_bottom, whose root must itself be
 * a LinearLayout. Both inflate methods create the layout and pass it to bind. bind looks up each
 * view by id and either builds the binding or throws, naming the first id it could not find. The
 * constructor is private, so inflate or bind are the only ways to get an instance.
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

import com.lorrero.dascom.module_health.R;

public final class LayoutBloodGraphBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLowPressure;

  @NonNull
  public final TextView tvErrorPressure;

  @NonNull
  public final TextView tvHighPressure;

  @NonNull
  public final TextView tvHighPressureRange;

  @NonNull
  public final TextView tvKnowledgeHint;

  private LayoutBloodGraphBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLowPressure, @NonNull TextView tvErrorPressure,
      @NonNull TextView tvHighPressure, @NonNull TextView tvHighPressureRange,
      @NonNull TextView tvKnowledgeHint) {
    this.rootView = rootView;
    this.llLowPressure = llLowPressure;
    this.tvErrorPressure = tvErrorPressure;
    this.tvHighPressure = tvHighPressure;
    this.tvHighPressureRange = tvHighPressureRange;
    this.tvKnowledgeHint = tvKnowledgeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBloodGraphBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloodGraphBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. parent only supplies layout params, and attaching is done by
    // hand below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_blood_graph_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBloodGraphBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Lookups run in field order, and the first null breaks out of this block to the error path,
    // so only one missing id is reported. For example, if tv_high_pressure is absent, id still
    // holds R.id.tv_high_pressure when the block exits.
    missingId: {
      id = R.id.ll_low_pressure;
      LinearLayout llLowPressure = rootView.findViewById(id);
      if (llLowPressure == null) {
        break missingId;
      }

      id = R.id.tv_error_pressure;
      TextView tvErrorPressure = rootView.findViewById(id);
      if (tvErrorPressure == null) {
        break missingId;
      }

      id = R.id.tv_high_pressure;
      TextView tvHighPressure = rootView.findViewById(id);
      if (tvHighPressure == null) {
        break missingId;
      }

      id = R.id.tv_high_pressure_range;
      TextView tvHighPressureRange = rootView.findViewById(id);
      if (tvHighPressureRange == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_hint;
      TextView tvKnowledgeHint = rootView.findViewById(id);
      if (tvKnowledgeHint == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutBloodGraphBottomBinding((LinearLayout) rootView, llLowPressure,
          tvErrorPressure, tvHighPressure, tvHighPressureRange, tvKnowledgeHint);
    }
    // Only reached through a break, and it turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
