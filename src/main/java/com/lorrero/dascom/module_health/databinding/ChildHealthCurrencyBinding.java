/*
 * Binds the child_health_currency layout. bind looks up a LinearLayout and two TextViews by ID
 * under the LinearLayout root, and the private constructor stores them as final fields. Lookups
 * run llTotal, tvHint, tvTotal, and the first one missing ends bind with a NullPointerException
 * carrying its resource name.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ChildHealthCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTotal;

  private ChildHealthCurrencyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTotal,
      @NonNull TextView tvHint, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.llTotal = llTotal;
    this.tvHint = tvHint;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildHealthCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildHealthCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own root view; the optional
    // attach follows through addView.
    View root = inflater.inflate(R.layout.child_health_currency, parent, false);
    // A true flag with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildHealthCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID that was just looked up and found missing.
    missingId: {
      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all three views were found. The cast assumes a LinearLayout root.
      return new ChildHealthCurrencyBinding((LinearLayout) rootView, llTotal, tvHint, tvTotal);
    }
    // Resolves the missing ID to its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
