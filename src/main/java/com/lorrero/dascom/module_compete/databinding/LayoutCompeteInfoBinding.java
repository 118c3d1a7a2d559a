/*
 * Wraps layout_compete_info, whose LinearLayout root is also exposed as llOneDay. bind does no
 * lookups: after a null check it casts the root and stores it in both fields, so a root of another
 * type fails with ClassCastException.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.module_compete.R;

public final class LayoutCompeteInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOneDay;

  private LayoutCompeteInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOneDay) {
    this.rootView = rootView;
    this.llOneDay = llOneDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompeteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompeteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root, not parent, reaches bind; attaching happens
    // below.
    View root = inflater.inflate(R.layout.layout_compete_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompeteInfoBinding bind(@NonNull View rootView) {
    // A null root would pass the cast, so this check is what keeps bind from returning a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ll_one_day is the root's own id, so the root is cast and reused instead of being searched
    // for.
    LinearLayout llOneDay = (LinearLayout) rootView;

    return new LayoutCompeteInfoBinding((LinearLayout) rootView, llOneDay);
  }
}
