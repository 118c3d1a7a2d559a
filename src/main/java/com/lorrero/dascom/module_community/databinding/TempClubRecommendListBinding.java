/*
 * Wraps the temp_club_recommend_list layout, a RelativeLayout root that must contain an ImageView
 * iv_recommend_detail and a TextView tv_title. inflate builds the tree and then calls bind, which
 * looks each view up and either returns the filled binding or throws on the first missing ID.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

public final class TempClubRecommendListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRecommendDetail;

  @NonNull
  public final TextView tvTitle;

  private TempClubRecommendListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRecommendDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRecommendDetail = ivRecommendDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempClubRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the new root rather than the parent is returned; it is added
    // to parent by hand only when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.temp_club_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubRecommendListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Any null lookup breaks to the error code with id naming the view that failed, and lookups
    // after it are skipped.
    missingId: {
      id = R.id.iv_recommend_detail;
      ImageView ivRecommendDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new TempClubRecommendListBinding((RelativeLayout) rootView, ivRecommendDetail,
          tvTitle);
    }
    // For example, if tv_title is missing, the message names that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
