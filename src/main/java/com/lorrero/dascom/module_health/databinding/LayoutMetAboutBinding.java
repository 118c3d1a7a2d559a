/*
 * Binds layout_met_about, which exposes no child views, so the holder carries only its
 * RelativeLayout root and bind needs no ID lookups.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.module_health.R;

public final class LayoutMetAboutBinding implements ViewBinding {
private final RelativeLayout rootView;

private LayoutMetAboutBinding(RelativeLayout rootView) {
  this.rootView = rootView;
}

@Override
public RelativeLayout getRoot() {
  return rootView;
}

public static LayoutMetAboutBinding inflate(LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

public static LayoutMetAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
    boolean attachToParent) {
  View root = inflater.inflate(R.layout.layout_met_about, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

public static LayoutMetAboutBinding bind(View rootView) {
  // With no lookups to fail, null is the only input rejected explicitly; a non-null root that is
  // not a RelativeLayout throws ClassCastException on the cast below.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  return new LayoutMetAboutBinding((RelativeLayout) rootView);
}
}
