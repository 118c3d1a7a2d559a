/*
 * Holds direct references to the views of the shop car bottom layout so callers can reach them
 * without repeated ID searches. Both inflate overloads end in bind, which looks up each required
 * child by ID in a fixed order and builds the instance only when all are found; otherwise it
 * throws, naming the first missing ID. Three of the references are LayoutShopCarBottomItemBinding
 * objects, built by passing each found container to that class's bind, so a missing view inside
 * any of them also aborts here. All fields are final and set once in the private constructor.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutShopCarBottomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the container found under layout_final_total; its tvMoney, tvTotal and tvUnit are
   * reached through it, and layoutRealTotal and layoutRealTotalSub have the same shape over
   * different containers.
   */
  @NonNull
  public final LayoutShopCarBottomItemBinding layoutFinalTotal;

  @NonNull
  public final LayoutShopCarBottomItemBinding layoutRealTotal;

  @NonNull
  public final LayoutShopCarBottomItemBinding layoutRealTotalSub;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llRealTotal;

  @NonNull
  public final TextView tvBalanceAccounts;

  @NonNull
  public final TextView tvCouponDetail;

  @NonNull
  public final TextView tvCouponMoney;

  /**
   * Declared as CheckBox, so it exposes checked state as well as text.
   */
  @NonNull
  public final CheckBox tvSelectAll;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every
   * argument was found non-null.
   */
  private LayoutShopCarBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutShopCarBottomItemBinding layoutFinalTotal,
      @NonNull LayoutShopCarBottomItemBinding layoutRealTotal,
      @NonNull LayoutShopCarBottomItemBinding layoutRealTotalSub,
      @NonNull LinearLayout llCoupon, @NonNull LinearLayout llRealTotal,
      @NonNull TextView tvBalanceAccounts, @NonNull TextView tvCouponDetail,
      @NonNull TextView tvCouponMoney, @NonNull CheckBox tvSelectAll) {
    this.rootView = rootView;
    this.layoutFinalTotal = layoutFinalTotal;
    this.layoutRealTotal = layoutRealTotal;
    this.layoutRealTotalSub = layoutRealTotalSub;
    this.llCoupon = llCoupon;
    this.llRealTotal = llRealTotal;
    this.tvBalanceAccounts = tvBalanceAccounts;
    this.tvCouponDetail = tvCouponDetail;
    this.tvCouponMoney = tvCouponMoney;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopCarBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopCarBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be resolved; attachment is always false
    // here and done below by addView, so the view is attached at most once. With attachToParent
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_shop_car_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopCarBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null the break leaves it
    // holding exactly the missing ID; because checks run in the order below, only the first absent
    // view is reported.
    missingId: {
      id = R.id.layout_final_total;
      View layoutFinalTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinalTotal == null) {
        break missingId;
      }
      // A view missing inside the item layout makes LayoutShopCarBottomItemBinding.bind throw with
      // that layout's ID, before the remaining lookups here run.
      LayoutShopCarBottomItemBinding binding_layoutFinalTotal = LayoutShopCarBottomItemBinding.bind(layoutFinalTotal);

      id = R.id.layout_real_total;
      View layoutRealTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealTotal == null) {
        break missingId;
      }
      LayoutShopCarBottomItemBinding binding_layoutRealTotal = LayoutShopCarBottomItemBinding.bind(layoutRealTotal);

      id = R.id.layout_real_total_sub;
      View layoutRealTotalSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealTotalSub == null) {
        break missingId;
      }
      LayoutShopCarBottomItemBinding binding_layoutRealTotalSub = LayoutShopCarBottomItemBinding.bind(layoutRealTotalSub);

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_real_total;
      LinearLayout llRealTotal = ViewBindings.findChildViewById(rootView, id);
      if (llRealTotal == null) {
        break missingId;
      }

      id = R.id.tv_balance_accounts;
      TextView tvBalanceAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAccounts == null) {
        break missingId;
      }

      id = R.id.tv_coupon_detail;
      TextView tvCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_coupon_money;
      TextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      CheckBox tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails with
      // ClassCastException here even though every child was found.
      return new LayoutShopCarBottomBinding((RelativeLayout) rootView, binding_layoutFinalTotal,
          binding_layoutRealTotal, binding_layoutRealTotalSub, llCoupon, llRealTotal,
          tvBalanceAccounts, tvCouponDetail, tvCouponMoney, tvSelectAll);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // tv_coupon_money yields a message ending in id/tv_coupon_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
