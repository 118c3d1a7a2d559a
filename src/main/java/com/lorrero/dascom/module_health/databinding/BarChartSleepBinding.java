/*
 * Gives typed access to the four LinearLayouts in layout bar_chart_sleep, under a RelativeLayout
 * root that is also exposed as main. The inflate methods create the layout and pass its root to
 * bind, and bind can be called directly on an existing root. bind requires all four children to be
 * present before it builds the binding. The private constructor only stores what bind resolved, so
 * the fields stay non-null and fixed.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class BarChartSleepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSleepFour;

  @NonNull
  public final LinearLayout llSleepOne;

  @NonNull
  public final LinearLayout llSleepThree;

  @NonNull
  public final LinearLayout llSleepTwo;

  @NonNull
  public final RelativeLayout main;

  private BarChartSleepBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSleepFour, @NonNull LinearLayout llSleepOne,
      @NonNull LinearLayout llSleepThree, @NonNull LinearLayout llSleepTwo,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.llSleepFour = llSleepFour;
    this.llSleepOne = llSleepOne;
    this.llSleepThree = llSleepThree;
    this.llSleepTwo = llSleepTwo;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarChartSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarChartSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new view and uses parent only to create
    // layout params. Attaching is left to addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bar_chart_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarChartSleepBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The lookups run in lexical order of the field names (four, one, three, two), not in numeric
    // order. So if ll_sleep_one and ll_sleep_four are both absent, the message names
    // ll_sleep_four.
    missingId: {
      id = R.id.ll_sleep_four;
      LinearLayout llSleepFour = ViewBindings.findChildViewById(rootView, id);
      if (llSleepFour == null) {
        break missingId;
      }

      id = R.id.ll_sleep_one;
      LinearLayout llSleepOne = ViewBindings.findChildViewById(rootView, id);
      if (llSleepOne == null) {
        break missingId;
      }

      id = R.id.ll_sleep_three;
      LinearLayout llSleepThree = ViewBindings.findChildViewById(rootView, id);
      if (llSleepThree == null) {
        break missingId;
      }

      id = R.id.ll_sleep_two;
      LinearLayout llSleepTwo = ViewBindings.findChildViewById(rootView, id);
      if (llSleepTwo == null) {
        break missingId;
      }

      // main is the root view itself rather than the result of a lookup, because findChildViewById
      // never matches the root.
      RelativeLayout main = (RelativeLayout) rootView;

      return new BarChartSleepBinding((RelativeLayout) rootView, llSleepFour, llSleepOne,
          llSleepThree, llSleepTwo, main);
    }
    // id still holds the constant of the lookup that broke out, and getResourceName resolves it to
    // a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
