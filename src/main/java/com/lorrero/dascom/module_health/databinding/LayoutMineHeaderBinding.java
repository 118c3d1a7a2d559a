/*
 * Binds the header layout: a RelativeLayout root holding a CircleImageView and a TextView, both
 * found by ID. The inflate overloads create the view tree and hand it to bind, which resolves both
 * children before building the binding, so a returned instance has every field set.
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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;

public final class LayoutMineHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView cvMineHeader;

  @NonNull
  public final TextView tvMineNicename;

  private LayoutMineHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView cvMineHeader, @NonNull TextView tvMineNicename) {
    this.rootView = rootView;
    this.cvMineHeader = cvMineHeader;
    this.tvMineNicename = tvMineNicename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root layout params from the parent;
    // attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mine_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before testing the result, so after a break id names the
    // first missing view; with cv_mine_header present but tv_mine_nicename absent, the message
    // names tv_mine_nicename.
    missingId: {
      id = R.id.cv_mine_header;
      CircleImageView cvMineHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvMineHeader == null) {
        break missingId;
      }

      id = R.id.tv_mine_nicename;
      TextView tvMineNicename = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNicename == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutMineHeaderBinding((RelativeLayout) rootView, cvMineHeader, tvMineNicename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
