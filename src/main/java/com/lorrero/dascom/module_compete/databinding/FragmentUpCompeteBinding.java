/*
 * Gives typed access to the views of the fragment_up_compete layout, so callers need no lookups of
 * their own. Either inflate overload builds the view tree and passes it to bind; a caller that
 * already has an inflated tree can call bind directly. bind finds each required child by ID and
 * hands them to the private constructor, wrapping two of them in nested binding types. The root
 * must be a RelativeLayout and every listed child must be found, or bind throws instead of
 * returning a partial binding.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.lib_base.databinding.LayoutNoNetWorkBinding;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.module_compete.R;

public final class FragmentUpCompeteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding competeTitleBar;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LayoutNoNetWorkBinding noNetWork;

  @NonNull
  public final PullToRefreshScrollView psNewAction;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentUpCompeteBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBarBinding competeTitleBar, @NonNull LinearLayout llNoData,
      @NonNull LayoutNoNetWorkBinding noNetWork,
      @NonNull PullToRefreshScrollView psNewAction, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.competeTitleBar = competeTitleBar;
    this.llNoData = llNoData;
    this.noNetWork = noNetWork;
    this.psNewAction = psNewAction;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpCompeteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpCompeteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so a non-null parent only supplies
    // layout params here and the add happens below on request; either way the tree then goes
    // through bind.
    View root = inflater.inflate(R.layout.fragment_up_compete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpCompeteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each missed lookup breaks out of this labelled block with id still holding the ID that was
    // not found, and lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.compete_title_bar;
      View competeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (competeTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_competeTitleBar = LayoutTitleBarBinding.bind(competeTitleBar);

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.no_net_work;
      View noNetWork = ViewBindings.findChildViewById(rootView, id);
      if (noNetWork == null) {
        break missingId;
      }
      LayoutNoNetWorkBinding binding_noNetWork = LayoutNoNetWorkBinding.bind(noNetWork);

      id = R.id.ps_new_action;
      PullToRefreshScrollView psNewAction = ViewBindings.findChildViewById(rootView, id);
      if (psNewAction == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new FragmentUpCompeteBinding((RelativeLayout) rootView, binding_competeTitleBar,
          llNoData, binding_noNetWork, psNewAction, tvStatusBar);
    }
    // Example: if only tv_status_bar is absent, the four earlier lookups succeed and id is
    // R.id.tv_status_bar, so the message ends with that ID's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
