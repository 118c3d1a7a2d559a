/*
 * Binds an order list item: a RelativeLayout holding a goods list and twelve text views for order
 * number, state, freight, totals and action labels. Both inflate overloads hand the new tree to
 * bind. bind looks up the thirteen children in a fixed order and calls the private constructor
 * only when all are found. The first absent child raises a NullPointerException with its resource
 * name. Because the fields are final, each binding stays tied to the single tree it was built
 * from.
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

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.view.NoScrollRecyclerView;

public final class ItemAllOrderBinding implements ViewBinding {
  /**
   * Top view of the item; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the module's NoScrollRecyclerView, so the lookup in bind throws a ClassCastException
   * if the layout puts a different view class under rv_goods_list.
   */
  @NonNull
  public final NoScrollRecyclerView rvGoodsList;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCheckLogistics;

  @NonNull
  public final TextView tvConfirmGoods;

  @NonNull
  public final TextView tvDeleteOrder;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvGoEvaluate;

  @NonNull
  public final TextView tvGoodsState;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvTotalGoods;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so only bind creates instances, after it has found every view passed in.
   */
  private ItemAllOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull NoScrollRecyclerView rvGoodsList, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvCheckLogistics, @NonNull TextView tvConfirmGoods,
      @NonNull TextView tvDeleteOrder, @NonNull TextView tvFreight, @NonNull TextView tvGoEvaluate,
      @NonNull TextView tvGoodsState, @NonNull TextView tvOrder, @NonNull TextView tvOrderId,
      @NonNull TextView tvPayNow, @NonNull TextView tvTotalGoods, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.rvGoodsList = rvGoodsList;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCheckLogistics = tvCheckLogistics;
    this.tvConfirmGoods = tvConfirmGoods;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvFreight = tvFreight;
    this.tvGoEvaluate = tvGoEvaluate;
    this.tvGoodsState = tvGoodsState;
    this.tvOrder = tvOrder;
    this.tvOrderId = tvOrderId;
    this.tvPayNow = tvPayNow;
    this.tvTotalGoods = tvTotalGoods;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached item with no parent layout params. The caller adds the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params of the parent's type. Attachment
    // stays false, so the returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.item_all_order, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllOrderBinding bind(@NonNull View rootView) {
    // The first missing child ends the lookup and its id is reported.
    int id;
    // Checks run in field order, so only the earliest absent child is reported. For example, if
    // tv_pay_now and tv_total_price are both absent, the message names tv_pay_now, and
    // tv_total_price shows up only on a later bind once the first is present.
    missingId: {
      id = R.id.rv_goods_list;
      // The assignment casts the found view to NoScrollRecyclerView, so a plain RecyclerView with
      // this id would fail here.
      NoScrollRecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_check_logistics;
      TextView tvCheckLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckLogistics == null) {
        break missingId;
      }

      id = R.id.tv_confirm_goods;
      TextView tvConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmGoods == null) {
        break missingId;
      }

      id = R.id.tv_delete_order;
      TextView tvDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteOrder == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_go_evaluate;
      TextView tvGoEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_goods_state;
      TextView tvGoodsState = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsState == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_pay_now;
      TextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tv_total_goods;
      TextView tvTotalGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGoods == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. The cast requires the layout's top view to
      // be a RelativeLayout.
      return new ItemAllOrderBinding((RelativeLayout) rootView, rvGoodsList, tvCancelOrder,
          tvCheckLogistics, tvConfirmGoods, tvDeleteOrder, tvFreight, tvGoEvaluate, tvGoodsState,
          tvOrder, tvOrderId, tvPayNow, tvTotalGoods, tvTotalPrice);
    }
    // The id here is the one set just before the failed lookup, turned into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
