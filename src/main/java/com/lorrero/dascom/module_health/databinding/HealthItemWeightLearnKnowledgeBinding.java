/*
 * Binds the health_item_weight_learn_knowledge layout, a RelativeLayout root holding a
 * RoundAngleImageView and three TextViews for description, flag and title. The two inflate
 * overloads build the tree and delegate to bind, and bind can also be called directly on an
 * existing tree. All four children must be present. The first one missing stops binding and is
 * reported by resource name in a NullPointerException.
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

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_health.R;

public final class HealthItemWeightLearnKnowledgeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the RelativeLayout type so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView ivImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvTitle;

  private HealthItemWeightLearnKnowledgeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView ivImg, @NonNull TextView tvDesc, @NonNull TextView tvFlag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvDesc = tvDesc;
    this.tvFlag = tvFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthItemWeightLearnKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthItemWeightLearnKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens below through addView and only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.health_item_weight_learn_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthItemWeightLearnKnowledgeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id always holds the id of the lookup tried last, so after a break it names the child that
      // failed: iv_img, tv_desc, tv_flag or tv_title, in that order.
      id = R.id.iv_img;
      RoundAngleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a layout whose root is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      return new HealthItemWeightLearnKnowledgeBinding((RelativeLayout) rootView, ivImg, tvDesc,
          tvFlag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
