/*
 * Binds the empty-page layout, whose RelativeLayout root serves as both the root and rlNoData and
 * holds one description TextView. bind needs only one lookup, so tv_desc is the only id the
 * missing-view exception can name.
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

public final class LayoutEmptyPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvDesc;

  private LayoutEmptyPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNoData, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.rlNoData = rlNoData;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root still gets layout params from parent. A true
    // attachToParent then needs parent to be non-null for addView.
    View root = inflater.inflate(R.layout.layout_empty_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyPageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message when a view is missing.
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root of another type throws ClassCastException
      // instead of the missing-view exception.
      RelativeLayout rlNoData = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rlNoData.
      return new LayoutEmptyPageBinding((RelativeLayout) rootView, rlNoData, tvDesc);
    }
    // The id is resolved to its package:type/entry name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
