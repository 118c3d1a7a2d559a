/*
 * Binds the tab_layout_view layout: three TextViews found by id under a RelativeLayout root, with
 * the root also exposed as rlBg. Both inflate overloads pass the inflated root to bind, which
 * checks the views in declaration order. bind throws, naming the first missing id, or returns an
 * instance whose fields are all non-null.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class TabLayoutViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hotelTabTvTitle;

  /**
   * Refers to the root view itself, so rlBg and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvLine;

  private TabLayoutViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hotelTabTvTitle, @NonNull RelativeLayout rlBg, @NonNull TextView tvBg,
      @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.hotelTabTvTitle = hotelTabTvTitle;
    this.rlBg = rlBg;
    this.tvBg = tvBg;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Declining to attach at inflate time keeps the layout root, not the parent, as the view
    // passed to bind.
    View root = inflater.inflate(R.layout.tab_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hotel_tab_tv_title;
      TextView hotelTabTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotelTabTvTitle == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById never matches rootView itself. A
      // failed cast throws ClassCastException before tv_bg is searched.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      // Until this point id still holds R.id.hotel_tab_tv_title. That is harmless, because a break
      // can only follow a fresh assignment.
      id = R.id.tv_bg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      return new TabLayoutViewBinding((RelativeLayout) rootView, hotelTabTvTitle, rlBg, tvBg,
          tvLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
