/*
 * Holds the views of the fragment_temphistory layout: its RelativeLayout root, the ImageView
 * ivEmpty and the PullToRefreshListView ptrList. inflate produces the root, and bind finds both
 * children by id, checking iv_empty first and ptr_list second, before calling the private
 * constructor. If either child is missing, bind throws a NullPointerException whose message ends
 * with that id's resource name.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_health.R;

public final class FragmentTemphistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final PullToRefreshListView ptrList;

  private FragmentTemphistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull PullToRefreshListView ptrList) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.ptrList = ptrList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemphistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemphistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout's root. Attaching happens on the next
    // lines only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_temphistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemphistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ptr_list;
      PullToRefreshListView ptrList = ViewBindings.findChildViewById(rootView, id);
      if (ptrList == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is called directly with a
      // root of another type.
      return new FragmentTemphistoryBinding((RelativeLayout) rootView, ivEmpty, ptrList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
