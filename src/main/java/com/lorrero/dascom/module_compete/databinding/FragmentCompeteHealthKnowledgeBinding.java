/*
 * Binds the fragment_compete_health_knowledge layout, whose root is a LinearLayout, to three typed
 * children: a RecyclerView, a SmartRefreshLayout and a TextView. Both inflate overloads route
 * through bind, which looks up each child in order and throws NullPointerException naming the
 * first missing id. After that, getRoot returns the LinearLayout the lookups were made against.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.module_compete.R;

public final class FragmentCompeteHealthKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final TextView tvTvNoData;

  /**
   * Only stores the references; bind has already confirmed that each one is non-null.
   */
  private FragmentCompeteHealthKnowledgeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srfLayout,
      @NonNull TextView tvTvNoData) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.tvTvNoData = tvTvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompeteHealthKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompeteHealthKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_compete_health_knowledge, parent, false);
    // A null parent combined with attachToParent true fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompeteHealthKnowledgeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order is rv_list, then srf_layout, then tv_tv_no_data; if several are missing, only
      // the earliest in this order is named.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srf_layout;
      SmartRefreshLayout srfLayout = ViewBindings.findChildViewById(rootView, id);
      if (srfLayout == null) {
        break missingId;
      }

      id = R.id.tv_tv_no_data;
      TextView tvTvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvTvNoData == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view message.
      return new FragmentCompeteHealthKnowledgeBinding((LinearLayout) rootView, rvList, srfLayout,
          tvTvNoData);
    }
    // id is the failed lookup, and its resource name becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
