/*
 * Wraps an inflated link chat item, whose root is a RelativeLayout, and exposes eight children as
 * final fields. The fields are a time text, a service-side header, text and container, and a
 * user-side header, text, send-fail image and container. The inflate overloads create the view and
 * hand it to bind. bind walks the IDs in a fixed order and creates the binding only if each child
 * exists, otherwise throwing a NullPointerException with the first missing ID's resource name. The
 * link text views are plain TextViews.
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
 * 链接消息
 *
 */
public final class ItemRvChatLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recordTimeLink;

  @NonNull
  public final ImageView sendFailLink;

  /**
   * A plain TextView, unlike the CusTextView used for the auto-reply text elsewhere in this
   * package. The lookup in bind casts to TextView, so any TextView subclass in the layout still
   * binds.
   */
  @NonNull
  public final TextView serviceChatLink;

  @NonNull
  public final CircleImageView serviceHeaderLink;

  @NonNull
  public final RelativeLayout serviceRlLink;

  @NonNull
  public final TextView userChatLink;

  @NonNull
  public final CircleImageView userHeaderLink;

  /**
   * Declared as LinearLayout, not RelativeLayout like serviceRlLink. The cast in bind fails with a
   * ClassCastException if user_rl_link's XML type changes.
   */
  @NonNull
  public final LinearLayout userRlLink;

  private ItemRvChatLinkBinding(@NonNull RelativeLayout rootView, @NonNull TextView recordTimeLink,
      @NonNull ImageView sendFailLink, @NonNull TextView serviceChatLink,
      @NonNull CircleImageView serviceHeaderLink, @NonNull RelativeLayout serviceRlLink,
      @NonNull TextView userChatLink, @NonNull CircleImageView userHeaderLink,
      @NonNull LinearLayout userRlLink) {
    this.rootView = rootView;
    this.recordTimeLink = recordTimeLink;
    this.sendFailLink = sendFailLink;
    this.serviceChatLink = serviceChatLink;
    this.serviceHeaderLink = serviceHeaderLink;
    this.serviceRlLink = serviceRlLink;
    this.userChatLink = userChatLink;
    this.userHeaderLink = userHeaderLink;
    this.userRlLink = userRlLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToParent true then adds the view with
    // addView, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_rv_chat_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatLinkBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported below.
    int id;
    // Every lookup sets id before searching. That keeps id naming the failed child whenever a
    // break leaves the block.
    missingId: {
      id = R.id.record_time_link;
      TextView recordTimeLink = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeLink == null) {
        break missingId;
      }

      id = R.id.send_fail_link;
      ImageView sendFailLink = ViewBindings.findChildViewById(rootView, id);
      if (sendFailLink == null) {
        break missingId;
      }

      id = R.id.service_chat_link;
      TextView serviceChatLink = ViewBindings.findChildViewById(rootView, id);
      if (serviceChatLink == null) {
        break missingId;
      }

      id = R.id.service_header_link;
      CircleImageView serviceHeaderLink = ViewBindings.findChildViewById(rootView, id);
      if (serviceHeaderLink == null) {
        break missingId;
      }

      id = R.id.service_rl_link;
      RelativeLayout serviceRlLink = ViewBindings.findChildViewById(rootView, id);
      if (serviceRlLink == null) {
        break missingId;
      }

      id = R.id.user_chat_link;
      TextView userChatLink = ViewBindings.findChildViewById(rootView, id);
      if (userChatLink == null) {
        break missingId;
      }

      id = R.id.user_header_link;
      CircleImageView userHeaderLink = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderLink == null) {
        break missingId;
      }

      id = R.id.user_rl_link;
      LinearLayout userRlLink = ViewBindings.findChildViewById(rootView, id);
      if (userRlLink == null) {
        break missingId;
      }

      // Runs only when none of the eight lookups broke out. The root is cast again here, so a root
      // that is not a RelativeLayout fails only after all children were found.
      return new ItemRvChatLinkBinding((RelativeLayout) rootView, recordTimeLink, sendFailLink,
          serviceChatLink, serviceHeaderLink, serviceRlLink, userChatLink, userHeaderLink,
          userRlLink);
    }
    // getResourceName turns the int ID into its full name. For example, a missing user_header_link
    // gives "Missing required view with ID: package:id/user_header_link", and user_rl_link is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
