/*
 * Binds a layout whose RelativeLayout root exposes no children as fields, so the binding carries
 * only getRoot. Both inflate overloads end in bind.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.module_health.R;

public final class LayoutOxygenAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutOxygenAboutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOxygenAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOxygenAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params, and addView attaches separately. If
    // attachToParent is true and parent is null, the call throws.
    View root = inflater.inflate(R.layout.layout_oxygen_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOxygenAboutBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. A non-null root of
    // another type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutOxygenAboutBinding((RelativeLayout) rootView);
  }
}
