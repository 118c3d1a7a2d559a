/*
 * Wraps an inflated share_with_lorrero layout: a LinearLayout root with pop_layout, a title text
 * view and three ImageViews, idIvLorrero, idIvWechat and idIvWechatFriends. inflate creates the
 * tree, and bind resolves the five children in field order, then hands them with the root to the
 * private constructor. An absent child ends binding with a NullPointerException naming its ID, so
 * a built instance never holds null fields.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

/**
 * Binds the share_with_lorrero layout; as in ShareBinding, shartPart is the root itself and not a
 * looked-up child.
 */
public final class ShareWithLorreroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idIvLorrero;

  @NonNull
  public final ImageView idIvWechat;

  @NonNull
  public final ImageView idIvWechatFriends;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final LinearLayout shartPart;

  private ShareWithLorreroBinding(@NonNull LinearLayout rootView, @NonNull ImageView idIvLorrero,
      @NonNull ImageView idIvWechat, @NonNull ImageView idIvWechatFriends,
      @NonNull TextView idTvTitle, @NonNull LinearLayout popLayout,
      @NonNull LinearLayout shartPart) {
    this.rootView = rootView;
    this.idIvLorrero = idIvLorrero;
    this.idIvWechat = idIvWechat;
    this.idIvWechatFriends = idIvWechatFriends;
    this.idTvTitle = idTvTitle;
    this.popLayout = popLayout;
    this.shartPart = shartPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareWithLorreroBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareWithLorreroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind casts to
    // LinearLayout. Attaching to a non-null parent is then done by addView.
    View root = inflater.inflate(R.layout.share_with_lorrero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareWithLorreroBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.id_iv_lorrero;
      ImageView idIvLorrero = ViewBindings.findChildViewById(rootView, id);
      if (idIvLorrero == null) {
        break missingId;
      }

      id = R.id.id_iv_wechat;
      ImageView idIvWechat = ViewBindings.findChildViewById(rootView, id);
      if (idIvWechat == null) {
        break missingId;
      }

      id = R.id.id_iv_WechatFriends;
      ImageView idIvWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (idIvWechatFriends == null) {
        break missingId;
      }

      // These ID constants are the same ones ShareBinding uses, but each binding resolves them
      // only under its own rootView.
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

      LinearLayout shartPart = (LinearLayout) rootView;

      return new ShareWithLorreroBinding((LinearLayout) rootView, idIvLorrero, idIvWechat,
          idIvWechatFriends, idTvTitle, popLayout, shartPart);
    }
    // If pop_layout is the only missing child, the message ends in :id/pop_layout, since the four
    // earlier lookups each set id and passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
