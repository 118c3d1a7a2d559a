/*
 * Binds item_course_lib: a RelativeLayout root with a RoundAngleImageView under iv_ad and a
 * TextView under tv_ad. inflate creates the tree and passes it to bind, which checks both ids in
 * that order before building the binding with final fields.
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

public final class ItemCourseLibBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView ivAd;

  @NonNull
  public final TextView tvAd;

  private ItemCourseLibBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView ivAd, @NonNull TextView tvAd) {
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
  public static ItemCourseLibBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It happens below only when requested, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_course_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLibBinding bind(@NonNull View rootView) {
    int id;
    // The view under iv_ad must be a RoundAngleImageView; otherwise the assignment's cast throws
    // ClassCastException rather than the missing-id exception.
    missingId: {
      id = R.id.iv_ad;
      RoundAngleImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a RelativeLayout.
      return new ItemCourseLibBinding((RelativeLayout) rootView, ivAd, tvAd);
    }
    // For example, a layout without tv_ad passes the first check, and the message ends with
    // id/tv_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
