/*
 * Binds the item_currency_recommend layout: a RelativeLayout root holding a rounded picture, a
 * price LinearLayout, an inner RelativeLayout and a goods-name TextView. inflate creates the tree
 * and hands it to bind, which finds all four children in order and fails on the first missing one.
 * Because of this, every field on a returned instance is non-null.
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

public final class ItemCurrencyRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRoundImageView ivRecommendPic;

  /**
   * Only the container is bound. Any views inside it that have ids are reached through this
   * layout, since this class holds no direct fields for them.
   */
  @NonNull
  public final LinearLayout llPrice;

  /**
   * A descendant found by id, distinct from rootView even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlItemCurrency;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Private constructor; bind supplies every view after its null check.
   */
  private ItemCurrencyRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundImageView ivRecommendPic, @NonNull LinearLayout llPrice,
      @NonNull RelativeLayout rlItemCurrency, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.ivRecommendPic = ivRecommendPic;
    this.llPrice = llPrice;
    this.rlItemCurrency = rlItemCurrency;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve LayoutParams; attaching, if requested, happens separately
    // through addView.
    View root = inflater.inflate(R.layout.item_currency_recommend, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyRecommendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.iv_recommend_pic;
      CustomRoundImageView ivRecommendPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendPic == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rl_item_currency;
      // findChildViewById searches the root's descendants and not the root itself, so
      // rl_item_currency must be an id on an inner view.
      RelativeLayout rlItemCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rlItemCurrency == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; otherwise it throws ClassCastException after all
      // four lookups pass.
      return new ItemCurrencyRecommendBinding((RelativeLayout) rootView, ivRecommendPic, llPrice,
          rlItemCurrency, tvGoodsName);
    }
    // Example: if ll_price is missing, id holds R.id.ll_price when the break fires, and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
