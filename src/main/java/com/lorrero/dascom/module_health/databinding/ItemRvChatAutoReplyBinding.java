/*
 * Wraps an inflated auto-reply chat item, whose root is a RelativeLayout, and exposes six of its
 * children as final fields, one of them a nested LineBinding rather than a raw view. Both inflate
 * overloads end in bind. bind looks up each child by ID in a fixed order and builds the binding
 * only when every lookup succeeds. Otherwise it throws a NullPointerException naming the first ID
 * not found. The constructor is private, so bind is the only way to get an instance.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.LineBinding;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.CusTextView;

/**
 * 自动回复消息
 *
 */
public final class ItemRvChatAutoReplyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it is given to RelativeLayout, so a layout
   * with another root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by LineBinding.bind from the child found under R.id.line, so callers reach that included
   * layout's views through this object rather than through a plain View.
   */
  @NonNull
  public final LineBinding line;

  @NonNull
  public final TextView recordTimeAutoReply;

  @NonNull
  public final ListView replyList;

  @NonNull
  public final CusTextView serviceChatAutoReply;

  @NonNull
  public final CircleImageView serviceHeaderAutoReply;

  @NonNull
  public final RelativeLayout serviceRlAutoReply;

  private ItemRvChatAutoReplyBinding(@NonNull RelativeLayout rootView, @NonNull LineBinding line,
      @NonNull TextView recordTimeAutoReply, @NonNull ListView replyList,
      @NonNull CusTextView serviceChatAutoReply, @NonNull CircleImageView serviceHeaderAutoReply,
      @NonNull RelativeLayout serviceRlAutoReply) {
    this.rootView = rootView;
    this.line = line;
    this.recordTimeAutoReply = recordTimeAutoReply;
    this.replyList = replyList;
    this.serviceChatAutoReply = serviceChatAutoReply;
    this.serviceHeaderAutoReply = serviceHeaderAutoReply;
    this.serviceRlAutoReply = serviceRlAutoReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatAutoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatAutoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params. The view is then added by hand, which means passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_chat_auto_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatAutoReplyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // Runs only once the line child is known to exist. From here on, the nested binding, not the
      // found view, is what the constructor receives.
      LineBinding binding_line = LineBinding.bind(line);

      id = R.id.record_time_auto_reply;
      TextView recordTimeAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeAutoReply == null) {
        break missingId;
      }

      id = R.id.reply_list;
      ListView replyList = ViewBindings.findChildViewById(rootView, id);
      if (replyList == null) {
        break missingId;
      }

      id = R.id.service_chat_auto_reply;
      CusTextView serviceChatAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (serviceChatAutoReply == null) {
        break missingId;
      }

      id = R.id.service_header_auto_reply;
      CircleImageView serviceHeaderAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (serviceHeaderAutoReply == null) {
        break missingId;
      }

      id = R.id.service_rl_auto_reply;
      RelativeLayout serviceRlAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (serviceRlAutoReply == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The arguments must keep the constructor's
      // order, because several share a type and a swap would still compile.
      return new ItemRvChatAutoReplyBinding((RelativeLayout) rootView, binding_line,
          recordTimeAutoReply, replyList, serviceChatAutoReply, serviceHeaderAutoReply,
          serviceRlAutoReply);
    }
    // Reached only through a break, with id still holding the ID that failed. For example, if line
    // and record_time_auto_reply are found but reply_list is not, the message ends with the
    // resource name package:id/reply_list, and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
