/*
 * Binds the dialog_ask_number layout, a RelativeLayout root with three text views. inflate creates
 * the tree without attaching, adds it to the parent only on request, and passes it to bind. bind
 * looks up times_exhausted, tv_count_tip and wechat_title in that order and throws naming the
 * first missing id.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class DialogAskNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView timesExhausted;

  @NonNull
  public final TextView tvCountTip;

  @NonNull
  public final TextView wechatTitle;

  private DialogAskNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView timesExhausted, @NonNull TextView tvCountTip,
      @NonNull TextView wechatTitle) {
    this.rootView = rootView;
    this.timesExhausted = timesExhausted;
    this.tvCountTip = tvCountTip;
    this.wechatTitle = wechatTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true means addView is called on parent below, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.dialog_ask_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskNumberBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.times_exhausted;
      TextView timesExhausted = ViewBindings.findChildViewById(rootView, id);
      if (timesExhausted == null) {
        break missingId;
      }

      id = R.id.tv_count_tip;
      TextView tvCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTip == null) {
        break missingId;
      }

      id = R.id.wechat_title;
      TextView wechatTitle = ViewBindings.findChildViewById(rootView, id);
      if (wechatTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only after all three children are found, and throws a
      // ClassCastException for a root of another type.
      return new DialogAskNumberBinding((RelativeLayout) rootView, timesExhausted, tvCountTip,
          wechatTitle);
    }
    // Example: if times_exhausted and tv_count_tip exist but wechat_title does not, id is
    // R.id.wechat_title and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
