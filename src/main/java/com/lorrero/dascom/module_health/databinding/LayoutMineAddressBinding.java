/*
 * Inflates or wraps the address layout, whose root is itself a LinearLayout, and exposes that root
 * both through getRoot and as llMineAddress. Both inflate overloads end in bind, which only checks
 * for null and casts, so no child lookup can fail here.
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

public final class LayoutMineAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMineAddress;

  private LayoutMineAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMineAddress) {
    this.rootView = rootView;
    this.llMineAddress = llMineAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from the parent, while false
    // defers attaching to the step below; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_mine_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineAddressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llMineAddress = (LinearLayout) rootView;

    return new LayoutMineAddressBinding((LinearLayout) rootView, llMineAddress);
  }
}
