/*
 * Wraps shop_chat_cart_item, a RelativeLayout root holding four text views and one image view.
 * Both inflate overloads hand the new tree to bind, which finds five ids in sequence and throws a
 * NullPointerException naming the first missing one. Mixed-case ids such as cart_RMB_number are
 * used exactly as written, so they must match the layout's spelling.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ShopChatCartItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cartGoodsName;

  @NonNull
  public final ImageView cartGoodsPic;

  /**
   * The field name differs in case from cart_RMB_number, the id it is bound to.
   */
  @NonNull
  public final TextView cartRMBNumber;

  @NonNull
  public final TextView cartSend;

  /**
   * Bound to service_RMB_code, the last id checked, so it is reached only when the other four were
   * found.
   */
  @NonNull
  public final TextView serviceRMBCode;

  private ShopChatCartItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cartGoodsName, @NonNull ImageView cartGoodsPic,
      @NonNull TextView cartRMBNumber, @NonNull TextView cartSend,
      @NonNull TextView serviceRMBCode) {
    this.rootView = rootView;
    this.cartGoodsName = cartGoodsName;
    this.cartGoodsPic = cartGoodsPic;
    this.cartRMBNumber = cartRMBNumber;
    this.cartSend = cartSend;
    this.serviceRMBCode = serviceRMBCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopChatCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopChatCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not the inflater, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.shop_chat_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopChatCartItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be named in the exception.
    int id;
    // The order is cart_goods_name, cart_goods_pic, cart_RMB_number, cart_send, service_RMB_code,
    // so a layout missing both cart_goods_pic and cart_send reports cart_goods_pic.
    missingId: {
      id = R.id.cart_goods_name;
      TextView cartGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (cartGoodsName == null) {
        break missingId;
      }

      id = R.id.cart_goods_pic;
      ImageView cartGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (cartGoodsPic == null) {
        break missingId;
      }

      id = R.id.cart_RMB_number;
      TextView cartRMBNumber = ViewBindings.findChildViewById(rootView, id);
      if (cartRMBNumber == null) {
        break missingId;
      }

      id = R.id.cart_send;
      TextView cartSend = ViewBindings.findChildViewById(rootView, id);
      if (cartSend == null) {
        break missingId;
      }

      id = R.id.service_RMB_code;
      TextView serviceRMBCode = ViewBindings.findChildViewById(rootView, id);
      if (serviceRMBCode == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new ShopChatCartItemBinding((RelativeLayout) rootView, cartGoodsName, cartGoodsPic,
          cartRMBNumber, cartSend, serviceRMBCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
