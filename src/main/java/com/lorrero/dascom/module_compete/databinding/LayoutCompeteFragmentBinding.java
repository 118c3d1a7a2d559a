/*
 * Binds layout_compete_fragment, a RelativeLayout root holding a title bar include, a no-network
 * include, a SmartRefreshLayout, a NestedScrollView and a status bar text view. inflate builds the
 * tree and calls bind. bind looks up each id in turn and wraps the two includes in their own
 * binding classes. It returns a new instance, or throws with the resource name of the first id not
 * found. Callers reach the included layouts' children through competeTitleBar and noNetWork.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.databinding.LayoutNoNetWorkBinding;
import com.lorrero.dascom.module_compete.R;

public final class LayoutCompeteFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same binding class as topbar2 in LayoutCompeteActiveIntroduceBinding, so title bars in both
   * layouts are handled through one type.
   */
  @NonNull
  public final LayoutTitleBarBinding competeTitleBar;

  /**
   * The binding class comes from lib_base, so this include is bound through another module's
   * layout.
   */
  @NonNull
  public final LayoutNoNetWorkBinding noNetWork;

  /**
   * SmartRefreshLayout comes from the external refresh library, not the platform.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvStatusBar;

  private LayoutCompeteFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBarBinding competeTitleBar, @NonNull LayoutNoNetWorkBinding noNetWork,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.competeTitleBar = competeTitleBar;
    this.noNetWork = noNetWork;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompeteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompeteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root with parent's layout parameters; attaching, which needs
    // a non-null parent, is done by addView.
    View root = inflater.inflate(R.layout.layout_compete_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompeteFragmentBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so that a break leaves the missing id for the message.
    int id;
    missingId: {
      id = R.id.compete_title_bar;
      View competeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (competeTitleBar == null) {
        break missingId;
      }
      // The include is wrapped right after it is found, before the remaining lookups run.
      LayoutTitleBarBinding binding_competeTitleBar = LayoutTitleBarBinding.bind(competeTitleBar);

      id = R.id.no_net_work;
      View noNetWork = ViewBindings.findChildViewById(rootView, id);
      if (noNetWork == null) {
        break missingId;
      }
      // Like the title bar, the no-network include is found by id and then bound through its own
      // binding.
      LayoutNoNetWorkBinding binding_noNetWork = LayoutNoNetWorkBinding.bind(noNetWork);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a RelativeLayout.
      return new LayoutCompeteFragmentBinding((RelativeLayout) rootView, binding_competeTitleBar,
          binding_noNetWork, refreshLayout, scrollView, tvStatusBar);
    }
    // Converts the failing id to its resource name, for example the no_net_work entry when that
    // include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
