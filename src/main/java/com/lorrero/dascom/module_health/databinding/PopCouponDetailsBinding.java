/*
 * Binds the pop_coupon_details layout to typed fields: a LinearLayout and five text views under a
 * LinearLayout root. inflate creates the tree and calls bind, which looks up the six children by
 * ID one after another. It returns a binding holding all six, or throws a NullPointerException
 * naming the first ID it cannot find.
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

public final class PopCouponDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCouponPrice;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyExplain;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUseScope;

  private PopCouponDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCouponPrice, @NonNull TextView tvEndTime, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyExplain, @NonNull TextView tvStartTime,
      @NonNull TextView tvUseScope) {
    this.rootView = rootView;
    this.llCouponPrice = llCouponPrice;
    this.tvEndTime = tvEndTime;
    this.tvMoney = tvMoney;
    this.tvMoneyExplain = tvMoneyExplain;
    this.tvStartTime = tvStartTime;
    this.tvUseScope = tvUseScope;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but does not attach. Attaching is done below
    // so that bind always gets this layout's root, which means attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_coupon_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCouponDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order, and id is set before each, so a break leaves it on the
    // missing one. With tv_money absent, the three later lookups never run and the message names
    // tv_money.
    missingId: {
      id = R.id.ll_coupon_price;
      LinearLayout llCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (llCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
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

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_use_scope;
      TextView tvUseScope = ViewBindings.findChildViewById(rootView, id);
      if (tvUseScope == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, even when every
      // child was found.
      return new PopCouponDetailsBinding((LinearLayout) rootView, llCouponPrice, tvEndTime, tvMoney,
          tvMoneyExplain, tvStartTime, tvUseScope);
    }
    // The NullPointerException carries the resource name from getResourceName rather than the bare
    // numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
