/*
 * Gives typed access to the views of layout bar_chart_four: three ImageViews and one LinearLayout
 * under a RelativeLayout root. The inflate overloads create the layout and hand the root to bind,
 * and bind also accepts a root created elsewhere. bind looks up the four children by id and fails
 * on the first one that is absent. The root is exposed twice, through getRoot and through the
 * field main.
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

public final class BarChartFourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFourOne;

  @NonNull
  public final ImageView ivFourTwo;

  @NonNull
  public final ImageView ivSliderFour;

  @NonNull
  public final LinearLayout llBarFour;

  /**
   * The same object that getRoot returns, exposed under the root's layout id.
   */
  @NonNull
  public final RelativeLayout main;

  private BarChartFourBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFourOne,
      @NonNull ImageView ivFourTwo, @NonNull ImageView ivSliderFour,
      @NonNull LinearLayout llBarFour, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.ivFourOne = ivFourOne;
    this.ivFourTwo = ivFourTwo;
    this.ivSliderFour = ivSliderFour;
    this.llBarFour = llBarFour;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarChartFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarChartFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new view and parent is used only for
    // layout params. The addView below attaches it, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bar_chart_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarChartFourBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The lookups follow lexical field order: iv_four_one, iv_four_two, iv_slider_four,
    // ll_bar_four. Only the first absent one is reported.
    missingId: {
      id = R.id.iv_four_one;
      ImageView ivFourOne = ViewBindings.findChildViewById(rootView, id);
      if (ivFourOne == null) {
        break missingId;
      }

      id = R.id.iv_four_two;
      ImageView ivFourTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivFourTwo == null) {
        break missingId;
      }

      id = R.id.iv_slider_four;
      ImageView ivSliderFour = ViewBindings.findChildViewById(rootView, id);
      if (ivSliderFour == null) {
        break missingId;
      }

      id = R.id.ll_bar_four;
      LinearLayout llBarFour = ViewBindings.findChildViewById(rootView, id);
      if (llBarFour == null) {
        break missingId;
      }

      // Taken directly from the root, because findChildViewById searches only below rootView and
      // would never return it.
      RelativeLayout main = (RelativeLayout) rootView;

      // The root is passed twice, once as the view for getRoot and once as main, so both refer to
      // the same object.
      return new BarChartFourBinding((RelativeLayout) rootView, ivFourOne, ivFourTwo, ivSliderFour,
          llBarFour, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
