/*
 * Binds the sport_monthly_no_data_children_one_one layout, keeping only its LinearLayout root
 * since no child views are looked up. Instances come only from bind, called directly or through
 * either inflate overload.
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

public final class SportMonthlyNoDataChildrenOneOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SportMonthlyNoDataChildrenOneOneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportMonthlyNoDataChildrenOneOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportMonthlyNoDataChildrenOneOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_monthly_no_data_children_one_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportMonthlyNoDataChildrenOneOneBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException for any root that is not a LinearLayout.
    return new SportMonthlyNoDataChildrenOneOneBinding((LinearLayout) rootView);
  }
}
