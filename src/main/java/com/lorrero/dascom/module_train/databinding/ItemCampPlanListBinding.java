/*
 * Binds item_camp_plan_list: a RelativeLayout root holding TextViews under iv_img, tv_dec and
 * tv_time, plus a NoScrollListview under lv_camp_plan_inner. bind looks up all four in that order
 * and constructs the binding only when every lookup succeeds. A missing view stops the search at
 * that point and is reported by its resource name.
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

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_train.R;

public final class ItemCampPlanListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under iv_img is held as a TextView. The generic lookup result is cast on assignment
   * in bind, so any other view type under that id throws ClassCastException.
   */
  @NonNull
  public final TextView ivImg;

  @NonNull
  public final NoScrollListview lvCampPlanInner;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvTime;

  private ItemCampPlanListBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivImg,
      @NonNull NoScrollListview lvCampPlanInner, @NonNull TextView tvDec, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.lvCampPlanInner = lvCampPlanInner;
    this.tvDec = tvDec;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. addView below attaches only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_camp_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampPlanListBinding bind(@NonNull View rootView) {
    int id;
    // Example: if lv_camp_plan_inner is missing, id was set at the second lookup, the message ends
    // with id/lv_camp_plan_inner, and tv_dec and tv_time are never searched.
    missingId: {
      id = R.id.iv_img;
      TextView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.lv_camp_plan_inner;
      NoScrollListview lvCampPlanInner = ViewBindings.findChildViewById(rootView, id);
      if (lvCampPlanInner == null) {
        break missingId;
      }

      id = R.id.tv_dec;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemCampPlanListBinding((RelativeLayout) rootView, ivImg, lvCampPlanInner, tvDec,
          tvTime);
    }
    // The message reports only the first missing id, never the full set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
