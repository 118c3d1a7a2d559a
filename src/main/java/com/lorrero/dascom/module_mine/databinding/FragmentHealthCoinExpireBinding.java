/*
 * Wraps the fragment_health_coin_expire layout, keeping its RelativeLayout root, a
 * PullToRefreshListView and a TextView as typed fields. Both inflate overloads produce the tree
 * and route it through bind. bind checks each child in order and builds the holder only when all
 * are present; otherwise it throws with the missing id's name.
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

public final class FragmentHealthCoinExpireBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView lvCoinExpire;

  @NonNull
  public final TextView tvNoData;

  private FragmentHealthCoinExpireBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView lvCoinExpire, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.lvCoinExpire = lvCoinExpire;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthCoinExpireBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload suits callers that attach the root themselves: it passes no parent and never
    // attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthCoinExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params to the root here. The later addView makes
    // attachment explicit, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_health_coin_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthCoinExpireBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lv_coin_expire;
      PullToRefreshListView lvCoinExpire = ViewBindings.findChildViewById(rootView, id);
      // bind returns early on the first missing view; when the list is absent, the text view
      // lookup never runs.
      if (lvCoinExpire == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Both children are found before the root is cast; a root of another type throws
      // ClassCastException here.
      return new FragmentHealthCoinExpireBinding((RelativeLayout) rootView, lvCoinExpire, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
