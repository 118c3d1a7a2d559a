/*
 * Binds the base_bottom_gain_coupons layout to final fields (a PullToRefreshListView, two text
 * views and a plain View) under a RelativeLayout root. The inflate overloads hand the layout's
 * root to bind. bind looks up the four children in the order ptr_list, tv_closed, tv_title,
 * view_line and throws a NullPointerException naming the first that is absent, so instances exist
 * only with every field set.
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
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;

public final class BaseBottomGainCouponsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView ptrList;

  @NonNull
  public final TextView tvClosed;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a view of any class with id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private BaseBottomGainCouponsBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView ptrList, @NonNull TextView tvClosed,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ptrList = ptrList;
    this.tvClosed = tvClosed;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseBottomGainCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBottomGainCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params for the root; attaching is done with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.base_bottom_gain_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBottomGainCouponsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ptr_list;
      // The result is cast to PullToRefreshListView on assignment, so a view with id ptr_list of
      // another class fails with ClassCastException rather than the missing-id exception.
      PullToRefreshListView ptrList = ViewBindings.findChildViewById(rootView, id);
      if (ptrList == null) {
        break missingId;
      }

      id = R.id.tv_closed;
      TextView tvClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvClosed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of another type fails here, after all four
      // lookups have succeeded.
      return new BaseBottomGainCouponsBinding((RelativeLayout) rootView, ptrList, tvClosed, tvTitle,
          viewLine);
    }
    // Reached only by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
