/*
 * Binds the recommend layout, a LinearLayout root with a title ImageView and a RecyclerView. The
 * root itself fills the llRecommend field, so bind looks up only two children by id before
 * building the binding.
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

public final class LayoutRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RecyclerView rvRecommend;

  private LayoutRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llRecommend, @NonNull RecyclerView rvRecommend) {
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
  public static LayoutRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation. If attachToParent is true, the root is
    // then added with addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.layout_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // iv_title is checked first, so when both children are absent the message names iv_title.
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // llRecommend and getRoot return the same object. This cast runs before rv_recommend is
      // looked up, so a non-LinearLayout root with iv_title present throws ClassCastException here
      // instead of reporting a missing rv_recommend.
      LinearLayout llRecommend = (LinearLayout) rootView;

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      return new LayoutRecommendBinding((LinearLayout) rootView, ivTitle, llRecommend, rvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
