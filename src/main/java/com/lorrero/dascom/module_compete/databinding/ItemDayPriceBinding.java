/*
 * Inflates the item_day_price layout, or wraps a view already inflated from it, and exposes its
 * RelativeLayout root and six descendants as final fields. Both inflate overloads pass the root to
 * bind. bind looks up each descendant by id in a fixed order and constructs the instance only when
 * all are found. The first missing id ends binding with a NullPointerException that names it.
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

public final class ItemDayPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * Found by id as a descendant, unlike ItemDayActiveProjectBinding, where rlItem is the root
   * itself. Here it is a view distinct from rootView.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSign;

  /**
   * Private, so instances come only from bind after all six lookups have succeeded.
   */
  private ItemDayPriceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlPic, @NonNull TextView tvActive,
      @NonNull TextView tvPrice, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.rlItem = rlItem;
    this.rlPic = rlPic;
    this.tvActive = tvActive;
    this.tvPrice = tvPrice;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does it when requested, and it throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_day_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is iv_pic, rl_item, rl_pic, tv_active, tv_price, tv_sign. Example: if only tv_price is
    // missing, the first four lookups succeed, the break leaves id = R.id.tv_price, and tv_sign is
    // never checked.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rl_item;
      // Both RelativeLayout lookups cast their result, so a view of another class with either id
      // throws ClassCastException here.
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      return new ItemDayPriceBinding((RelativeLayout) rootView, ivPic, rlItem, rlPic, tvActive,
          tvPrice, tvSign);
    }
    // Reached only by a break; getResourceName gives the package:type/name string used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
