/*
 * Binds the fragment_day_sign_list_list layout: a RecyclerView, a RelativeLayout and a
 * SmartRefreshLayout under a RelativeLayout root. Inflating with or without a parent always ends
 * in bind. bind searches the root's descendants for each id in a fixed order and returns a holder
 * only when every lookup succeeds, so any instance has all three fields filled.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.module_community.R;

public final class FragmentDaySignListListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  private FragmentDaySignListListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView list, @NonNull RelativeLayout rlPic,
      @NonNull SmartRefreshLayout srfLayout) {
    this.rootView = rootView;
    this.list = list;
    this.rlPic = rlPic;
    this.srfLayout = srfLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaySignListListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaySignListListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params, and attaching is
    // left to the addView call so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_day_sign_list_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaySignListListBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested ifs: each failed lookup jumps past the return to the error
    // code, with id still holding that lookup's id.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      // Looked up last, so if list and srf_layout are both missing, only list is reported.
      id = R.id.srf_layout;
      SmartRefreshLayout srfLayout = ViewBindings.findChildViewById(rootView, id);
      if (srfLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, whose two RelativeLayouts differ
      // only by position.
      return new FragmentDaySignListListBinding((RelativeLayout) rootView, list, rlPic, srfLayout);
    }
    // getResourceName turns the numeric id into its full name in the form package:type/entry, so a
    // missing srf_layout is reported by name, not as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
