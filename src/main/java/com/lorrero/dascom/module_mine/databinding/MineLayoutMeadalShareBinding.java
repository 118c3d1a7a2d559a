/*
 * Gives typed, final references to the views of the mine_layout_meadal_share layout so callers
 * need not find them by id. The inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind looks up each required child and builds the holder, or throws naming
 * the first id it cannot find. The root RelativeLayout is both what getRoot returns and the
 * shartPart field.
 */
package com.lorrero.dascom.module_mine.databinding;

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

import com.lorrero.dascom.module_mine.R;

public final class MineLayoutMeadalShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIvSavePic;

  @NonNull
  public final ImageView idIvLorrero;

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

  @NonNull
  public final RelativeLayout rlSavePic;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout shartPart;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private MineLayoutMeadalShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idIvSavePic, @NonNull ImageView idIvLorrero, @NonNull ImageView idIvWechat,
      @NonNull ImageView idIvWechatFriends, @NonNull ImageView ivBack, @NonNull ImageView ivCut,
      @NonNull LinearLayout popLayout, @NonNull RelativeLayout rlSavePic,
      @NonNull RelativeLayout shartPart) {
    this.rootView = rootView;
    this.idIvSavePic = idIvSavePic;
    this.idIvLorrero = idIvLorrero;
    this.idIvWechat = idIvWechat;
    this.idIvWechatFriends = idIvWechatFriends;
    this.ivBack = ivBack;
    this.ivCut = ivCut;
    this.popLayout = popLayout;
    this.rlSavePic = rlSavePic;
    this.shartPart = shartPart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutMeadalShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_ attributes of the XML root until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutMeadalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. The parent is passed only so that the root gets LayoutParams
    // of the parent's type. Attaching happens in the next step, so a parent must be given whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mine_layout_meadal_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutMeadalShareBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.id_iv_save_pic;
      ImageView idIvSavePic = ViewBindings.findChildViewById(rootView, id);
      if (idIvSavePic == null) {
        break missingId;
      }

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

      id = R.id.rl_save_pic;
      RelativeLayout rlSavePic = ViewBindings.findChildViewById(rootView, id);
      if (rlSavePic == null) {
        break missingId;
      }

      // The root itself fills the shartPart role, so this cast and the one below refer to one
      // object. Either cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout shartPart = (RelativeLayout) rootView;

      return new MineLayoutMeadalShareBinding((RelativeLayout) rootView, idIvSavePic, idIvLorrero,
          idIvWechat, idIvWechatFriends, ivBack, ivCut, popLayout, rlSavePic, shartPart);
    }
    // Reached only through break, so id holds the lookup that failed. For example, if iv_cut is
    // absent, the message ends with a name such as "package:id/iv_cut". Later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
