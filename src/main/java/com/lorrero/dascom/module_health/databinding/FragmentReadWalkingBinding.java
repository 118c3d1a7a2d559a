/*
 * Gives typed access to the fragment_read_walking layout: its pull-to-refresh list, its no-data
 * RelativeLayout and its LinearLayout root. Callers either inflate through one of the two
 * overloads or hand an already inflated view to bind, and every path ends in bind. bind resolves
 * both children before constructing anything, so a returned binding never holds a null field.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_health.R;

public final class FragmentReadWalkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView lvHealthKnowledge;

  @NonNull
  public final RelativeLayout rlNoData;

  private FragmentReadWalkingBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView lvHealthKnowledge, @NonNull RelativeLayout rlNoData) {
    this.rootView = rootView;
    this.lvHealthKnowledge = lvHealthKnowledge;
    this.rlNoData = rlNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadWalkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadWalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_read_walking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadWalkingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // lv_health_knowledge is checked first, so when both children are absent the exception names
      // it, not rl_no_data.
      id = R.id.lv_health_knowledge;
      PullToRefreshListView lvHealthKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (lvHealthKnowledge == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      return new FragmentReadWalkingBinding((LinearLayout) rootView, lvHealthKnowledge, rlNoData);
    }
    // getResourceName turns the numeric id into a package:type/entry name. For example, if
    // lv_health_knowledge is found and rl_no_data is not, id still holds rl_no_data and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
