/*
 * Binds the item_discount layout: a goods picture, a goods name, a tag TextView, and a
 * rlReducedPrice field. inflate builds the tree and delegates to bind, which looks up three
 * children by id. The fourth field, rlReducedPrice, is taken from the root itself rather than
 * searched for. Any missing child stops binding with a NullPointerException naming its id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_health.R;

public final class ItemDiscountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRoundImageView ivGoodsPic;

  /**
   * Refers to the same object as rootView, so changes to it also change the root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlReducedPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsTag;

  /**
   * Private; only bind constructs instances, with rootView passed twice, once as the root and once
   * as rlReducedPrice.
   */
  private ItemDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundImageView ivGoodsPic, @NonNull RelativeLayout rlReducedPrice,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsTag) {
    this.rootView = rootView;
    this.ivGoodsPic = ivGoodsPic;
    this.rlReducedPrice = rlReducedPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsTag = tvGoodsTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve LayoutParams; the root returned is always the layout's
    // own root.
    View root = inflater.inflate(R.layout.item_discount, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_goods_pic;
      CustomRoundImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      // No lookup is done because rl_reduced_price is the root's own id, and findChildViewById
      // searches only descendants. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlReducedPrice = (RelativeLayout) rootView;

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_tag;
      TextView tvGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTag == null) {
        break missingId;
      }

      // Both the first and third arguments are the same root view.
      return new ItemDiscountBinding((RelativeLayout) rootView, ivGoodsPic, rlReducedPrice,
          tvGoodsName, tvGoodsTag);
    }
    // Only the three searched ids can reach this path; for example, a missing tv_goods_tag leaves
    // id as R.id.tv_goods_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
