/*
 * Binds the order evaluate layout, whose root must be a LinearLayout, to two typed fields: a
 * RecyclerView and a TextView. inflate creates the view tree and passes it to bind, which looks up
 * both ids. bind builds the instance only if neither view is missing; otherwise it throws with the
 * missing id's resource name.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.module_health.R;

public final class ActivityOrderEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGoodEvaluate;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityOrderEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGoodEvaluate, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.rvGoodEvaluate = rvGoodEvaluate;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout attributes but never attached here; the flag below
    // decides attaching, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderEvaluateBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // rv_good_evaluate is checked before tv_status_bar, so when both are absent only
    // rv_good_evaluate is reported.
    missingId: {
      id = R.id.rv_good_evaluate;
      RecyclerView rvGoodEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityOrderEvaluateBinding((LinearLayout) rootView, rvGoodEvaluate, tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
