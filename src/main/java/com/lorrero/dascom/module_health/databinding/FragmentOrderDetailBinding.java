/*
 * Binds the fragment_order_detail layout, whose LinearLayout root contains one pull-to-refresh
 * scroll view that callers reach through refreshView. inflate loads the layout and passes its root
 * to bind, which finds that single child or throws a NullPointerException naming its ID.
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

public final class FragmentOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshScrollView refreshView;

  /**
   * Called only after refreshView has been found, so the field is never null.
   */
  private FragmentOrderDetailBinding(@NonNull LinearLayout rootView,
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
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root even with a parent; it is added
    // afterwards only on request.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    // A null parent with attachToParent true throws NullPointerException at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the labeled block can break only for refresh_view.
    missingId: {
      id = R.id.refresh_view;
      PullToRefreshScrollView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentOrderDetailBinding((LinearLayout) rootView, refreshView);
    }
    // Turns the numeric ID into its resource name so the exception states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
