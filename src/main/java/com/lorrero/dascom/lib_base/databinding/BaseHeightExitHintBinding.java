/*
 * Binds the base_height_exit_hint layout, whose RelativeLayout root holds a text view, two views
 * typed only as View, a LinearLayout and two more text views. Both inflate overloads lead to bind,
 * which requires all six IDs below the root and reports the first missing one by name. The private
 * constructor runs only after every lookup has succeeded, so callers never receive a partly filled
 * binding.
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

public final class BaseHeightExitHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coinDeductionText;

  /**
   * Typed only as View, so any widget in the layout with this ID satisfies the lookup; callers get
   * no widget-specific methods without a cast.
   */
  @NonNull
  public final View insiderLine;

  /**
   * Also a bare View. The ID line is used by bottom_choose_goods as well, but findChildViewById
   * resolves it only within this binding's root.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  private BaseHeightExitHintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView coinDeductionText, @NonNull View insiderLine, @NonNull View line,
      @NonNull LinearLayout llBtn, @NonNull TextView tvEnd, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.coinDeductionText = coinDeductionText;
    this.insiderLine = insiderLine;
    this.line = line;
    this.llBtn = llBtn;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseHeightExitHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseHeightExitHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The IDs that bind checks must exist in base_height_exit_hint with matching widget types, or
    // bind fails at runtime.
    View root = inflater.inflate(R.layout.base_height_exit_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseHeightExitHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coin_deduction_text;
      TextView coinDeductionText = ViewBindings.findChildViewById(rootView, id);
      if (coinDeductionText == null) {
        break missingId;
      }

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

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Argument order must follow the parameter list, because several arguments share the type
      // View or TextView and a swapped pair would still compile.
      return new BaseHeightExitHintBinding((RelativeLayout) rootView, coinDeductionText,
          insiderLine, line, llBtn, tvEnd, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
