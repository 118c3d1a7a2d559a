/*
 * Binds layout_met_watch to typed fields under a LinearLayout root: an ImageView, a nested
 * LinearLayout with ID ll_watch_title, and a TextView. inflate creates the tree, and bind resolves
 * the three children in order, throwing for the first absent one.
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

public final class LayoutMetWatchBinding implements ViewBinding {
private final LinearLayout rootView;

public final ImageView ivUseWatch;

/**
 * Unlike the root-level LinearLayout fields in the other bindings here, this one is a looked-up
 * child, not the root, so it is a different object from rootView.
 */
public final LinearLayout llWatchTitle;

public final TextView tvSportsWatchTitle;

private LayoutMetWatchBinding(LinearLayout rootView, ImageView ivUseWatch,
    LinearLayout llWatchTitle, TextView tvSportsWatchTitle) {
  this.rootView = rootView;
  this.ivUseWatch = ivUseWatch;
  this.llWatchTitle = llWatchTitle;
  this.tvSportsWatchTitle = tvSportsWatchTitle;
}

@Override
public LinearLayout getRoot() {
  return rootView;
}

public static LayoutMetWatchBinding inflate(LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

public static LayoutMetWatchBinding inflate(LayoutInflater inflater, ViewGroup parent,
    boolean attachToParent) {
  View root = inflater.inflate(R.layout.layout_met_watch, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Checks run iv_use_watch, ll_watch_title, tv_sports_watch_title; if the first two are both
 * missing, the message names iv_use_watch.
 */
public static LayoutMetWatchBinding bind(View rootView) {
  // A missing view breaks out with its ID left in "id".
  int id;
  missingId: {
    id = R.id.iv_use_watch;
    ImageView ivUseWatch = ViewBindings.findChildViewById(rootView, id);
    if (ivUseWatch == null) {
      break missingId;
    }

    id = R.id.ll_watch_title;
    LinearLayout llWatchTitle = ViewBindings.findChildViewById(rootView, id);
    if (llWatchTitle == null) {
      break missingId;
    }

    id = R.id.tv_sports_watch_title;
    TextView tvSportsWatchTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvSportsWatchTitle == null) {
      break missingId;
    }

    // The cast to LinearLayout comes after all three lookups, so only a fully matched tree can
    // fail on root type.
    return new LayoutMetWatchBinding((LinearLayout) rootView, ivUseWatch, llWatchTitle,
        tvSportsWatchTitle);
  }
  // getResourceName converts the stored integer ID into its package:type/entry name for the
  // message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
