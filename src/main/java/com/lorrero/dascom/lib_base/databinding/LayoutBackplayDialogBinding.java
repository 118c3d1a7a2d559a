/*
 * Binds the layout_backplay_dialog layout, a RelativeLayout root, to six child views: two plain
 * Views, a LinearLayout and three TextViews. Callers get the object from inflate, which inflates
 * the layout and forwards the root to bind, or from bind on a root they already have. bind
 * requires every child to be present and otherwise throws a NullPointerException naming the first
 * missing id.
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

public final class LayoutBackplayDialogBinding implements ViewBinding {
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

  private LayoutBackplayDialogBinding(@NonNull RelativeLayout rootView, @NonNull View insiderLine,
      @NonNull View line, @NonNull LinearLayout llBtn, @NonNull TextView tvEnd,
      @NonNull TextView tvResultHint, @NonNull TextView tvStart) {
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
  public static LayoutBackplayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackplayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false, so the root gets layout params from it without
    // being added; it is added below only when asked, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_backplay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackplayDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order insider_line, line, ll_btn, tv_end, tv_result_hint, tv_start, each
    // setting id first, so after a break id names the earliest absent child.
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

      // Fields are assigned only after all lookups succeed, so no instance ever holds a null view;
      // a root that is not a RelativeLayout fails this cast.
      return new LayoutBackplayDialogBinding((RelativeLayout) rootView, insiderLine, line, llBtn,
          tvEnd, tvResultHint, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
