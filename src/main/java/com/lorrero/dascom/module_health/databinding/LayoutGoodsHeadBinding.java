/*
 * Binds the views of the layout_goods_head layout to typed, final fields: a banner, a form list,
 * price and promotion rows, and many text and image views. Either inflate overload creates the
 * root and passes it to bind. Bind resolves 32 child IDs one after another, stopping at the first
 * one that cannot be found. On success, the private constructor receives every view at once, so no
 * field of a returned binding is null. On failure, a NullPointerException carries the resource
 * name of the first absent ID. The root itself is not looked up; it is the view given to bind,
 * cast to LinearLayout.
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
import com.lorrero.dascom.module_health.shop.view.NoScrollRecyclerView;
import com.youth.banner.Banner;

public final class LayoutGoodsHeadBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout; a root of another class fails with
   * ClassCastException at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the carousel class from the com.youth.banner library. The banner element in the
   * layout must be that class or a subclass, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivChooseTypePoint;

  @NonNull
  public final ImageView ivGiftImg;

  @NonNull
  public final ImageView ivPlace;

  @NonNull
  public final ImageView ivSales;

  @NonNull
  public final ImageView ivSpecificationsPackPoint;

  @NonNull
  public final LinearLayout llOldPrice;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llReduce;

  @NonNull
  public final LinearLayout llXsqjTime;

  @NonNull
  public final RelativeLayout rlChooseType;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final RelativeLayout rlPromotion;

  @NonNull
  public final RelativeLayout rlSales;

  @NonNull
  public final RelativeLayout rlSpecificationsPack;

  /**
   * Typed as the project's RecyclerView subclass, so the element with ID rv_form must be an
   * instance of it for bind to succeed.
   */
  @NonNull
  public final NoScrollRecyclerView rvForm;

  @NonNull
  public final TextView tvCardCouponNum;

  @NonNull
  public final TextView tvChooseType;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvFullReduction;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvHasChooseType;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvSpecificationsPack;

  @NonNull
  public final TextView tvXsqjText;

  @NonNull
  public final TextView tvXsqjTime;

  /**
   * view1, view2 and view4 are plain View references, so any widget class carrying these IDs
   * satisfies bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view4;

  /**
   * The constructor is private so that the only way to obtain an instance is bind, after every
   * view has been found. The argument order must match the call at the end of bind exactly, since
   * many parameters share a type and a swap would not be caught by the compiler.
   */
  private LayoutGoodsHeadBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivChooseTypePoint, @NonNull ImageView ivGiftImg,
      @NonNull ImageView ivPlace, @NonNull ImageView ivSales,
      @NonNull ImageView ivSpecificationsPackPoint, @NonNull LinearLayout llOldPrice,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llReduce,
      @NonNull LinearLayout llXsqjTime, @NonNull RelativeLayout rlChooseType,
      @NonNull RelativeLayout rlGift, @NonNull RelativeLayout rlPromotion,
      @NonNull RelativeLayout rlSales, @NonNull RelativeLayout rlSpecificationsPack,
      @NonNull NoScrollRecyclerView rvForm, @NonNull TextView tvCardCouponNum,
      @NonNull TextView tvChooseType, @NonNull TextView tvCoupon, @NonNull TextView tvFullReduction,
      @NonNull TextView tvGift, @NonNull TextView tvGoodsName, @NonNull TextView tvHasChooseType,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPromotion, @NonNull TextView tvSales,
      @NonNull TextView tvSpecificationsPack, @NonNull TextView tvXsqjText,
      @NonNull TextView tvXsqjTime, @NonNull View view1, @NonNull View view2,
      @NonNull View view4) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivChooseTypePoint = ivChooseTypePoint;
    this.ivGiftImg = ivGiftImg;
    this.ivPlace = ivPlace;
    this.ivSales = ivSales;
    this.ivSpecificationsPackPoint = ivSpecificationsPackPoint;
    this.llOldPrice = llOldPrice;
    this.llPrice = llPrice;
    this.llReduce = llReduce;
    this.llXsqjTime = llXsqjTime;
    this.rlChooseType = rlChooseType;
    this.rlGift = rlGift;
    this.rlPromotion = rlPromotion;
    this.rlSales = rlSales;
    this.rlSpecificationsPack = rlSpecificationsPack;
    this.rvForm = rvForm;
    this.tvCardCouponNum = tvCardCouponNum;
    this.tvChooseType = tvChooseType;
    this.tvCoupon = tvCoupon;
    this.tvFullReduction = tvFullReduction;
    this.tvGift = tvGift;
    this.tvGoodsName = tvGoodsName;
    this.tvHasChooseType = tvHasChooseType;
    this.tvOldPrice = tvOldPrice;
    this.tvPromotion = tvPromotion;
    this.tvSales = tvSales;
    this.tvSpecificationsPack = tvSpecificationsPack;
    this.tvXsqjText = tvXsqjText;
    this.tvXsqjTime = tvXsqjTime;
    this.view1 = view1;
    this.view2 = view2;
    this.view4 = view4;
  }

  /**
   * Returns the object passed to bind, not a copy, so changes to it show in the displayed tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout attributes are not turned into layout parameters and the
   * caller must attach the view itself.
   */
  @NonNull
  public static LayoutGoodsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false gives the root layout parameters suited to parent
    // while keeping the returned view as the layout's root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.layout_goods_head, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException, because
      // addView is called on parent without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView and converts the result to the local
   * variable's declared type. A view that is found but has the wrong class therefore throws
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static LayoutGoodsHeadBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id holding the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, which decides the reported ID when several
      // are absent. For example, a tree lacking both banner and tv_goods_name reports banner.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_choose_type_point;
      ImageView ivChooseTypePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseTypePoint == null) {
        break missingId;
      }

      id = R.id.iv_gift_img;
      ImageView ivGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImg == null) {
        break missingId;
      }

      id = R.id.iv_place;
      ImageView ivPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivPlace == null) {
        break missingId;
      }

      id = R.id.iv_sales;
      ImageView ivSales = ViewBindings.findChildViewById(rootView, id);
      if (ivSales == null) {
        break missingId;
      }

      id = R.id.iv_specifications_pack_point;
      ImageView ivSpecificationsPackPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecificationsPackPoint == null) {
        break missingId;
      }

      id = R.id.ll_old_price;
      LinearLayout llOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOldPrice == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_reduce;
      LinearLayout llReduce = ViewBindings.findChildViewById(rootView, id);
      if (llReduce == null) {
        break missingId;
      }

      id = R.id.ll_xsqj_time;
      LinearLayout llXsqjTime = ViewBindings.findChildViewById(rootView, id);
      if (llXsqjTime == null) {
        break missingId;
      }

      // These IDs mix styles, as in rl_chooseType and tv_has_chooseType. The view must carry this
      // exact ID in the inflated tree, or the lookup returns null and bind throws.
      id = R.id.rl_chooseType;
      RelativeLayout rlChooseType = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseType == null) {
        break missingId;
      }

      id = R.id.rl_gift;
      RelativeLayout rlGift = ViewBindings.findChildViewById(rootView, id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.id.rl_promotion;
      RelativeLayout rlPromotion = ViewBindings.findChildViewById(rootView, id);
      if (rlPromotion == null) {
        break missingId;
      }

      id = R.id.rl_sales;
      RelativeLayout rlSales = ViewBindings.findChildViewById(rootView, id);
      if (rlSales == null) {
        break missingId;
      }

      id = R.id.rl_specifications_pack;
      RelativeLayout rlSpecificationsPack = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecificationsPack == null) {
        break missingId;
      }

      id = R.id.rv_form;
      // The result is assigned to the custom list type, so a plain RecyclerView with this ID fails
      // with ClassCastException at this line.
      NoScrollRecyclerView rvForm = ViewBindings.findChildViewById(rootView, id);
      if (rvForm == null) {
        break missingId;
      }

      id = R.id.tv_card_coupon_num;
      TextView tvCardCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCouponNum == null) {
        break missingId;
      }

      id = R.id.tv_choose_type;
      TextView tvChooseType = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseType == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_full_reduction;
      TextView tvFullReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvFullReduction == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_has_chooseType;
      TextView tvHasChooseType = ViewBindings.findChildViewById(rootView, id);
      if (tvHasChooseType == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_specifications_pack;
      TextView tvSpecificationsPack = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificationsPack == null) {
        break missingId;
      }

      id = R.id.tv_xsqj_text;
      TextView tvXsqjText = ViewBindings.findChildViewById(rootView, id);
      if (tvXsqjText == null) {
        break missingId;
      }

      id = R.id.tv_xsqj_time;
      TextView tvXsqjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXsqjTime == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after all 32 lookups returned non-null, so every field of the new binding is
      // set.
      return new LayoutGoodsHeadBinding((LinearLayout) rootView, banner, ivChooseTypePoint,
          ivGiftImg, ivPlace, ivSales, ivSpecificationsPackPoint, llOldPrice, llPrice, llReduce,
          llXsqjTime, rlChooseType, rlGift, rlPromotion, rlSales, rlSpecificationsPack, rvForm,
          tvCardCouponNum, tvChooseType, tvCoupon, tvFullReduction, tvGift, tvGoodsName,
          tvHasChooseType, tvOldPrice, tvPromotion, tvSales, tvSpecificationsPack, tvXsqjText,
          tvXsqjTime, view1, view2, view4);
    }
    // getResourceName gives a string of the form package:id/entry. For example, if only
    // tv_xsqj_time is absent, the exception reads "Missing required view with ID: " followed by
    // that qualified name for tv_xsqj_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
