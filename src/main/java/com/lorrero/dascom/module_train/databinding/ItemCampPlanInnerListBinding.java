/*
 * Binds item_camp_plan_inner_list: a RelativeLayout root with TextViews under tv_dec and tv_time.
 * bind looks them up in that order and builds the binding only when both are found; otherwise it
 * throws an exception naming the first missing id.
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

import com.lorrero.dascom.module_train.R;

public final class ItemCampPlanInnerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvTime;

  private ItemCampPlanInnerListBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDec,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDec = tvDec;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampPlanInnerListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampPlanInnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind sees the same tree whether or not it is attached; addView
    // handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_camp_plan_inner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampPlanInnerListBinding bind(@NonNull View rootView) {
    int id;
    // If tv_dec is missing, tv_time is never searched, and the message ends with id/tv_dec even
    // when both are absent.
    missingId: {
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

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemCampPlanInnerListBinding((RelativeLayout) rootView, tvDec, tvTime);
    }
    // getResourceName maps the failed int id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
