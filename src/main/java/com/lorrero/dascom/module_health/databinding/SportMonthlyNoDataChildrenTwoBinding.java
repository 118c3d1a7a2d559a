/*
 * Exposes the sport_monthly_no_data_children_two layout through its LinearLayout root only, with
 * no child ids checked. Callers either inflate the layout, which ends in bind, or bind an existing
 * view.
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

public final class SportMonthlyNoDataChildrenTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SportMonthlyNoDataChildrenTwoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportMonthlyNoDataChildrenTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportMonthlyNoDataChildrenTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is left to the check below.
    View root = inflater.inflate(R.layout.sport_monthly_no_data_children_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportMonthlyNoDataChildrenTwoBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the cast is unchecked, a root of any other view type fails with ClassCastException.
    return new SportMonthlyNoDataChildrenTwoBinding((LinearLayout) rootView);
  }
}
