/*
 * Binds the fragment_my_action_state layout, rooted in a RelativeLayout, to a
 * PullToRefreshListView, a TextView and a nested binding for an included layout. bind checks
 * action_list_view, then advert_include, then tv_no_network. The include is found as a plain View
 * and passed to ItemInsertAdvertBinding.bind, so its own children are bound through that class. A
 * missing id stops bind with NullPointerException naming it, and both inflate overloads end in
 * bind.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.ItemInsertAdvertBinding;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_compete.R;

public final class FragmentMyActionStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView actionListView;

  /**
   * Holds the included layout's binding rather than its root view, so callers reach the include's
   * children through this object.
   */
  @NonNull
  public final ItemInsertAdvertBinding advertInclude;

  @NonNull
  public final TextView tvNoNetwork;

  /**
   * Stores the already resolved references, including the nested binding built inside bind.
   */
  private FragmentMyActionStateBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView actionListView,
      @NonNull ItemInsertAdvertBinding advertInclude, @NonNull TextView tvNoNetwork) {
    this.rootView = rootView;
    this.actionListView = actionListView;
    this.advertInclude = advertInclude;
    this.tvNoNetwork = tvNoNetwork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyActionStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyActionStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root; attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_my_action_state, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyActionStateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_list_view;
      PullToRefreshListView actionListView = ViewBindings.findChildViewById(rootView, id);
      if (actionListView == null) {
        break missingId;
      }

      id = R.id.advert_include;
      // Looked up as a plain View because here only the id matters; the nested binding works with
      // the view's contents.
      View advertInclude = ViewBindings.findChildViewById(rootView, id);
      if (advertInclude == null) {
        break missingId;
      }
      // Runs before tv_no_network is looked up, so any exception from the nested bind propagates
      // first, even when tv_no_network is also absent.
      ItemInsertAdvertBinding binding_advertInclude = ItemInsertAdvertBinding.bind(advertInclude);

      id = R.id.tv_no_network;
      TextView tvNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetwork == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only when all three lookups and the nested bind have
      // succeeded.
      return new FragmentMyActionStateBinding((RelativeLayout) rootView, actionListView,
          binding_advertInclude, tvNoNetwork);
    }
    // Only failures of this class's own three lookups reach here, since an exception from the
    // nested bind leaves the method directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
