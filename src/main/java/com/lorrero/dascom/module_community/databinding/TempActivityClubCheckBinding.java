/*
 * Inflates temp_activity_club_check and exposes its LinearLayout root, a PullToRefreshScrollView,
 * the tv_status_bar TextView, and the header view found as layout_title wrapped in a
 * TempActivityHeadBinding. bind resolves the header first and hands it to
 * TempActivityHeadBinding.bind before looking up the other two ids. The result therefore holds a
 * nested binding rather than the raw header view.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.module_community.R;

public final class TempActivityClubCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding object rather than a View, so the header's views are reached through
   * it.
   */
  @NonNull
  public final TempActivityHeadBinding layoutTitle;

  @NonNull
  public final PullToRefreshScrollView pull2refresh;

  @NonNull
  public final TextView tvStatusBar;

  private TempActivityClubCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TempActivityHeadBinding layoutTitle,
      @NonNull PullToRefreshScrollView pull2refresh, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.pull2refresh = pull2refresh;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempActivityClubCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempActivityClubCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.temp_activity_club_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempActivityClubCheckBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.layout_title;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method at once, before pull_2refresh and
      // tv_status_bar are looked up.
      TempActivityHeadBinding binding_layoutTitle = TempActivityHeadBinding.bind(layoutTitle);

      id = R.id.pull_2refresh;
      // PullToRefreshScrollView comes from the base library; findChildViewById's result is cast to
      // that type on assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      PullToRefreshScrollView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      return new TempActivityClubCheckBinding((LinearLayout) rootView, binding_layoutTitle,
          pull2refresh, tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
