/*
 * Wraps the fragment_body_fat_measure layout, which has no child fields. Only its LinearLayout
 * root is bound, and bind does nothing but check and cast that root.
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

public final class FragmentBodyFatMeasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentBodyFatMeasureBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBodyFatMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodyFatMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_body_fat_measure, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodyFatMeasureBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no child lookups to catch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout makes this cast throw ClassCastException.
    return new FragmentBodyFatMeasureBinding((LinearLayout) rootView);
  }
}
