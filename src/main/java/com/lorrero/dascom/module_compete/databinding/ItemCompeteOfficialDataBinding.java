/*
 * Provides typed references to the item_compete_official_data layout: a RelativeLayout root with a
 * RoundAngleImageView and four TextViews. An instance is created either through inflate, which
 * builds the tree and delegates, or directly through bind on an existing root. bind checks the
 * five ids in a fixed order, and the private constructor only stores the results.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemCompeteOfficialDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView ivOfficialBackground;

  @NonNull
  public final TextView tvOfficialNum;

  @NonNull
  public final TextView tvOfficialTime;

  @NonNull
  public final TextView tvOfficialTitle;

  @NonNull
  public final TextView tvTime;

  private ItemCompeteOfficialDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView ivOfficialBackground, @NonNull TextView tvOfficialNum,
      @NonNull TextView tvOfficialTime, @NonNull TextView tvOfficialTitle,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivOfficialBackground = ivOfficialBackground;
    this.tvOfficialNum = tvOfficialNum;
    this.tvOfficialTime = tvOfficialTime;
    this.tvOfficialTitle = tvOfficialTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, which is the inflated view itself when inflate was used.
    return rootView;
  }

  @NonNull
  public static ItemCompeteOfficialDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompeteOfficialDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than parent because attachToRoot is false, even when
    // parent is non-null.
    View root = inflater.inflate(R.layout.item_compete_official_data, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the result of inflate pointing at the row itself; parent
      // must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompeteOfficialDataBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // Each step overwrites id before searching, so a break leaves the id of the view that was
      // not found.
      id = R.id.iv_official_background;
      RoundAngleImageView ivOfficialBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialBackground == null) {
        break missingId;
      }

      id = R.id.tv_official_num;
      TextView tvOfficialNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialNum == null) {
        break missingId;
      }

      id = R.id.tv_official_time;
      TextView tvOfficialTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialTime == null) {
        break missingId;
      }

      id = R.id.tv_official_title;
      TextView tvOfficialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Every lookup succeeded, so all five fields receive non-null views.
      return new ItemCompeteOfficialDataBinding((RelativeLayout) rootView, ivOfficialBackground,
          tvOfficialNum, tvOfficialTime, tvOfficialTitle, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines the fixed prefix with the resource name, for example ending in
    // id/tv_official_time when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
