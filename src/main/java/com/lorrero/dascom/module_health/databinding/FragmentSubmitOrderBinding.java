/*
 * Binds the fragment_submit_order layout, whose root is a LinearLayout, to its one required child,
 * refreshView, of type PullToRefreshScrollView. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up refresh_view and either builds the instance or throws a
 * NullPointerException naming the missing id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.module_health.R;

public final class FragmentSubmitOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshScrollView refreshView;

  private FragmentSubmitOrderBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshScrollView refreshView) {
    this.rootView = rootView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when a parent is given, so the returned view is the layout's
    // root rather than parent; bind then casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_view;
      PullToRefreshScrollView refreshView = ViewBindings.findChildViewById(rootView, id);
      // If refresh_view is absent, the break skips the return, and id still holds refresh_view for
      // the message below.
      if (refreshView == null) {
        break missingId;
      }

      return new FragmentSubmitOrderBinding((LinearLayout) rootView, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
