/*
 * Exposes the nine views of the customer_chat_item layout, which sit under a RelativeLayout root.
 * They are a record_time TextView and, for both the service side and the user side, a
 * RelativeLayout, a CircleImageView header, a TextView and an ImageView. inflate produces the view
 * tree and bind resolves each id in turn. An instance is created only when all nine are found, so
 * callers may use any field without null checks.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;

public final class CustomerChatItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(); serviceRl and userRl are separate objects,
   * found by id below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final ImageView serviceChatImage;

  @NonNull
  public final TextView serviceChatText;

  @NonNull
  public final CircleImageView serviceHeader;

  @NonNull
  public final RelativeLayout serviceRl;

  @NonNull
  public final ImageView userChatImage;

  @NonNull
  public final TextView userChatText;

  @NonNull
  public final CircleImageView userHeader;

  @NonNull
  public final RelativeLayout userRl;

  private CustomerChatItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView recordTime,
      @NonNull ImageView serviceChatImage, @NonNull TextView serviceChatText,
      @NonNull CircleImageView serviceHeader, @NonNull RelativeLayout serviceRl,
      @NonNull ImageView userChatImage, @NonNull TextView userChatText,
      @NonNull CircleImageView userHeader, @NonNull RelativeLayout userRl) {
    this.rootView = rootView;
    this.recordTime = recordTime;
    this.serviceChatImage = serviceChatImage;
    this.serviceChatText = serviceChatText;
    this.serviceHeader = serviceHeader;
    this.serviceRl = serviceRl;
    this.userChatImage = userChatImage;
    this.userChatText = userChatText;
    this.userHeader = userHeader;
    this.userRl = userRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params to the root;
    // when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.customer_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerChatItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks follow field order from record_time to user_rl; for example, with every view
    // present except user_header and user_rl, the break leaves id at user_header and only that
    // name is reported.
    missingId: {
      id = R.id.record_time;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.service_chat_image;
      ImageView serviceChatImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceChatImage == null) {
        break missingId;
      }

      id = R.id.service_chat_text;
      TextView serviceChatText = ViewBindings.findChildViewById(rootView, id);
      if (serviceChatText == null) {
        break missingId;
      }

      id = R.id.service_header;
      CircleImageView serviceHeader = ViewBindings.findChildViewById(rootView, id);
      if (serviceHeader == null) {
        break missingId;
      }

      id = R.id.service_rl;
      RelativeLayout serviceRl = ViewBindings.findChildViewById(rootView, id);
      if (serviceRl == null) {
        break missingId;
      }

      id = R.id.user_chat_image;
      ImageView userChatImage = ViewBindings.findChildViewById(rootView, id);
      if (userChatImage == null) {
        break missingId;
      }

      id = R.id.user_chat_text;
      TextView userChatText = ViewBindings.findChildViewById(rootView, id);
      if (userChatText == null) {
        break missingId;
      }

      id = R.id.user_header;
      CircleImageView userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.user_rl;
      RelativeLayout userRl = ViewBindings.findChildViewById(rootView, id);
      if (userRl == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the RelativeLayout cast requires the layout's
      // root to be of that type.
      return new CustomerChatItemBinding((RelativeLayout) rootView, recordTime, serviceChatImage,
          serviceChatText, serviceHeader, serviceRl, userChatImage, userChatText, userHeader,
          userRl);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // like "Missing required view with ID: <package>:id/user_rl" rather than showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
