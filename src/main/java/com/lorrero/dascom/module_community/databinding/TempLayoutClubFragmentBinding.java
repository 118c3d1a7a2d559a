/*
 * Binds the temp_layout_club_fragment layout: a LinearLayout root, a RelativeLayout search area,
 * and an included sub-layout wrapped in its own binding. inflate inflates the layout and hands the
 * root to bind. bind finds each child by id, and for the include it passes the found view to
 * TempClubFragmentInsiderInfoBinding.bind before storing the result. A missing child stops binding
 * with a NullPointerException naming its id.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

public final class TempLayoutClubFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the included content is reached through that
   * binding.
   */
  @NonNull
  public final TempClubFragmentInsiderInfoBinding itemClubInsiderInfo;

  @NonNull
  public final RelativeLayout rlSearchArea;

  private TempLayoutClubFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TempClubFragmentInsiderInfoBinding itemClubInsiderInfo,
      @NonNull RelativeLayout rlSearchArea) {
    this.rootView = rootView;
    this.itemClubInsiderInfo = itemClubInsiderInfo;
    this.rlSearchArea = rlSearchArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempLayoutClubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempLayoutClubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root, not parent, is returned for bind; parent must be non-null when
    // attachToParent is true, because it is dereferenced below.
    View root = inflater.inflate(R.layout.temp_layout_club_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempLayoutClubFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.item_club_insider_info;
      View itemClubInsiderInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemClubInsiderInfo == null) {
        break missingId;
      }
      // The nested bind runs before rl_search_area is looked up, so any exception it throws
      // propagates before that lookup happens.
      TempClubFragmentInsiderInfoBinding binding_itemClubInsiderInfo = TempClubFragmentInsiderInfoBinding.bind(itemClubInsiderInfo);

      id = R.id.rl_search_area;
      RelativeLayout rlSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchArea == null) {
        break missingId;
      }

      return new TempLayoutClubFragmentBinding((LinearLayout) rootView, binding_itemClubInsiderInfo,
          rlSearchArea);
    }
    // id is whichever of the two ids failed last, because each is assigned just before its own
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
