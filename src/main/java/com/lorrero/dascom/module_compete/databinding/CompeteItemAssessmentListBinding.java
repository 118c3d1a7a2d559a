/*
 * Wraps the compete_item_assessment_list layout, a LinearLayout whose children include the ll_info
 * container, a CustomRoundImageView and three text views, in final typed fields. Views come either
 * from inflate, which creates the tree, or from a caller passing an existing root to bind. Either
 * way, bind resolves all five children before any object exists, so a partly bound instance cannot
 * be produced.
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

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_compete.R;

public final class CompeteItemAssessmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout found beneath the root, so it is not the object getRoot returns.
   */
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final CustomRoundImageView zoneIvImg;

  @NonNull
  public final TextView zoneTvDesc;

  @NonNull
  public final TextView zoneTvFlag;

  @NonNull
  public final TextView zoneTvTitle;

  private CompeteItemAssessmentListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInfo, @NonNull CustomRoundImageView zoneIvImg,
      @NonNull TextView zoneTvDesc, @NonNull TextView zoneTvFlag, @NonNull TextView zoneTvTitle) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.zoneIvImg = zoneIvImg;
    this.zoneTvDesc = zoneTvDesc;
    this.zoneTvFlag = zoneTvFlag;
    this.zoneTvTitle = zoneTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompeteItemAssessmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompeteItemAssessmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters to the inflate call. Attaching, when asked, is done with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.compete_item_assessment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompeteItemAssessmentListBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.ll_info;
      // Lookups run in the order ll_info, zone_iv_img, zone_tv_desc, zone_tv_flag, zone_tv_title,
      // and stop at the first that returns null.
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.zone_iv_img;
      CustomRoundImageView zoneIvImg = ViewBindings.findChildViewById(rootView, id);
      if (zoneIvImg == null) {
        break missingId;
      }

      id = R.id.zone_tv_desc;
      TextView zoneTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (zoneTvDesc == null) {
        break missingId;
      }

      id = R.id.zone_tv_flag;
      TextView zoneTvFlag = ViewBindings.findChildViewById(rootView, id);
      if (zoneTvFlag == null) {
        break missingId;
      }

      id = R.id.zone_tv_title;
      TextView zoneTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (zoneTvTitle == null) {
        break missingId;
      }

      // Reached only once all five lookups have returned views; the cast needs a LinearLayout
      // root.
      return new CompeteItemAssessmentListBinding((LinearLayout) rootView, llInfo, zoneIvImg,
          zoneTvDesc, zoneTvFlag, zoneTvTitle);
    }
    // If zone_tv_flag is missing, id holds R.id.zone_tv_flag and the message names it, while the
    // views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
