/*
 * Binds the layout_bottom_no_more_data layout, a RelativeLayout root with one TextView child,
 * tv_no_more. The root is exposed twice, through getRoot and through the rlNoMoreData field, which
 * bind fills by casting the root instead of searching for an id.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class LayoutBottomNoMoreDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNoMoreData;

  @NonNull
  public final TextView tvNoMore;

  private LayoutBottomNoMoreDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNoMoreData, @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.rlNoMoreData = rlNoMoreData;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_no_more_data, parent, false);
    // attachToParent true requires a non-null parent, since the root is added here rather than by
    // the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNoMoreDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is set before this cast, so a ClassCastException here skips the resource-name
      // lookup; id is first assigned on the next line, and only the TextView lookup can reach the
      // throw.
      RelativeLayout rlNoMoreData = (RelativeLayout) rootView;
      id = R.id.tv_no_more;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      return new LayoutBottomNoMoreDataBinding((RelativeLayout) rootView, rlNoMoreData, tvNoMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
