/*
 * Wraps the fragment_essay_collect layout, holding its RelativeLayout root, a
 * PullToRefreshListView and a TextView. Either inflate overload builds the tree and passes it to
 * bind, which resolves both children before creating the holder. Callers then use the public
 * fields and getRoot rather than looking views up themselves.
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

public final class FragmentEssayCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView lvCollectEssay;

  @NonNull
  public final TextView tvNoData;

  private FragmentEssayCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView lvCollectEssay, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.lvCollectEssay = lvCollectEssay;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEssayCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEssayCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added afterwards, so bind gets the same
    // tree root whether or not it is attached. A given parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_essay_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEssayCollectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.lv_collect_essay;
      PullToRefreshListView lvCollectEssay = ViewBindings.findChildViewById(rootView, id);
      if (lvCollectEssay == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentEssayCollectBinding((RelativeLayout) rootView, lvCollectEssay, tvNoData);
    }
    // For example, if lv_collect_essay is absent, id still holds R.id.lv_collect_essay and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
