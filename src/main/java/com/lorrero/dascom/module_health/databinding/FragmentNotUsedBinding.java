/*
 * Binds the fragment_not_used layout, a RelativeLayout holding a pull-to-refresh list and a text
 * view, into a holder with direct public references. The inflate overloads load the layout and
 * hand its root to bind. bind resolves both children and throws a NullPointerException naming the
 * first ID it cannot find.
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

public final class FragmentNotUsedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView lvNotUsed;

  @NonNull
  public final TextView tvNothing;

  /**
   * Reached only from bind, once both lookups have returned views.
   */
  private FragmentNotUsedBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView lvNotUsed, @NonNull TextView tvNothing) {
    this.rootView = rootView;
    this.lvNotUsed = lvNotUsed;
    this.tvNothing = tvNothing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given; it is added below only on request.
    View root = inflater.inflate(R.layout.fragment_not_used, parent, false);
    // A null parent with attachToParent true throws NullPointerException at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotUsedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // lv_not_used is checked first, so if both views are missing the message names lv_not_used.
    missingId: {
      id = R.id.lv_not_used;
      PullToRefreshListView lvNotUsed = ViewBindings.findChildViewById(rootView, id);
      if (lvNotUsed == null) {
        break missingId;
      }

      id = R.id.tv_nothing;
      TextView tvNothing = ViewBindings.findChildViewById(rootView, id);
      if (tvNothing == null) {
        break missingId;
      }

      return new FragmentNotUsedBinding((RelativeLayout) rootView, lvNotUsed, tvNothing);
    }
    // Converts the numeric ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
