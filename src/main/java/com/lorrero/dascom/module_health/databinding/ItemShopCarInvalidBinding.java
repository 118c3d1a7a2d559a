/*
 * Binds an item_shop_car_invalid tree rooted at a LeftSlideView: a goods image, goods name, color,
 * count and price text fields, inner layouts, and a LineBinding over the included line view.
 * Compared with ItemShopCarBinding, it has no select CheckBox, counter, unselect image or coupon
 * text. Inflation from item_shop_car_invalid always goes through bind. bind checks ids in a fixed
 * order and either builds a binding with all fields non-null or throws naming the first absent id.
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

import com.lorrero.dascom.lib_base.databinding.LineBinding;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.LeftSlideView;

public final class ItemShopCarInvalidBinding implements ViewBinding {
  /**
   * Same object as lsView; both come from casting the view given to bind.
   */
  @NonNull
  private final LeftSlideView rootView;

  @NonNull
  public final ImageView ivGoodsPic;

  /**
   * Wraps the child with id line through LineBinding.bind rather than holding it as a plain View.
   */
  @NonNull
  public final LineBinding line;

  @NonNull
  public final LeftSlideView lsView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvGoodsColor;

  @NonNull
  public final TextView tvGoodsColorTag;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsPriceUnit;

  private ItemShopCarInvalidBinding(@NonNull LeftSlideView rootView,
      @NonNull ImageView ivGoodsPic, @NonNull LineBinding line, @NonNull LeftSlideView lsView,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout rootLayout,
      @NonNull TextView textView, @NonNull TextView tvGoodsColor,
      @NonNull TextView tvGoodsColorTag, @NonNull TextView tvGoodsCount,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsPriceUnit) {
    this.rootView = rootView;
    this.ivGoodsPic = ivGoodsPic;
    this.line = line;
    this.lsView = lsView;
    this.mainLayout = mainLayout;
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.tvGoodsColor = tvGoodsColor;
    this.tvGoodsColorTag = tvGoodsColorTag;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceUnit = tvGoodsPriceUnit;
  }

  @Override
  @NonNull
  public LeftSlideView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCarInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCarInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only shapes the layout params. The addView below does any
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_car_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LeftSlideView holding every listed id. Lookups run from iv_goods_pic to
   * tv_goods_price_unit, with line bound second and the root cast right after it.
   */
  @NonNull
  public static ItemShopCarInvalidBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, carrying its id.
    int id;
    missingId: {
      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // Runs only once the line child is found. If LineBinding.bind throws, the exception leaves
      // bind before main_layout and later ids are checked.
      LineBinding binding_line = LineBinding.bind(line);

      // Because this cast precedes main_layout, a wrong root type throws ClassCastException here.
      // A missing iv_goods_pic or line is still reported first.
      LeftSlideView lsView = (LeftSlideView) rootView;

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_goods_color;
      TextView tvGoodsColor = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsColor == null) {
        break missingId;
      }

      id = R.id.tv_goods_color_tag;
      TextView tvGoodsColorTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsColorTag == null) {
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

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_unit;
      TextView tvGoodsPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPriceUnit == null) {
        break missingId;
      }

      // Casting the root again for rootView cannot fail after the lsView cast succeeded.
      return new ItemShopCarInvalidBinding((LeftSlideView) rootView, ivGoodsPic, binding_line,
          lsView, mainLayout, rootLayout, textView, tvGoodsColor, tvGoodsColorTag, tvGoodsCount,
          tvGoodsName, tvGoodsPrice, tvGoodsPriceUnit);
    }
    // With iv_goods_pic and line found but root_layout absent, id holds root_layout's id, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
