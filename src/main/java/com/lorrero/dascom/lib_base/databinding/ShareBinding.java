/*
 * Wraps an inflated share layout: a LinearLayout root, a pop_layout container, a title text view,
 * and three RelativeLayout rows, each paired with an ImageView (community, idIvWechat and
 * idIvWechatFriends). bind looks up eight children in field order and then takes shartPart from
 * the root itself, so shartPart and getRoot refer to the same view. Any absent child stops binding
 * with a NullPointerException that names the first missing ID.
 */
package com.lorrero.dascom.lib_base.databinding;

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

import com.lorrero.dascom.lib_base.R;

public final class ShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idIvCommunity;

  @NonNull
  public final ImageView idIvWechat;

  @NonNull
  public final ImageView idIvWechatFriends;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final RelativeLayout rlCommunity;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final RelativeLayout rlWechatFriends;

  /**
   * Same object as rootView. It is not looked up by ID, so it is never the cause of a missing-view
   * error.
   */
  @NonNull
  public final LinearLayout shartPart;

  private ShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView idIvCommunity,
      @NonNull ImageView idIvWechat, @NonNull ImageView idIvWechatFriends,
      @NonNull TextView idTvTitle, @NonNull LinearLayout popLayout,
      @NonNull RelativeLayout rlCommunity, @NonNull RelativeLayout rlWechat,
      @NonNull RelativeLayout rlWechatFriends, @NonNull LinearLayout shartPart) {
    this.rootView = rootView;
    this.idIvCommunity = idIvCommunity;
    this.idIvWechat = idIvWechat;
    this.idIvWechatFriends = idIvWechatFriends;
    this.idTvTitle = idTvTitle;
    this.popLayout = popLayout;
    this.rlCommunity = rlCommunity;
    this.rlWechat = rlWechat;
    this.rlWechatFriends = rlWechatFriends;
    this.shartPart = shartPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes LayoutParams here. Attaching is done by addView below, so the
    // returned binding wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.id_iv_community;
      ImageView idIvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (idIvCommunity == null) {
        break missingId;
      }

      id = R.id.id_iv_wechat;
      ImageView idIvWechat = ViewBindings.findChildViewById(rootView, id);
      if (idIvWechat == null) {
        break missingId;
      }

      // This ID name is mixed case, unlike the field, so the layout must declare
      // id_iv_WechatFriends with exactly this spelling.
      id = R.id.id_iv_WechatFriends;
      ImageView idIvWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (idIvWechatFriends == null) {
        break missingId;
      }

      id = R.id.id_tv_title;
      TextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.rl_community;
      RelativeLayout rlCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rlCommunity == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.rl_wechatFriends;
      RelativeLayout rlWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (rlWechatFriends == null) {
        break missingId;
      }

      // Taken from rootView only after all eight lookups succeed; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout shartPart = (LinearLayout) rootView;

      return new ShareBinding((LinearLayout) rootView, idIvCommunity, idIvWechat, idIvWechatFriends,
          idTvTitle, popLayout, rlCommunity, rlWechat, rlWechatFriends, shartPart);
    }
    // For example, a layout that lacks rl_wechat but has every earlier child reports a name ending
    // in :id/rl_wechat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
