/*
 * Wraps the layout_home_category view tree in typed fields: inflate builds the tree, optionally
 * adds it to parent, and passes it to bind, which looks up the RecyclerView child and either
 * returns the holder or throws.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutHomeCategoryBinding implements ViewBinding {
private final LinearLayout rootView;

public final LinearLayout llHomeCategory;

public final RecyclerView rvCategory;

private LayoutHomeCategoryBinding(LinearLayout rootView, LinearLayout llHomeCategory,
    RecyclerView rvCategory) {
  this.rootView = rootView;
  this.llHomeCategory = llHomeCategory;
  this.rvCategory = rvCategory;
}

@Override
public LinearLayout getRoot() {
  return rootView;
}

public static LayoutHomeCategoryBinding inflate(LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

public static LayoutHomeCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
    boolean attachToParent) {
  // With false, parent only supplies layout parameters; attaching happens through addView below
  // when requested.
  View root = inflater.inflate(R.layout.layout_home_category, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

public static LayoutHomeCategoryBinding bind(View rootView) {
  // rootView and llHomeCategory end up as the same LinearLayout; a root of another type throws
  // ClassCastException here, before any child lookup.
  LinearLayout llHomeCategory = (LinearLayout) rootView;

  // A missing view breaks out with its ID left in "id".
  int id;
  missingId: {
    id = R.id.rv_category;
    RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
    if (rvCategory == null) {
      break missingId;
    }

    return new LayoutHomeCategoryBinding((LinearLayout) rootView, llHomeCategory, rvCategory);
  }
  // getResourceName gives the qualified package:type/entry name for the ID that failed.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
