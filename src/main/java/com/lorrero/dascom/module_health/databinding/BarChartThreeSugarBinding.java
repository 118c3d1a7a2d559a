/*
 * Gives typed access to the views of the bar_chart_three_sugar layout: a slider image, two sugar
 * images and a bar LinearLayout under a RelativeLayout root. Callers either use one of the two
 * inflate methods, both of which end in bind, or call bind directly on a view tree they already
 * hold. bind finds every child by ID up front, so later use of the fields needs no null checks.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class BarChartThreeSugarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSliderSugar;

  @NonNull
  public final ImageView ivSugarOne;

  @NonNull
  public final ImageView ivSugarTwo;

  /**
   * Looked up under the ID ll_bar_three, the same ID BarChartThreeBinding uses for its bar
   * container.
   */
  @NonNull
  public final LinearLayout llBarThree;

  @NonNull
  public final RelativeLayout main;

  private BarChartThreeSugarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSliderSugar, @NonNull ImageView ivSugarOne,
      @NonNull ImageView ivSugarTwo, @NonNull LinearLayout llBarThree,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.ivSliderSugar = ivSliderSugar;
    this.ivSugarOne = ivSugarOne;
    this.ivSugarTwo = ivSugarTwo;
    this.llBarThree = llBarThree;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarChartThreeSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarChartThreeSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params; the optional addView
    // then attaches it as the last child.
    View root = inflater.inflate(R.layout.bar_chart_three_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarChartThreeSugarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. On the first null the block is left with id still holding that
    // ID, and construction is skipped.
    missingId: {
      id = R.id.iv_slider_sugar;
      ImageView ivSliderSugar = ViewBindings.findChildViewById(rootView, id);
      if (ivSliderSugar == null) {
        break missingId;
      }

      id = R.id.iv_sugar_one;
      ImageView ivSugarOne = ViewBindings.findChildViewById(rootView, id);
      if (ivSugarOne == null) {
        break missingId;
      }

      id = R.id.iv_sugar_two;
      ImageView ivSugarTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivSugarTwo == null) {
        break missingId;
      }

      id = R.id.ll_bar_three;
      LinearLayout llBarThree = ViewBindings.findChildViewById(rootView, id);
      if (llBarThree == null) {
        break missingId;
      }

      // main and rootView end up as the same object. A root that is not a RelativeLayout fails
      // here with ClassCastException, after all four lookups have passed.
      RelativeLayout main = (RelativeLayout) rootView;

      return new BarChartThreeSugarBinding((RelativeLayout) rootView, ivSliderSugar, ivSugarOne,
          ivSugarTwo, llBarThree, main);
    }
    // Reached only through a break, so id is always the ID of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
