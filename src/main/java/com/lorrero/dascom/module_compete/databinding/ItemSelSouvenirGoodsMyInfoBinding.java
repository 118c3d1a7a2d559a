/*
 * Holds direct references to the image and four text views of the item_sel_souvenir_goods_my_info
 * layout under its RelativeLayout root. Both inflate overloads build the view tree and hand it to
 * bind, which can also be called on a view inflated elsewhere. bind resolves each child once and
 * throws as soon as one is absent.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ItemSelSouvenirGoodsMyInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvParam;

  @NonNull
  public final TextView tvParamTo;

  @NonNull
  public final TextView tvTitle;

  private ItemSelSouvenirGoodsMyInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImg, @NonNull TextView tvNum, @NonNull TextView tvParam,
      @NonNull TextView tvParamTo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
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
  public static ItemSelSouvenirGoodsMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelSouvenirGoodsMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater turn the root's layout attributes into parameters for that
    // container, while attaching is left to the step below. If attachToParent is true and parent
    // is null, the call fails at addView.
    View root = inflater.inflate(R.layout.item_sel_souvenir_goods_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelSouvenirGoodsMyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the ID that was not found.
      // Since the lookups run in a fixed order, only the first missing view is reported.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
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

      // The cast assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemSelSouvenirGoodsMyInfoBinding((RelativeLayout) rootView, ivImg, tvNum,
          tvParam, tvParamTo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
