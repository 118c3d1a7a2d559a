/*
 * Binds the layout_open_permission_dialog layout to typed fields for six required children and its
 * RelativeLayout root. inflate builds the view tree and delegates to bind. bind finds each child
 * in a fixed order and either returns the finished binding or throws an exception naming the first
 * id it failed to find. The fields are final and set only in the private constructor.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class LayoutOpenPermissionDialogBinding implements ViewBinding {
  /**
   * Root view exposed by getRoot; bind obtains it by casting its argument to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View insiderLine;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvResultHint;

  @NonNull
  public final TextView tvStart;

  /**
   * Kept private so that bind, which verifies each view, is the only source of instances.
   */
  private LayoutOpenPermissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull View insiderLine, @NonNull View line, @NonNull LinearLayout llBtn,
      @NonNull TextView tvEnd, @NonNull TextView tvResultHint, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.insiderLine = insiderLine;
    this.line = line;
    this.llBtn = llBtn;
    this.tvEnd = tvEnd;
    this.tvResultHint = tvResultHint;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root has no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the root instead of the parent; the optional
    // addView below attaches it, and a null parent with attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.layout_open_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenPermissionDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // The block exits early through break at the first null lookup, and id keeps that lookup's
    // value. For example, if insider_line is missing, none of the other lookups run and the error
    // names insider_line.
    missingId: {
      id = R.id.insider_line;
      View insiderLine = ViewBindings.findChildViewById(rootView, id);
      if (insiderLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_result_hint;
      TextView tvResultHint = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHint == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the layout's root to be a RelativeLayout.
      return new LayoutOpenPermissionDialogBinding((RelativeLayout) rootView, insiderLine, line,
          llBtn, tvEnd, tvResultHint, tvStart);
    }
    // getResourceName gives the readable name of the id that failed, which then goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
