/*
 * Binds the recommendation layout, a LinearLayout root holding a title image and a RecyclerView.
 * Each inflate overload inflates the layout without attaching it, optionally adds it to the
 * parent, and then calls bind. bind looks up the two children and returns an instance whose
 * getRoot and llRecommend both point at the root.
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

public final class LayoutCurrencyRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RecyclerView rvRecommend;

  private LayoutCurrencyRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTitle, @NonNull LinearLayout llRecommend,
      @NonNull RecyclerView rvRecommend) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.llRecommend = llRecommend;
    this.rvRecommend = rvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrencyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrencyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_currency_recommend, parent, false);
    // Attaching happens through addView after inflation, so a null parent with attachToParent true
    // ends in a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrencyRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // llRecommend names the root view itself, so it comes from a cast instead of a child lookup,
      // which searches only below the root.
      LinearLayout llRecommend = (LinearLayout) rootView;

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      return new LayoutCurrencyRecommendBinding((LinearLayout) rootView, ivTitle, llRecommend,
          rvRecommend);
    }
    // If rv_recommend is the missing view, id was last set to that ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
