/*
 * Wraps the common_bar layout's root with no child references. bind only checks for null and
 * stores the view, and both inflate overloads end there.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.module_train.R;

public final class CommonBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CommonBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the parent only supplies LayoutParams and
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.common_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBarBinding bind(@NonNull View rootView) {
    // The root is stored as a plain View with no cast, so a root of any view type is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonBarBinding(rootView);
  }
}
