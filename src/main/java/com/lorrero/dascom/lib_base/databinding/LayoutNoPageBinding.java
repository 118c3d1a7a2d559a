/*
 * Binds the layout_no_page layout, whose only exposed view is its LinearLayout root. The inflate
 * overloads inflate the layout and hand the root to bind. bind performs no lookups; it wraps the
 * root, so getRoot() and llNoPage return the same view.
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

public final class LayoutNoPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The identical object to rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout llNoPage;

  private LayoutNoPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoPage) {
    this.rootView = rootView;
    this.llNoPage = llNoPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_page, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoPageBinding bind(@NonNull View rootView) {
    // A null root fails here, with the message rootView, before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout throws ClassCastException at this cast.
    LinearLayout llNoPage = (LinearLayout) rootView;

    return new LayoutNoPageBinding((LinearLayout) rootView, llNoPage);
  }
}
