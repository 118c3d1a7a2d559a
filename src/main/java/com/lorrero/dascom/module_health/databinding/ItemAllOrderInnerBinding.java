/*
 * Binds an order goods row: a RelativeLayout root holding a goods picture, a price container and
 * name, colour and count text views. bind looks up five children under the root, and reuses the
 * root itself as rlOrderItem instead of searching for it. The binding is built only when every
 * lookup succeeds. An absent child raises a NullPointerException that names its resource.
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

public final class ItemAllOrderInnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final LinearLayout llGoodsPrice;

  /**
   * The same object as the root view, because bind fills it from rootView rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlOrderItem;

  @NonNull
  public final TextView tvGoodsColor;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Private, so only bind creates instances. rootView and rlOrderItem arrive as the same
   * reference.
   */
  private ItemAllOrderInnerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGoodsPic,
      @NonNull LinearLayout llGoodsPrice, @NonNull RelativeLayout rlOrderItem,
      @NonNull TextView tvGoodsColor, @NonNull TextView tvGoodsCount,
      @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.ivGoodsPic = ivGoodsPic;
    this.llGoodsPrice = llGoodsPrice;
    this.rlOrderItem = rlOrderItem;
    this.tvGoodsColor = tvGoodsColor;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllOrderInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllOrderInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the row root and can reuse it as rlOrderItem.
    View root = inflater.inflate(R.layout.item_all_order_inner, parent, false);
    // A null parent with attachToParent true throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllOrderInnerBinding bind(@NonNull View rootView) {
    // The first missing child ends the lookup and its id is reported.
    int id;
    // For example, if both tv_goods_color and tv_goods_name are absent, only tv_goods_color is
    // reported, because it is checked first.
    missingId: {
      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.ll_goods_price;
      LinearLayout llGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsPrice == null) {
        break missingId;
      }

      // No lookup here, so this step cannot fail on an absent id and leaves id unchanged. A root
      // that is not a RelativeLayout fails this cast with a ClassCastException.
      RelativeLayout rlOrderItem = (RelativeLayout) rootView;

      id = R.id.tv_goods_color;
      TextView tvGoodsColor = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsColor == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // Repeats the cast from above on the same view, so the root field and rlOrderItem always
      // point to one RelativeLayout.
      return new ItemAllOrderInnerBinding((RelativeLayout) rootView, ivGoodsPic, llGoodsPrice,
          rlOrderItem, tvGoodsColor, tvGoodsCount, tvGoodsName);
    }
    // id holds the child whose lookup failed, and getResourceName turns it into the full name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
