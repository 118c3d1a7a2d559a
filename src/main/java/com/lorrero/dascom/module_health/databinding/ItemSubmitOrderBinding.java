/*
 * Inflates or wraps the item_submit_order layout and holds its RelativeLayout root, an ImageView,
 * a LinearLayout and three TextViews. bind looks up iv_goods_pic, ll_price, tv_goods_color,
 * tv_goods_count and tv_goods_name in order, failing on the first one absent. rlOrderItem is not
 * looked up; it is the root itself, so it and getRoot() return the same object.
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

public final class ItemSubmitOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout rlOrderItem;

  @NonNull
  public final TextView tvGoodsColor;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  private ItemSubmitOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGoodsPic,
      @NonNull LinearLayout llPrice, @NonNull RelativeLayout rlOrderItem,
      @NonNull TextView tvGoodsColor, @NonNull TextView tvGoodsCount,
      @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.ivGoodsPic = ivGoodsPic;
    this.llPrice = llPrice;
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
  public static ItemSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root always reaches bind. Attaching happens only
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each assignment to id comes before its lookup, which lets the throw after the block name the
    // child that ended binding.
    missingId: {
      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      // This step performs no lookup and does not change id. If a later lookup fails, the reported
      // id is that later child's, never this one's.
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

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ItemSubmitOrderBinding((RelativeLayout) rootView, ivGoodsPic, llPrice, rlOrderItem,
          tvGoodsColor, tvGoodsCount, tvGoodsName);
    }
    // Example: if ll_price is absent, the error names "id/ll_price", and none of the three
    // TextViews is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
