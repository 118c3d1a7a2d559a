/*
 * Binds evaluation_text: a LinearLayout root containing a NoScrollRecyclerView and a plain View.
 * inflate builds the tree and passes its root to bind. bind checks the two child ids in order and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.view.NoScrollRecyclerView;

public final class EvaluationTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the very same object as rootView. bind takes it from the root by a cast rather than
   * a lookup, so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout rlEvaluationText;

  @NonNull
  public final NoScrollRecyclerView rvEvaluateFlag;

  @NonNull
  public final View viewLine;

  private EvaluationTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlEvaluationText, @NonNull NoScrollRecyclerView rvEvaluateFlag,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.rlEvaluationText = rlEvaluationText;
    this.rvEvaluateFlag = rvEvaluateFlag;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, comes back for bind. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.evaluation_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById only searches the children of rootView, so the root is used directly. A
      // root that is not a LinearLayout throws a ClassCastException here, before any lookup runs.
      LinearLayout rlEvaluationText = (LinearLayout) rootView;

      // rv_evaluate_flag is checked before view_line, so if both are absent the message names
      // rv_evaluate_flag.
      id = R.id.rv_evaluate_flag;
      NoScrollRecyclerView rvEvaluateFlag = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluateFlag == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new EvaluationTextBinding((LinearLayout) rootView, rlEvaluationText, rvEvaluateFlag,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
