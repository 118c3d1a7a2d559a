/*
 * Binds the dialog_donot_unbind layout to typed references for its three text views, with a
 * RelativeLayout as the root. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up every required id before it calls the private constructor, so any instance it returns
 * has all fields set. If a view is absent, construction stops with a NullPointerException that
 * names the first missing id.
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

/**
 * 不可解绑提示弹窗
 */
public final class DialogDonotUnbindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView IKnowUnbind;

  @NonNull
  public final TextView tvUnbindTip;

  @NonNull
  public final TextView wechatTitle;

  private DialogDonotUnbindBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView IKnowUnbind, @NonNull TextView tvUnbindTip,
      @NonNull TextView wechatTitle) {
    this.rootView = rootView;
    this.IKnowUnbind = IKnowUnbind;
    this.tvUnbindTip = tvUnbindTip;
    this.wechatTitle = wechatTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDonotUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container; the caller has to place it in a dialog or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDonotUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from that container, while
    // false delays attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_donot_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDonotUnbindBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, which skips the constructor call.
    missingId: {
      id = R.id.I_know_unbind;
      TextView IKnowUnbind = ViewBindings.findChildViewById(rootView, id);
      if (IKnowUnbind == null) {
        break missingId;
      }

      id = R.id.tv_unbind_tip;
      TextView tvUnbindTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindTip == null) {
        break missingId;
      }

      id = R.id.wechat_title;
      TextView wechatTitle = ViewBindings.findChildViewById(rootView, id);
      if (wechatTitle == null) {
        break missingId;
      }

      return new DialogDonotUnbindBinding((RelativeLayout) rootView, IKnowUnbind, tvUnbindTip,
          wechatTitle);
    }
    // Reached only through a break; e.g. if tv_unbind_tip is absent, id still equals
    // R.id.tv_unbind_tip and the message ends in id/tv_unbind_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
