/*
 * Binds the item_sel_souvenir_goods layout, rooted in a RelativeLayout, to fifteen typed child
 * references: three image views, four LinearLayouts, one plain View, one RelativeLayout and six
 * TextViews. The inflate overloads inflate the layout and pass its root to bind, which finds every
 * child by ID in declaration order and builds one instance through the private constructor. If any
 * child is missing, bind throws instead of returning a partly filled object, so holders of an
 * instance can use each field without null checks.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_compete.R;

/**
 * Instances are immutable holders: the references are fixed at construction and stay the same for
 * as long as the binding object is kept.
 */
public final class ItemSelSouvenirGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final LinearLayout bigTypeAll;

  @NonNull
  public final LinearLayout bigTypeLinear;

  /**
   * Typed as plain View, so the lookup for goods_line accepts any view class without a cast
   * failure.
   */
  @NonNull
  public final View goodsLine;

  @NonNull
  public final CustomRoundImageView ivImg;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final ImageView smallImage;

  @NonNull
  public final LinearLayout smallTypeAll;

  @NonNull
  public final LinearLayout smallTypeLinear;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvParamKey;

  @NonNull
  public final TextView tvParamToKey;

  @NonNull
  public final TextView tvParamToValue;

  @NonNull
  public final TextView tvParamValue;

  @NonNull
  public final TextView tvTitle;

  private ItemSelSouvenirGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bigImage, @NonNull LinearLayout bigTypeAll,
      @NonNull LinearLayout bigTypeLinear, @NonNull View goodsLine,
      @NonNull CustomRoundImageView ivImg, @NonNull RelativeLayout rlLayout,
      @NonNull ImageView smallImage, @NonNull LinearLayout smallTypeAll,
      @NonNull LinearLayout smallTypeLinear, @NonNull TextView tvNum,
      @NonNull TextView tvParamKey, @NonNull TextView tvParamToKey,
      @NonNull TextView tvParamToValue, @NonNull TextView tvParamValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.bigTypeAll = bigTypeAll;
    this.bigTypeLinear = bigTypeLinear;
    this.goodsLine = goodsLine;
    this.ivImg = ivImg;
    this.rlLayout = rlLayout;
    this.smallImage = smallImage;
    this.smallTypeAll = smallTypeAll;
    this.smallTypeLinear = smallTypeLinear;
    this.tvNum = tvNum;
    this.tvParamKey = tvParamKey;
    this.tvParamToKey = tvParamToKey;
    this.tvParamToValue = tvParamToValue;
    this.tvParamValue = tvParamValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelSouvenirGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no container to supply layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with a parent but with attach set to false lets the inflater compute layout params
   * from that parent, while attaching stays under control here; a null parent is accepted only
   * while attachToParent is false.
   */
  @NonNull
  public static ItemSelSouvenirGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sel_souvenir_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelSouvenirGoodsBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      // Lookup order matches the field order; if both big_image and tv_title were missing, the
      // message would name big_image because it is checked first.
      id = R.id.big_image;
      ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.big_type_all;
      LinearLayout bigTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (bigTypeAll == null) {
        break missingId;
      }

      id = R.id.big_type_Linear;
      LinearLayout bigTypeLinear = ViewBindings.findChildViewById(rootView, id);
      if (bigTypeLinear == null) {
        break missingId;
      }

      id = R.id.goods_line;
      View goodsLine = ViewBindings.findChildViewById(rootView, id);
      if (goodsLine == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type decides the cast: if the view with
      // iv_img is not a CustomRoundImageView, the assignment throws ClassCastException rather than
      // yielding null. The again binding binds the same ID as a plain ImageView, but each binding
      // searches only its own root.
      id = R.id.iv_img;
      CustomRoundImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.small_image;
      ImageView smallImage = ViewBindings.findChildViewById(rootView, id);
      if (smallImage == null) {
        break missingId;
      }

      id = R.id.small_type_all;
      LinearLayout smallTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (smallTypeAll == null) {
        break missingId;
      }

      id = R.id.small_type_Linear;
      LinearLayout smallTypeLinear = ViewBindings.findChildViewById(rootView, id);
      if (smallTypeLinear == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_param_key;
      TextView tvParamKey = ViewBindings.findChildViewById(rootView, id);
      if (tvParamKey == null) {
        break missingId;
      }

      id = R.id.tv_param_to_key;
      TextView tvParamToKey = ViewBindings.findChildViewById(rootView, id);
      if (tvParamToKey == null) {
        break missingId;
      }

      id = R.id.tv_param_to_value;
      TextView tvParamToValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParamToValue == null) {
        break missingId;
      }

      id = R.id.tv_param_value;
      TextView tvParamValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParamValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new ItemSelSouvenirGoodsBinding((RelativeLayout) rootView, bigImage, bigTypeAll,
          bigTypeLinear, goodsLine, ivImg, rlLayout, smallImage, smallTypeAll, smallTypeLinear,
          tvNum, tvParamKey, tvParamToKey, tvParamToValue, tvParamValue, tvTitle);
    }
    // Only reached by a break, so id is the first missing ID; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
