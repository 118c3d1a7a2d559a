/*
 * Binds the activity_look_good layout to its pull-to-refresh list and a status-bar text view.
 * inflate builds the tree and hands the root to bind, which checks both ids before constructing
 * the binding.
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

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_health.R;

public final class ActivityLookGoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView ptrList;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityLookGoodBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView ptrList, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.ptrList = ptrList;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so root is the layout itself; attaching, if requested, happens
    // afterwards.
    View root = inflater.inflate(R.layout.activity_look_good, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookGoodBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Two lookups in order: if ptr_list is missing, tv_status_bar is never checked and ptr_list is
    // the id reported.
    missingId: {
      id = R.id.ptr_list;
      PullToRefreshListView ptrList = ViewBindings.findChildViewById(rootView, id);
      if (ptrList == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityLookGoodBinding((LinearLayout) rootView, ptrList, tvStatusBar);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
