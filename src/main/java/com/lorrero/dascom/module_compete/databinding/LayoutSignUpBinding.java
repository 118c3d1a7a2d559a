/*
 * Holds typed references to the four required children of the layout_sign_up layout, under a
 * LinearLayout root. Both inflate overloads feed bind. bind looks the children up in field order,
 * stops at the first one absent, and builds the object only when all four exist. Otherwise it
 * throws a NullPointerException that names the missing id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.NoScrollRecyclerView;
import com.lorrero.dascom.module_compete.R;

/**
 * Fields are final and set only by the private constructor, which is called from bind alone.
 */
public final class LayoutSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollListview lvList;

  @NonNull
  public final NoScrollRecyclerView rvList;

  @NonNull
  public final TextView tvActiveProject;

  @NonNull
  public final TextView tvPrice;

  private LayoutSignUpBinding(@NonNull LinearLayout rootView, @NonNull NoScrollListview lvList,
      @NonNull NoScrollRecyclerView rvList, @NonNull TextView tvActiveProject,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.lvList = lvList;
    this.rvList = rvList;
    this.tvActiveProject = tvActiveProject;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout parameters be built for that
    // container; the add, if requested, follows by hand.
    View root = inflater.inflate(R.layout.layout_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: a tree that has lv_list and rv_list but no tv_active_project breaks with id at
    // tv_active_project, so tv_price is never looked up and the message names tv_active_project.
    missingId: {
      id = R.id.lv_list;
      NoScrollListview lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      NoScrollRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_active_project;
      TextView tvActiveProject = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveProject == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new LayoutSignUpBinding((LinearLayout) rootView, lvList, rvList, tvActiveProject,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
