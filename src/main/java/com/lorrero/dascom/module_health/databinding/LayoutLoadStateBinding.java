/*
 * Binds layout_load_state to an ImageView, a TextView and the LinearLayout root; inflate builds
 * the tree, and bind resolves the two children, throwing for whichever is found absent first.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutLoadStateBinding implements ViewBinding {
private final LinearLayout rootView;

public final ImageView ivLoadSuccess;

/**
 * Holds the root itself, the same object as rootView.
 */
public final LinearLayout llLoadState;

public final TextView tvLoadState;

private LayoutLoadStateBinding(LinearLayout rootView, ImageView ivLoadSuccess,
    LinearLayout llLoadState, TextView tvLoadState) {
  this.rootView = rootView;
  this.ivLoadSuccess = ivLoadSuccess;
  this.llLoadState = llLoadState;
  this.tvLoadState = tvLoadState;
}

@Override
public LinearLayout getRoot() {
  return rootView;
}

public static LayoutLoadStateBinding inflate(LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * bind runs the same way whether or not the root was attached, since it only searches below the
 * root.
 */
public static LayoutLoadStateBinding inflate(LayoutInflater inflater, ViewGroup parent,
    boolean attachToParent) {
  View root = inflater.inflate(R.layout.layout_load_state, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

public static LayoutLoadStateBinding bind(View rootView) {
  // A missing view breaks out with its ID left in "id".
  int id;
  missingId: {
    id = R.id.iv_load_success;
    ImageView ivLoadSuccess = ViewBindings.findChildViewById(rootView, id);
    if (ivLoadSuccess == null) {
      break missingId;
    }

    // The root cast falls between the two lookups: a missing iv_load_success is reported before a
    // wrong root type, and a missing tv_load_state after it.
    LinearLayout llLoadState = (LinearLayout) rootView;

    id = R.id.tv_load_state;
    TextView tvLoadState = ViewBindings.findChildViewById(rootView, id);
    if (tvLoadState == null) {
      break missingId;
    }

    return new LayoutLoadStateBinding((LinearLayout) rootView, ivLoadSuccess, llLoadState,
        tvLoadState);
  }
  // Example: if only tv_load_state is absent, id was last set at its lookup, so the message
  // carries its qualified resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
