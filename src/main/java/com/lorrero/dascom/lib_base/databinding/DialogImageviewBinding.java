/*
 * Binds the dialog_imageview layout, rooted in a RelativeLayout, to two image views and a nested
 * RelativeLayout. An inflate overload builds the tree, and bind checks that all three ids exist
 * before it returns a holder. A missing id ends binding with a NullPointerException that names it.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

/**
 * 图片引导弹窗
 */
public final class DialogImageviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSureIcon;

  @NonNull
  public final ImageView guideIv;

  /**
   * A separate RelativeLayout found inside the root, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout rlCancel;

  private DialogImageviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSureIcon,
      @NonNull ImageView guideIv, @NonNull RelativeLayout rlCancel) {
    this.rootView = rootView;
    this.btnSureIcon = btnSureIcon;
    this.guideIv = guideIv;
    this.rlCancel = rlCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the returned root has no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only to build the root's layout params, because attaching
    // happens below and only on request.
    View root = inflater.inflate(R.layout.dialog_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageviewBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order, and the first id that fails is the one left in id when
    // the block exits.
    missingId: {
      id = R.id.btn_sure_icon;
      ImageView btnSureIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnSureIcon == null) {
        break missingId;
      }

      id = R.id.guide_iv;
      ImageView guideIv = ViewBindings.findChildViewById(rootView, id);
      if (guideIv == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      return new DialogImageviewBinding((RelativeLayout) rootView, btnSureIcon, guideIv,
          rlCancel);
    }
    // e.g. without rl_cancel, both image lookups succeed, the third breaks with id equal to
    // R.id.rl_cancel, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
