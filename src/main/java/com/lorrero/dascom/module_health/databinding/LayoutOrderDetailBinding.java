/*
 * Binds the order-detail action row: a LinearLayout root with six TextViews found by ID. inflate
 * creates the view tree from the layout resource and sends it to bind, which looks up the six
 * views in a fixed order. It returns a binding only when every one exists; the first absent ID
 * ends the search and is reported in a NullPointerException.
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

public final class LayoutOrderDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; private so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCheckLogistics;

  @NonNull
  public final TextView tvConfirmGoods;

  @NonNull
  public final TextView tvDeleteOrder;

  @NonNull
  public final TextView tvGoEvaluate;

  @NonNull
  public final TextView tvPayNow;

  private LayoutOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvCheckLogistics,
      @NonNull TextView tvConfirmGoods, @NonNull TextView tvDeleteOrder,
      @NonNull TextView tvGoEvaluate, @NonNull TextView tvPayNow) {
    this.rootView = rootView;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCheckLogistics = tvCheckLogistics;
    this.tvConfirmGoods = tvConfirmGoods;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvGoEvaluate = tvGoEvaluate;
    this.tvPayNow = tvPayNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does, only when attachToParent is true,
    // and needs a non-null parent then.
    View root = inflater.inflate(R.layout.layout_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before calling findChildViewById, so when a lookup returns null and the
    // block breaks, id names that view.
    missingId: {
      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_check_logistics;
      TextView tvCheckLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckLogistics == null) {
        break missingId;
      }

      id = R.id.tv_confirm_goods;
      TextView tvConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmGoods == null) {
        break missingId;
      }

      id = R.id.tv_delete_order;
      TextView tvDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteOrder == null) {
        break missingId;
      }

      id = R.id.tv_go_evaluate;
      TextView tvGoEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_pay_now;
      TextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null, so every field of the new binding is
      // set; the cast needs a LinearLayout root.
      return new LayoutOrderDetailBinding((LinearLayout) rootView, tvCancelOrder, tvCheckLogistics,
          tvConfirmGoods, tvDeleteOrder, tvGoEvaluate, tvPayNow);
    }
    // For example, if tv_pay_now alone is missing, the first five lookups pass, the sixth breaks,
    // and the message carries the resource name for tv_pay_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
