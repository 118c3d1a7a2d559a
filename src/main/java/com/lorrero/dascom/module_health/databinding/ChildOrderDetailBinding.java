/*
 * Binds the child_order_detail layout: the inflate methods build the view tree from
 * R.layout.child_order_detail and pass its top view to bind, which looks up each required child by
 * id and hands the results to the private constructor. bind returns only after every lookup has
 * succeeded, so each public field of a returned binding refers to a view, and the top view must be
 * a LinearLayout. The first missing child stops the lookups and is reported as a
 * NullPointerException carrying that id's resource name. Each call to bind searches the tree
 * again; instances share no state.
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

import com.lorrero.dascom.lib_base.widget.NoScrollRecyclerView;
import com.lorrero.dascom.module_health.R;

/**
 * Instances come only from bind, so a caller never holds a binding with some views unset.
 */
public final class ChildOrderDetailBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast rather than copied, so getRoot hands back that same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and assigned once in the constructor; because bind checks each lookup
   * for null first, none of them is null on a returned binding.
   */
  @NonNull
  public final LinearLayout llBill;

  @NonNull
  public final RelativeLayout rlAlterPrice;

  @NonNull
  public final RelativeLayout rlChooseAddress;

  @NonNull
  public final RelativeLayout rlCouponsPrice;

  @NonNull
  public final RelativeLayout rlFullReduction;

  @NonNull
  public final RelativeLayout rlHealthCurrency;

  /**
   * Its type is the library's NoScrollRecyclerView, so bind assigns the view found under
   * R.id.rv_good_list to that type; a view of another class under that id fails there with a
   * ClassCastException.
   */
  @NonNull
  public final NoScrollRecyclerView rvGoodList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAlterPrice;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvCouponsPrice;

  @NonNull
  public final TextView tvCurrencyPrice;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvFreightPrice;

  @NonNull
  public final TextView tvFullReduction;

  @NonNull
  public final TextView tvGetBill;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvState;

  /**
   * Declared as a plain View, so any view class under R.id.view_address passes the lookup.
   */
  @NonNull
  public final View viewAddress;

  /**
   * Private so that only bind, after all lookups succeed, can build an instance; it stores its
   * arguments without checking them.
   */
  private ChildOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBill,
      @NonNull RelativeLayout rlAlterPrice, @NonNull RelativeLayout rlChooseAddress,
      @NonNull RelativeLayout rlCouponsPrice, @NonNull RelativeLayout rlFullReduction,
      @NonNull RelativeLayout rlHealthCurrency, @NonNull NoScrollRecyclerView rvGoodList,
      @NonNull TextView tvAddress, @NonNull TextView tvAlterPrice, @NonNull TextView tvBill,
      @NonNull TextView tvCouponsPrice, @NonNull TextView tvCurrencyPrice,
      @NonNull TextView tvFreight, @NonNull TextView tvFreightPrice,
      @NonNull TextView tvFullReduction, @NonNull TextView tvGetBill,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvNamePhone, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderState, @NonNull TextView tvOrderTime, @NonNull TextView tvPayType,
      @NonNull TextView tvRealPrice, @NonNull TextView tvReminder, @NonNull TextView tvState,
      @NonNull View viewAddress) {
    this.rootView = rootView;
    this.llBill = llBill;
    this.rlAlterPrice = rlAlterPrice;
    this.rlChooseAddress = rlChooseAddress;
    this.rlCouponsPrice = rlCouponsPrice;
    this.rlFullReduction = rlFullReduction;
    this.rlHealthCurrency = rlHealthCurrency;
    this.rvGoodList = rvGoodList;
    this.tvAddress = tvAddress;
    this.tvAlterPrice = tvAlterPrice;
    this.tvBill = tvBill;
    this.tvCouponsPrice = tvCouponsPrice;
    this.tvCurrencyPrice = tvCurrencyPrice;
    this.tvFreight = tvFreight;
    this.tvFreightPrice = tvFreightPrice;
    this.tvFullReduction = tvFullReduction;
    this.tvGetBill = tvGetBill;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvNamePhone = tvNamePhone;
    this.tvOrderId = tvOrderId;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvPayType = tvPayType;
    this.tvRealPrice = tvRealPrice;
    this.tvReminder = tvReminder;
    this.tvState = tvState;
    this.viewAddress = viewAddress;
  }

  /**
   * Returns the LinearLayout that bind received, which the caller adds to a window or parent when
   * no inflate call attached it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated top view gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true, so the inflater returns the
    // layout's own top view rather than the parent; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.child_order_detail, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so a parent
    // must be passed whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the view has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any inflated view whose top is a LinearLayout holding every id below; ids are checked
   * in a fixed order, and only the first one that is missing is reported.
   */
  @NonNull
  public static ChildOrderDetailBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still in "id".
    int id;
    // The labeled block lets each failed lookup jump to the error code with a single break, while
    // the success path returns from inside the block and never reaches that code.
    missingId: {
      // Each step stores the id before looking it up; that order is what tells the error path
      // which id failed.
      id = R.id.ll_bill;
      LinearLayout llBill = ViewBindings.findChildViewById(rootView, id);
      if (llBill == null) {
        break missingId;
      }

      id = R.id.rl_alter_price;
      RelativeLayout rlAlterPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlAlterPrice == null) {
        break missingId;
      }

      id = R.id.rl_chooseAddress;
      RelativeLayout rlChooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseAddress == null) {
        break missingId;
      }

      id = R.id.rl_coupons_price;
      RelativeLayout rlCouponsPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlCouponsPrice == null) {
        break missingId;
      }

      id = R.id.rl_full_reduction;
      RelativeLayout rlFullReduction = ViewBindings.findChildViewById(rootView, id);
      if (rlFullReduction == null) {
        break missingId;
      }

      id = R.id.rl_health_currency;
      RelativeLayout rlHealthCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthCurrency == null) {
        break missingId;
      }

      id = R.id.rv_good_list;
      NoScrollRecyclerView rvGoodList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodList == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_alter_price;
      TextView tvAlterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAlterPrice == null) {
        break missingId;
      }

      id = R.id.tv_bill;
      TextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tv_coupons_price;
      TextView tvCouponsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsPrice == null) {
        break missingId;
      }

      id = R.id.tv_currency_price;
      TextView tvCurrencyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_freight_price;
      TextView tvFreightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightPrice == null) {
        break missingId;
      }

      id = R.id.tv_full_reduction;
      TextView tvFullReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvFullReduction == null) {
        break missingId;
      }

      id = R.id.tv_get_bill;
      TextView tvGetBill = ViewBindings.findChildViewById(rootView, id);
      if (tvGetBill == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.view_address;
      View viewAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddress == null) {
        break missingId;
      }

      // This cast needs the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here, after all child lookups have passed.
      return new ChildOrderDetailBinding((LinearLayout) rootView, llBill, rlAlterPrice,
          rlChooseAddress, rlCouponsPrice, rlFullReduction, rlHealthCurrency, rvGoodList, tvAddress,
          tvAlterPrice, tvBill, tvCouponsPrice, tvCurrencyPrice, tvFreight, tvFreightPrice,
          tvFullReduction, tvGetBill, tvGoodsPrice, tvNamePhone, tvOrderId, tvOrderState,
          tvOrderTime, tvPayType, tvRealPrice, tvReminder, tvState, viewAddress);
    }
    // Reached only through a break; for example, if ll_bill and rl_alter_price are found but
    // rl_chooseAddress is not, id still holds R.id.rl_chooseAddress, and getResourceName turns it
    // into a name in package:id/rl_chooseAddress form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
