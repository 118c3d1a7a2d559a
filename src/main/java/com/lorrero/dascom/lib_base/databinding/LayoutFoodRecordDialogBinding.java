/*
 * Binds the food-record dialog layout: a RelativeLayout root holding six required children, a
 * nested RelativeLayout alongside two plain Views and three TextViews. inflate creates the view
 * and hands it to bind, which can also be called on a view inflated elsewhere. bind resolves the
 * children in a fixed order and constructs the binding only after all six are found; otherwise it
 * throws a NullPointerException naming the first missing id. The fields are public and final and
 * set once, so callers read them directly.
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
public final class LayoutFoodRecordDialogBinding implements ViewBinding {
  /**
   * getRoot returns this exact view, the layout's root rather than any parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View insiderLine;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvResultHint;

  @NonNull
  public final TextView tvStart;

  /**
   * Private; only bind creates instances, after every lookup has returned a view.
   */
  private LayoutFoodRecordDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull View insiderLine, @NonNull View line, @NonNull RelativeLayout rlText,
      @NonNull TextView tvEnd, @NonNull TextView tvResultHint, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.insiderLine = insiderLine;
    this.line = line;
    this.rlText = rlText;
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
   * Delegates with no parent and no attaching, so the root gets no container layout parameters.
   */
  @NonNull
  public static LayoutFoodRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFoodRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind, while a non-null
    // parent still provides layout parameters.
    View root = inflater.inflate(R.layout.layout_food_record_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is insider_line, line, rl_text, tv_end, tv_result_hint, tv_start. With rl_text absent,
   * the error names rl_text and the three TextViews are never looked up.
   */
  @NonNull
  public static LayoutFoodRecordDialogBinding bind(@NonNull View rootView) {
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

      id = R.id.rl_text;
      RelativeLayout rlText = ViewBindings.findChildViewById(rootView, id);
      if (rlText == null) {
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

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutFoodRecordDialogBinding((RelativeLayout) rootView, insiderLine, line, rlText,
          tvEnd, tvResultHint, tvStart);
    }
    // getResourceName gives a package:id/entry name, so the message reads like "Missing required
    // view with ID: <package>:id/rl_text"; an id unknown to the resources makes this call throw
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
