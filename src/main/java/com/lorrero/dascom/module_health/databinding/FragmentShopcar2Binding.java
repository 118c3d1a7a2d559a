/*
 * Binds the fragment_shopcar2 layout: a RelativeLayout root holding a title bar, a goods
 * RecyclerView, a SmartRefreshLayout, a no-data panel, text views and two included layouts. bind
 * looks up each child by id in order. The two includes, layout_shop_car_bottom and view_line, are
 * found as plain views and wrapped by their own binding classes, and those binding objects are
 * stored in place of the raw views. Any absent id ends the lookup and throws with that id's
 * resource name.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.module_health.R;

public final class FragmentShopcar2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built from the view found under layout_shop_car_bottom, not that view
   * itself, so the include's children are reached through this object.
   */
  @NonNull
  public final LayoutShopCarBottomBinding layoutShopCarBottom;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvHangOut;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LineShopBinding viewLine;

  private FragmentShopcar2Binding(@NonNull RelativeLayout rootView,
      @NonNull LayoutShopCarBottomBinding layoutShopCarBottom, @NonNull RelativeLayout rlNoData,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvGoods,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvHangOut,
      @NonNull TextView tvTitle, @NonNull LineShopBinding viewLine) {
    this.rootView = rootView;
    this.layoutShopCarBottom = layoutShopCarBottom;
    this.rlNoData = rlNoData;
    this.rlTitle = rlTitle;
    this.rvGoods = rvGoods;
    this.srlRefresh = srlRefresh;
    this.tvHangOut = tvHangOut;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopcar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopcar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shopcar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopcar2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.layout_shop_car_bottom;
      // Fetched as a plain View; typed access comes from LayoutShopCarBottomBinding.bind on the
      // next step.
      View layoutShopCarBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopCarBottom == null) {
        break missingId;
      }
      // The nested bind runs right away, before rl_no_data and the later ids are checked, so any
      // failure inside it comes before those lookups.
      LayoutShopCarBottomBinding binding_layoutShopCarBottom = LayoutShopCarBottomBinding.bind(layoutShopCarBottom);

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_hang_out;
      TextView tvHangOut = ViewBindings.findChildViewById(rootView, id);
      if (tvHangOut == null) {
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
      // Same pattern as the bottom include: view_line is found as a View and wrapped by
      // LineShopBinding.bind, and the wrapped binding, not the view, goes into the constructor.
      LineShopBinding binding_viewLine = LineShopBinding.bind(viewLine);

      return new FragmentShopcar2Binding((RelativeLayout) rootView, binding_layoutShopCarBottom,
          rlNoData, rlTitle, rvGoods, srlRefresh, tvHangOut, tvTitle, binding_viewLine);
    }
    // For example, if layout_shop_car_bottom is present but rv_goods is not, the bottom binding
    // has already been built but is dropped, and the message names rv_goods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
