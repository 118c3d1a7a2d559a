/*
 * Binds the discount layout, a LinearLayout root with a title image and a RecyclerView. Each
 * inflate overload inflates the layout detached, adds it to the parent only on request and hands
 * the result to bind. bind finds the two children and reuses the root as llDiscount.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final RecyclerView rvDiscount;

  private LayoutDiscountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llDiscount, @NonNull RecyclerView rvDiscount) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.llDiscount = llDiscount;
    this.rvDiscount = rvDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_title is searched first. If it is missing, rv_discount is never looked up and the error
      // names iv_title.
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // llDiscount is the root itself, taken by cast because child lookups do not match the root,
      // so it and getRoot return the same view.
      LinearLayout llDiscount = (LinearLayout) rootView;

      id = R.id.rv_discount;
      RecyclerView rvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscount == null) {
        break missingId;
      }

      return new LayoutDiscountBinding((LinearLayout) rootView, ivTitle, llDiscount, rvDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message pairs a fixed prefix with the resource name, for example ending in
    // id/rv_discount when the RecyclerView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
