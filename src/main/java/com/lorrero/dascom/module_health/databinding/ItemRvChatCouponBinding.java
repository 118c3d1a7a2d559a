/*
 * Wraps an inflated coupon chat item, whose root is a RelativeLayout, and exposes its children as
 * final fields, with the root exposed a second time as couponRl. Both inflate overloads feed the
 * new view to bind. bind searches for each child by ID in a fixed order, returns a binding only
 * when all are present, and otherwise throws a NullPointerException naming the first ID it could
 * not find. The class sets no text or images itself; it only holds references that stay valid as
 * long as the inflated view does.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;

/**
 * 优惠卷消息
 *
 */
public final class ItemRvChatCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView couponNum;

  @NonNull
  public final TextView couponReceive;

  /**
   * The same object as rootView. bind assigns the root itself here instead of searching for a
   * child, so couponRl and getRoot() are one view, and changes made through either apply to both.
   */
  @NonNull
  public final RelativeLayout couponRl;

  @NonNull
  public final TextView fullAmount;

  @NonNull
  public final TextView limitUse;

  @NonNull
  public final TextView recordTimeCoupon;

  @NonNull
  public final CircleImageView serviceHeaderCoupon;

  @NonNull
  public final RelativeLayout serviceRlCoupon;

  @NonNull
  public final TextView termDate;

  private ItemRvChatCouponBinding(@NonNull RelativeLayout rootView, @NonNull TextView couponNum,
      @NonNull TextView couponReceive, @NonNull RelativeLayout couponRl,
      @NonNull TextView fullAmount, @NonNull TextView limitUse, @NonNull TextView recordTimeCoupon,
      @NonNull CircleImageView serviceHeaderCoupon, @NonNull RelativeLayout serviceRlCoupon,
      @NonNull TextView termDate) {
    this.rootView = rootView;
    this.couponNum = couponNum;
    this.couponReceive = couponReceive;
    this.couponRl = couponRl;
    this.fullAmount = fullAmount;
    this.limitUse = limitUse;
    this.recordTimeCoupon = recordTimeCoupon;
    this.serviceHeaderCoupon = serviceHeaderCoupon;
    this.serviceRlCoupon = serviceRlCoupon;
    this.termDate = termDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never inflated straight into parent. It is added afterwards only when
    // attachToParent is true, and that case needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_rv_chat_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatCouponBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.coupon_num;
      // findChildViewById casts its result to the declared local type. So if the XML element type
      // changes, this line throws a ClassCastException instead of reaching the null check.
      TextView couponNum = ViewBindings.findChildViewById(rootView, id);
      if (couponNum == null) {
        break missingId;
      }

      id = R.id.coupon_receive;
      TextView couponReceive = ViewBindings.findChildViewById(rootView, id);
      if (couponReceive == null) {
        break missingId;
      }

      // No lookup or null check is needed because the container is the root. The cast runs only
      // after coupon_num and coupon_receive were found, and it throws a ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout couponRl = (RelativeLayout) rootView;

      id = R.id.full_amount;
      TextView fullAmount = ViewBindings.findChildViewById(rootView, id);
      if (fullAmount == null) {
        break missingId;
      }

      id = R.id.limit_use;
      TextView limitUse = ViewBindings.findChildViewById(rootView, id);
      if (limitUse == null) {
        break missingId;
      }

      id = R.id.record_time_coupon;
      TextView recordTimeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeCoupon == null) {
        break missingId;
      }

      id = R.id.service_header_coupon;
      CircleImageView serviceHeaderCoupon = ViewBindings.findChildViewById(rootView, id);
      if (serviceHeaderCoupon == null) {
        break missingId;
      }

      id = R.id.service_rl_coupon;
      RelativeLayout serviceRlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (serviceRlCoupon == null) {
        break missingId;
      }

      id = R.id.term_date;
      TextView termDate = ViewBindings.findChildViewById(rootView, id);
      if (termDate == null) {
        break missingId;
      }

      // Built only when all seven searched children exist. couponRl and the first argument are the
      // same view, cast twice.
      return new ItemRvChatCouponBinding((RelativeLayout) rootView, couponNum, couponReceive,
          couponRl, fullAmount, limitUse, recordTimeCoupon, serviceHeaderCoupon, serviceRlCoupon,
          termDate);
    }
    // id holds the last ID assigned before the break. For example, if full_amount is absent, the
    // exception names package:id/full_amount, and limit_use, record_time_coupon and every later ID
    // go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
