/*
 * Wraps the dialog_unbind layout as a holder for its LinearLayout root and eleven child views:
 * three image views, a LinearLayout, a RelativeLayout, three text views, two buttons and a plain
 * view. Creation always ends in bind, which looks each child up by id in the order the fields are
 * declared and returns a holder only when all eleven are found. If any lookup fails, the remaining
 * ones are skipped and a NullPointerException names the missing id. Callers get the root through
 * getRoot, typed as LinearLayout, and the children through the final public fields.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

/**
 * Each public field is a child found once at bind time; reading it later does not search the tree
 * again.
 */
public final class DialogUnbindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivWarningIcon;

  @NonNull
  public final LinearLayout lvWarning;

  @NonNull
  public final RelativeLayout rlWhiteListWarning;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView unbindDialogContent;

  @NonNull
  public final Button unbindDialogNegative;

  @NonNull
  public final Button unbindDialogPositive;

  @NonNull
  public final TextView unbindDialogTitle;

  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DialogUnbindBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView ivWarningIcon,
      @NonNull LinearLayout lvWarning, @NonNull RelativeLayout rlWhiteListWarning,
      @NonNull TextView tvWarning, @NonNull TextView unbindDialogContent,
      @NonNull Button unbindDialogNegative, @NonNull Button unbindDialogPositive,
      @NonNull TextView unbindDialogTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.ivWarningIcon = ivWarningIcon;
    this.lvWarning = lvWarning;
    this.rlWhiteListWarning = rlWhiteListWarning;
    this.tvWarning = tvWarning;
    this.unbindDialogContent = unbindDialogContent;
    this.unbindDialogNegative = unbindDialogNegative;
    this.unbindDialogPositive = unbindDialogPositive;
    this.unbindDialogTitle = unbindDialogTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent for layout params but does not attach, so root is the dialog_unbind
    // root. Attachment, if asked for, happens next through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_warning_icon;
      ImageView ivWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningIcon == null) {
        break missingId;
      }

      id = R.id.lv_warning;
      // findChildViewById is generic and the result is assigned to the declared type, so a view
      // with this id but another class fails with ClassCastException rather than returning null.
      LinearLayout lvWarning = ViewBindings.findChildViewById(rootView, id);
      if (lvWarning == null) {
        break missingId;
      }

      id = R.id.rl_white_list_warning;
      RelativeLayout rlWhiteListWarning = ViewBindings.findChildViewById(rootView, id);
      if (rlWhiteListWarning == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.unbind_dialog_content;
      TextView unbindDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (unbindDialogContent == null) {
        break missingId;
      }

      id = R.id.unbind_dialog_negative;
      Button unbindDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (unbindDialogNegative == null) {
        break missingId;
      }

      id = R.id.unbind_dialog_positive;
      Button unbindDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (unbindDialogPositive == null) {
        break missingId;
      }

      id = R.id.unbind_dialog_title;
      TextView unbindDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (unbindDialogTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast requires the root to be a
      // LinearLayout.
      return new DialogUnbindBinding((LinearLayout) rootView, imageView1, imageView2,
          ivWarningIcon, lvWarning, rlWhiteListWarning, tvWarning, unbindDialogContent,
          unbindDialogNegative, unbindDialogPositive, unbindDialogTitle, view1);
    }
    // Example: if every view through tv_warning exists but unbind_dialog_content does not, id is
    // R.id.unbind_dialog_content and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
