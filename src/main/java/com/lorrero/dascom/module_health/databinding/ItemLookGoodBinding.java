/*
 * Gives typed access to the views of the item_look_good layout. Both inflate overloads inflate the
 * layout and pass its root to bind, and bind can also be given an existing root. bind checks five
 * children in a fixed order and uses the root itself for rlOrderItem. It either returns a complete
 * binding or throws naming the first id it did not find.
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

public final class ItemLookGoodBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Same object as rootView. bind gets it by cast, not by lookup.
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
   * Called only from bind, after every view has been found, so no field is null.
   */
  private ItemLookGoodBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGoodsPic,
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
  public static ItemLookGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLookGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. addView is
    // called separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_look_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLookGoodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break goes past the return straight to the throw below, with id still set to the failed
    // lookup.
    missingId: {
      id = R.id.iv_goods_pic;
      // findChildViewById returns null for an id not found among the root's descendants. That null
      // triggers the break.
      ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This happens after ll_price
      // is found and before the text views are checked.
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

      // rootView appears twice, as the root and as rlOrderItem.
      return new ItemLookGoodBinding((RelativeLayout) rootView, ivGoodsPic, llPrice, rlOrderItem,
          tvGoodsColor, tvGoodsCount, tvGoodsName);
    }
    // For example, if tv_goods_color is absent the message reads "Missing required view with ID:
    // <package>:id/tv_goods_color", and tv_goods_count and tv_goods_name are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
