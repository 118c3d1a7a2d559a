/*
 * Wraps the temp_fragment_club_activity layout, a RelativeLayout root with a gray placeholder
 * TextView and a PullToRefreshListView. inflate creates the tree and calls bind, which checks both
 * children by ID and builds the binding, or throws NullPointerException with the name of the first
 * ID not found.
 */
package com.lorrero.dascom.module_community.databinding;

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
import com.lorrero.dascom.module_community.R;

public final class TempFragmentClubActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final PullToRefreshListView pull2refresh;

  private TempFragmentClubActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defaultBackgroundGrayText,
      @NonNull PullToRefreshListView pull2refresh) {
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.pull2refresh = pull2refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempFragmentClubActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempFragmentClubActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflater from attaching, so the inflated root is what bind receives; a manual
    // attach needs a non-null parent.
    View root = inflater.inflate(R.layout.temp_fragment_club_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempFragmentClubActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // If default_background_gray_text is missing, the break skips the list lookup, and the error
    // names that ID rather than pull_2refresh.
    missingId: {
      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.pull_2refresh;
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, because the cast runs after both lookups succeed.
      return new TempFragmentClubActivityBinding((RelativeLayout) rootView,
          defaultBackgroundGrayText, pull2refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
