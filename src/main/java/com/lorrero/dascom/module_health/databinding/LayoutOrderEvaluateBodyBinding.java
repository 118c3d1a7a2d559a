/*
 * Holds the inflated order-evaluation body layout as final fields: a LinearLayout root with two
 * RatingBar and TextView pairs. Both inflate overloads end in bind. bind resolves every child by
 * id before it calls the private constructor, so an instance exists only when all four views were
 * found.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutOrderEvaluateBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar rbLogisticsService;

  @NonNull
  public final RatingBar rbServiceAttitude;

  @NonNull
  public final TextView tvLogisticsService;

  @NonNull
  public final TextView tvServiceAttitude;

  private LayoutOrderEvaluateBodyBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar rbLogisticsService, @NonNull RatingBar rbServiceAttitude,
      @NonNull TextView tvLogisticsService, @NonNull TextView tvServiceAttitude) {
    this.rootView = rootView;
    this.rbLogisticsService = rbLogisticsService;
    this.rbServiceAttitude = rbServiceAttitude;
    this.tvLogisticsService = tvLogisticsService;
    this.tvServiceAttitude = tvServiceAttitude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderEvaluateBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderEvaluateBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced off lets the parent supply layout params for the root, and
    // addView below does the attaching. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.layout_order_evaluate_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderEvaluateBodyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and stop at the first absent child. For example, if only
    // rb_service_attitude is absent, id still holds R.id.rb_service_attitude on exit, and that
    // resource name ends the message.
    missingId: {
      id = R.id.rb_logistics_service;
      RatingBar rbLogisticsService = ViewBindings.findChildViewById(rootView, id);
      if (rbLogisticsService == null) {
        break missingId;
      }

      id = R.id.rb_service_attitude;
      RatingBar rbServiceAttitude = ViewBindings.findChildViewById(rootView, id);
      if (rbServiceAttitude == null) {
        break missingId;
      }

      id = R.id.tv_logistics_service;
      TextView tvLogisticsService = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsService == null) {
        break missingId;
      }

      id = R.id.tv_service_attitude;
      TextView tvServiceAttitude = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAttitude == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException instead of the missing-view message.
      return new LayoutOrderEvaluateBodyBinding((LinearLayout) rootView, rbLogisticsService,
          rbServiceAttitude, tvLogisticsService, tvServiceAttitude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
