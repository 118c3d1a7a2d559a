/*
 * Binds the item_train_list layout: a RelativeLayout root holding a RoundAngleImageView from
 * lib_base and a TextView, which bind finds by id once an inflate overload has built the tree.
 */
package com.lorrero.dascom.module_train.databinding;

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
import com.lorrero.dascom.module_train.R;

public final class ItemTrainListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView ivAd;

  @NonNull
  public final TextView tvAd;

  private ItemTrainListBinding(@NonNull RelativeLayout rootView, @NonNull RoundAngleImageView ivAd,
      @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item view rather than the parent; the parent only shapes
    // layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_train_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A missing iv_ad is reported before tv_ad is ever looked up, because the break leaves id on
    // the first failure.
    missingId: {
      id = R.id.iv_ad;
      // If the view under iv_ad is not a RoundAngleImageView, this assignment throws
      // ClassCastException.
      RoundAngleImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      return new ItemTrainListBinding((RelativeLayout) rootView, ivAd, tvAd);
    }
    // The message names the resource behind id, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
