/*
 * Holds the views of the compete refresh layout: a LinearLayout root and a credit-shop
 * LinearLayout alongside an ImageView. inflate builds it from R.layout.layout_compete_refresh, and
 * bind looks up iv_credit_shop and then ll_credit_shop, throwing with the name of the first one
 * absent. llCompeteRefresh is the root cast to LinearLayout, so it and getRoot return the same
 * object.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class LayoutCompeteRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCreditShop;

  @NonNull
  public final LinearLayout llCompeteRefresh;

  @NonNull
  public final LinearLayout llCreditShop;

  private LayoutCompeteRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCreditShop, @NonNull LinearLayout llCompeteRefresh,
      @NonNull LinearLayout llCreditShop) {
    this.rootView = rootView;
    this.ivCreditShop = ivCreditShop;
    this.llCompeteRefresh = llCompeteRefresh;
    this.llCreditShop = llCreditShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompeteRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompeteRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the inflated root reaches bind. When attachToParent is
    // true, addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.layout_compete_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompeteRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_credit_shop;
      ImageView ivCreditShop = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditShop == null) {
        break missingId;
      }

      // The cast comes after the iv_credit_shop lookup, so a missing icon is reported before a
      // wrong root type is detected.
      LinearLayout llCompeteRefresh = (LinearLayout) rootView;

      id = R.id.ll_credit_shop;
      LinearLayout llCreditShop = ViewBindings.findChildViewById(rootView, id);
      if (llCreditShop == null) {
        break missingId;
      }

      return new LayoutCompeteRefreshBinding((LinearLayout) rootView, ivCreditShop,
          llCompeteRefresh, llCreditShop);
    }
    // id holds whichever of the two lookups failed, since the break happens right after the
    // failing assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
