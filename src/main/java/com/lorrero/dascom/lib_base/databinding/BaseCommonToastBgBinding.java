/*
 * Binds the base_common_toast_bg layout: its LinearLayout root serves as both the root and the
 * llToast field, and tv_toast is the single child it requires. Both inflate overloads lead to
 * bind, which throws a NullPointerException carrying tv_toast's resource name when that view
 * cannot be found.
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

public final class BaseCommonToastBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llToast;

  @NonNull
  public final TextView tvToast;

  /**
   * rootView and llToast receive the same object from bind.
   */
  private BaseCommonToastBgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llToast,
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
  public static BaseCommonToastBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCommonToastBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does when attachToParent is true, and it needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.base_common_toast_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCommonToastBgBinding bind(@NonNull View rootView) {
    // Cast, not looked up: the root is reused as llToast, so this cast must succeed before the
    // tv_toast check can run.
    LinearLayout llToast = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      return new BaseCommonToastBgBinding((LinearLayout) rootView, llToast, tvToast);
    }
    // With tv_toast absent, id is R.id.tv_toast here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
