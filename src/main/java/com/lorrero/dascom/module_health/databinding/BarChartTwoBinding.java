/*
 * Binds the bar_chart_two layout: a RelativeLayout root holding a slider image, two further images
 * and the bar LinearLayout. inflate creates the tree from the layout resource and delegates to
 * bind. bind looks up each child by ID, fails fast with a named-ID exception if one is absent, and
 * otherwise builds the immutable binding. getRoot returns the tree's root so it can be placed in a
 * screen or container.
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

public final class BarChartTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSliderTwo;

  @NonNull
  public final ImageView ivTwoOne;

  @NonNull
  public final ImageView ivTwoTwo;

  @NonNull
  public final LinearLayout llBarTwo;

  /**
   * An alias of the root view, cast in bind, and not a child found by ID.
   */
  @NonNull
  public final RelativeLayout main;

  private BarChartTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSliderTwo, @NonNull ImageView ivTwoOne, @NonNull ImageView ivTwoTwo,
      @NonNull LinearLayout llBarTwo, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.ivSliderTwo = ivSliderTwo;
    this.ivTwoOne = ivTwoOne;
    this.ivTwoTwo = ivTwoTwo;
    this.llBarTwo = llBarTwo;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarChartTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarChartTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens separately through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.bar_chart_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarChartTwoBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path. Because id is set before
    // every search, it always names the view that was just missed, for example iv_two_one when
    // only that image is absent.
    missingId: {
      id = R.id.iv_slider_two;
      ImageView ivSliderTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivSliderTwo == null) {
        break missingId;
      }

      id = R.id.iv_two_one;
      ImageView ivTwoOne = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoOne == null) {
        break missingId;
      }

      id = R.id.iv_two_two;
      ImageView ivTwoTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoTwo == null) {
        break missingId;
      }

      id = R.id.ll_bar_two;
      LinearLayout llBarTwo = ViewBindings.findChildViewById(rootView, id);
      if (llBarTwo == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means any other root type ends in ClassCastException
      // rather than in the missing-ID exception.
      RelativeLayout main = (RelativeLayout) rootView;

      return new BarChartTwoBinding((RelativeLayout) rootView, ivSliderTwo, ivTwoOne, ivTwoTwo,
          llBarTwo, main);
    }
    // The resource name, not the raw integer, goes into the NullPointerException so the failing
    // view can be told apart from the others.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
