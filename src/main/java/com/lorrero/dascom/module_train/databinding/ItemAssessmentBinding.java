/*
 * Binds item_assessment, whose RelativeLayout root is exposed twice: as the root and as
 * rlAssessment. bind checks iv_img and then tv_assessment, and builds the binding only if both are
 * found. rlAssessment needs no lookup and no id check because it is the root itself.
 */
package com.lorrero.dascom.module_train.databinding;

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

import com.lorrero.dascom.module_train.R;

public final class ItemAssessmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * Same object as rootView, so changes made through either reference act on the one view.
   */
  @NonNull
  public final RelativeLayout rlAssessment;

  @NonNull
  public final TextView tvAssessment;

  private ItemAssessmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rlAssessment, @NonNull TextView tvAssessment) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlAssessment = rlAssessment;
    this.tvAssessment = tvAssessment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so the parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssessmentBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup, so the message names iv_img or tv_assessment, whichever
    // failed first.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The root layout doubles as the rlAssessment view.
      RelativeLayout rlAssessment = (RelativeLayout) rootView;

      id = R.id.tv_assessment;
      TextView tvAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessment == null) {
        break missingId;
      }

      // Both casts here refer to the same RelativeLayout. A root of another type throws
      // ClassCastException at the earlier cast, before tv_assessment is looked up.
      return new ItemAssessmentBinding((RelativeLayout) rootView, ivImg, rlAssessment,
          tvAssessment);
    }
    // For example, a missing tv_assessment gives a message ending with id/tv_assessment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
