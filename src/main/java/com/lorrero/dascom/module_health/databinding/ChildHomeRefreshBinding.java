/*
 * Binds the child_home_refresh layout, whose root is itself the NestedScrollView, so no child
 * lookup happens: bind casts the root and stores it twice.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.module_health.R;

public final class ChildHomeRefreshBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView; both fields point at the root scroll view.
   */
  @NonNull
  public final NestedScrollView svScroll;

  private ChildHomeRefreshBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView svScroll) {
    this.rootView = rootView;
    this.svScroll = svScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildHomeRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildHomeRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.child_home_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildHomeRefreshBinding bind(@NonNull View rootView) {
    // Checked explicitly because there is no lookup that could fail; a null root throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    NestedScrollView svScroll = (NestedScrollView) rootView;

    return new ChildHomeRefreshBinding((NestedScrollView) rootView, svScroll);
  }
}
