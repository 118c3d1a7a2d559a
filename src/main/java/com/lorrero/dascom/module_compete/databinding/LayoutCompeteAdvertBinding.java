/*
 * Wraps a layout_compete_advert tree in which only the RelativeLayout root is referenced. bind
 * does no child lookups: it rejects a null root, casts it, and stores the same object as both
 * rootView and rlCompeteAdvert.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.module_compete.R;

public final class LayoutCompeteAdvertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCompeteAdvert;

  private LayoutCompeteAdvertBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCompeteAdvert) {
    this.rootView = rootView;
    this.rlCompeteAdvert = rlCompeteAdvert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompeteAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompeteAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the root gets layout parameters from parent but is returned itself;
    // attaching then happens via addView.
    View root = inflater.inflate(R.layout.layout_compete_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompeteAdvertBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check bind would return a binding holding null
    // references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rl_compete_advert is the root's own id, so the root is reused rather than searched for among
    // children.
    RelativeLayout rlCompeteAdvert = (RelativeLayout) rootView;

    return new LayoutCompeteAdvertBinding((RelativeLayout) rootView, rlCompeteAdvert);
  }
}
