/*
 * Gives typed, non-null access to the eight child views of the item_rv_chat_text layout plus its
 * RelativeLayout root. inflate builds the view tree and calls bind. bind looks up each view by id
 * in order and either constructs the binding or throws naming the first id not found. User-side
 * and service-side views are bound together in this single row layout.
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

public final class ItemRvChatTextBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recordTimeText;

  @NonNull
  public final ImageView sendFailText;

  @NonNull
  public final TextView serviceChatText;

  @NonNull
  public final CircleImageView serviceHeaderText;

  @NonNull
  public final RelativeLayout serviceRlText;

  @NonNull
  public final TextView userChatText;

  @NonNull
  public final CircleImageView userHeaderText;

  @NonNull
  public final LinearLayout userRlText;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemRvChatTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recordTimeText, @NonNull ImageView sendFailText,
      @NonNull TextView serviceChatText, @NonNull CircleImageView serviceHeaderText,
      @NonNull RelativeLayout serviceRlText, @NonNull TextView userChatText,
      @NonNull CircleImageView userHeaderText, @NonNull LinearLayout userRlText) {
    this.rootView = rootView;
    this.recordTimeText = recordTimeText;
    this.sendFailText = sendFailText;
    this.serviceChatText = serviceChatText;
    this.serviceHeaderText = serviceHeaderText;
    this.serviceRlText = serviceRlText;
    this.userChatText = userChatText;
    this.userHeaderText = userHeaderText;
    this.userRlText = userRlText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, giving an unattached root inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, then attaches by hand, so bind always
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_rv_chat_text, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatTextBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so at a break it holds the missing id. For example, if
    // only user_header_text is absent, all lookups before it succeed and the throw reports
    // user_header_text.
    missingId: {
      id = R.id.record_time_text;
      TextView recordTimeText = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeText == null) {
        break missingId;
      }

      id = R.id.send_fail_text;
      ImageView sendFailText = ViewBindings.findChildViewById(rootView, id);
      if (sendFailText == null) {
        break missingId;
      }

      id = R.id.service_chat_text;
      TextView serviceChatText = ViewBindings.findChildViewById(rootView, id);
      if (serviceChatText == null) {
        break missingId;
      }

      id = R.id.service_header_text;
      CircleImageView serviceHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (serviceHeaderText == null) {
        break missingId;
      }

      id = R.id.service_rl_text;
      RelativeLayout serviceRlText = ViewBindings.findChildViewById(rootView, id);
      if (serviceRlText == null) {
        break missingId;
      }

      id = R.id.user_chat_text;
      TextView userChatText = ViewBindings.findChildViewById(rootView, id);
      if (userChatText == null) {
        break missingId;
      }

      id = R.id.user_header_text;
      CircleImageView userHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderText == null) {
        break missingId;
      }

      id = R.id.user_rl_text;
      LinearLayout userRlText = ViewBindings.findChildViewById(rootView, id);
      if (userRlText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new ItemRvChatTextBinding((RelativeLayout) rootView, recordTimeText, sendFailText,
          serviceChatText, serviceHeaderText, serviceRlText, userChatText, userHeaderText,
          userRlText);
    }
    // The message carries the resource name, not the raw integer id, so the missing view is
    // readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
