/*
 * Builds typed references to the activity_rank_list layout: a network-state container and label, a
 * status-bar text view, a WebView and a nested binding for the included title. inflate creates the
 * tree and delegates to bind. bind finds each child by id in a fixed order and throws naming the
 * first one it cannot find. A returned instance has every field set and never changes.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_compete.R;

public final class ActivityRankListBinding implements ViewBinding {
  /**
   * Kept private so getRoot can expose it as a LinearLayout, not as a View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlNetworkState;

  /**
   * Nested binding, built by Title2Binding.bind from the child whose id is title, so callers reach
   * the title's own views through it.
   */
  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * A WebView at wb_rank is required; bind throws if the id is absent and raises
   * ClassCastException if the view there is some other class.
   */
  @NonNull
  public final WebView wbRank;

  private ActivityRankListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlNetworkState, @NonNull Title2Binding title,
      @NonNull TextView tvNetworkState, @NonNull TextView tvStatusBar, @NonNull WebView wbRank) {
    this.rootView = rootView;
    this.rlNetworkState = rlNetworkState;
    this.title = title;
    this.tvNetworkState = tvNetworkState;
    this.tvStatusBar = tvStatusBar;
    this.wbRank = wbRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added by hand afterward, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // rl_networkState is checked first: if it and wb_rank are both missing, id still holds
      // R.id.rl_networkState at the break, and only that name is reported.
      id = R.id.rl_networkState;
      RelativeLayout rlNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkState == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      Title2Binding binding_title = Title2Binding.bind(title);

      id = R.id.tv_networkState;
      TextView tvNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkState == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.wb_rank;
      WebView wbRank = ViewBindings.findChildViewById(rootView, id);
      if (wbRank == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityRankListBinding((LinearLayout) rootView, rlNetworkState, binding_title,
          tvNetworkState, tvStatusBar, wbRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
