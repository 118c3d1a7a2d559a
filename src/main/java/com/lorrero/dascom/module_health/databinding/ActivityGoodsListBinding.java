/*
 * Gives typed access to the views of the activity_goods_list layout: a LinearLayout root, a
 * SmartRefreshLayout, a status-bar text and two included sub-layouts. inflate builds the tree and
 * passes it to bind. For each included layout, bind finds its top view by id and wraps it in that
 * layout's own binding class, so callers reach those children through nested binding objects. Any
 * lookup that fails stops bind with an exception naming the id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.module_health.R;

public final class ActivityGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view. Reach the tab views through its fields rather than by id on this
   * root.
   */
  @NonNull
  public final LayoutShopTopTabBinding layoutTopTab;

  /**
   * A pull-to-refresh container from the scwang SmartRefreshLayout library. It is only located
   * here, and its refresh callbacks are left to the caller.
   */
  @NonNull
  public final SmartRefreshLayout srfContent;

  /**
   * A nested binding for the included title layout, built in bind from the view with id title.
   */
  @NonNull
  public final TitleShopClassifyBinding title;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutShopTopTabBinding layoutTopTab, @NonNull SmartRefreshLayout srfContent,
      @NonNull TitleShopClassifyBinding title, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.layoutTopTab = layoutTopTab;
    this.srfContent = srfContent;
    this.title = title;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_top_tab;
      // Typed as plain View because it is handed to LayoutShopTopTabBinding.bind instead of being
      // stored.
      View layoutTopTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTab == null) {
        break missingId;
      }
      // Runs before srf_content is checked, so any exception from the nested bind propagates out
      // of this method first.
      LayoutShopTopTabBinding binding_layoutTopTab = LayoutShopTopTabBinding.bind(layoutTopTab);

      id = R.id.srf_content;
      SmartRefreshLayout srfContent = ViewBindings.findChildViewById(rootView, id);
      if (srfContent == null) {
        break missingId;
      }

      id = R.id.title;
      // The included title layout is found by its id, then wrapped like the tab layout above.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleShopClassifyBinding binding_title = TitleShopClassifyBinding.bind(title);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root is cast only after every lookup and nested bind has succeeded.
      return new ActivityGoodsListBinding((LinearLayout) rootView, binding_layoutTopTab, srfContent,
          binding_title, tvStatusBar);
    }
    // For example, if tv_status_bar is missing, id still holds its value and the exception message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
