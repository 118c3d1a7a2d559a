/*
 * Binds the health_new_item_sport_step layout, a RelativeLayout root holding three TextViews for
 * content, step number and step unit. inflate builds the tree and passes it to bind, and bind also
 * works on an existing tree. The three children are resolved in order, and binding stops at the
 * first one that is missing. That child's resource name is put into a NullPointerException, so a
 * returned object always has all three views.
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

import com.lorrero.dascom.module_health.R;

public final class HealthNewItemSportStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStepNum;

  @NonNull
  public final TextView tvStepUnit;

  private HealthNewItemSportStepBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvStepNum, @NonNull TextView tvStepUnit) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvStepNum = tvStepNum;
    this.tvStepUnit = tvStepUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthNewItemSportStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthNewItemSportStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. addView below attaches the root
    // when asked, so true with a null parent fails.
    View root = inflater.inflate(R.layout.health_new_item_sport_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthNewItemSportStepBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order is tv_content, tv_step_num, tv_step_unit. If tv_step_num is missing, tv_content
      // has already been found but is dropped, and the error names tv_step_num.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_step_num;
      TextView tvStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNum == null) {
        break missingId;
      }

      id = R.id.tv_step_unit;
      TextView tvStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepUnit == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and another root type throws ClassCastException.
      return new HealthNewItemSportStepBinding((RelativeLayout) rootView, tvContent, tvStepNum,
          tvStepUnit);
    }
    // The int id is turned back into its resource name so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
