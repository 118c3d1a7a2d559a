/*
 * Binds the exit-train dialog layout, a RelativeLayout root with five required children: two plain
 * Views and three TextViews. Either inflate overload inflates the layout and passes the result to
 * bind, which finds each child in a fixed order and constructs the binding only once all are
 * present. If any child is absent, bind throws a NullPointerException naming the first one
 * missing, so every public field of a returned binding is non-null.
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

/**
 * This class holds the layout information for the root view.
 */
public final class LayoutExitTrainDialogBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same view bind received, not a parent it may have
   * been added to.
   */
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

  /**
   * Reached only from bind after the five lookups succeed, so callers cannot build a binding with
   * null views.
   */
  private LayoutExitTrainDialogBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Equivalent to inflate(inflater, null, false): no container supplies layout parameters and
   * nothing is attached.
   */
  @NonNull
  public static LayoutExitTrainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExitTrainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, which bind
    // requires; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_exit_train_dialog, parent, false);
    // With attachToParent true, parent must be non-null or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is insider_line, line, tv_end, tv_result_hint, tv_start. If tv_end and tv_start
   * are both missing, the error names tv_end, the first failure.
   */
  @NonNull
  public static LayoutExitTrainDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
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

      // The cast fails with ClassCastException when rootView is not a RelativeLayout.
      return new LayoutExitTrainDialogBinding((RelativeLayout) rootView, insiderLine, line, tvEnd,
          tvResultHint, tvStart);
    }
    // The numeric id is resolved to a package:id/entry name, so a failure reads "Missing required
    // view with ID: <package>:id/tv_end".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
