/*
 * Gives typed access to the views of layout_exit_play: a RelativeLayout root holding two plain
 * View children, a LinearLayout and three TextViews. inflate inflates the layout and passes its
 * root to bind. bind checks six child ids in order and returns a binding with every field
 * non-null, or throws with the resource name of the first id it could not find.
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

public final class LayoutExitPlayBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget carrying this id passes the lookup; bind checks only that
   * it is present.
   */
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
   * Private, so instances come only from bind after its six lookups succeed.
   */
  private LayoutExitPlayBinding(@NonNull RelativeLayout rootView, @NonNull View insiderLine,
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
  public static LayoutExitPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExitPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_exit_play, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExitPlayBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the exception can name the view that is missing.
    int id;
    missingId: {
      id = R.id.insider_line;
      // Like line, this result is stored as a plain View, so no type check happens on this lookup.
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

      // The root is cast only here; a root of another type with all children present throws
      // ClassCastException.
      return new LayoutExitPlayBinding((RelativeLayout) rootView, insiderLine, line, llBtn, tvEnd,
          tvResultHint, tvStart);
    }
    // The message carries the id's full resource name, for example one ending in id/ll_btn when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
