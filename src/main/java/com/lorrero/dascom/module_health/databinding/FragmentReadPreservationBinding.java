/*
 * Binds the fragment_read_preservation layout to typed fields under a LinearLayout root: a
 * pull-to-refresh list, and a relative layout used as the no-data panel. inflate builds the tree
 * and passes it to bind. bind checks the two ids in order and returns a binding only when both
 * resolve. The sibling read bindings use the same two ids, lv_health_knowledge and rl_no_data, so
 * each of those layouts must define both.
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

public final class FragmentReadPreservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView lvHealthKnowledge;

  @NonNull
  public final RelativeLayout rlNoData;

  private FragmentReadPreservationBinding(@NonNull LinearLayout rootView,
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
  public static FragmentReadPreservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadPreservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_read_preservation, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it.
    // With the one-argument inflate, the root stays detached for the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadPreservationBinding bind(@NonNull View rootView) {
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

      // The root is cast to LinearLayout without a check. A layout whose root is another type
      // fails here with ClassCastException rather than with the missing-view error.
      return new FragmentReadPreservationBinding((LinearLayout) rootView, lvHealthKnowledge,
          rlNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
