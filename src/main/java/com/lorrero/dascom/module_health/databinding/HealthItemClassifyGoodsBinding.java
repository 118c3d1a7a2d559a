/*
 * Gives typed access to the views of the health_item_classify_goods layout under a RelativeLayout
 * root. The views are a CustomRoundImageView ivImg, a LinearLayout llPrice, and text views
 * tvBuyNow, tvCardCouponNum and tvName. inflate builds the layout, optionally attaches it to a
 * parent and hands the root to bind. bind resolves the five children in a fixed order and fails
 * with a NullPointerException naming the first missing id, so every field of a returned binding is
 * non-null.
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

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_health.R;

public final class HealthItemClassifyGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRoundImageView ivImg;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvCardCouponNum;

  @NonNull
  public final TextView tvName;

  private HealthItemClassifyGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundImageView ivImg, @NonNull LinearLayout llPrice,
      @NonNull TextView tvBuyNow, @NonNull TextView tvCardCouponNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llPrice = llPrice;
    this.tvBuyNow = tvBuyNow;
    this.tvCardCouponNum = tvCardCouponNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthItemClassifyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthItemClassifyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root rather than parent, since attachToRoot is false. Attachment,
    // if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.health_item_classify_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthItemClassifyGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_img, ll_price, tv_buy_now, tv_card_coupon_num, tv_name. If both ll_price and
    // tv_name were absent, only ll_price would be reported, because the block is left at the first
    // miss.
    missingId: {
      id = R.id.iv_img;
      // findChildViewById is generic, so the result type comes from the assignment. If the view
      // with id iv_img has another class, this line throws ClassCastException instead of yielding
      // null.
      CustomRoundImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_card_coupon_num;
      TextView tvCardCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCouponNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type fails here with ClassCastException
      // after all five children were found.
      return new HealthItemClassifyGoodsBinding((RelativeLayout) rootView, ivImg, llPrice,
          tvBuyNow, tvCardCouponNum, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
