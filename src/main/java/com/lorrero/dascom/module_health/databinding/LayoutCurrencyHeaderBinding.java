/*
 * Holds typed references to the header layout: a banner, a search field, three image views, a
 * title bar and two text views, with the root RelativeLayout serving as the header-select
 * container. Both inflate overloads lead to bind, which looks each view up in a fixed order. bind
 * either returns a fully populated instance or throws naming the first missing ID, so every public
 * field is non-null once construction succeeds.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.youth.banner.Banner;

public final class LayoutCurrencyHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final EditText etGoodsSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout rlHeaderSelect;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvTitle;

  private LayoutCurrencyHeaderBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull EditText etGoodsSearch, @NonNull ImageView ivBack, @NonNull ImageView ivRight,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout rlHeaderSelect, @NonNull TextView tvAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.etGoodsSearch = etGoodsSearch;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.ivSearch = ivSearch;
    this.layoutTitle = layoutTitle;
    this.rlHeaderSelect = rlHeaderSelect;
    this.tvAll = tvAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrencyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrencyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_currency_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrencyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the ID being searched. For example, if tv_all is absent, every earlier lookup has
    // succeeded, id equals R.id.tv_all, and the exception names that resource.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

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

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // rlHeaderSelect is the root itself, so it is cast rather than searched for, because
      // findChildViewById looks only beneath the root and would not find it. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlHeaderSelect = (RelativeLayout) rootView;

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and rlHeaderSelect
      // refer to the same object.
      return new LayoutCurrencyHeaderBinding((RelativeLayout) rootView, banner, etGoodsSearch,
          ivBack, ivRight, ivSearch, layoutTitle, rlHeaderSelect, tvAll, tvTitle);
    }
    // getResourceName returns the full package:type/entry form of the ID, which is appended to the
    // message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
