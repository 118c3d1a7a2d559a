/*
 * Binds the fragment_shopcar layout: a RelativeLayout root with a title bar, a pull-to-refresh
 * scroll view, and the same two included layouts as FragmentShopcar2Binding, each wrapped in its
 * own binding. The inflate overloads end in bind, which resolves layout_shop_car_bottom,
 * refresh_scroll_view, rl_title, tv_title and view_line in that order and throws on the first one
 * missing. The root is kept private and exposed only through getRoot.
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

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.module_health.R;

public final class FragmentShopcarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the bottom include. Its type is shared with FragmentShopcar2Binding, so a
   * change to that included layout affects both screens.
   */
  @NonNull
  public final LayoutShopCarBottomBinding layoutShopCarBottom;

  @NonNull
  public final PullToRefreshScrollView refreshScrollView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LineShopBinding viewLine;

  private FragmentShopcarBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutShopCarBottomBinding layoutShopCarBottom,
      @NonNull PullToRefreshScrollView refreshScrollView, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvTitle, @NonNull LineShopBinding viewLine) {
    this.rootView = rootView;
    this.layoutShopCarBottom = layoutShopCarBottom;
    this.refreshScrollView = refreshScrollView;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopcarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shopcar, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it.
    // The one-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopcarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.layout_shop_car_bottom;
      View layoutShopCarBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopCarBottom == null) {
        break missingId;
      }
      // The view found for the include is wrapped at once, before refresh_scroll_view is looked
      // up.
      LayoutShopCarBottomBinding binding_layoutShopCarBottom = LayoutShopCarBottomBinding.bind(layoutShopCarBottom);

      id = R.id.refresh_scroll_view;
      PullToRefreshScrollView refreshScrollView = ViewBindings.findChildViewById(rootView, id);
      if (refreshScrollView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }
      LineShopBinding binding_viewLine = LineShopBinding.bind(viewLine);

      // Reached only when all five ids have resolved. The cast of the root to RelativeLayout fails
      // with ClassCastException if the layout's root is of another type.
      return new FragmentShopcarBinding((RelativeLayout) rootView, binding_layoutShopCarBottom,
          refreshScrollView, rlTitle, tvTitle, binding_viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
