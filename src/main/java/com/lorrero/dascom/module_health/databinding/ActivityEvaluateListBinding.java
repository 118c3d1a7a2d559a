/*
 * Binds the activity_evaluate_list layout, whose RelativeLayout root holds a pull-to-refresh list
 * and a status-bar text view. Both inflate overloads funnel into bind. bind resolves the two
 * children by id and builds the binding only when both exist; otherwise it throws with the missing
 * id's name.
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

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_health.R;

public final class ActivityEvaluateListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView pull2refresh;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityEvaluateListBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView pull2refresh, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.pull2refresh = pull2refresh;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here even when the caller asks to attach, because the
    // addView below does that. In that case the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_evaluate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pull_2refresh;
      // The generic lookup takes its type from this variable, so a different widget under
      // pull_2refresh fails with a class cast error rather than the missing-view message.
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so bind requires the passed view to be a
      // RelativeLayout.
      return new ActivityEvaluateListBinding((RelativeLayout) rootView, pull2refresh, tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
