/*
 * Binds the base_common_toast_bg_1 layout, whose LinearLayout root also fills the llToast field,
 * to final fields along with one text view. inflate inflates the layout and passes its root to
 * bind. bind requires tv_toast among the root's descendants and throws a NullPointerException
 * naming it when it is absent.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class BaseCommonToastBg1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llToast;

  @NonNull
  public final TextView tvToast;

  private BaseCommonToastBg1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llToast,
      @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.llToast = llToast;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCommonToastBg1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCommonToastBg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.base_common_toast_bg_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCommonToastBg1Binding bind(@NonNull View rootView) {
    // llToast is the root itself, taken by cast rather than by lookup, so no missing-id check is
    // made for it. A root that is not a LinearLayout throws ClassCastException here, before
    // tv_toast is looked up.
    LinearLayout llToast = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // The same object is passed twice, as the root and as llToast.
      return new BaseCommonToastBg1Binding((LinearLayout) rootView, llToast, tvToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
