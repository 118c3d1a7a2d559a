/*
 * Binds the layout_no_net_work layout, whose only exposed view is its LinearLayout root. inflate
 * inflates the layout and passes the root to bind. bind does no child lookups; it wraps the root,
 * which then appears both as getRoot() and as llNoNetwork.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.lib_base.R;

public final class LayoutNoNetWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout llNoNetwork;

  private LayoutNoNetWorkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoNetwork) {
    this.rootView = rootView;
    this.llNoNetwork = llNoNetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_net_work, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetWorkBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into an immediate NullPointerException labelled
    // rootView, rather than a failure later on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout llNoNetwork = (LinearLayout) rootView;

    return new LayoutNoNetWorkBinding((LinearLayout) rootView, llNoNetwork);
  }
}
