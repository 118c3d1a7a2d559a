/*
 * Binds the fragment_classify layout, giving typed access to its RecyclerView and its
 * SmartRefreshLayout under a LinearLayout root. Both inflate overloads funnel into bind, which
 * resolves the two ids under the root and fails on the first missing one.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.module_health.R;

public final class FragmentClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvClassify;

  @NonNull
  public final SmartRefreshLayout srfContent;

  private FragmentClassifyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvClassify,
      @NonNull SmartRefreshLayout srfContent) {
    this.rootView = rootView;
    this.rvClassify = rvClassify;
    this.srfContent = srfContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout parameters. Attaching
    // is done by addView below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // rv_classify is checked before srf_content, so if both are absent the error names only
      // rv_classify.
      id = R.id.rv_classify;
      RecyclerView rvClassify = ViewBindings.findChildViewById(rootView, id);
      if (rvClassify == null) {
        break missingId;
      }

      id = R.id.srf_content;
      SmartRefreshLayout srfContent = ViewBindings.findChildViewById(rootView, id);
      if (srfContent == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; otherwise
      // ClassCastException is thrown instead of the NullPointerException below.
      return new FragmentClassifyBinding((LinearLayout) rootView, rvClassify, srfContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
