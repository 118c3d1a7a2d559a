/*
 * Wraps an inflated order-card chat item, whose root is a RelativeLayout, and exposes nine
 * children as final fields. Only a user-side header, container and send-fail image are bound,
 * alongside the order number, goods name, goods picture, total price, info container and time
 * text; there is no service-side header here. Both inflate overloads end in bind. bind finds each
 * child by ID in a fixed order, builds the binding when all are present, and otherwise throws a
 * NullPointerException naming the first absent ID.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;

/**
 * 卡片订单消息
 *
 */
public final class ItemRvChatOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView orderAllPrice;

  @NonNull
  public final TextView orderGoodsName;

  @NonNull
  public final ImageView orderGoodsPic;

  /**
   * A child found under R.id.order_info_rl and distinct from rootView. Unlike the coupon item's
   * container, it is not the root itself, so it needs its own lookup and null check.
   */
  @NonNull
  public final RelativeLayout orderInfoRl;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView recordTimeOrder;

  @NonNull
  public final ImageView sendFailOrder;

  @NonNull
  public final CircleImageView userHeaderOrder;

  /**
   * A LinearLayout, while the root and orderInfoRl are RelativeLayouts. The lookup result is cast
   * to this type in bind, so the layout's element must match.
   */
  @NonNull
  public final LinearLayout userRlOrder;

  private ItemRvChatOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView orderAllPrice, @NonNull TextView orderGoodsName,
      @NonNull ImageView orderGoodsPic, @NonNull RelativeLayout orderInfoRl,
      @NonNull TextView orderNumber, @NonNull TextView recordTimeOrder,
      @NonNull ImageView sendFailOrder, @NonNull CircleImageView userHeaderOrder,
      @NonNull LinearLayout userRlOrder) {
    this.rootView = rootView;
    this.orderAllPrice = orderAllPrice;
    this.orderGoodsName = orderGoodsName;
    this.orderGoodsPic = orderGoodsPic;
    this.orderInfoRl = orderInfoRl;
    this.orderNumber = orderNumber;
    this.recordTimeOrder = recordTimeOrder;
    this.sendFailOrder = sendFailOrder;
    this.userHeaderOrder = userHeaderOrder;
    this.userRlOrder = userRlOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added afterwards only when asked. The
    // one-argument overload passes a null parent and false, so it never reaches addView.
    View root = inflater.inflate(R.layout.item_rv_chat_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatOrderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported below.
    int id;
    // The nine lookups run in field order, starting with order_all_price. A layout missing several
    // of these IDs reports only the first in this order.
    missingId: {
      id = R.id.order_all_price;
      TextView orderAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderAllPrice == null) {
        break missingId;
      }

      id = R.id.order_goods_name;
      TextView orderGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsName == null) {
        break missingId;
      }

      id = R.id.order_goods_pic;
      ImageView orderGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsPic == null) {
        break missingId;
      }

      id = R.id.order_info_rl;
      RelativeLayout orderInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoRl == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      // Each lookup searches below rootView for the ID and casts the match to the local's declared
      // type. A match of another view type fails here with a ClassCastException rather than taking
      // the null branch.
      id = R.id.record_time_order;
      TextView recordTimeOrder = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeOrder == null) {
        break missingId;
      }

      id = R.id.send_fail_order;
      ImageView sendFailOrder = ViewBindings.findChildViewById(rootView, id);
      if (sendFailOrder == null) {
        break missingId;
      }

      id = R.id.user_header_order;
      CircleImageView userHeaderOrder = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderOrder == null) {
        break missingId;
      }

      id = R.id.user_rl_order;
      LinearLayout userRlOrder = ViewBindings.findChildViewById(rootView, id);
      if (userRlOrder == null) {
        break missingId;
      }

      // Reached only after all nine children were found. The argument list mixes several TextViews
      // and ImageViews, so it must keep the constructor's order exactly.
      return new ItemRvChatOrderBinding((RelativeLayout) rootView, orderAllPrice, orderGoodsName,
          orderGoodsPic, orderInfoRl, orderNumber, recordTimeOrder, sendFailOrder, userHeaderOrder,
          userRlOrder);
    }
    // Reached only by a break, with id naming the failed lookup. For example, if order_goods_pic
    // is absent, the exception names package:id/order_goods_pic, and order_info_rl and every later
    // ID stay unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
