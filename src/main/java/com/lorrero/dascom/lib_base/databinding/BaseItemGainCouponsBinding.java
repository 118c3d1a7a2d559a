/*
 * Binds the base_item_gain_coupons layout: a RelativeLayout root holding an image view, a
 * LinearLayout, a nested RelativeLayout and five text views. bind is the single place that
 * resolves these children; the inflate overloads only produce a root and pass it on. Every lookup
 * is required, so the layout and this class must agree on all eight IDs and their widget types, or
 * bind fails at runtime rather than at compile time.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

/**
 * Final, with only final fields, so a binding's view references never change after bind returns.
 */
public final class BaseItemGainCouponsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHasGain;

  @NonNull
  public final LinearLayout llCouponPrice;

  /**
   * A nested RelativeLayout found by ID, unlike rootView, which is the layout's outermost view.
   */
  @NonNull
  public final RelativeLayout rlCouponLimit;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvGainNow;

  @NonNull
  public final TextView tvMoneyExplain;

  @NonNull
  public final TextView tvTimeLimit;

  private BaseItemGainCouponsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHasGain, @NonNull LinearLayout llCouponPrice,
      @NonNull RelativeLayout rlCouponLimit, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvCouponType, @NonNull TextView tvGainNow, @NonNull TextView tvMoneyExplain,
      @NonNull TextView tvTimeLimit) {
    this.rootView = rootView;
    this.ivHasGain = ivHasGain;
    this.llCouponPrice = llCouponPrice;
    this.rlCouponLimit = rlCouponLimit;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponType = tvCouponType;
    this.tvGainNow = tvGainNow;
    this.tvMoneyExplain = tvMoneyExplain;
    this.tvTimeLimit = tvTimeLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemGainCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemGainCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a fresh view tree, so two calls yield two independent bindings; the
    // attach check below then decides whether the new root joins the parent.
    View root = inflater.inflate(R.layout.base_item_gain_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemGainCouponsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: iv_has_gain, ll_coupon_price, rl_coupon_limit, then the five
    // text views. If tv_gain_now is absent, the first five lookups succeed, tv_gain_now is
    // reported, and tv_money_explain and tv_time_limit are never checked.
    missingId: {
      id = R.id.iv_has_gain;
      ImageView ivHasGain = ViewBindings.findChildViewById(rootView, id);
      if (ivHasGain == null) {
        break missingId;
      }

      id = R.id.ll_coupon_price;
      LinearLayout llCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (llCouponPrice == null) {
        break missingId;
      }

      id = R.id.rl_coupon_limit;
      RelativeLayout rlCouponLimit = ViewBindings.findChildViewById(rootView, id);
      if (rlCouponLimit == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_gain_now;
      TextView tvGainNow = ViewBindings.findChildViewById(rootView, id);
      if (tvGainNow == null) {
        break missingId;
      }

      id = R.id.tv_money_explain;
      TextView tvMoneyExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyExplain == null) {
        break missingId;
      }

      id = R.id.tv_time_limit;
      TextView tvTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimit == null) {
        break missingId;
      }

      // Eight children plus the root make nine constructor arguments; the root cast is the last
      // check and fails with ClassCastException if the layout's top view is not a RelativeLayout.
      return new BaseItemGainCouponsBinding((RelativeLayout) rootView, ivHasGain, llCouponPrice,
          rlCouponLimit, tvCouponPrice, tvCouponType, tvGainNow, tvMoneyExplain, tvTimeLimit);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
