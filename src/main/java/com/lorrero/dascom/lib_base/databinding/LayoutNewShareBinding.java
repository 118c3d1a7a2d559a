/*
 * Binds the layout_new_share layout to typed fields: six ImageView and LinearLayout children found
 * by id, plus the root itself. The inflate overloads inflate the layout and pass the root to bind.
 * bind checks each child in order and throws, naming the first one that is missing. Unlike the
 * other fields, shartPart is not looked up at all; it is the root view, cast to RelativeLayout.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class LayoutNewShareBinding implements ViewBinding {
  /**
   * The same object as shartPart; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIvSavePic;

  @NonNull
  public final ImageView idIvWechat;

  @NonNull
  public final ImageView idIvWechatFriends;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCut;

  @NonNull
  public final LinearLayout popLayout;

  /**
   * Refers to the root view, so getRoot() and shartPart are the identical RelativeLayout, and
   * changes made through either one affect the same view.
   */
  @NonNull
  public final RelativeLayout shartPart;

  /**
   * Private: bind is the only way to build an instance, so every field passed in has already been
   * found.
   */
  private LayoutNewShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIvSavePic,
      @NonNull ImageView idIvWechat, @NonNull ImageView idIvWechatFriends, @NonNull ImageView ivBack,
      @NonNull ImageView ivCut, @NonNull LinearLayout popLayout,
      @NonNull RelativeLayout shartPart) {
    this.rootView = rootView;
    this.idIvSavePic = idIvSavePic;
    this.idIvWechat = idIvWechat;
    this.idIvWechatFriends = idIvWechatFriends;
    this.ivBack = ivBack;
    this.ivCut = ivCut;
    this.popLayout = popLayout;
    this.shartPart = shartPart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the root view for bind rather than the parent;
    // when requested, attaching happens below, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Six child lookups run in sequence and stop at the first null, which jumps past the return to
    // the throw. For example, if iv_back and pop_layout are both missing, the error names iv_back.
    missingId: {
      id = R.id.id_iv_save_pic;
      ImageView idIvSavePic = ViewBindings.findChildViewById(rootView, id);
      if (idIvSavePic == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cut;
      ImageView ivCut = ViewBindings.findChildViewById(rootView, id);
      if (ivCut == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      // No child search is done here: the root itself serves as this view. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout shartPart = (RelativeLayout) rootView;

      return new LayoutNewShareBinding((RelativeLayout) rootView, idIvSavePic, idIvWechat,
          idIvWechatFriends, ivBack, ivCut, popLayout, shartPart);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
