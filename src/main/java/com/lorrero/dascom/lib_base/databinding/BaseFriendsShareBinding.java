/*
 * Binds the base_friends_share layout: a RelativeLayout root with two image views, a LinearLayout,
 * a nested RelativeLayout and a text view, all required. Callers get an instance from either
 * inflate overload or by calling bind on an existing view. bind checks the five IDs in declaration
 * order and throws on the first absent one, so a returned binding never holds a null field.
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

public final class BaseFriendsShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIvLorrero;

  @NonNull
  public final ImageView idIvWechat;

  @NonNull
  public final LinearLayout popLayout;

  /**
   * A RelativeLayout nested inside the root, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final RelativeLayout rlWeixin;

  @NonNull
  public final TextView tvCancel;

  private BaseFriendsShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIvLorrero,
      @NonNull ImageView idIvWechat, @NonNull LinearLayout popLayout,
      @NonNull RelativeLayout rlWeixin, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.idIvLorrero = idIvLorrero;
    this.idIvWechat = idIvWechat;
    this.popLayout = popLayout;
    this.rlWeixin = rlWeixin;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFriendsShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root; use the three-argument
    // overload when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFriendsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_friends_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFriendsShareBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the last ID
    // tried.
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

      id = R.id.pop_layout;
      // The result type comes from the assignment; if the view with this ID is not a LinearLayout,
      // the assignment throws ClassCastException instead of breaking to the error path.
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.rl_weixin;
      RelativeLayout rlWeixin = ViewBindings.findChildViewById(rootView, id);
      if (rlWeixin == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new BaseFriendsShareBinding((RelativeLayout) rootView, idIvLorrero, idIvWechat,
          popLayout, rlWeixin, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
