/*
 * Holds typed references to the views of the item_rv_chat_pay layout, so callers reach them
 * without repeated id lookups. Both inflate overloads turn the layout resource into a view tree
 * and pass its root to bind. bind looks up fourteen child views by id and hands them, with the
 * root, to the private constructor. A binding only exists when every lookup succeeded, so each
 * public field is non-null; if a view is absent, bind throws instead of returning.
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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;

public final class ItemRvChatPayBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; typed RelativeLayout because bind
   * casts the root to that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView payAddress;

  @NonNull
  public final TextView payAddressContent;

  @NonNull
  public final LinearLayout payAddressLl;

  @NonNull
  public final TextView payAllPrice;

  @NonNull
  public final TextView payGoodsName;

  @NonNull
  public final ImageView payGoodsPic;

  @NonNull
  public final TextView payImmediately;

  @NonNull
  public final TextView payName;

  @NonNull
  public final TextView payPhoneNum;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView recordTimePay;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final CircleImageView serviceHeaderPay;

  @NonNull
  public final RelativeLayout serviceRlPay;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores the references.
   */
  private ItemRvChatPayBinding(@NonNull RelativeLayout rootView, @NonNull TextView payAddress,
      @NonNull TextView payAddressContent, @NonNull LinearLayout payAddressLl,
      @NonNull TextView payAllPrice, @NonNull TextView payGoodsName, @NonNull ImageView payGoodsPic,
      @NonNull TextView payImmediately, @NonNull TextView payName, @NonNull TextView payPhoneNum,
      @NonNull TextView payText, @NonNull TextView recordTimePay, @NonNull RelativeLayout rlPay,
      @NonNull CircleImageView serviceHeaderPay, @NonNull RelativeLayout serviceRlPay) {
    this.rootView = rootView;
    this.payAddress = payAddress;
    this.payAddressContent = payAddressContent;
    this.payAddressLl = payAddressLl;
    this.payAllPrice = payAllPrice;
    this.payGoodsName = payGoodsName;
    this.payGoodsPic = payGoodsPic;
    this.payImmediately = payImmediately;
    this.payName = payName;
    this.payPhoneNum = payPhoneNum;
    this.payText = payText;
    this.recordTimePay = recordTimePay;
    this.rlPay = rlPay;
    this.serviceHeaderPay = serviceHeaderPay;
    this.serviceRlPay = serviceRlPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for a container, and the root comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so bind receives
    // the inflated layout root and not the parent. Passing parent still lets the inflater create
    // layout params suited to that parent's type.
    View root = inflater.inflate(R.layout.item_rv_chat_pay, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatPayBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding exactly the id
    // that was not found. Lookups run in field order and the first absent view decides the
    // message: if pay_address is found but pay_address_content is not, id equals
    // R.id.pay_address_content at the throw.
    missingId: {
      id = R.id.pay_address;
      TextView payAddress = ViewBindings.findChildViewById(rootView, id);
      if (payAddress == null) {
        break missingId;
      }

      id = R.id.pay_address_content;
      TextView payAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (payAddressContent == null) {
        break missingId;
      }

      id = R.id.pay_address_ll;
      LinearLayout payAddressLl = ViewBindings.findChildViewById(rootView, id);
      if (payAddressLl == null) {
        break missingId;
      }

      id = R.id.pay_all_price;
      TextView payAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (payAllPrice == null) {
        break missingId;
      }

      id = R.id.pay_goods_name;
      TextView payGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (payGoodsName == null) {
        break missingId;
      }

      id = R.id.pay_goods_pic;
      ImageView payGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (payGoodsPic == null) {
        break missingId;
      }

      id = R.id.pay_immediately;
      TextView payImmediately = ViewBindings.findChildViewById(rootView, id);
      if (payImmediately == null) {
        break missingId;
      }

      id = R.id.pay_name;
      TextView payName = ViewBindings.findChildViewById(rootView, id);
      if (payName == null) {
        break missingId;
      }

      id = R.id.pay_phone_num;
      TextView payPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (payPhoneNum == null) {
        break missingId;
      }

      id = R.id.pay_text;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.record_time_pay;
      TextView recordTimePay = ViewBindings.findChildViewById(rootView, id);
      if (recordTimePay == null) {
        break missingId;
      }

      id = R.id.rl_pay;
      RelativeLayout rlPay = ViewBindings.findChildViewById(rootView, id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.service_header_pay;
      CircleImageView serviceHeaderPay = ViewBindings.findChildViewById(rootView, id);
      if (serviceHeaderPay == null) {
        break missingId;
      }

      id = R.id.service_rl_pay;
      RelativeLayout serviceRlPay = ViewBindings.findChildViewById(rootView, id);
      if (serviceRlPay == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The cast throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new ItemRvChatPayBinding((RelativeLayout) rootView, payAddress, payAddressContent,
          payAddressLl, payAllPrice, payGoodsName, payGoodsPic, payImmediately, payName,
          payPhoneNum, payText, recordTimePay, rlPay, serviceHeaderPay, serviceRlPay);
    }
    // getResourceName gives the full package:id/entry form, so the exception text names the exact
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
