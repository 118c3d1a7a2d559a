/*
 * Binds the item_goods_list layout, a LinearLayout row with a goods picture, a health-coin icon
 * and seven text views, to typed final fields. Both inflate overloads end in bind. bind looks up
 * each required child by id in a fixed order. It either builds the binding through the private
 * constructor or throws on the first child it cannot find, so a returned binding never holds a
 * null view.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_health.R;

public final class ItemGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRoundImageView ivGoodsPic;

  @NonNull
  public final ImageView ivHealthCoin;

  @NonNull
  public final TextView tvCardCouponNum;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvHealthCoin;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvTag;

  private ItemGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundImageView ivGoodsPic, @NonNull ImageView ivHealthCoin,
      @NonNull TextView tvCardCouponNum, @NonNull TextView tvGoodsName,
      @NonNull TextView tvHealthCoin, @NonNull TextView tvPlus, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivGoodsPic = ivGoodsPic;
    this.ivHealthCoin = ivHealthCoin;
    this.tvCardCouponNum = tvCardCouponNum;
    this.tvGoodsName = tvGoodsName;
    this.tvHealthCoin = tvHealthCoin;
    this.tvPlus = tvPlus;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container. Rows that will
    // sit inside a ViewGroup should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; passing parent only lets it build matching layout
    // params. Any attaching is done by the addView below, which needs parent to be non-null when
    // attachToParent is true, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsListBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that just failed.
    // For example, if iv_goods_pic is found but iv_health_coin is not, the second break fires with
    // id equal to R.id.iv_health_coin. When several children are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.iv_goods_pic;
      CustomRoundImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.iv_health_coin;
      ImageView ivHealthCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthCoin == null) {
        break missingId;
      }

      id = R.id.tv_card_coupon_num;
      TextView tvCardCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCouponNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_health_coin;
      TextView tvHealthCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthCoin == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new ItemGoodsListBinding((LinearLayout) rootView, ivGoodsPic, ivHealthCoin,
          tvCardCouponNum, tvGoodsName, tvHealthCoin, tvPlus, tvPrice, tvPriceUnit, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
