/*
 * Wraps the shop_chat_order_item layout, finding seven child views by id, one of them a ListView,
 * and keeping them as public final fields for callers to populate. The inflate overloads lead into
 * bind, the only caller of the private constructor, so an instance exists only when all seven
 * views were found under a RelativeLayout root. A missing view stops bind with a
 * NullPointerException that names it.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ShopChatOrderItemBinding implements ViewBinding {
  /**
   * This is the view given to bind, exposed through getRoot, and never looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView orderAllPrice;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final RelativeLayout orderDetail;

  @NonNull
  public final ListView orderGoodsList;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderSend;

  @NonNull
  public final TextView orderState;

  /**
   * The constructor is private so that bind's checks cannot be bypassed; each field is assigned
   * once here and never changes.
   */
  private ShopChatOrderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView orderAllPrice, @NonNull TextView orderDate,
      @NonNull RelativeLayout orderDetail, @NonNull ListView orderGoodsList,
      @NonNull TextView orderNumber, @NonNull TextView orderSend, @NonNull TextView orderState) {
    this.rootView = rootView;
    this.orderAllPrice = orderAllPrice;
    this.orderDate = orderDate;
    this.orderDetail = orderDetail;
    this.orderGoodsList = orderGoodsList;
    this.orderNumber = orderNumber;
    this.orderSend = orderSend;
    this.orderState = orderState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopChatOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopChatOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than the parent; any
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.shop_chat_order_item, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopChatOrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so on a break id holds the view that was not
      // found; e.g. with order_all_price and order_date present but order_detail absent, the
      // exception names order_detail.
      id = R.id.order_all_price;
      TextView orderAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderAllPrice == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_detail;
      RelativeLayout orderDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderDetail == null) {
        break missingId;
      }

      id = R.id.orderGoodsList;
      ListView orderGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsList == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_send;
      TextView orderSend = ViewBindings.findChildViewById(rootView, id);
      if (orderSend == null) {
        break missingId;
      }

      id = R.id.order_state;
      TextView orderState = ViewBindings.findChildViewById(rootView, id);
      if (orderState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ShopChatOrderItemBinding((RelativeLayout) rootView, orderAllPrice, orderDate,
          orderDetail, orderGoodsList, orderNumber, orderSend, orderState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
