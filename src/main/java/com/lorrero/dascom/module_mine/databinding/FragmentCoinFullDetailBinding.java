/*
 * Wraps the fragment_coin_full_detail layout, keeping typed references to its RelativeLayout root,
 * a PullToRefreshListView and a TextView. Both inflate overloads end in bind, which finds each
 * child once, so callers read the public fields instead of searching the tree again.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_mine.R;

public final class FragmentCoinFullDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView lvFullDetail;

  @NonNull
  public final TextView tvNoData;

  private FragmentCoinFullDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView lvFullDetail, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.lvFullDetail = lvFullDetail;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinFullDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinFullDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately below. So
    // attachToParent set to true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_coin_full_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinFullDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lv_full_detail;
      PullToRefreshListView lvFullDetail = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order, so when both views are missing only the first one, the list,
      // is reported.
      if (lvFullDetail == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentCoinFullDetailBinding((RelativeLayout) rootView, lvFullDetail, tvNoData);
    }
    // getResourceName gives a package:type/entry name, so a missing text view yields a message
    // ending in id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
