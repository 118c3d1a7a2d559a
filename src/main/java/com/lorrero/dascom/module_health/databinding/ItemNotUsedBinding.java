/*
 * Holds a LinearLayout root from item_not_used and seven of its descendants: a LinearLayout, a
 * RelativeLayout, and five TextViews. inflate creates the view tree, attaches it only when asked,
 * and calls bind. bind resolves each id in declaration order, and throws NullPointerException with
 * the resource name of the first id it cannot find.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemNotUsedBinding implements ViewBinding {
  /**
   * Unlike the other item bindings here, the root is a LinearLayout. getRoot returns it with that
   * type, and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCouponPrice;

  @NonNull
  public final RelativeLayout rlCouponLimit;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvMoneyExplain;

  @NonNull
  public final TextView tvTimeLimit;

  private ItemNotUsedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCouponPrice,
      @NonNull RelativeLayout rlCouponLimit, @NonNull TextView tvCouponDesc,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvCouponType,
      @NonNull TextView tvMoneyExplain, @NonNull TextView tvTimeLimit) {
    this.rootView = rootView;
    this.llCouponPrice = llCouponPrice;
    this.rlCouponLimit = rlCouponLimit;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponType = tvCouponType;
    this.tvMoneyExplain = tvMoneyExplain;
    this.tvTimeLimit = tvTimeLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent is served by addView below, which throws if
    // parent is null.
    View root = inflater.inflate(R.layout.item_not_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotUsedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is overwritten before every lookup, so after a break it names the failing view. If
    // tv_coupon_desc is missing, the remaining four lookups are skipped.
    missingId: {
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

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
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

      // Only reached when all seven views were found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemNotUsedBinding((LinearLayout) rootView, llCouponPrice, rlCouponLimit,
          tvCouponDesc, tvCouponPrice, tvCouponType, tvMoneyExplain, tvTimeLimit);
    }
    // getResourceName resolves the id through the root's resources to give a readable name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
