/*
 * Gives typed access to the temp_club_more_broadcast layout: an included header, a pull-to-refresh
 * scroll view and a status bar view. Inflating routes through bind. bind checks those three IDs in
 * order, wraps the header in its own binding and throws on the first ID it cannot find.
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

public final class TempClubMoreBroadcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included header, built by TempActivityHeadBinding.bind from the
   * header's root view.
   */
  @NonNull
  public final TempActivityHeadBinding layoutTitle;

  @NonNull
  public final PullToRefreshScrollView pull2refresh;

  @NonNull
  public final TextView tvStatusBar;

  private TempClubMoreBroadcastBinding(@NonNull LinearLayout rootView,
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
  public static TempClubMoreBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubMoreBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; the root is added below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.temp_club_more_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubMoreBroadcastBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, so a break leaves the missing ID there for the
    // message.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Reached only after the header view itself was found.
      TempActivityHeadBinding binding_layoutTitle = TempActivityHeadBinding.bind(layoutTitle);

      id = R.id.pull_2refresh;
      PullToRefreshScrollView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new TempClubMoreBroadcastBinding((LinearLayout) rootView, binding_layoutTitle,
          pull2refresh, tvStatusBar);
    }
    // Converts the numeric ID into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
