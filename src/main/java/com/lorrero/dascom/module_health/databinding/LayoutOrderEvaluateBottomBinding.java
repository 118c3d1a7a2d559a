/*
 * Binds the order-evaluation bottom layout, a RelativeLayout root with a submit Button and an
 * anonymity CheckBox. inflate creates the view tree and delegates to bind. bind must find both
 * children before it builds the binding, so the fields are never null once an instance exists.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutOrderEvaluateBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final CheckBox cbAnonymous;

  private LayoutOrderEvaluateBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btSubmit, @NonNull CheckBox cbAnonymous) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.cbAnonymous = cbAnonymous;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderEvaluateBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderEvaluateBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params from parent.
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_order_evaluate_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderEvaluateBottomBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // bt_submit is checked before cb_anonymous, so when both are absent the error names bt_submit.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cb_anonymous;
      CheckBox cbAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (cbAnonymous == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last, so a root of another type throws ClassCastException
      // only after both children are found.
      return new LayoutOrderEvaluateBottomBinding((RelativeLayout) rootView, btSubmit, cbAnonymous);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
