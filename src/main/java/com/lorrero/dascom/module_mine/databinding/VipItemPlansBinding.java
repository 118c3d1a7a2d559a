/*
 * Gives typed references to the views of the vip_item_plans layout. Its inflate methods build the
 * layout and defer to bind, which finds each child by id under the root and wraps them, failing on
 * the first one that is missing. The root must be a RelativeLayout.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class VipItemPlansBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View customLine;

  @NonNull
  public final RelativeLayout rlVipItem;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView valueOffer;

  @NonNull
  public final TextView vipCharge;

  @NonNull
  public final TextView vipType;

  /**
   * Only bind calls this, after it has checked every argument.
   */
  private VipItemPlansBinding(@NonNull RelativeLayout rootView, @NonNull View customLine,
      @NonNull RelativeLayout rlVipItem, @NonNull TextView tvOriginalPrice,
      @NonNull TextView valueOffer, @NonNull TextView vipCharge, @NonNull TextView vipType) {
    this.rootView = rootView;
    this.customLine = customLine;
    this.rlVipItem = rlVipItem;
    this.tvOriginalPrice = tvOriginalPrice;
    this.valueOffer = valueOffer;
    this.vipCharge = vipCharge;
    this.vipType = vipType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_item_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same checks run whether or not the root was attached to a parent.
    return bind(root);
  }

  @NonNull
  public static VipItemPlansBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.custom_line;
      // customLine is typed as a plain View, so any widget class with this id is accepted without
      // a cast.
      View customLine = ViewBindings.findChildViewById(rootView, id);
      if (customLine == null) {
        break missingId;
      }

      id = R.id.rl_vip_item;
      // findChildViewById searches only below rootView. The id therefore resolves inside this item
      // even if other layouts reuse the name rl_vip_item.
      RelativeLayout rlVipItem = ViewBindings.findChildViewById(rootView, id);
      if (rlVipItem == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.value_offer;
      TextView valueOffer = ViewBindings.findChildViewById(rootView, id);
      if (valueOffer == null) {
        break missingId;
      }

      id = R.id.vip_charge;
      TextView vipCharge = ViewBindings.findChildViewById(rootView, id);
      if (vipCharge == null) {
        break missingId;
      }

      id = R.id.vip_type;
      TextView vipType = ViewBindings.findChildViewById(rootView, id);
      if (vipType == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout, even after
      // every child was found.
      return new VipItemPlansBinding((RelativeLayout) rootView, customLine, rlVipItem,
          tvOriginalPrice, valueOffer, vipCharge, vipType);
    }
    // id still holds the last lookup tried, so only the first missing view in the order above is
    // named. For example, if value_offer is absent, the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
