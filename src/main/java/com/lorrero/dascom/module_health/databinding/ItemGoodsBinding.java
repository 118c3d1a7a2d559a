/*
 * Binds the item_goods layout, a LinearLayout root holding an included bottom bar and a
 * RecyclerView. bind finds the included view by id and passes it to
 * LayoutShopCarBottomBinding.bind, so layoutShopCarBottom holds that binding rather than a raw
 * view. It then finds the RecyclerView; a missing id ends in a NullPointerException naming it.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutShopCarBottomBinding layoutShopCarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutShopCarBottomBinding layoutShopCarBottom,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutShopCarBottom = layoutShopCarBottom;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the item's own root is returned and bound; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layout_shop_car_bottom;
      View layoutShopCarBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopCarBottom == null) {
        break missingId;
      }
      // The nested bind runs before recyclerView is looked up, so any failure it raises surfaces
      // first.
      LayoutShopCarBottomBinding binding_layoutShopCarBottom = LayoutShopCarBottomBinding.bind(layoutShopCarBottom);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike the RelativeLayout items, this root must be a LinearLayout for the cast to succeed.
      return new ItemGoodsBinding((LinearLayout) rootView, binding_layoutShopCarBottom,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
