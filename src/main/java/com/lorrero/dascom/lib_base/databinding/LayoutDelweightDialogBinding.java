/*
 * Binds two plain views, a LinearLayout and three TextViews found under the RelativeLayout root of
 * R.layout.layout_delweight_dialog. inflate creates the tree from that resource and passes it to
 * bind. bind is the only caller of the constructor, and it constructs only after all six lookups
 * return non-null views. The public fields are final, so the binding keeps pointing at the same
 * views even if the tree is later changed.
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

public final class LayoutDelweightDialogBinding implements ViewBinding {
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

  private LayoutDelweightDialogBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutDelweightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attaching is used, so the returned root has no parent until a caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDelweightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_delweight_dialog, parent, false);
    if (attachToParent) {
      // Done after inflation, so the root is a direct child of parent before bind runs; parent
      // must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDelweightDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.insider_line;
      // Lookups run insider_line, line, ll_btn, tv_end, tv_result_hint, tv_start, and the first
      // that returns null ends the block.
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

      return new LayoutDelweightDialogBinding((RelativeLayout) rootView, insiderLine, line, llBtn,
          tvEnd, tvResultHint, tvStart);
    }
    // If rootView is not a ViewGroup, no lookup can succeed, so the error names insider_line, the
    // first id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
