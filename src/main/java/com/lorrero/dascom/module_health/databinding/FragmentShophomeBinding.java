/*
 * Wraps the fragment_shophome layout in an object that holds typed references to its
 * RelativeLayout root and five child views, one of them a SmartRefreshLayout. The inflate
 * overloads create the tree and delegate to bind. bind resolves every id in a fixed order and
 * stops at the first one it cannot find.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.module_health.R;

public final class FragmentShophomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etGoodsSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final SmartRefreshLayout srfRefresh;

  private FragmentShophomeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etGoodsSearch, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout layoutTitle, @NonNull SmartRefreshLayout srfRefresh) {
    this.rootView = rootView;
    this.etGoodsSearch = etGoodsSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.layoutTitle = layoutTitle;
    this.srfRefresh = srfRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShophomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShophomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only on request; a null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_shophome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShophomeBinding bind(@NonNull View rootView) {
    // Tracks the id just looked up so the error below can name it.
    int id;
    // Lookups run from et_goods_search to srf_refresh; the first missing view ends the block, and
    // later ids are never checked.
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

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      SmartRefreshLayout srfRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srfRefresh == null) {
        break missingId;
      }

      // Every child was found at this point; the root must be a RelativeLayout for this cast to
      // succeed.
      return new FragmentShophomeBinding((RelativeLayout) rootView, etGoodsSearch, ivBack, ivSearch,
          layoutTitle, srfRefresh);
    }
    // Converts the failing numeric id into its resource name, in the package:id/name form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
