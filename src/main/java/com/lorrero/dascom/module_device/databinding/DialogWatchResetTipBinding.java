/*
 * Wraps the dialog_watch_reset_tip layout as a holder for its LinearLayout root, a nested
 * LinearLayout and four text views. Construction goes only through bind, reached directly or
 * through the inflate overloads, and bind finds the five children by id in declaration order. A
 * holder exists only if all five are found; the first missing one stops the search and throws with
 * its resource name.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class DialogWatchResetTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvResetCancel;

  @NonNull
  public final TextView tvResetContinue;

  @NonNull
  public final TextView tvResetTip;

  @NonNull
  public final TextView tvRestoreKnow;

  private DialogWatchResetTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llButton,
      @NonNull TextView tvResetCancel, @NonNull TextView tvResetContinue,
      @NonNull TextView tvResetTip, @NonNull TextView tvRestoreKnow) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.tvResetCancel = tvResetCancel;
    this.tvResetContinue = tvResetContinue;
    this.tvResetTip = tvResetTip;
    this.tvRestoreKnow = tvRestoreKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchResetTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchResetTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root. With attachToParent true, the root is
    // added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_watch_reset_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchResetTipBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tv_reset_cancel;
      TextView tvResetCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvResetCancel == null) {
        break missingId;
      }

      id = R.id.tv_reset_continue;
      TextView tvResetContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvResetContinue == null) {
        break missingId;
      }

      id = R.id.tv_reset_tip;
      TextView tvResetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResetTip == null) {
        break missingId;
      }

      // tv_restore_know is checked last, so its absence is reported only once the four earlier
      // views are found.
      id = R.id.tv_restore_know;
      TextView tvRestoreKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreKnow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogWatchResetTipBinding((LinearLayout) rootView, llButton, tvResetCancel,
          tvResetContinue, tvResetTip, tvRestoreKnow);
    }
    // Example: a tree missing both tv_reset_cancel and tv_reset_tip reports only tv_reset_cancel,
    // since the search stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
