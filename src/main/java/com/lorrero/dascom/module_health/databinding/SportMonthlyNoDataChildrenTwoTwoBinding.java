/*
 * Wraps the sport_monthly_no_data_children_two_two layout by its LinearLayout root alone, with no
 * children looked up. bind, reached from inflate or called on an existing view, rejects null and
 * casts the root.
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

public final class SportMonthlyNoDataChildrenTwoTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SportMonthlyNoDataChildrenTwoTwoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportMonthlyNoDataChildrenTwoTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportMonthlyNoDataChildrenTwoTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the returned view is the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.sport_monthly_no_data_children_two_two, parent, false);
    // addView runs only when asked and throws a NullPointerException if parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportMonthlyNoDataChildrenTwoTwoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a LinearLayout fails here with ClassCastException.
    return new SportMonthlyNoDataChildrenTwoTwoBinding((LinearLayout) rootView);
  }
}
