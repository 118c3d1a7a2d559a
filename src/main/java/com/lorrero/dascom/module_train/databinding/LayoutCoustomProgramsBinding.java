/*
 * Wraps the custom-programs layout, whose LinearLayout root exposes no child fields. bind
 * therefore only checks the root for null and casts it, and both inflate methods pass their
 * inflated view to bind.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.module_train.R;

public final class LayoutCoustomProgramsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutCoustomProgramsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoustomProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoustomProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the root still gets layout params
    // from that parent. Calling this with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_coustom_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoustomProgramsBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the argument, before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCoustomProgramsBinding((LinearLayout) rootView);
  }
}
