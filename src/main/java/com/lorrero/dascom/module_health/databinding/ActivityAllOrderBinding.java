/*
 * Gives typed, non-null access to the three required views of the activity_all_order layout. The
 * inflate overloads inflate that layout and pass its root to bind. bind looks up each view by id
 * and builds the binding through the private constructor only when all of them are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_health.R;

public final class ActivityAllOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a PullToRefreshListView from lib_base, or the cast on assignment in bind fails.
   */
  @NonNull
  public final PullToRefreshListView pullToRefresh;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityAllOrderBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView pullToRefresh, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.pullToRefresh = pullToRefresh;
    this.rlContent = rlContent;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is added to parent below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllOrderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pull_to_refresh;
      // Lookups run in this order, so if both this view and tv_status_bar are missing, only
      // pull_to_refresh is reported.
      PullToRefreshListView pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class makes this cast throw
      // ClassCastException.
      return new ActivityAllOrderBinding((LinearLayout) rootView, pullToRefresh, rlContent,
          tvStatusBar);
    }
    // id still holds the lookup that failed, because the block broke out right after setting it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
