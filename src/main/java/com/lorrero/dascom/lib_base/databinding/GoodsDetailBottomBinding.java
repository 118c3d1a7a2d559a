/*
 * Binds the goods_detail_bottom layout: a LinearLayout root that also serves as the llBottom
 * field, plus two ImageViews, three inner LinearLayouts, a RelativeLayout and three TextViews.
 * Callers get it from inflate, which inflates without attaching, optionally adds the root to the
 * parent and delegates to bind, or from bind on an existing root. bind resolves nine child ids in
 * order; the first absent one ends the search and its resource name goes into a
 * NullPointerException, so every field of a returned binding is non-null.
 */
package com.lorrero.dascom.lib_base.databinding;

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

import com.lorrero.dascom.lib_base.R;

public final class GoodsDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coustomerImage;

  @NonNull
  public final ImageView ivGwc;

  /**
   * The same object as rootView, so llBottom and getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCoustomer;

  @NonNull
  public final LinearLayout llGwc;

  @NonNull
  public final LinearLayout llWbsc;

  @NonNull
  public final RelativeLayout rlBuyNow;

  @NonNull
  public final TextView tvAddShopCart;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvCardPrice;

  private GoodsDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coustomerImage, @NonNull ImageView ivGwc, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCoustomer, @NonNull LinearLayout llGwc, @NonNull LinearLayout llWbsc,
      @NonNull RelativeLayout rlBuyNow, @NonNull TextView tvAddShopCart,
      @NonNull TextView tvBuyNow, @NonNull TextView tvCardPrice) {
    this.rootView = rootView;
    this.coustomerImage = coustomerImage;
    this.ivGwc = ivGwc;
    this.llBottom = llBottom;
    this.llCoustomer = llCoustomer;
    this.llGwc = llGwc;
    this.llWbsc = llWbsc;
    this.rlBuyNow = rlBuyNow;
    this.tvAddShopCart = tvAddShopCart;
    this.tvBuyNow = tvBuyNow;
    this.tvCardPrice = tvCardPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.goods_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailBottomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.coustomer_image;
      ImageView coustomerImage = ViewBindings.findChildViewById(rootView, id);
      if (coustomerImage == null) {
        break missingId;
      }

      id = R.id.iv_gwc;
      ImageView ivGwc = ViewBindings.findChildViewById(rootView, id);
      if (ivGwc == null) {
        break missingId;
      }

      // llBottom is the root itself, so it is taken by cast instead of lookup; findChildViewById
      // searches only below rootView. Because the cast happens here, a root that is not a
      // LinearLayout throws ClassCastException before ll_coustomer and the later ids are checked.
      LinearLayout llBottom = (LinearLayout) rootView;

      id = R.id.ll_coustomer;
      LinearLayout llCoustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCoustomer == null) {
        break missingId;
      }

      id = R.id.ll_gwc;
      LinearLayout llGwc = ViewBindings.findChildViewById(rootView, id);
      if (llGwc == null) {
        break missingId;
      }

      id = R.id.ll_wbsc;
      LinearLayout llWbsc = ViewBindings.findChildViewById(rootView, id);
      if (llWbsc == null) {
        break missingId;
      }

      id = R.id.rl_buy_now;
      RelativeLayout rlBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_add_shop_cart;
      TextView tvAddShopCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShopCart == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_card_price;
      TextView tvCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPrice == null) {
        break missingId;
      }

      // The first argument and llBottom are the same view, cast twice.
      return new GoodsDetailBottomBinding((LinearLayout) rootView, coustomerImage, ivGwc, llBottom,
          llCoustomer, llGwc, llWbsc, rlBuyNow, tvAddShopCart, tvBuyNow, tvCardPrice);
    }
    // id holds whichever of the nine lookups failed; the llBottom cast never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
