/*
 * Binds the title_shop_classify layout: three children found by ID, plus the root RelativeLayout
 * itself. bind, reached from both inflate overloads, throws naming the first of the three IDs that
 * is absent, so a binding always holds all of them.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class TitleShopClassifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etGoodsSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Not a separate child: bind sets it to the root view, so title and getRoot() return the same
   * object.
   */
  @NonNull
  public final RelativeLayout title;

  private TitleShopClassifyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etGoodsSearch, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.etGoodsSearch = etGoodsSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleShopClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleShopClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's own root; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.title_shop_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleShopClassifyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go et_goods_search, iv_back, then iv_search; a break leaves id on the one not found.
    missingId: {
      id = R.id.et_goods_search;
      EditText etGoodsSearch = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, since findChildViewById searches only
      // beneath the root; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout title = (RelativeLayout) rootView;

      return new TitleShopClassifyBinding((RelativeLayout) rootView, etGoodsSearch, ivBack,
          ivSearch, title);
    }
    // Turns the failing int ID into a name, for example one ending in id/iv_search when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
