/*
 * Binds a dialog layout with a RelativeLayout root and seven text views, each exposed as a public
 * final field. Both inflate overloads create the tree from the layout resource and hand it to
 * bind. bind resolves the seven ids one after another and builds the holder only after all
 * resolve. Any miss stops the sequence and throws NullPointerException carrying the resource name
 * of the id that failed, so no partly filled instance is ever returned.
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

public final class DialogWechatMiniStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView IKnowWechat;

  @NonNull
  public final TextView goWechatMini;

  @NonNull
  public final TextView seeDetailedDesc;

  @NonNull
  public final TextView wechatContent1;

  @NonNull
  public final TextView wechatContent2;

  @NonNull
  public final TextView wechatContent3;

  @NonNull
  public final TextView wechatTitle;

  private DialogWechatMiniStepBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView IKnowWechat, @NonNull TextView goWechatMini,
      @NonNull TextView seeDetailedDesc, @NonNull TextView wechatContent1,
      @NonNull TextView wechatContent2, @NonNull TextView wechatContent3,
      @NonNull TextView wechatTitle) {
    this.rootView = rootView;
    this.IKnowWechat = IKnowWechat;
    this.goWechatMini = goWechatMini;
    this.seeDetailedDesc = seeDetailedDesc;
    this.wechatContent1 = wechatContent1;
    this.wechatContent2 = wechatContent2;
    this.wechatContent3 = wechatContent3;
    this.wechatTitle = wechatTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatMiniStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root: with no parent there are no layout params from a container, so the
    // caller supplies them when adding getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatMiniStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for its layout params here; the explicit addView below does the
    // attaching, so the returned binding still points at root.
    View root = inflater.inflate(R.layout.dialog_wechat_mini_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatMiniStepBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Seven lookups follow in field order. Each reassigns id before searching, so the shared
      // exit path sees the id that was being looked for.
      id = R.id.I_know_wechat;
      TextView IKnowWechat = ViewBindings.findChildViewById(rootView, id);
      if (IKnowWechat == null) {
        break missingId;
      }

      id = R.id.go_wechat_mini;
      TextView goWechatMini = ViewBindings.findChildViewById(rootView, id);
      if (goWechatMini == null) {
        break missingId;
      }

      id = R.id.see_detailed_desc;
      TextView seeDetailedDesc = ViewBindings.findChildViewById(rootView, id);
      if (seeDetailedDesc == null) {
        break missingId;
      }

      id = R.id.wechat_content1;
      TextView wechatContent1 = ViewBindings.findChildViewById(rootView, id);
      if (wechatContent1 == null) {
        break missingId;
      }

      id = R.id.wechat_content2;
      TextView wechatContent2 = ViewBindings.findChildViewById(rootView, id);
      if (wechatContent2 == null) {
        break missingId;
      }

      id = R.id.wechat_content3;
      TextView wechatContent3 = ViewBindings.findChildViewById(rootView, id);
      if (wechatContent3 == null) {
        break missingId;
      }

      id = R.id.wechat_title;
      TextView wechatTitle = ViewBindings.findChildViewById(rootView, id);
      if (wechatTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout's top element
      // to be a RelativeLayout.
      return new DialogWechatMiniStepBinding((RelativeLayout) rootView, IKnowWechat, goWechatMini,
          seeDetailedDesc, wechatContent1, wechatContent2, wechatContent3, wechatTitle);
    }
    // Example: if see_detailed_desc is absent while the first two ids resolve, id still equals
    // R.id.see_detailed_desc here, and the message names it even when later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
