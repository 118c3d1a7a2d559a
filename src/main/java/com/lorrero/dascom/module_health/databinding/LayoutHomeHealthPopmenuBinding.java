/*
 * Gives typed access to the layout_home_health_popmenu tree: inflate creates it, and bind checks
 * that the function_list ListView exists under the root before building the holder.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutHomeHealthPopmenuBinding implements ViewBinding {
private final RelativeLayout rootView;

public final ListView functionList;

/**
 * Private, so instances come only from bind or from the inflate overloads that call it.
 */
private LayoutHomeHealthPopmenuBinding(RelativeLayout rootView, ListView functionList) {
  this.rootView = rootView;
  this.functionList = functionList;
}

@Override
public RelativeLayout getRoot() {
  return rootView;
}

public static LayoutHomeHealthPopmenuBinding inflate(LayoutInflater inflater) {
  // The one-argument form passes a null parent and false, so the inflated root gets no parent
  // layout parameters and is never attached.
  return inflate(inflater, null, false);
}

public static LayoutHomeHealthPopmenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
    boolean attachToParent) {
  View root = inflater.inflate(R.layout.layout_home_health_popmenu, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

public static LayoutHomeHealthPopmenuBinding bind(View rootView) {
  // A missing view breaks out with its ID left in "id".
  int id;
  missingId: {
    id = R.id.function_list;
    ListView functionList = ViewBindings.findChildViewById(rootView, id);
    if (functionList == null) {
      break missingId;
    }

    // The RelativeLayout cast runs only after the lookup succeeds, so a missing list is reported
    // before a wrong root type.
    return new LayoutHomeHealthPopmenuBinding((RelativeLayout) rootView, functionList);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
