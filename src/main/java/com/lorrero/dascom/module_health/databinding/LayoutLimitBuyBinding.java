/*
 * Binds layout_limit_buy, a LinearLayout root holding the gv_limit_buy RecyclerView and the
 * iv_title ImageView, to typed fields. bind checks both children in that order and casts the root
 * once they are found; inflate only builds the tree and delegates to bind.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutLimitBuyBinding implements ViewBinding {
private final LinearLayout rootView;

public final RecyclerView gvLimitBuy;

public final ImageView ivTitle;

/**
 * Same object as rootView: bind passes the cast root for both.
 */
public final LinearLayout llLimitBuy;

private LayoutLimitBuyBinding(LinearLayout rootView, RecyclerView gvLimitBuy, ImageView ivTitle,
    LinearLayout llLimitBuy) {
  this.rootView = rootView;
  this.gvLimitBuy = gvLimitBuy;
  this.ivTitle = ivTitle;
  this.llLimitBuy = llLimitBuy;
}

@Override
public LinearLayout getRoot() {
  return rootView;
}

public static LayoutLimitBuyBinding inflate(LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * When attachToParent is true, parent must be non-null, because addView is called on it.
 */
public static LayoutLimitBuyBinding inflate(LayoutInflater inflater, ViewGroup parent,
    boolean attachToParent) {
  View root = inflater.inflate(R.layout.layout_limit_buy, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

public static LayoutLimitBuyBinding bind(View rootView) {
  // A missing view breaks out with its ID left in "id".
  int id;
  missingId: {
    id = R.id.gv_limit_buy;
    RecyclerView gvLimitBuy = ViewBindings.findChildViewById(rootView, id);
    if (gvLimitBuy == null) {
      break missingId;
    }

    // Reached only after gv_limit_buy is found, so when both are missing the message names
    // gv_limit_buy.
    id = R.id.iv_title;
    ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
    if (ivTitle == null) {
      break missingId;
    }

    // Cast only after both lookups succeed, so a missing child is reported ahead of a wrong root
    // type.
    LinearLayout llLimitBuy = (LinearLayout) rootView;

    return new LayoutLimitBuyBinding((LinearLayout) rootView, gvLimitBuy, ivTitle, llLimitBuy);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
