/*
 * Wraps the shop_chat_order_goods_item layout by inflating it or taking an already inflated root,
 * then finding six child views by id and holding them as final fields for callers to fill. Both
 * inflate overloads end in bind, the only caller of the private constructor, so every instance has
 * all six views. bind fails fast with a NullPointerException naming the first absent id instead of
 * returning a partly filled binding.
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

import com.lorrero.dascom.module_health.R;

public final class ShopChatOrderGoodsItemBinding implements ViewBinding {
  /**
   * This is the view passed to bind itself, returned by getRoot; it is never searched for by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final TextView orderGoodsCount;

  @NonNull
  public final TextView orderGoodsName;

  @NonNull
  public final ImageView orderGoodsPic;

  @NonNull
  public final TextView orderRMBNumber;

  @NonNull
  public final TextView serviceRMBCode;

  private ShopChatOrderGoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mainRl, @NonNull TextView orderGoodsCount,
      @NonNull TextView orderGoodsName, @NonNull ImageView orderGoodsPic,
      @NonNull TextView orderRMBNumber, @NonNull TextView serviceRMBCode) {
    this.rootView = rootView;
    this.mainRl = mainRl;
    this.orderGoodsCount = orderGoodsCount;
    this.orderGoodsName = orderGoodsName;
    this.orderGoodsPic = orderGoodsPic;
    this.orderRMBNumber = orderRMBNumber;
    this.serviceRMBCode = serviceRMBCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopChatOrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopChatOrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root; the parent, if
    // given, only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.shop_chat_order_goods_item, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException; the
    // one-argument overload avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopChatOrderGoodsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // earliest one; e.g. with main_rl present but order_goods_count absent, id stays
      // R.id.order_goods_count.
      id = R.id.main_rl;
      RelativeLayout mainRl = ViewBindings.findChildViewById(rootView, id);
      if (mainRl == null) {
        break missingId;
      }

      id = R.id.order_goods_count;
      TextView orderGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsCount == null) {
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

      id = R.id.order_RMB_number;
      TextView orderRMBNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderRMBNumber == null) {
        break missingId;
      }

      id = R.id.service_RMB_code;
      TextView serviceRMBCode = ViewBindings.findChildViewById(rootView, id);
      if (serviceRMBCode == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException even when every child was found.
      return new ShopChatOrderGoodsItemBinding((LinearLayout) rootView, mainRl, orderGoodsCount,
          orderGoodsName, orderGoodsPic, orderRMBNumber, serviceRMBCode);
    }
    // Converts the numeric id into its full resource name, so the message ends in, for example,
    // id/order_goods_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
