/*
 * Binds item_dat_night: a RelativeLayout root with TextViews tvZz and tvZzTop, under ids tv_zz and
 * tv_zz_top. bind requires both ids in that order and throws an exception naming the first one
 * that is absent.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_train.R;

public final class ItemDatNightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvZz;

  @NonNull
  public final TextView tvZzTop;

  private ItemDatNightBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvZz,
      @NonNull TextView tvZzTop) {
    this.rootView = rootView;
    this.tvZz = tvZz;
    this.tvZzTop = tvZzTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatNightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dat_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatNightBinding bind(@NonNull View rootView) {
    int id;
    // If tv_zz is missing, tv_zz_top is never looked up, and the message ends with id/tv_zz.
    missingId: {
      id = R.id.tv_zz;
      TextView tvZz = ViewBindings.findChildViewById(rootView, id);
      if (tvZz == null) {
        break missingId;
      }

      id = R.id.tv_zz_top;
      TextView tvZzTop = ViewBindings.findChildViewById(rootView, id);
      if (tvZzTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemDatNightBinding((RelativeLayout) rootView, tvZz, tvZzTop);
    }
    // getResourceName converts the failed int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
