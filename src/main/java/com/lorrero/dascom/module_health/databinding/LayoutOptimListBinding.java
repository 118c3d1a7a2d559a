/*
 * Binds the optimised-list layout: a LinearLayout root that is also exposed as llOptimList, plus
 * an ImageView title and a Banner found by ID. The inflate overloads build the tree and hand it to
 * bind, which returns a binding only when both children exist.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.youth.banner.Banner;

public final class LayoutOptimListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llOptimList;

  @NonNull
  public final Banner optimiseBanner;

  private LayoutOptimListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llOptimList, @NonNull Banner optimiseBanner) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.llOptimList = llOptimList;
    this.optimiseBanner = optimiseBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptimListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptimListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attachment happens only via addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_optim_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptimListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // llOptimList is the root cast rather than a lookup, so it needs no missing-ID check; it
      // runs after iv_title is found, so a missing iv_title is reported before a wrong root type
      // would surface.
      LinearLayout llOptimList = (LinearLayout) rootView;

      id = R.id.optimise_banner;
      Banner optimiseBanner = ViewBindings.findChildViewById(rootView, id);
      if (optimiseBanner == null) {
        break missingId;
      }

      return new LayoutOptimListBinding((LinearLayout) rootView, ivTitle, llOptimList,
          optimiseBanner);
    }
    // id holds either iv_title or optimise_banner, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
