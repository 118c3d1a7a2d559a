/*
 * Binds dialog_shop_car_coupon_detail, whose RelativeLayout root holds an ImageView, five
 * RelativeLayouts, a RecyclerView and seven TextViews. Five of the TextViews share their name
 * suffix with one of the RelativeLayouts. Either inflate method builds the tree and passes its
 * root to bind. bind checks all fourteen child ids in a fixed order and returns an instance only
 * if every one is found. Otherwise it throws a NullPointerException naming the first id that is
 * absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class DialogShopCarCouponDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The five rl fields are typed RelativeLayout rather than as text. A caller therefore gets the
   * container itself, for example to set its visibility, separately from the TextView that carries
   * the same suffix.
   */
  @NonNull
  public final RelativeLayout rlGoodsCouponPrice;

  @NonNull
  public final RelativeLayout rlGoodsMaxSub;

  @NonNull
  public final RelativeLayout rlGoodsPrice;

  @NonNull
  public final RelativeLayout rlGoodsTotalPrice;

  @NonNull
  public final RelativeLayout rlGoodsTotalSub;

  /**
   * The binding only holds this reference. A RecyclerView displays nothing until a caller gives it
   * a LayoutManager and an adapter.
   */
  @NonNull
  public final RecyclerView rvDataImg;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGoodsCouponPrice;

  @NonNull
  public final TextView tvGoodsMaxSub;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTotalPrice;

  @NonNull
  public final TextView tvGoodsTotalSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * This constructor takes fifteen parameters, several of the same type: five RelativeLayouts and
   * seven TextViews. Swapping two of the same type would still compile but would put a view in the
   * wrong field, so this order and the argument order at the end of bind must stay in step.
   */
  private DialogShopCarCouponDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlGoodsCouponPrice,
      @NonNull RelativeLayout rlGoodsMaxSub, @NonNull RelativeLayout rlGoodsPrice,
      @NonNull RelativeLayout rlGoodsTotalPrice, @NonNull RelativeLayout rlGoodsTotalSub,
      @NonNull RecyclerView rvDataImg, @NonNull TextView tvDetail,
      @NonNull TextView tvGoodsCouponPrice, @NonNull TextView tvGoodsMaxSub,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsTotalPrice,
      @NonNull TextView tvGoodsTotalSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlGoodsCouponPrice = rlGoodsCouponPrice;
    this.rlGoodsMaxSub = rlGoodsMaxSub;
    this.rlGoodsPrice = rlGoodsPrice;
    this.rlGoodsTotalPrice = rlGoodsTotalPrice;
    this.rlGoodsTotalSub = rlGoodsTotalSub;
    this.rvDataImg = rvDataImg;
    this.tvDetail = tvDetail;
    this.tvGoodsCouponPrice = tvGoodsCouponPrice;
    this.tvGoodsMaxSub = tvGoodsMaxSub;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTotalPrice = tvGoodsTotalPrice;
    this.tvGoodsTotalSub = tvGoodsTotalSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopCarCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopCarCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters. Attaching through inflate would make
    // it return the parent instead of the inflated root, so the root is added by hand below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shop_car_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopCarCouponDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break leaves id on the first view that was not
    // found. For example, if both rv_data_img and tv_title are missing, the message names
    // rv_data_img, because it is checked seventh and tv_title is checked last.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_goods_coupon_price;
      RelativeLayout rlGoodsCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsCouponPrice == null) {
        break missingId;
      }

      id = R.id.rl_goods_max_sub;
      RelativeLayout rlGoodsMaxSub = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsMaxSub == null) {
        break missingId;
      }

      id = R.id.rl_goods_price;
      RelativeLayout rlGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsPrice == null) {
        break missingId;
      }

      id = R.id.rl_goods_total_price;
      RelativeLayout rlGoodsTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsTotalPrice == null) {
        break missingId;
      }

      id = R.id.rl_goods_total_sub;
      RelativeLayout rlGoodsTotalSub = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsTotalSub == null) {
        break missingId;
      }

      id = R.id.rv_data_img;
      RecyclerView rvDataImg = ViewBindings.findChildViewById(rootView, id);
      if (rvDataImg == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_goods_coupon_price;
      TextView tvGoodsCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_max_sub;
      TextView tvGoodsMaxSub = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsMaxSub == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_total_price;
      TextView tvGoodsTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_total_sub;
      TextView tvGoodsTotalSub = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTotalSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws a
      // ClassCastException here, after all fourteen lookups have succeeded.
      return new DialogShopCarCouponDetailBinding((RelativeLayout) rootView, ivClose,
          rlGoodsCouponPrice, rlGoodsMaxSub, rlGoodsPrice, rlGoodsTotalPrice, rlGoodsTotalSub,
          rvDataImg, tvDetail, tvGoodsCouponPrice, tvGoodsMaxSub, tvGoodsPrice, tvGoodsTotalPrice,
          tvGoodsTotalSub, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: package:id/iv_close" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
