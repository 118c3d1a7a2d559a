/*
 * Holds typed references for the view_unsaved_exit_confirm layout: two buttons, a container and
 * two text views beneath a FrameLayout root. Instances come only through bind, called directly or
 * via inflate. bind checks every child before the private constructor runs, so each public field
 * is non-null once an instance exists. No listeners or text are set here; callers wire up the
 * buttons through the public fields.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ViewUnsavedExitConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDiscardExit;

  @NonNull
  public final Button btnSaveExit;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ViewUnsavedExitConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnDiscardExit, @NonNull Button btnSaveExit,
      @NonNull LinearLayout dialogContainer, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDiscardExit = btnDiscardExit;
    this.btnSaveExit = btnSaveExit;
    this.dialogContainer = dialogContainer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnsavedExitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is left detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnsavedExitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout root; when attachToParent
    // is true it is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_unsaved_exit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnsavedExitConfirmBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor call and lands on the throw after the block.
    missingId: {
      id = R.id.btn_discard_exit;
      Button btnDiscardExit = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscardExit == null) {
        break missingId;
      }

      id = R.id.btn_save_exit;
      Button btnSaveExit = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveExit == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast throws.
      return new ViewUnsavedExitConfirmBinding((FrameLayout) rootView, btnDiscardExit, btnSaveExit,
          dialogContainer, tvSubtitle, tvTitle);
    }
    // For example, if btn_discard_exit and tv_title are both missing, only btn_discard_exit is
    // reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
