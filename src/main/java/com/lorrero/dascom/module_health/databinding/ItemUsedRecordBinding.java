/*
 * Provides typed fields for the coupon row of the item_used_record layout: a LinearLayout root
 * with a price container and five text views. Both inflate overloads funnel into bind. bind
 * resolves the six children in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that carries its resource name. The fields are final and set once through
 * the private constructor, so a binding always refers to the views it was built with.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemUsedRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child found by id, distinct from the root, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout llCouponPrice;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyExplain;

  @NonNull
  public final TextView tvTimeLimit;

  private ItemUsedRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCouponPrice, @NonNull TextView tvCouponDesc,
      @NonNull TextView tvCouponType, @NonNull TextView tvMoney, @NonNull TextView tvMoneyExplain,
      @NonNull TextView tvTimeLimit) {
    this.rootView = rootView;
    this.llCouponPrice = llCouponPrice;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponType = tvCouponType;
    this.tvMoney = tvMoney;
    this.tvMoneyExplain = tvMoneyExplain;
    this.tvTimeLimit = tvTimeLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsedRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent layout params. The caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsedRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the item, so the flag
    // stays false and addView attaches the item afterward. That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.item_used_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsedRecordBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The checks run in this order: ll_coupon_price, tv_coupon_desc, tv_coupon_type, tv_money,
    // tv_money_explain, tv_time_limit. If both tv_money and tv_time_limit are missing, only
    // tv_money is reported, because the block exits at the first failure.
    missingId: {
      id = R.id.ll_coupon_price;
      LinearLayout llCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (llCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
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

      // The root cast to LinearLayout throws ClassCastException if the inflated root differs. It
      // runs only after all six lookups succeed.
      return new ItemUsedRecordBinding((LinearLayout) rootView, llCouponPrice, tvCouponDesc,
          tvCouponType, tvMoney, tvMoneyExplain, tvTimeLimit);
    }
    // Converts the failed id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
