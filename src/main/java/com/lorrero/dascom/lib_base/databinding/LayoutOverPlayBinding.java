/*
 * Binds the layout_over_play layout to typed fields for four required children and its
 * RelativeLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up line, ll_btn, tv_over and tv_result_hint in that order, and either builds the binding
 * or throws with the first id it could not find.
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

public final class LayoutOverPlayBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is bind's argument, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvResultHint;

  /**
   * Private, so that instances exist only after bind has found every child.
   */
  private LayoutOverPlayBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull LinearLayout llBtn, @NonNull TextView tvOver, @NonNull TextView tvResultHint) {
    this.rootView = rootView;
    this.line = line;
    this.llBtn = llBtn;
    this.tvOver = tvOver;
    this.tvResultHint = tvResultHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOverPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOverPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the root itself comes back for bind; when requested, the addView
    // below attaches it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_over_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOverPlayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null and jump to the throw: if ll_btn and tv_over are both
    // missing, only ll_btn is reported.
    missingId: {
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

      id = R.id.tv_over;
      TextView tvOver = ViewBindings.findChildViewById(rootView, id);
      if (tvOver == null) {
        break missingId;
      }

      id = R.id.tv_result_hint;
      TextView tvResultHint = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHint == null) {
        break missingId;
      }

      // Reached only when all four children were found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new LayoutOverPlayBinding((RelativeLayout) rootView, line, llBtn, tvOver, tvResultHint);
    }
    // The failed id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
