/*
 * Binds the views of an item_shop_car tree, whose root is a LeftSlideView, to typed fields: a
 * select CheckBox, a CounterView, two images, several goods text fields, inner layouts, and a
 * nested LineBinding for the included line view. Both inflate overloads build the tree from
 * item_shop_car and always end in bind. bind resolves the children by id in a fixed order and
 * wraps the line child in its own binding. It reaches the constructor only when every lookup
 * succeeded, so no field is ever null, and a missing id aborts with a NullPointerException naming
 * the first such id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.lorrero.dascom.module_health.shop.view.CounterView;
import com.lorrero.dascom.module_health.view.LeftSlideView;

public final class ItemShopCarBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LeftSlideView; lsView refers to the same object.
   */
  @NonNull
  private final LeftSlideView rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final CounterView cvCounter;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final ImageView ivUnselect;

  /**
   * A binding over the child with id line, built by LineBinding.bind, so that child is reached
   * through this object rather than as a bare View.
   */
  @NonNull
  public final LineBinding line;

  /**
   * Taken from the root by cast, not by id lookup, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LeftSlideView lsView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCardCouponNum;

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

  private ItemShopCarBinding(@NonNull LeftSlideView rootView, @NonNull CheckBox cbSelect,
      @NonNull CounterView cvCounter, @NonNull ImageView ivGoodsPic,
      @NonNull ImageView ivUnselect, @NonNull LineBinding line, @NonNull LeftSlideView lsView,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout rootLayout,
      @NonNull TextView textView, @NonNull TextView tvCardCouponNum,
      @NonNull TextView tvGoodsColor, @NonNull TextView tvGoodsColorTag,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsPriceUnit) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.cvCounter = cvCounter;
    this.ivGoodsPic = ivGoodsPic;
    this.ivUnselect = ivUnselect;
    this.line = line;
    this.lsView = lsView;
    this.mainLayout = mainLayout;
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.tvCardCouponNum = tvCardCouponNum;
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
  public static ItemShopCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent gives layout params only. When
    // attachToParent is true the next step adds the root, and a null parent then fails there.
    View root = inflater.inflate(R.layout.item_shop_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LeftSlideView root that holds all the listed ids. Checks run from cb_select through
   * tv_goods_price_unit, with line bound between iv_unselect and the root cast.
   */
  @NonNull
  public static ItemShopCarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, carrying its id.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.cv_counter;
      CounterView cvCounter = ViewBindings.findChildViewById(rootView, id);
      if (cvCounter == null) {
        break missingId;
      }

      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.iv_unselect;
      ImageView ivUnselect = ViewBindings.findChildViewById(rootView, id);
      if (ivUnselect == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as a plain View because it is handed to LineBinding.bind. If that call throws,
      // the exception leaves this method before main_layout and later ids are checked.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      LineBinding binding_line = LineBinding.bind(line);

      // The cast occurs mid-sequence, so a root that is not a LeftSlideView throws
      // ClassCastException here even when main_layout or later ids are missing. Any missing id
      // before line is still reported first.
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

      id = R.id.tv_card_coupon_num;
      TextView tvCardCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCouponNum == null) {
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

      // The root is cast a second time for the rootView field; this cannot fail once the cast for
      // lsView succeeded.
      return new ItemShopCarBinding((LeftSlideView) rootView, cbSelect, cvCounter, ivGoodsPic,
          ivUnselect, binding_line, lsView, mainLayout, rootLayout, textView, tvCardCouponNum,
          tvGoodsColor, tvGoodsColorTag, tvGoodsCount, tvGoodsName, tvGoodsPrice,
          tvGoodsPriceUnit);
    }
    // id holds whichever id broke out, so with cb_select present and cv_counter absent the message
    // names cv_counter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
