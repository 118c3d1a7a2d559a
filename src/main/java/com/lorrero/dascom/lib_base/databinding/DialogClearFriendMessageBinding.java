/*
 * Binds the dialog_clear_friend_message layout, a LinearLayout root holding a LinearLayout and
 * three text views. inflate builds the tree unattached, adds it to the parent if asked, and hands
 * it to bind. bind finds ll_button, tv_clear, tv_clear_cancel and tv_clear_tip in that order and
 * throws naming the first id it cannot find.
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

public final class DialogClearFriendMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both the root and llButton are LinearLayouts; getRoot returns the root, while this field is a
   * child found by id.
   */
  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvClearCancel;

  @NonNull
  public final TextView tvClearTip;

  private DialogClearFriendMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llButton, @NonNull TextView tvClear, @NonNull TextView tvClearCancel,
      @NonNull TextView tvClearTip) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.tvClear = tvClear;
    this.tvClearCancel = tvClearCancel;
    this.tvClearTip = tvClearTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearFriendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearFriendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses the parent for layout params; addView below
    // attaches, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_clear_friend_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearFriendMessageBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_clear_cancel;
      TextView tvClearCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear_tip;
      TextView tvClearTip = ViewBindings.findChildViewById(rootView, id);
      if (tvClearTip == null) {
        break missingId;
      }

      // The root cast follows all four successful lookups, so a root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new DialogClearFriendMessageBinding((LinearLayout) rootView, llButton, tvClear,
          tvClearCancel, tvClearTip);
    }
    // Example: if ll_button and tv_clear are found but tv_clear_cancel is not, id holds
    // R.id.tv_clear_cancel and tv_clear_tip is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
