/*
 * Wraps an inflated share_common_dialog layout: a LinearLayout root holding three ImageViews,
 * ivShareCommunity, ivShareWechat and ivShareWechatFriends. inflate builds the views, and bind
 * looks the three up in that order. The binding is constructed only when all three exist;
 * otherwise bind throws NullPointerException naming the first absent ID.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class ShareCommonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareCommunity;

  @NonNull
  public final ImageView ivShareWechat;

  @NonNull
  public final ImageView ivShareWechatFriends;

  private ShareCommonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShareCommunity, @NonNull ImageView ivShareWechat,
      @NonNull ImageView ivShareWechatFriends) {
    this.rootView = rootView;
    this.ivShareCommunity = ivShareCommunity;
    this.ivShareWechat = ivShareWechat;
    this.ivShareWechatFriends = ivShareWechatFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached, and its layout_ attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCommonDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.iv_share_community;
      ImageView ivShareCommunity = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCommunity == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat;
      ImageView ivShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechat == null) {
        break missingId;
      }

      // The ID spelling iv_share_WechatFriends is mixed case and must match the layout exactly;
      // the field name is its camel-case form.
      id = R.id.iv_share_WechatFriends;
      ImageView ivShareWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechatFriends == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookups; any other root type throws
      // ClassCastException.
      return new ShareCommonDialogBinding((LinearLayout) rootView, ivShareCommunity, ivShareWechat,
          ivShareWechatFriends);
    }
    // id still holds the failing ID; if only ivShareWechat is absent, the message ends in
    // :id/iv_share_wechat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
