/*
 * Binds the fragment_new_classify layout: a pull-to-refresh scroll view and a title section that
 * has its own binding class. bind resolves the scroll view, then finds the title's view and
 * delegates to TitleShopClassifyBinding.bind. The outer object therefore gives access to both
 * levels through its fields.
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

public final class FragmentNewClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshScrollView pullScrollView;

  /**
   * A nested binding rather than a view; the title's views are reached through this object's own
   * fields.
   */
  @NonNull
  public final TitleShopClassifyBinding title;

  private FragmentNewClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshScrollView pullScrollView, @NonNull TitleShopClassifyBinding title) {
    this.rootView = rootView;
    this.pullScrollView = pullScrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; a null
    // parent with attachToParent true throws NullPointerException below.
    View root = inflater.inflate(R.layout.fragment_new_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewClassifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pull_scroll_view;
      PullToRefreshScrollView pullScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pullScrollView == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View and handed to TitleShopClassifyBinding.bind, which builds the
      // nested binding from it.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates as it is; only a null title view leads to
      // this method's missing-ID message.
      TitleShopClassifyBinding binding_title = TitleShopClassifyBinding.bind(title);

      // Requires a LinearLayout root, otherwise ClassCastException.
      return new FragmentNewClassifyBinding((LinearLayout) rootView, pullScrollView, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
