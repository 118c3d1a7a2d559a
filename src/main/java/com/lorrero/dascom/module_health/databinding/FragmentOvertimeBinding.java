/*
 * Binds the fragment_overtime layout, a RelativeLayout root holding a PullToRefreshListView under
 * lv_overtime and a TextView under tv_nothing. inflate builds the tree and passes it to bind. bind
 * finds both children before creating the instance and otherwise throws a NullPointerException
 * naming the absent id.
 */
package com.lorrero.dascom.module_health.databinding;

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
import com.lorrero.dascom.module_health.R;

public final class FragmentOvertimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView lvOvertime;

  @NonNull
  public final TextView tvNothing;

  /**
   * Private, so bind is the only creator and both children are known to be non-null.
   */
  private FragmentOvertimeBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView lvOvertime, @NonNull TextView tvNothing) {
    this.rootView = rootView;
    this.lvOvertime = lvOvertime;
    this.tvNothing = tvNothing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned; attaching is done by
    // the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_overtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOvertimeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource id can be reported.
    int id;
    // lv_overtime is checked before tv_nothing, so when both are absent only lv_overtime is named
    // in the error.
    missingId: {
      id = R.id.lv_overtime;
      PullToRefreshListView lvOvertime = ViewBindings.findChildViewById(rootView, id);
      if (lvOvertime == null) {
        break missingId;
      }

      id = R.id.tv_nothing;
      TextView tvNothing = ViewBindings.findChildViewById(rootView, id);
      if (tvNothing == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new FragmentOvertimeBinding((RelativeLayout) rootView, lvOvertime, tvNothing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
