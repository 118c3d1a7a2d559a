/*
 * Wraps the bar_chart_three layout so callers get its slider image, its two images and its bar
 * LinearLayout as typed fields instead of repeated ID lookups. Both inflate overloads build the
 * view tree and hand it to bind. bind can also wrap a tree inflated elsewhere. It resolves every
 * required child once and passes them to the private constructor, so the finished binding holds
 * only final references into that one tree.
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

public final class BarChartThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSliderThree;

  @NonNull
  public final ImageView ivThreeOne;

  @NonNull
  public final ImageView ivThreeTwo;

  @NonNull
  public final LinearLayout llBarThree;

  /**
   * Refers to the same RelativeLayout object as rootView, not to a separate child, because bind
   * fills this slot by casting the root itself.
   */
  @NonNull
  public final RelativeLayout main;

  private BarChartThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSliderThree, @NonNull ImageView ivThreeOne,
      @NonNull ImageView ivThreeTwo, @NonNull LinearLayout llBarThree,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.ivSliderThree = ivSliderThree;
    this.ivThreeOne = ivThreeOne;
    this.ivThreeTwo = ivThreeTwo;
    this.llBarThree = llBarThree;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarChartThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarChartThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attachment
    // is kept false here and done by addView below when asked.
    View root = inflater.inflate(R.layout.bar_chart_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarChartThreeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first child
    // not found; for example, if both the slider and the bar are absent, the slider is reported.
    missingId: {
      id = R.id.iv_slider_three;
      ImageView ivSliderThree = ViewBindings.findChildViewById(rootView, id);
      if (ivSliderThree == null) {
        break missingId;
      }

      id = R.id.iv_three_one;
      ImageView ivThreeOne = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeOne == null) {
        break missingId;
      }

      id = R.id.iv_three_two;
      ImageView ivThreeTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeTwo == null) {
        break missingId;
      }

      id = R.id.ll_bar_three;
      LinearLayout llBarThree = ViewBindings.findChildViewById(rootView, id);
      if (llBarThree == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      return new BarChartThreeBinding((RelativeLayout) rootView, ivSliderThree, ivThreeOne,
          ivThreeTwo, llBarThree, main);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
