/*
 * Binds the dialog_sign_up_element layout, rooted in a RelativeLayout, to typed references for
 * four text views and two plain views. An inflate overload builds the tree and passes its root to
 * bind. bind looks up all six ids in field order and constructs the holder only when each one is
 * found. If an id is missing, binding stops with a NullPointerException that names the first
 * absent id.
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

public final class DialogSignUpElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  /**
   * Also a plain View, with the same typing as horizontalLine.
   */
  @NonNull
  public final View verticalLine;

  private DialogSignUpElementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
      @NonNull View horizontalLine, @NonNull TextView leftBtn, @NonNull TextView rightBtn,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.horizontalLine = horizontalLine;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignUpElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attachment, which returns a detached root
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignUpElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is attached by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_up_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignUpElementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id still holding that view's id, which skips
    // the remaining lookups and the constructor.
    missingId: {
      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; a root of another type throws ClassCastException
      // here.
      return new DialogSignUpElementBinding((RelativeLayout) rootView, dialogContent, dialogTitle,
          horizontalLine, leftBtn, rightBtn, verticalLine);
    }
    // e.g. if left_btn is absent, the first three lookups pass, the fourth breaks with id equal to
    // R.id.left_btn, and the message ends in id/left_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
