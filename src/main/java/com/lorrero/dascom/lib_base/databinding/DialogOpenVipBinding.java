/*
 * Binds the dialog_open_vip layout, whose root is a LinearLayout, to a nested LinearLayout and
 * three text views. The inflate overloads create the view tree and delegate to bind. bind resolves
 * the four ids in order and builds the holder only when all of them are found. A missing id ends
 * binding with a NullPointerException that names it.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

/**
 * 开通vip 弹窗
 */
public final class DialogOpenVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested inside the root and separate from rootView.
   */
  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOpenCancel;

  @NonNull
  public final TextView tvOpenTip;

  private DialogOpenVipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llButton,
      @NonNull TextView tvOpen, @NonNull TextView tvOpenCancel, @NonNull TextView tvOpenTip) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.tvOpen = tvOpen;
    this.tvOpenCancel = tvOpenCancel;
    this.tvOpenTip = tvOpenTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller receives a detached root whose layout params
    // are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attaching waits for the check below; if
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenVipBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id unchanged, so the later lookups and the
    // constructor are skipped.
    missingId: {
      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_open_cancel;
      TextView tvOpenCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCancel == null) {
        break missingId;
      }

      id = R.id.tv_open_tip;
      TextView tvOpenTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTip == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; a different type throws ClassCastException at
      // this cast.
      return new DialogOpenVipBinding((LinearLayout) rootView, llButton, tvOpen, tvOpenCancel,
          tvOpenTip);
    }
    // e.g. if only tv_open_cancel is missing, ll_button and tv_open are found first and the
    // message then names tv_open_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
