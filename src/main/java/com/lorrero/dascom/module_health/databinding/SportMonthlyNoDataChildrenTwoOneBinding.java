/*
 * Binds the sport_monthly_no_data_children_two_one layout, holding just its LinearLayout root for
 * getRoot. Both inflate overloads pass the new view into bind, the only way to construct an
 * instance.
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

public final class SportMonthlyNoDataChildrenTwoOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SportMonthlyNoDataChildrenTwoOneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportMonthlyNoDataChildrenTwoOneBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false, so nothing is attached and no parent
    // layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportMonthlyNoDataChildrenTwoOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_monthly_no_data_children_two_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportMonthlyNoDataChildrenTwoOneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // The check is needed at runtime because @NonNull does not enforce anything when the code
      // runs.
      throw new NullPointerException("rootView");
    }

    // Casting a null would pass silently, which is why the null check comes first.
    return new SportMonthlyNoDataChildrenTwoOneBinding((LinearLayout) rootView);
  }
}
