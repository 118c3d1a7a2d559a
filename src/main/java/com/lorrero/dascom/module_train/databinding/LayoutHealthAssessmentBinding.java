/*
 * Binds the health-assessment layout: a LinearLayout root holding a RecyclerView and a TextView.
 * Either inflate method hands its root to bind. bind finds both children by id and constructs the
 * binding only when both exist. The binding only holds references, so configuring the RecyclerView
 * is left to the code that holds the binding.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_train.R;

public final class LayoutHealthAssessmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHealthAssessment;

  @NonNull
  public final TextView tvHealthAssessment;

  private LayoutHealthAssessmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHealthAssessment, @NonNull TextView tvHealthAssessment) {
    this.rootView = rootView;
    this.rvHealthAssessment = rvHealthAssessment;
    this.tvHealthAssessment = tvHealthAssessment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but attach false, so the root gets parent-derived layout params.
    // addView then attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_health_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthAssessmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message when a view is missing.
    int id;
    // Lookups run in field order, rv_health_assessment first. When both children are absent, the
    // message therefore names rv_health_assessment.
    missingId: {
      id = R.id.rv_health_assessment;
      RecyclerView rvHealthAssessment = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthAssessment == null) {
        break missingId;
      }

      id = R.id.tv_health_assessment;
      TextView tvHealthAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthAssessment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutHealthAssessmentBinding((LinearLayout) rootView, rvHealthAssessment,
          tvHealthAssessment);
    }
    // Resolves the failing id into its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
