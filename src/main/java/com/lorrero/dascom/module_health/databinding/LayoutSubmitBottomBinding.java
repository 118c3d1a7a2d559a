/*
 * Binds the children of the layout_submit_bottom layout to typed fields: a submit button and three
 * text views. Both inflate overloads build the view tree and pass its root to bind, which finds
 * each child by ID and returns a binding whose fields stay fixed. A missing child ends with a
 * NullPointerException naming its ID.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutSubmitBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final TextView realPayment;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvRmbSymbol;

  private LayoutSubmitBottomBinding(@NonNull RelativeLayout rootView, @NonNull Button btSubmit,
      @NonNull TextView realPayment, @NonNull TextView tvPayment, @NonNull TextView tvRmbSymbol) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.realPayment = realPayment;
    this.tvPayment = tvPayment;
    this.tvRmbSymbol = tvRmbSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubmitBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubmitBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching is done here so that bind
    // still receives this layout's own root, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_submit_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubmitBottomBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing ID. If bt_submit
    // is found but real_payment is not, the message names real_payment and the later lookups are
    // skipped.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.real_payment;
      TextView realPayment = ViewBindings.findChildViewById(rootView, id);
      if (realPayment == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_rmb_symbol;
      TextView tvRmbSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvRmbSymbol == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new LayoutSubmitBottomBinding((RelativeLayout) rootView, btSubmit, realPayment,
          tvPayment, tvRmbSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
