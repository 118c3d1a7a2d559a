/*
 * Wraps public_info_layout, whose root is a RelativeLayout with no required children. bind checks
 * the root for null and reuses it as the single exposed field, so no id is ever looked up or
 * reported missing.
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

public final class PublicInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlRecipeDevice;

  private PublicInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRecipeDevice) {
    this.rootView = rootView;
    this.rlRecipeDevice = rlRecipeDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.public_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicInfoLayoutBinding bind(@NonNull View rootView) {
    // The only reported failure here is a null root, given with the message rootView. A root that
    // is not a RelativeLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rlRecipeDevice = (RelativeLayout) rootView;

    return new PublicInfoLayoutBinding((RelativeLayout) rootView, rlRecipeDevice);
  }
}
