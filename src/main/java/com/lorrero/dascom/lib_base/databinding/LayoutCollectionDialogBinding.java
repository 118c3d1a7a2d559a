/*
 * Wraps the tree of R.layout.layout_collection_dialog, keeping typed references to two plain views
 * and three TextViews under a RelativeLayout root. inflate builds the tree and hands it to bind.
 * bind looks up each id in turn and constructs the binding only when all five are present;
 * otherwise it throws before any instance exists.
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

public final class LayoutCollectionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View insiderLine;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvResultHint;

  @NonNull
  public final TextView tvStart;

  private LayoutCollectionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull View insiderLine, @NonNull View line, @NonNull TextView tvEnd,
      @NonNull TextView tvResultHint, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.insiderLine = insiderLine;
    this.line = line;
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
  public static LayoutCollectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-built layout params, so its own layout_width and
    // layout_height attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_collection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order, insider_line first and tv_start last, and the first null
      // ends the search.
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

      return new LayoutCollectionDialogBinding((RelativeLayout) rootView, insiderLine, line, tvEnd,
          tvResultHint, tvStart);
    }
    // getResourceName gives the full resource name, so a missing tv_result_hint, for example, is
    // reported by its package, type and entry name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
