/*
 * Binds the item_goods_more layout, whose root is a RelativeLayout, to six typed child views,
 * including a nested RelativeLayout and a LinearLayout price row. inflate inflates without
 * attaching, optionally adds the root to the parent, and hands it to bind. bind resolves each
 * child by id and fails with the resource name of the first one absent.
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

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_health.R;

public final class ItemGoodsMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llGoodPrice;

  @NonNull
  public final TextView newArrival;

  /**
   * Found by its own id under the root, so it is a separate view from the one getRoot returns,
   * even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlItemGoodsMore;

  @NonNull
  public final CustomRoundImageView roundGoodPic;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final ImageView tvLimitBuy;

  private ItemGoodsMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llGoodPrice, @NonNull TextView newArrival,
      @NonNull RelativeLayout rlItemGoodsMore, @NonNull CustomRoundImageView roundGoodPic,
      @NonNull TextView tvGoodName, @NonNull ImageView tvLimitBuy) {
    this.rootView = rootView;
    this.llGoodPrice = llGoodPrice;
    this.newArrival = newArrival;
    this.rlItemGoodsMore = rlItemGoodsMore;
    this.roundGoodPic = roundGoodPic;
    this.tvGoodName = tvGoodName;
    this.tvLimitBuy = tvLimitBuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_more, parent, false);
    if (attachToParent) {
      // Runs only after inflation without attaching, so the root joins parent exactly once; parent
      // must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsMoreBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    // The lookups run ll_good_price, new_arrival, rl_item_goods_more, round_good_pic,
    // tv_good_name, tv_limit_buy. That order decides which id appears in the exception when more
    // than one is missing.
    missingId: {
      id = R.id.ll_good_price;
      LinearLayout llGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (llGoodPrice == null) {
        break missingId;
      }

      id = R.id.new_arrival;
      TextView newArrival = ViewBindings.findChildViewById(rootView, id);
      if (newArrival == null) {
        break missingId;
      }

      id = R.id.rl_item_goods_more;
      RelativeLayout rlItemGoodsMore = ViewBindings.findChildViewById(rootView, id);
      if (rlItemGoodsMore == null) {
        break missingId;
      }

      id = R.id.round_good_pic;
      CustomRoundImageView roundGoodPic = ViewBindings.findChildViewById(rootView, id);
      if (roundGoodPic == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_limit_buy;
      ImageView tvLimitBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitBuy == null) {
        break missingId;
      }

      return new ItemGoodsMoreBinding((RelativeLayout) rootView, llGoodPrice, newArrival,
          rlItemGoodsMore, roundGoodPic, tvGoodName, tvLimitBuy);
    }
    // Reached only through a break, when id still names the failed lookup; getResourceName turns
    // that integer into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
