/*
 * Binds the fragment_pay_result layout, a ScrollView root with three required TextViews. The
 * inflate overloads create the tree and pass its root to bind, which resolves tv_continue_shop,
 * tv_look_order and tv_pay_success in that order and then builds the instance. The first absent
 * one ends the lookups with a NullPointerException naming its id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class FragmentPayResultBinding implements ViewBinding {
  /**
   * Typed as ScrollView to match the cast in bind; getRoot returns this object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvContinueShop;

  @NonNull
  public final TextView tvLookOrder;

  @NonNull
  public final TextView tvPaySuccess;

  private FragmentPayResultBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvContinueShop, @NonNull TextView tvLookOrder,
      @NonNull TextView tvPaySuccess) {
    this.rootView = rootView;
    this.tvContinueShop = tvContinueShop;
    this.tvLookOrder = tvLookOrder;
    this.tvPaySuccess = tvPaySuccess;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root that bind
    // expects; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayResultBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource id can be reported.
    int id;
    missingId: {
      id = R.id.tv_continue_shop;
      TextView tvContinueShop = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueShop == null) {
        break missingId;
      }

      id = R.id.tv_look_order;
      TextView tvLookOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLookOrder == null) {
        break missingId;
      }

      id = R.id.tv_pay_success;
      TextView tvPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySuccess == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a ScrollView fails this
      // cast with ClassCastException.
      return new FragmentPayResultBinding((ScrollView) rootView, tvContinueShop, tvLookOrder,
          tvPaySuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
