/*
 * Binds the empty-state layout: a RelativeLayout root that doubles as rlNoData, and a TextView
 * tvMsg found by ID. Both inflate overloads end in bind, which throws if tv_msg is missing.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvMsg;

  private LayoutNoDataBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlNoData,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.rlNoData = rlNoData;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlNoData is the root cast, not a lookup, so it is the same object getRoot returns; the
      // cast runs before any ID is checked, so a root of another type fails with
      // ClassCastException rather than the missing-ID error.
      RelativeLayout rlNoData = (RelativeLayout) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new LayoutNoDataBinding((RelativeLayout) rootView, rlNoData, tvMsg);
    }
    // Reached only when tv_msg is absent, since it is the single lookup; id holds R.id.tv_msg at
    // that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
