/*
 * Wraps the inflated fragment_read_info layout, whose root is a LinearLayout, and gives callers
 * typed references to its pull-to-refresh list and its no-data panel. Both inflate overloads end
 * in bind. bind looks up each required child by id and builds the object only when all of them are
 * found; otherwise it throws, naming the first id that was absent. The fields are final and set
 * once in the private constructor, so a binding always points at a single view tree.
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

public final class FragmentReadInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView lvHealthKnowledge;

  @NonNull
  public final RelativeLayout rlNoData;

  private FragmentReadInfoBinding(@NonNull LinearLayout rootView,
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
  public static FragmentReadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given. The parent still supplies
    // layout params for the root, and attaching is done by hand below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_read_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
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

      return new FragmentReadInfoBinding((LinearLayout) rootView, lvHealthKnowledge, rlNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
