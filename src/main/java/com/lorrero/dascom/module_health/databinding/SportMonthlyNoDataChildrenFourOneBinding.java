/*
 * Holds the inflated sport_monthly_no_data_children_four_one layout, a LinearLayout root with no
 * child views bound by id. Both inflate overloads delegate to bind, so the null check and cast
 * there apply to every instance.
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

public final class SportMonthlyNoDataChildrenFourOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SportMonthlyNoDataChildrenFourOneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportMonthlyNoDataChildrenFourOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportMonthlyNoDataChildrenFourOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; addView below attaches it only when attachToParent is true,
    // and throws if parent is null in that case.
    View root = inflater.inflate(R.layout.sport_monthly_no_data_children_four_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportMonthlyNoDataChildrenFourOneBinding bind(@NonNull View rootView) {
    // The annotation does not stop a Java caller from passing null, so the check is made here
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SportMonthlyNoDataChildrenFourOneBinding((LinearLayout) rootView);
  }
}
