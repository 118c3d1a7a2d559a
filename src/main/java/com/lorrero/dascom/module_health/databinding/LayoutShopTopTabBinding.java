/*
 * Binds a tab strip of one checkbox, four text views and five image views under a LinearLayout
 * root. bind resolves each child by ID in a fixed order and builds the instance only when all are
 * present; the first missing one ends the search and is reported by its resource name. Both
 * inflate overloads end in bind, so an instance built either way holds the same set of non-null
 * views, fixed for its lifetime.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutShopTopTabBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHasGoods;

  @NonNull
  public final ImageView ivNewGoodsLine;

  @NonNull
  public final ImageView ivPriceAsc;

  @NonNull
  public final ImageView ivPriceDesc;

  @NonNull
  public final ImageView ivPriceLine;

  @NonNull
  public final ImageView ivSaleCountLine;

  @NonNull
  public final TextView tvHasGoods;

  @NonNull
  public final TextView tvNewGoods;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleCount;

  /**
   * Private: only bind constructs an instance, after confirming every argument is non-null.
   */
  private LayoutShopTopTabBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbHasGoods,
      @NonNull ImageView ivNewGoodsLine, @NonNull ImageView ivPriceAsc,
      @NonNull ImageView ivPriceDesc, @NonNull ImageView ivPriceLine,
      @NonNull ImageView ivSaleCountLine, @NonNull TextView tvHasGoods,
      @NonNull TextView tvNewGoods, @NonNull TextView tvPrice, @NonNull TextView tvSaleCount) {
    this.rootView = rootView;
    this.cbHasGoods = cbHasGoods;
    this.ivNewGoodsLine = ivNewGoodsLine;
    this.ivPriceAsc = ivPriceAsc;
    this.ivPriceDesc = ivPriceDesc;
    this.ivPriceLine = ivPriceLine;
    this.ivSaleCountLine = ivSaleCountLine;
    this.tvHasGoods = tvHasGoods;
    this.tvNewGoods = tvNewGoods;
    this.tvPrice = tvPrice;
    this.tvSaleCount = tvSaleCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopTopTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; attachment happens through addView so
    // that it occurs once, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shop_top_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopTopTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the search, so a break leaves id naming the absent
    // view. For example, if iv_price_desc is missing, cb_has_goods, iv_new_goods_line and
    // iv_price_asc pass, id holds iv_price_desc, and the later views are never looked up.
    missingId: {
      id = R.id.cb_has_goods;
      CheckBox cbHasGoods = ViewBindings.findChildViewById(rootView, id);
      if (cbHasGoods == null) {
        break missingId;
      }

      id = R.id.iv_new_goods_line;
      ImageView ivNewGoodsLine = ViewBindings.findChildViewById(rootView, id);
      if (ivNewGoodsLine == null) {
        break missingId;
      }

      id = R.id.iv_price_asc;
      ImageView ivPriceAsc = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceAsc == null) {
        break missingId;
      }

      id = R.id.iv_price_desc;
      ImageView ivPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceDesc == null) {
        break missingId;
      }

      id = R.id.iv_price_line;
      ImageView ivPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceLine == null) {
        break missingId;
      }

      id = R.id.iv_sale_count_line;
      ImageView ivSaleCountLine = ViewBindings.findChildViewById(rootView, id);
      if (ivSaleCountLine == null) {
        break missingId;
      }

      id = R.id.tv_has_goods;
      TextView tvHasGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvHasGoods == null) {
        break missingId;
      }

      id = R.id.tv_new_goods;
      TextView tvNewGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGoods == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_count;
      TextView tvSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCount == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root and throws ClassCastException otherwise, even
      // when all ten lookups succeeded.
      return new LayoutShopTopTabBinding((LinearLayout) rootView, cbHasGoods, ivNewGoodsLine,
          ivPriceAsc, ivPriceDesc, ivPriceLine, ivSaleCountLine, tvHasGoods, tvNewGoods, tvPrice,
          tvSaleCount);
    }
    // Resolves the numeric ID to its resource name so the message says which view was absent
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
