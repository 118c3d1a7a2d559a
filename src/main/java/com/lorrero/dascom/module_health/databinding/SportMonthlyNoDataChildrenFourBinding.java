/*
 * Wraps the sport_monthly_no_data_children_four layout, exposing only its LinearLayout root and
 * looking up no child views. inflate creates the view and hands it to bind, which checks for null
 * and casts.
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

public final class SportMonthlyNoDataChildrenFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SportMonthlyNoDataChildrenFourBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportMonthlyNoDataChildrenFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportMonthlyNoDataChildrenFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.sport_monthly_no_data_children_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportMonthlyNoDataChildrenFourBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this explicit check is what rejects a null root at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new SportMonthlyNoDataChildrenFourBinding((LinearLayout) rootView);
  }
}
