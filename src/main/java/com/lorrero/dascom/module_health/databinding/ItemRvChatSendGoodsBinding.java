/*
 * Binds the views of the item_rv_chat_send_goods layout into one object with sixteen typed,
 * non-null fields. Both inflate overloads produce the view tree and delegate to bind. bind finds
 * each child by id in a fixed order and only builds the binding once all are found; otherwise it
 * throws with the name of the first missing id. Views prefixed service and views prefixed user or
 * chat live in the same row layout, and one binding exposes both groups.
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

public final class ItemRvChatSendGoodsBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it. It is the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the layout ids, so RMB_code becomes RMBCode, starting with capitals rather
   * than in lower camel case.
   */
  @NonNull
  public final TextView RMBCode;

  @NonNull
  public final TextView chatGoodsName;

  @NonNull
  public final ImageView chatGoodsPic;

  @NonNull
  public final TextView chatRMBNumber;

  @NonNull
  public final TextView checkGoods;

  @NonNull
  public final TextView recordTimeSendGoods;

  @NonNull
  public final ImageView sendFailGoods;

  @NonNull
  public final TextView serviceChatGoodsName;

  @NonNull
  public final ImageView serviceChatGoodsPic;

  @NonNull
  public final TextView serviceChatRMBNumber;

  @NonNull
  public final TextView serviceCheckGoods;

  @NonNull
  public final CircleImageView serviceHeaderImage;

  @NonNull
  public final TextView serviceRMBCode;

  @NonNull
  public final RelativeLayout serviceRlSendGoods;

  /**
   * The service and user containers differ in class: serviceRlSendGoods is a RelativeLayout and
   * userRlSendGoods is a LinearLayout, matching the element types in the layout.
   */
  @NonNull
  public final CircleImageView userHeaderSendGoods;

  @NonNull
  public final LinearLayout userRlSendGoods;

  private ItemRvChatSendGoodsBinding(@NonNull RelativeLayout rootView, @NonNull TextView RMBCode,
      @NonNull TextView chatGoodsName, @NonNull ImageView chatGoodsPic,
      @NonNull TextView chatRMBNumber, @NonNull TextView checkGoods,
      @NonNull TextView recordTimeSendGoods, @NonNull ImageView sendFailGoods,
      @NonNull TextView serviceChatGoodsName, @NonNull ImageView serviceChatGoodsPic,
      @NonNull TextView serviceChatRMBNumber, @NonNull TextView serviceCheckGoods,
      @NonNull CircleImageView serviceHeaderImage, @NonNull TextView serviceRMBCode,
      @NonNull RelativeLayout serviceRlSendGoods, @NonNull CircleImageView userHeaderSendGoods,
      @NonNull LinearLayout userRlSendGoods) {
    this.rootView = rootView;
    this.RMBCode = RMBCode;
    this.chatGoodsName = chatGoodsName;
    this.chatGoodsPic = chatGoodsPic;
    this.chatRMBNumber = chatRMBNumber;
    this.checkGoods = checkGoods;
    this.recordTimeSendGoods = recordTimeSendGoods;
    this.sendFailGoods = sendFailGoods;
    this.serviceChatGoodsName = serviceChatGoodsName;
    this.serviceChatGoodsPic = serviceChatGoodsPic;
    this.serviceChatRMBNumber = serviceChatRMBNumber;
    this.serviceCheckGoods = serviceCheckGoods;
    this.serviceHeaderImage = serviceHeaderImage;
    this.serviceRMBCode = serviceRMBCode;
    this.serviceRlSendGoods = serviceRlSendGoods;
    this.userHeaderSendGoods = userHeaderSendGoods;
    this.userRlSendGoods = userRlSendGoods;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatSendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatSendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false; attaching is done separately below, so the returned
    // root is always the layout's own root view.
    View root = inflater.inflate(R.layout.item_rv_chat_send_goods, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatSendGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for every failed lookup. A break skips the
    // constructor call and falls through to the throw, with id still set to the id that came back
    // null.
    missingId: {
      id = R.id.RMB_code;
      // findChildViewById is generic, so the assignment to the declared type does the cast. A view
      // of a different class throws ClassCastException here instead of taking the missing-id path.
      TextView RMBCode = ViewBindings.findChildViewById(rootView, id);
      if (RMBCode == null) {
        break missingId;
      }

      id = R.id.chat_goods_name;
      TextView chatGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (chatGoodsName == null) {
        break missingId;
      }

      id = R.id.chat_goods_pic;
      ImageView chatGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (chatGoodsPic == null) {
        break missingId;
      }

      id = R.id.chat_RMB_number;
      TextView chatRMBNumber = ViewBindings.findChildViewById(rootView, id);
      if (chatRMBNumber == null) {
        break missingId;
      }

      id = R.id.check_goods;
      TextView checkGoods = ViewBindings.findChildViewById(rootView, id);
      if (checkGoods == null) {
        break missingId;
      }

      id = R.id.record_time_send_goods;
      TextView recordTimeSendGoods = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeSendGoods == null) {
        break missingId;
      }

      id = R.id.send_fail_goods;
      ImageView sendFailGoods = ViewBindings.findChildViewById(rootView, id);
      if (sendFailGoods == null) {
        break missingId;
      }

      id = R.id.service_chat_goods_name;
      TextView serviceChatGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (serviceChatGoodsName == null) {
        break missingId;
      }

      id = R.id.service_chat_goods_pic;
      ImageView serviceChatGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (serviceChatGoodsPic == null) {
        break missingId;
      }

      id = R.id.service_chat_RMB_number;
      TextView serviceChatRMBNumber = ViewBindings.findChildViewById(rootView, id);
      if (serviceChatRMBNumber == null) {
        break missingId;
      }

      id = R.id.service_check_goods;
      TextView serviceCheckGoods = ViewBindings.findChildViewById(rootView, id);
      if (serviceCheckGoods == null) {
        break missingId;
      }

      id = R.id.service_header_image;
      CircleImageView serviceHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceHeaderImage == null) {
        break missingId;
      }

      id = R.id.service_RMB_code;
      TextView serviceRMBCode = ViewBindings.findChildViewById(rootView, id);
      if (serviceRMBCode == null) {
        break missingId;
      }

      id = R.id.service_rl_send_goods;
      RelativeLayout serviceRlSendGoods = ViewBindings.findChildViewById(rootView, id);
      if (serviceRlSendGoods == null) {
        break missingId;
      }

      id = R.id.user_header_send_goods;
      CircleImageView userHeaderSendGoods = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderSendGoods == null) {
        break missingId;
      }

      id = R.id.user_rl_send_goods;
      LinearLayout userRlSendGoods = ViewBindings.findChildViewById(rootView, id);
      if (userRlSendGoods == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed. The root cast fails with ClassCastException
      // unless the layout root is a RelativeLayout.
      return new ItemRvChatSendGoodsBinding((RelativeLayout) rootView, RMBCode, chatGoodsName,
          chatGoodsPic, chatRMBNumber, checkGoods, recordTimeSendGoods, sendFailGoods,
          serviceChatGoodsName, serviceChatGoodsPic, serviceChatRMBNumber, serviceCheckGoods,
          serviceHeaderImage, serviceRMBCode, serviceRlSendGoods, userHeaderSendGoods,
          userRlSendGoods);
    }
    // Converts the numeric id of the first missing view into its resource name, for example
    // package:id/chat_goods_pic if that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
