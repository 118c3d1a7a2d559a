/*
 * Wraps the layout_action_app_advert layout, exposing only its LinearLayout root and no child
 * views. inflate creates the root and passes it to bind. bind performs no id lookups; it only
 * checks for null and casts.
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

public final class LayoutActionAppAdvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutActionAppAdvertBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionAppAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionAppAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back and is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_action_app_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionAppAdvertBinding bind(@NonNull View rootView) {
    // The only failure checked here is a null root, reported under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new LayoutActionAppAdvertBinding((LinearLayout) rootView);
  }
}
