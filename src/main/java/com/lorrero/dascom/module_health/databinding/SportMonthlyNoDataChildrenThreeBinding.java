/*
 * Wraps the sport_monthly_no_data_children_three layout as a binding over its LinearLayout root,
 * with no child views found. inflate produces the view, adds it to the parent if asked, and passes
 * it to bind, which guards against null and casts.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.module_health.R;

public final class SportMonthlyNoDataChildrenThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SportMonthlyNoDataChildrenThreeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportMonthlyNoDataChildrenThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportMonthlyNoDataChildrenThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_monthly_no_data_children_three, parent, false);
    // Calling with attachToParent true and a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportMonthlyNoDataChildrenThreeBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and reach the constructor unnoticed,
    // since casting null succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SportMonthlyNoDataChildrenThreeBinding((LinearLayout) rootView);
  }
}
