/*
 * Wraps an inflated image chat item, whose root is a RelativeLayout, and exposes eight children as
 * final fields. The fields cover a service side (header, image, container), a user side (header,
 * image, send-fail image, container) and a time text, and every instance holds all of them at
 * once. Both inflate overloads end in bind, which finds each child by ID in a fixed order. If one
 * is absent, bind throws a NullPointerException that names it. The private constructor is reached
 * only from bind, so every field is non-null once an instance exists.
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

/**
 * 图片消息
 *
 */
public final class ItemRvChatImageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view given to bind, so the layout's root must
   * stay a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recordTimeImage;

  @NonNull
  public final ImageView sendFailImage;

  @NonNull
  public final ImageView serviceChatImage;

  @NonNull
  public final CircleImageView serviceHeaderImage;

  @NonNull
  public final RelativeLayout serviceRlImage;

  @NonNull
  public final ImageView userChatImage;

  @NonNull
  public final CircleImageView userHeaderImage;

  /**
   * Typed LinearLayout, while serviceRlImage is a RelativeLayout. Because the lookup result is
   * cast to the local's type in bind, the XML element for user_rl_image must be a LinearLayout or
   * bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout userRlImage;

  private ItemRvChatImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recordTimeImage, @NonNull ImageView sendFailImage,
      @NonNull ImageView serviceChatImage, @NonNull CircleImageView serviceHeaderImage,
      @NonNull RelativeLayout serviceRlImage, @NonNull ImageView userChatImage,
      @NonNull CircleImageView userHeaderImage, @NonNull LinearLayout userRlImage) {
    this.rootView = rootView;
    this.recordTimeImage = recordTimeImage;
    this.sendFailImage = sendFailImage;
    this.serviceChatImage = serviceChatImage;
    this.serviceHeaderImage = serviceHeaderImage;
    this.serviceRlImage = serviceRlImage;
    this.userChatImage = userChatImage;
    this.userHeaderImage = userHeaderImage;
    this.userRlImage = userRlImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand leaves the root's layout params set
    // from parent either way. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_rv_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported below.
    int id;
    // Checks run in declaration order. The first absent child stops the search, so a layout
    // missing several IDs reports only the earliest of them.
    missingId: {
      id = R.id.record_time_image;
      TextView recordTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeImage == null) {
        break missingId;
      }

      id = R.id.send_fail_image;
      ImageView sendFailImage = ViewBindings.findChildViewById(rootView, id);
      if (sendFailImage == null) {
        break missingId;
      }

      id = R.id.service_chat_image;
      ImageView serviceChatImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceChatImage == null) {
        break missingId;
      }

      id = R.id.service_header_image;
      CircleImageView serviceHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceHeaderImage == null) {
        break missingId;
      }

      id = R.id.service_rl_image;
      RelativeLayout serviceRlImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceRlImage == null) {
        break missingId;
      }

      id = R.id.user_chat_image;
      ImageView userChatImage = ViewBindings.findChildViewById(rootView, id);
      if (userChatImage == null) {
        break missingId;
      }

      id = R.id.user_header_image;
      CircleImageView userHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderImage == null) {
        break missingId;
      }

      id = R.id.user_rl_image;
      LinearLayout userRlImage = ViewBindings.findChildViewById(rootView, id);
      if (userRlImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views. The three ImageView arguments
      // and the two CircleImageView arguments must keep their order, since a swap would still
      // compile.
      return new ItemRvChatImageBinding((RelativeLayout) rootView, recordTimeImage, sendFailImage,
          serviceChatImage, serviceHeaderImage, serviceRlImage, userChatImage, userHeaderImage,
          userRlImage);
    }
    // id still holds the ID that failed. For example, if record_time_image and send_fail_image are
    // found but service_chat_image is not, the message ends with package:id/service_chat_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
