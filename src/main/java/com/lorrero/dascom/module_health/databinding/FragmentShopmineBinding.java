/*
 * Wraps the fragment_shopmine layout, which has only one required child, rl_shop_coupon, under a
 * LinearLayout root. The inflate overloads delegate to bind, which returns a binding when that
 * child exists and otherwise throws an exception naming its id.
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

public final class FragmentShopmineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlShopCoupon;

  private FragmentShopmineBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlShopCoupon) {
    this.rootView = rootView;
    this.rlShopCoupon = rlShopCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopmineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopmineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; attaching is done by addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shopmine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopmineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure message names rl_shop_coupon.
      id = R.id.rl_shop_coupon;
      RelativeLayout rlShopCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlShopCoupon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentShopmineBinding((LinearLayout) rootView, rlShopCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
