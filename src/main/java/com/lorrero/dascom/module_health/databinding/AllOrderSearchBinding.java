/*
 * Gives typed access to the views of layout all_order_search, whose root is a RelativeLayout. The
 * inflate overloads create the layout and hand it to bind, and bind can also be called on a root
 * created elsewhere. bind finds the ClearEditText, ImageView and TextView by id and fails with the
 * name of the first one it cannot find. rlOrderSearch is not looked up, because it is the root
 * view itself.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.view.ClearEditText;

public final class AllOrderSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText etGoodsSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlOrderSearch;

  @NonNull
  public final TextView tvAll;

  private AllOrderSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText etGoodsSearch, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout rlOrderSearch, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.etGoodsSearch = etGoodsSearch;
    this.ivSearch = ivSearch;
    this.rlOrderSearch = rlOrderSearch;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the new view and uses parent only for
    // layout params. The addView below then attaches it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.all_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllOrderSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.et_goods_search;
      // The generic lookup returns whatever type the assignment asks for, so a view with this id
      // that is not a ClearEditText fails with ClassCastException here instead of being reported
      // as missing.
      ClearEditText etGoodsSearch = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // No lookup is needed because the root carries this id, and findChildViewById searches only
      // below the root, so it would not find it.
      RelativeLayout rlOrderSearch = (RelativeLayout) rootView;

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      return new AllOrderSearchBinding((RelativeLayout) rootView, etGoodsSearch, ivSearch,
          rlOrderSearch, tvAll);
    }
    // Reached only through a break, so id names the first absent child in the order
    // et_goods_search, iv_search, tv_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
