/*
 * Binds the fragment_dynamic layout, whose RelativeLayout root holds two included layouts and a
 * PullToRefreshScrollView. bind finds each include as a plain view and wraps it in its own binding
 * before moving on. It finds the scroll view directly and returns a holder only after all three
 * are in hand. Any lookup that comes back null makes bind throw a NullPointerException naming that
 * id.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.LayoutNoNetWorkBinding;
import com.lorrero.dascom.lib_base.databinding.LayoutNoPageBinding;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.module_community.R;

public final class FragmentDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding object, not a view: the included layout's own children are reached through its
   * fields, and its root through getRoot.
   */
  @NonNull
  public final LayoutNoNetWorkBinding layoutNoNetWork;

  @NonNull
  public final LayoutNoPageBinding layoutNoPage;

  @NonNull
  public final PullToRefreshScrollView pullDynamic;

  private FragmentDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoNetWorkBinding layoutNoNetWork, @NonNull LayoutNoPageBinding layoutNoPage,
      @NonNull PullToRefreshScrollView pullDynamic) {
    this.rootView = rootView;
    this.layoutNoNetWork = layoutNoNetWork;
    this.layoutNoPage = layoutNoPage;
    this.pullDynamic = pullDynamic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, when asked for, is done by
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so that a break leaves the first missing id for the message
    // below; lookups after it are not attempted.
    missingId: {
      id = R.id.layout_no_net_work;
      // Found as a plain View because its type is set by the included layout; it must be non-null
      // before it is wrapped below.
      View layoutNoNetWork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNetWork == null) {
        break missingId;
      }
      LayoutNoNetWorkBinding binding_layoutNoNetWork = LayoutNoNetWorkBinding.bind(layoutNoNetWork);

      id = R.id.layout_no_page;
      View layoutNoPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPage == null) {
        break missingId;
      }
      // Wrapped right after it is found, so when pull_dynamic is the missing view, both includes
      // have already been bound and are then discarded with the exception.
      LayoutNoPageBinding binding_layoutNoPage = LayoutNoPageBinding.bind(layoutNoPage);

      id = R.id.pull_dynamic;
      PullToRefreshScrollView pullDynamic = ViewBindings.findChildViewById(rootView, id);
      if (pullDynamic == null) {
        break missingId;
      }

      // The root is cast only after all three children are resolved.
      return new FragmentDynamicBinding((RelativeLayout) rootView, binding_layoutNoNetWork,
          binding_layoutNoPage, pullDynamic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
