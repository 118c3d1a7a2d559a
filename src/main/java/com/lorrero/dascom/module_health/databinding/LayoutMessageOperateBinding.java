/*
 * Binds layout_message_operate, a RelativeLayout tree, to eleven typed child fields. bind looks up
 * each child by ID in a fixed order, from cancel_operate_btn to view_message, and leaves at the
 * first absent one with that ID in id. It builds the holder only when all eleven are present.
 * inflate builds the tree, optionally adds it to a parent, then hands it to bind.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;

public final class LayoutMessageOperateBinding implements ViewBinding {
/**
 * No public field exposes the root; callers reach it through getRoot().
 */
private final RelativeLayout rootView;

  public final TextView cancelOperateBtn;

  public final TextView deleteMessage;

  public final RelativeLayout deleteThisMessage;

  /**
   * If the view with ID message_header is of another type, the implicit cast on assignment in bind
   * throws ClassCastException.
   */
  public final CircleImageView messageHeader;

  public final RelativeLayout messageSetting;

  public final TextView messageTitle;

  public final RelativeLayout rlDelete;

  public final RelativeLayout rlHistory;

  public final TextView setting;

  public final RelativeLayout viewHistoryMessage;

  public final TextView viewMessage;

  /**
   * Private; arguments must come in this order, since eleven of the twelve parameters are TextView
   * or RelativeLayout and a swap would compile silently.
   */
  private LayoutMessageOperateBinding(RelativeLayout rootView, TextView cancelOperateBtn,
      TextView deleteMessage, RelativeLayout deleteThisMessage, CircleImageView messageHeader,
      RelativeLayout messageSetting, TextView messageTitle, RelativeLayout rlDelete,
      RelativeLayout rlHistory, TextView setting, RelativeLayout viewHistoryMessage,
      TextView viewMessage) {
    this.rootView = rootView;
    this.cancelOperateBtn = cancelOperateBtn;
    this.deleteMessage = deleteMessage;
    this.deleteThisMessage = deleteThisMessage;
    this.messageHeader = messageHeader;
    this.messageSetting = messageSetting;
    this.messageTitle = messageTitle;
    this.rlDelete = rlDelete;
    this.rlHistory = rlHistory;
    this.setting = setting;
    this.viewHistoryMessage = viewHistoryMessage;
    this.viewMessage = viewMessage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutMessageOperateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMessageOperateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate from attaching; parent, when given, only lends layout parameters, and
    // the attach is done by addView just below.
    View root = inflater.inflate(R.layout.layout_message_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMessageOperateBinding bind(View rootView) {
    // A missing view breaks out with its ID left in "id".
    int id;
    missingId: {
      // The order of these checks fixes which ID the error names when several are missing:
      // cancel_operate_btn is tested first, view_message last.
      id = R.id.cancel_operate_btn;
      TextView cancelOperateBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelOperateBtn == null) {
        break missingId;
      }

      id = R.id.delete_message;
      TextView deleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (deleteMessage == null) {
        break missingId;
      }

      id = R.id.delete_this_message;
      RelativeLayout deleteThisMessage = ViewBindings.findChildViewById(rootView, id);
      if (deleteThisMessage == null) {
        break missingId;
      }

      id = R.id.message_header;
      CircleImageView messageHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHeader == null) {
        break missingId;
      }

      id = R.id.message_setting;
      RelativeLayout messageSetting = ViewBindings.findChildViewById(rootView, id);
      if (messageSetting == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.view_history_message;
      RelativeLayout viewHistoryMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryMessage == null) {
        break missingId;
      }

      id = R.id.view_message;
      TextView viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after every lookup has passed, so a root of
      // another type fails with ClassCastException rather than the missing-view error.
      return new LayoutMessageOperateBinding((RelativeLayout) rootView, cancelOperateBtn,
          deleteMessage, deleteThisMessage, messageHeader, messageSetting, messageTitle, rlDelete,
          rlHistory, setting, viewHistoryMessage, viewMessage);
    }
    // Example: with message_title absent, the first five lookups pass, id is left as
    // R.id.message_title, and the message ends in its qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
