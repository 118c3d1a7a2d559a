/*
 * Binds the item_sel_souvenir_goods_confirm layout, rooted in a RelativeLayout, to seven child
 * references: a plain View, a CustomRoundImageView, a RelativeLayout and four TextViews. Inflation
 * ends in bind, which finds each child by ID and builds the instance, or throws naming the first
 * ID it cannot find.
 */
package com.lorrero.dascom.module_compete.databinding;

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
import com.lorrero.dascom.module_compete.R;

/**
 * Several IDs here, such as iv_img, goods_line and tv_title, also appear in the goods binding;
 * lookups are scoped to the root passed to bind, so the same ID in another inflated layout is not
 * picked up.
 */
public final class ItemSelSouvenirGoodsConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View goodsLine;

  @NonNull
  public final CustomRoundImageView ivImg;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvParam;

  @NonNull
  public final TextView tvParamTo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Callable only from bind, which guarantees that all seven arguments are non-null.
   */
  private ItemSelSouvenirGoodsConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull View goodsLine, @NonNull CustomRoundImageView ivImg,
      @NonNull RelativeLayout rlLayout, @NonNull TextView tvNum, @NonNull TextView tvParam,
      @NonNull TextView tvParamTo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.goodsLine = goodsLine;
    this.ivImg = ivImg;
    this.rlLayout = rlLayout;
    this.tvNum = tvNum;
    this.tvParam = tvParam;
    this.tvParamTo = tvParamTo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelSouvenirGoodsConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; addView does so when attachToParent is true, and
   * that case needs a non-null parent.
   */
  @NonNull
  public static ItemSelSouvenirGoodsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sel_souvenir_goods_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelSouvenirGoodsConfirmBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      // Lookups follow the order goods_line, iv_img, rl_layout, tv_num, tv_param, tv_param_to,
      // tv_title; the first null ends the block with id set to that ID.
      id = R.id.goods_line;
      View goodsLine = ViewBindings.findChildViewById(rootView, id);
      if (goodsLine == null) {
        break missingId;
      }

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

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_param;
      TextView tvParam = ViewBindings.findChildViewById(rootView, id);
      if (tvParam == null) {
        break missingId;
      }

      id = R.id.tv_param_to;
      TextView tvParamTo = ViewBindings.findChildViewById(rootView, id);
      if (tvParamTo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ItemSelSouvenirGoodsConfirmBinding((RelativeLayout) rootView, goodsLine, ivImg,
          rlLayout, tvNum, tvParam, tvParamTo, tvTitle);
    }
    // Reached only after a break; the full resource name of the missing ID goes into a
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
