/*
 * Binds the health_switch_card layout, whose LinearLayout root holds a triangle ImageView and a
 * cancel TextView. inflate builds the tree and passes it to bind, and bind also accepts an
 * existing tree. Only the two children are looked up. The root itself fills both rootView and
 * llHealthSwitchCard, so the first missing child is the only failure bind can report by name.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class HealthSwitchCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  /**
   * Refers to the same LinearLayout object as rootView, set by the cast in bind rather than by a
   * lookup.
   */
  @NonNull
  public final LinearLayout llHealthSwitchCard;

  @NonNull
  public final TextView tvCancel;

  private HealthSwitchCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTriangle,
      @NonNull LinearLayout llHealthSwitchCard, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.llHealthSwitchCard = llHealthSwitchCard;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthSwitchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthSwitchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching is done by addView when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.health_switch_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthSwitchCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order is iv_triangle, then tv_cancel. id is never set to the root's own id, so an
      // error can name only one of these two.
      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      // The root carries this view's id, and a search beneath the root would not find the root
      // itself, so it is taken by cast. A non-LinearLayout root throws ClassCastException here,
      // before tv_cancel is checked.
      LinearLayout llHealthSwitchCard = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new HealthSwitchCardBinding((LinearLayout) rootView, ivTriangle, llHealthSwitchCard,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
